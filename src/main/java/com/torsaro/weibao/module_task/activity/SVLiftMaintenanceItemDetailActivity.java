/*
 * Shows one maintenance item read-only. start() serializes the item to JSON in an intent extra.
 * initView parses that JSON and fills the name, requirement and remark text, then checks the radio
 * button for the item's state code. If the extra is missing or empty, or parsing yields null,
 * every field stays as the layout defines it.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_network.core.constants.MaintItemState;
import com.torsaro.weibao.lib_network.user.response.SVLiftMaintenanceItemDTO;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftMaintenanceItemDetailBinding;

public class SVLiftMaintenanceItemDetailActivity extends BaseActivity {
    private static final String TAG = "SVLiftMtItemDeAc";
    /**
     * start() writes the serialized item and initData reads it under this one key.
     */
    private static final String KEY_ITEM = "item";

    private ActivitySvliftMaintenanceItemDetailBinding binding;
    /**
     * Holds the item as a JSON string; it is turned back into a DTO only in initView.
     */
    private String mItemStr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySvliftMaintenanceItemDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        mItemStr = intent.getStringExtra(KEY_ITEM);
    }


    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        // The text views and radio buttons are filled only when the extra holds a string that
        // parses to a non-null DTO.
        if (!TextUtils.isEmpty(mItemStr)) {
            SVLiftMaintenanceItemDTO dto = JsonUtil.fromJson(mItemStr, SVLiftMaintenanceItemDTO.class);
            if (dto != null) {
                String itemName = dto.getMaintenanceItemDetailName();
                String itemRequest = dto.getMaintenanceItemDetailRequest();
                String itemRemark = dto.getBz();
                // The state arrives as a numeric string; it is parsed to an int and passed to
                // MaintItemState.convertFromInt.
                String itemState = dto.getSyjgDm();
                binding.tvItemNameContent.setText(itemName);
                binding.tvItemRequestContent.setText(itemRequest);
                binding.tvItemRemarkContent.setText(itemRemark);
                // A null state leaves all four radio buttons as the layout defines them, though
                // the text fields are already filled.
                if (itemState != null) {
                    try {
                        MaintItemState maintItemState = MaintItemState.convertFromInt(Integer.parseInt(itemState));
                        // Each case sets all four buttons explicitly, so exactly one state is
                        // checked whatever the buttons' initial states were.
                        switch (maintItemState) {
                            case Maint_ITEM_STATE_OK:
                                binding.rdStateOk.setChecked(true);
                                binding.rdStateException.setChecked(false);
                                binding.rdStateMaint.setChecked(false);
                                binding.rdStateNone.setChecked(false);
                                break;
                            case Maint_ITEM_STATE_EXCEPTION:
                                binding.rdStateOk.setChecked(false);
                                binding.rdStateException.setChecked(true);
                                binding.rdStateMaint.setChecked(false);
                                binding.rdStateNone.setChecked(false);
                                break;
                            case Maint_ITEM_STATE_MAINT:
                                binding.rdStateOk.setChecked(false);
                                binding.rdStateException.setChecked(false);
                                binding.rdStateMaint.setChecked(true);
                                binding.rdStateNone.setChecked(false);
                                break;
                            case Maint_ITEM_STATE_NONE:
                                binding.rdStateOk.setChecked(false);
                                binding.rdStateException.setChecked(false);
                                binding.rdStateMaint.setChecked(false);
                                binding.rdStateNone.setChecked(true);
                                break;
                            // Any other state value leaves the buttons untouched.
                            default:
                                break;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

    }

    /**
     * The item goes through JsonUtil.toJson here and JsonUtil.fromJson in initView, so any field
     * shown on this screen must survive that round trip.
     */
    public static void start(Context context, SVLiftMaintenanceItemDTO item) {
        Intent intent = new Intent(context, SVLiftMaintenanceItemDetailActivity.class);
        intent.putExtra(KEY_ITEM, JsonUtil.toJson(item));
        context.startActivity(intent);
    }
}

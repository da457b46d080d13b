/*
 * Lets the user pick a reason for refusing a rescue and returns it to the caller as an activity
 * result. onCreate reads the CommonAlarm extra, builds the list, then loads the reason dictionary
 * from a permission-gated URL into reasonDictionaries, the same list the adapter shows. Item
 * clicks and remark edits update selectItemIndex and selectItemReasonRemark, and checkButtonEnable
 * decides from them whether submitting is allowed. Submitting puts the reason code, name, remark
 * and the alarm into the result intent and finishes.
 */
package com.torsaro.weibao.module_task.modules.rescue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.rescue.adapter.RescueRefuseAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 拒接救援页面
 */
public class RescueRefuseActivity extends BaseActivity {

    private static final String TAG = "RescueRefuseActivity";

    /**
     * Keys for the input alarm and for the result fields the caller reads back.
     */
    public static final String EXTRA_COMMON_ALARM = "extra_common_alarm";
    public static final String EXTRA_REASON_CODE = "extra_reason_code";
    public static final String EXTRA_REASON_NAME = "extra_reason_name";
    public static final String EXTRA_REASON_REMARK = "extra_reason_remark";
    /**
     * Static, so one value is shared by all instances; the Activity variant of startForResult sets
     * it, and requestRefuseReasons overwrites it from the alarm's rescue type when an alarm is
     * present. It chooses which dictionary is loaded.
     */
    private static Boolean mIsSocialRescue = true;

    private CommonAlarm mCommonAlarm;
    private CompositeDisposable compositeDisposable;
    private List<DictionaryItemV2> reasonDictionaries;
    private RescueRefuseAdapter rescueRefuseAdapter;
    /**
     * -1 means no reason has been selected yet.
     */
    private int selectItemIndex = -1;
    /**
     * Remark typed for the selected item; reset to null when a different item is picked.
     */
    private String selectItemReasonRemark;
    private Button btn_submit;
    private LinearLayout ll_empty;
    private ConstraintLayout cl_bottom;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescue_refuse);
        // initData must run first: initView hands reasonDictionaries to the adapter and
        // requestRefuseReasons adds to compositeDisposable.
        initData();
        initView();
        requestRefuseReasons();
    }

    private void requestRefuseReasons() {
        // An empty URL means the user lacks the permission; then only a log entry and toast appear
        // and no request is made.
        String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_REFUSE_REASONLIST");
        if(TextUtils.isEmpty(url)) {
            WXBLog.INSTANCE.e(TAG,"您没有权限获取拒警原因列表");
            Toast.makeText(getActivity(), "您没有权限获取拒警原因列表", Toast.LENGTH_SHORT).show();
        }else {
            if(mCommonAlarm != null){
                // Rescue type 1 selects the JYZJJLY dictionary; any other type selects JJLY.
                mIsSocialRescue = mCommonAlarm.getRescueType() == 1;
            }
            Disposable disposable = ServerManagerV2.INS.getAntService()
                    .dictV2(url, mIsSocialRescue ? "JYZJJLY" : "JJLY")
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The list is cleared and refilled in place because the adapter holds this
                        // same list object; a null dictionaries field leaves it empty.
                        reasonDictionaries.clear();
                        List<DictionaryItemV2> dictionaries = response.getDictionaries();
                        if (dictionaries != null) {
                            reasonDictionaries.addAll(dictionaries);
                        }
                        // An empty result shows the empty view, which the user can tap to request
                        // the reasons again.
                        if(reasonDictionaries.size() > 0){
                            ll_empty.setVisibility(View.GONE);
                            rescueRefuseAdapter.notifyDataSetChanged();
                        }else{
                            ll_empty.setVisibility(View.VISIBLE);
                            rescueRefuseAdapter.notifyDataSetChanged();
                        }
                    }, e -> {
                        // On failure the empty view also appears, so tapping it reloads the list.
                        ll_empty.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), "获取拒警原因列表失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        WXBLog.INSTANCE.e(TAG, "获取拒警原因列表失败", e);
                    });
            compositeDisposable.add(disposable);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    private void initData() {
        mCommonAlarm = (CommonAlarm) getIntent().getSerializableExtra(EXTRA_COMMON_ALARM);

        compositeDisposable = new CompositeDisposable();
        reasonDictionaries = new ArrayList<>();
    }


    private void initView() {
        setSupportActionBar(findViewById(R.id.toolbar));
        setActionBarHomeBackStyle();

        cl_bottom = findViewById(R.id.cl_bottom);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(v -> {
            // Reads the reason at the index recorded by the last item click, with the remark typed
            // for it.
            DictionaryItemV2 item = reasonDictionaries.get(selectItemIndex);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_REASON_CODE, item.getDictItemCode());
            intent.putExtra(EXTRA_REASON_NAME, item.getDictItemName());
            intent.putExtra(EXTRA_REASON_REMARK, selectItemReasonRemark);
            intent.putExtra(EXTRA_COMMON_ALARM, mCommonAlarm);
            setResult(RESULT_OK, intent);
            finish();
        });
        RecyclerView rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecorationWithoutLast itemDecoration = new DividerItemDecorationWithoutLast(getActivity(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider_normal_line);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        rv_list.addItemDecoration(itemDecoration);
        rescueRefuseAdapter = new RescueRefuseAdapter(reasonDictionaries, new RescueRefuseAdapter.Callback() {
            @Override
            public void onClickItem(View itemView, int position) {
                // Picking a different item discards the remark typed for the previous one, e.g.
                // choosing item 2 after typing on item 0 clears it.
                if (position != selectItemIndex) {
                    selectItemReasonRemark = null;
                }
                selectItemIndex = position;
                checkButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable editable, int position) {
                selectItemReasonRemark = editable.toString();
                checkButtonEnable();
            }
        });
        rv_list.setAdapter(rescueRefuseAdapter);
        ll_empty = findViewById(R.id.ll_empty);
        ll_empty.setOnClickListener(v -> requestRefuseReasons());
        ll_empty.setVisibility(View.GONE);
    }

    private void checkButtonEnable(){
        // 尚未选择原因
        if (selectItemIndex < 0) {
            btn_submit.setEnabled(false);
            return;
        }
        // A reason without a description needs only a selection; one with a description also needs
        // a non-empty remark.
        if(TextUtils.isEmpty(reasonDictionaries.get(selectItemIndex).getDictItemDesc())){
            //针对没有展示输入框的处理
            btn_submit.setEnabled(selectItemIndex >= 0);
        }else{
            //针对有展示输入框的处理
            btn_submit.setEnabled(selectItemIndex >= 0 && !TextUtils.isEmpty(selectItemReasonRemark));
        }
    }

    /**
     * Also sets the shared social-rescue flag, which decides the dictionary only if the alarm is
     * null when reasons load.
     */
    public static void startForResult(Activity activity, int requestCode, CommonAlarm commonAlarm, boolean isSocialRescue) {
        Intent intent = new Intent(activity, RescueRefuseActivity.class);
        intent.putExtra(EXTRA_COMMON_ALARM, commonAlarm);
        mIsSocialRescue = isSocialRescue;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This variant leaves the social-rescue flag as it was.
     */
    public static void startForResult(Fragment fragment, int requestCode, CommonAlarm commonAlarm) {
        Intent intent = new Intent(fragment.getContext(), RescueRefuseActivity.class);
        intent.putExtra(EXTRA_COMMON_ALARM, commonAlarm);
        fragment.startActivityForResult(intent, requestCode);
    }
}

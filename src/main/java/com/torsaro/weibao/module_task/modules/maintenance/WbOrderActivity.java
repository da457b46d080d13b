/*
 * Lists a maintenance order's positions, each followed by its items, as Room holds them for the
 * order number and maintenance type, and lets the worker open any item for editing. Opening an
 * item records it in currentItem and shares the order and the item through
 * MaintPageParameterShareUtil. When the editor returns, that same item object is written back to
 * Room and the rows are rebuilt from positions. The finish button runs checkOrderAndSet, which
 * either stops with a dialog or writes the four state counts onto the order; only then is the
 * order saved and returned. The check dialog calls back here to reopen a failing item by its
 * stored position and item indexes.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.core.constants.MaintEditMode;
import com.torsaro.weibao.lib_network.core.constants.MaintItemState;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.WbOrderItemCheckAB;
import com.torsaro.weibao.module_task.databinding.ActivityWbOrderBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The maintenance order between its start and its submission: the order's positions and items as
 * stored in Room. An item opens OrderDetailActivityV2 in edit mode ("key_maint_order",
 * "key_maint_item"); its edits are saved to Room when that screen closes. "完成" checks the items
 * as MSOrderActivity does (every item has a state; a maintained or faulty item has a description;
 * an item has the photos its sheet asks for), stores the counts on the order, and hands the
 * positions on under "key_maint_position_list" and the order as "mainTenanceRecord" in its result
 * to the summary (SubmitOrderActivityV2, request 8).
 */
public class WbOrderActivity extends BaseViewBindingActivity<ActivityWbOrderBinding>
        implements WbOrderItemCheckDialogFragment.OnFragmentInteractionListener {

    /**
     * Request code for the item editor; onActivityResult acts on this code whatever result code
     * the editor sets.
     */
    private static final int REQUEST_CODE_ITEM = 100;

    /**
     * Taken from the launching intent under "mainTenanceRecord"; the check writes its counts onto
     * it, and it goes back as the result.
     */
    private MaintenanceOrder order;
    /**
     * Loaded once in onCreate; items are edited in place inside these lists, so the rows, the
     * check and the shared position list all see the edits without another Room read.
     */
    private final List<MaintenancePosition> positions = new ArrayList<>();
    /** Shown rows: a MaintenancePosition for a position header, a MaintenanceItem for an item. */
    private final List<Object> rows = new ArrayList<>();
    /**
     * The item last opened: the instance held in positions, so saving it in onActivityResult also
     * saves what the rows display.
     */
    private MaintenanceItem currentItem;

    @Override
    protected ActivityWbOrderBinding initBinding(LayoutInflater inflater) {
        return ActivityWbOrderBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("保养单");

        // Without an order there is nothing to look up in Room, so the screen closes before any
        // binding field is set.
        order = (MaintenanceOrder) getIntent().getSerializableExtra("mainTenanceRecord");
        if (order == null) {
            finish();
            return;
        }
        binding.tvLiftName.setText(order.getLiftName());
        binding.tvMaintType.setText(String.format("维保类型：%s", order.getMaintTypeName()));
        // Each position carries its own item list, which refreshRows flattens and checkOrderAndSet
        // walks.
        positions.addAll(MaintDaoAccess.getInstance().loadPositionListByOrderNoAndMaintType(order.getOrderNo(), order.getMaintType()));

        binding.rvItems.setLayoutManager(new LinearLayoutManager(this));
        binding.rvItems.setAdapter(new RowAdapter());
        refreshRows();

        binding.btnFinish.setOnClickListener(v -> onClickFinish());
    }

    /**
     * Flattens positions into rows, header first and then its items: positions P1 with items i1
     * and i2 and P2 with i3 give [P1, i1, i2, P2, i3]. The whole adapter is notified because every
     * row's index can shift.
     */
    private void refreshRows() {
        rows.clear();
        for (MaintenancePosition position : positions) {
            rows.add(position);
            rows.addAll(position.getMaintItem());
        }
        binding.rvItems.getAdapter().notifyDataSetChanged();
    }

    /**
     * The editor reads the order and the item from MaintPageParameterShareUtil, not from the
     * intent; the intent carries only the edit mode ALL under "bundle_data_key1".
     */
    private void openItem(MaintenanceItem item) {
        currentItem = item;
        MaintPageParameterShareUtil.update("key_maint_order", order);
        MaintPageParameterShareUtil.update("key_maint_item", item);
        Intent intent = new Intent(this, OrderDetailActivityV2.class);
        intent.putExtra("bundle_data_key1", MaintEditMode.ALL.getState());
        startActivityForResult(intent, REQUEST_CODE_ITEM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OrderDetailActivityV2 edits the item in place and returns no result of its own.
        if (requestCode == REQUEST_CODE_ITEM && currentItem != null) {
            // Saved on every return, whether or not anything changed, then the rows are rebuilt so
            // the new state, description and photo count show.
            MaintDaoAccess.getInstance().updateItem(currentItem);
            refreshRows();
        }
    }

    private void onClickFinish() {
        // A failed check has already shown its dialog; the order is then neither saved nor
        // returned.
        if (!checkOrderAndSet()) {
            return;
        }
        // Saved before returning so the counts written by the check persist in Room; the positions
        // travel through the shared store, not through the result intent.
        MaintDaoAccess.getInstance().insertOrUpdateOrder(order);
        MaintPageParameterShareUtil.update("key_maint_position_list", positions);
        setResult(Activity.RESULT_OK, new Intent().putExtra("mainTenanceRecord", order));
        finish();
    }

    /**
     * 检查是否每项都定义了状态
     */
    private boolean checkOrderAndSet() {
        // Each item adds to one of the four state totals, or, when its state maps to none of them,
        // puts its position name into unknownSet.
        int normalCount = 0;
        int maintCount = 0;
        int errorCount = 0;
        int nothingCount = 0;
        // LinkedHashSet keeps each position name once, in the order first met, for the warning
        // text.
        Set<String> unknownSet = new LinkedHashSet<>();
        ArrayList<WbOrderItemCheckAB> abList = new ArrayList<>();
        for (int i = 0; i < positions.size(); i++) {
            MaintenancePosition position = positions.get(i);
            List<MaintenanceItem> items = position.getMaintItem();
            for (int j = 0; j < items.size(); j++) {
                MaintenanceItem item = items.get(j);
                MaintItemState state = MaintItemState.convertFromInt(item.getState());
                if (state == MaintItemState.Maint_ITEM_STATE_OK) {
                    normalCount++;
                } else if (state == MaintItemState.Maint_ITEM_STATE_MAINT) {
                    maintCount++;
                } else if (state == MaintItemState.Maint_ITEM_STATE_EXCEPTION) {
                    errorCount++;
                } else if (state == MaintItemState.Maint_ITEM_STATE_NONE) {
                    nothingCount++;
                } else {
                    unknownSet.add(item.getPositionName());
                }
                // Only maintained or faulty items need a description; OK, none and unmapped states
                // pass this test.
                boolean remarkOk = !(state == MaintItemState.Maint_ITEM_STATE_MAINT || state == MaintItemState.Maint_ITEM_STATE_EXCEPTION)
                        || !TextUtils.isEmpty(item.getDescription());
                // Example: photoNum 2 with one picture fails, two or more pass; photoNum 0 passes
                // even with no pictures.
                boolean photoOk = item.getMaintItemPic().size() >= item.getPhotoNum();
                if (!remarkOk || !photoOk) {
                    WbOrderItemCheckAB ab = new WbOrderItemCheckAB();
                    ab.setTitle(position.getPositionName() + "-" + item.getItemName());
                    // These indexes let the dialog's callbacks find the same item again in
                    // positions.
                    ab.setPositionIndex(i);
                    ab.setItemIndex(j);
                    ab.setTotalPhotoNum(item.getPhotoNum());
                    ab.setRemarkOk(remarkOk);
                    ab.setPhotoOk(photoOk);
                    abList.add(ab);
                }
            }
        }
        // Unset states are reported first; the remark and photo dialog appears only once every
        // item has a known state.
        if (!unknownSet.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setTitle("警告")
                    .setMessage("您在以下保养部位仍有未选择状态的维保项，请返回并进行选择：\n" + TextUtils.join(", ", unknownSet))
                    .setPositiveButton("返回", (DialogInterface dialog, int which) -> dialog.dismiss())
                    .show();
            return false;
        }
        if (!abList.isEmpty()) {
            WbOrderItemCheckDialogFragment.newInstance(abList).show(getSupportFragmentManager(), "checkItemDialog");
            return false;
        }
        // Counts reach the order only after both checks pass, so a failed finish leaves the
        // order's earlier counts in place.
        order.setNormalCount(normalCount);
        order.setMaintCount(maintCount);
        order.setErrorCount(errorCount);
        order.setNothingCount(nothingCount);
        return true;
    }

    @Override
    public void onWbOrderItemCheckFragmentInteractionActionPhoto(View view, int position, WbOrderItemCheckAB itemAB) {
        // Both the photo and the remark action reopen the failing item in the editor, found by the
        // indexes stored in the check entry.
        openItem(positions.get(itemAB.getPositionIndex()).getMaintItem().get(itemAB.getItemIndex()));
    }

    @Override
    public void onWbOrderItemCheckFragmentInteractionActionRemark(View view, int position, WbOrderItemCheckAB itemAB) {
        openItem(positions.get(itemAB.getPositionIndex()).getMaintItem().get(itemAB.getItemIndex()));
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // 0 for a position header, 1 for an item; onCreateViewHolder picks the platform
            // one-line or two-line layout from this.
            return rows.get(position) instanceof MaintenancePosition ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == 0 ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_2;
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            TextView text1 = holder.itemView.findViewById(android.R.id.text1);
            if (row instanceof MaintenancePosition) {
                text1.setText(((MaintenancePosition) row).getPositionName());
                text1.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.default_blue_color));
                return;
            }
            MaintenanceItem item = (MaintenanceItem) row;
            text1.setText(item.getItemName());
            TextView text2 = holder.itemView.findViewById(android.R.id.text2);
            // A description, when present, follows the state after a space: state name S,
            // description "D" and 2 pictures show "S D 照片2张"; an item with no state name shows
            // "未选择".
            String description = TextUtils.isEmpty(item.getDescription()) ? "" : " " + item.getDescription();
            text2.setText(String.format("%s%s 照片%d张", item.getStateName() == null ? "未选择" : item.getStateName(),
                    description, item.getMaintItemPic().size()));
            // Only item rows get a click listener; header rows return above, and the two kinds use
            // separate view types, so holders are not shared between them.
            holder.itemView.setOnClickListener(v -> openItem(item));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}

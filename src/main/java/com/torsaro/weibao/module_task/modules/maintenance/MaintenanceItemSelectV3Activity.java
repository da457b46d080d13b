/*
 * startForResult passes the positions in the intent. onCreate flattens them into rows: one header
 * per position, followed by its items when it is expanded. RowAdapter shows these rows with two
 * platform list layouts. A header tap flips the expand flag and rebuilds the rows, while an item
 * tap flips the item's selected flag in place. Confirm gathers the ticked items per position into
 * the result, and self-repair returns at once without positions.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.module_task.bean.CSDNItemAB;
import com.torsaro.weibao.module_task.bean.CSDNPositionAB;
import com.torsaro.weibao.module_task.databinding.ActivityMaintenanceItemSelectV3Binding;

import java.util.ArrayList;
import java.util.List;

/**
 * Targeted on-demand maintenance: lists the lift's positions (tap to expand or collapse) with
 * their work items to tick. Confirming returns RESULT_OK with "result_action" 100 and, as
 * "result_position_list", the positions that have ticked items, each holding only those items.
 * The self-repair button returns RESULT_OK with "result_action" 200: the caller reports a
 * self-repair instead.
 */
public class MaintenanceItemSelectV3Activity extends BaseViewBindingActivity<ActivityMaintenanceItemSelectV3Binding> {

    /**
     * The extra under which startForResult passes the positions and onCreate reads them.
     */
    private static final String KEY_POSITION_LIST = "key_position_list";

    private ArrayList<CSDNPositionAB> positionList;

    /** Shown rows: a CSDNPositionAB for a position header, a CSDNItemAB for an item. */
    private final List<Object> rows = new ArrayList<>();

    private RowAdapter adapter;

    @Override
    protected ActivityMaintenanceItemSelectV3Binding initBinding(LayoutInflater inflater) {
        return ActivityMaintenanceItemSelectV3Binding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("按需维保-针对性");

        positionList = getIntent().getParcelableArrayListExtra(KEY_POSITION_LIST);
        // A missing extra gives an empty screen, and confirming there only shows the toast.
        if (positionList == null) {
            positionList = new ArrayList<>();
        }

        adapter = new RowAdapter();
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        // The adapter must be set before this call, because refreshRows notifies it.
        refreshRows();

        binding.btnConfirm.setOnClickListener(v -> onClickConfirm());
        binding.btnSelfRepair.setOnClickListener(v -> {
            // No position list is returned on this path; the caller tells it apart only by
            // result_action 200.
            setResult(Activity.RESULT_OK, new Intent().putExtra("result_action", 200));
            finish();
        });
    }

    /** Rebuilds the rows: every position, followed by its items when it is expanded. */
    private void refreshRows() {
        rows.clear();
        for (CSDNPositionAB position : positionList) {
            rows.add(position);
            // A position with null items shows as a header alone; a collapsed one hides its items.
            if (position.isExpand() && position.getItems() != null) {
                rows.addAll(position.getItems());
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onClickConfirm() {
        ArrayList<CSDNPositionAB> result = new ArrayList<>();
        for (CSDNPositionAB position : positionList) {
            ArrayList<CSDNItemAB> selectedItems = new ArrayList<>();
            if (position.getItems() != null) {
                for (CSDNItemAB item : position.getItems()) {
                    if (item.isSelected()) {
                        selectedItems.add(item);
                    }
                }
            }
            if (!selectedItems.isEmpty()) {
                // Replaces the position's items with only the ticked ones. For items A, B and C
                // with only B ticked, the position is returned holding [B] and marked selected.
                // Positions with nothing ticked are left out of the result.
                position.setItems(selectedItems);
                position.setSelected(true);
                result.add(position);
            }
        }
        // With nothing ticked anywhere, the screen stays open and no result is set.
        if (result.isEmpty()) {
            Toast.makeText(this, "请选择维保项", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("result_action", 100);
        data.putParcelableArrayListExtra("result_position_list", result);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public static void startForResult(Activity activity, int requestCode, ArrayList<CSDNPositionAB> positionList) {
        Intent intent = new Intent(activity, MaintenanceItemSelectV3Activity.class);
        intent.putParcelableArrayListExtra(KEY_POSITION_LIST, positionList);
        activity.startActivityForResult(intent, requestCode);
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_POSITION = 0;
        private static final int TYPE_ITEM = 1;

        @Override
        public int getItemViewType(int position) {
            // The row's class decides its view type: a position is a header and anything else is
            // an item.
            return rows.get(position) instanceof CSDNPositionAB ? TYPE_POSITION : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_1 has a TextView root and simple_list_item_multiple_choice has a
            // CheckedTextView root; the casts in onBindViewHolder rely on this pairing.
            int layout = viewType == TYPE_POSITION
                    ? android.R.layout.simple_list_item_1
                    : android.R.layout.simple_list_item_multiple_choice;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof CSDNPositionAB) {
                CSDNPositionAB positionAB = (CSDNPositionAB) row;
                TextView textView = (TextView) holder.itemView;
                // The arrow shows whether the position is expanded.
                textView.setText(String.format("%s %s", positionAB.isExpand() ? "▼" : "▶", positionAB.getPositionName()));
                textView.setOnClickListener(v -> {
                    // The whole row list is rebuilt so the position's items appear or disappear
                    // below its header.
                    positionAB.setExpand(!positionAB.isExpand());
                    refreshRows();
                });
            } else {
                CSDNItemAB item = (CSDNItemAB) row;
                CheckedTextView checkedTextView = (CheckedTextView) holder.itemView;
                // The 32dp left padding indents items under their header; the other paddings keep
                // their layout values.
                checkedTextView.setPadding(Utils.dip2px(32),
                        checkedTextView.getPaddingTop(), checkedTextView.getPaddingRight(), checkedTextView.getPaddingBottom());
                checkedTextView.setText(item.getItemName());
                checkedTextView.setChecked(item.isSelected());
                checkedTextView.setOnClickListener(v -> {
                    // The model and the check mark change together; the row count is unchanged, so
                    // no rebuild is needed.
                    item.setSelected(!item.isSelected());
                    checkedTextView.setChecked(item.isSelected());
                });
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}

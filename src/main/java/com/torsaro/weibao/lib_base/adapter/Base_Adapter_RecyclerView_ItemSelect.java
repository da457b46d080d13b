package com.torsaro.weibao.lib_base.adapter;

import android.content.Context;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base_Adapter_RecyclerView that keeps a selection: a tapped row becomes selected before the
 * OnItemClickListener hears of it. Rows read isPositionSelected when they bind.
 */
public abstract class Base_Adapter_RecyclerView_ItemSelect<T, E> extends Base_Adapter_RecyclerView<T, E> {

    /** How many rows may be selected at once. */
    public enum SelectMode {
        /** One row at a time. */
        TYPE_SINGLE
    }

    private final SelectMode selectMode;
    private final Set<Integer> selectedPositions = new HashSet<>();

    public Base_Adapter_RecyclerView_ItemSelect(Context context, List<T> listData, SelectMode selectMode) {
        super(context, listData);
        this.selectMode = selectMode;
    }

    @Override
    protected void onItemClick(View view, int position) {
        selectPosition(position);
        super.onItemClick(view, position);
    }

    /** Selects the row at position (in TYPE_SINGLE mode the only selected row) and redraws. */
    public void selectPosition(int position) {
        if (selectMode == SelectMode.TYPE_SINGLE) {
            selectedPositions.clear();
        }
        selectedPositions.add(position);
        notifyDataSetChanged();
    }

    /** Same as selectPosition. */
    public void setSelected(int position) {
        selectPosition(position);
    }

    public boolean isPositionSelected(int position) {
        return selectedPositions.contains(position);
    }
}

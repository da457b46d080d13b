package com.torsaro.weibao.lib_base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base ViewHolder of the Base_Adapter_RecyclerView family; also declares the item click callback
 * those adapters report to.
 */
public class Base_RecyclerView_ViewHolder extends RecyclerView.ViewHolder {

    public Base_RecyclerView_ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Taps and long presses on an item, with the item's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}

/*
 * Binds a caller-owned list of UURUnitSelectAB to rows that show each unit's name, and reports
 * taps to the OnItemClickListener given at construction. The adapter keeps the list reference
 * rather than a copy, so getItemCount and onBindViewHolder read it live, and the caller must call
 * the RecyclerView notify methods after changing it.
 */
package com.torsaro.weibao.module_global.register.useunit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_global.databinding.ItemUurUnitSelectBinding;
import com.torsaro.weibao.module_global.register.useunit.bean.UURUnitSelectAB;

import java.util.List;

/** Rows of the use-unit picker: each shows a unit's name; a tap goes to the listener. */
public class UURUnitSelectAdapter extends ViewBindingAdapter<ItemUurUnitSelectBinding> {

    /** Hears a tap on a row, with the row's view and position. */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int adapterPosition);
    }

    private final List<UURUnitSelectAB> list;
    private final OnItemClickListener listener;

    public UURUnitSelectAdapter(List<UURUnitSelectAB> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected ItemUurUnitSelectBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemUurUnitSelectBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    protected ViewBindingViewHolder<ItemUurUnitSelectBinding> onCreateViewHolder(ItemUurUnitSelectBinding binding) {
        ViewBindingViewHolder<ItemUurUnitSelectBinding> holder = new ViewBindingViewHolder<>(binding);
        // The listener is attached once per holder, not on every bind, and reads the position at
        // tap time, so a recycled row reports the item it shows now.
        binding.getRoot().setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION comes back while the row is being removed or the data changed without a
            // new layout pass yet; such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemUurUnitSelectBinding> holder, int position) {
        holder.binding.tvUnitName.setText(list.get(position).getUnitName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

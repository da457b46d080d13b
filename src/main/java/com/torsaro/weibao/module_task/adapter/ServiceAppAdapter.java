/*
 * Binds each ServiceAppAB to a cell whose icon and label come from one of two sets, picked by the
 * entry's status index. Taps report the cell, its current position and its entry. To switch an
 * entry's look, the owner changes the status index and notifies the adapter.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.bean.ServiceAppAB;
import com.torsaro.weibao.module_task.databinding.ItemServiceAppBinding;

import java.util.List;

/**
 * Grid of service entries: each cell shows the icon and label of the entry's current status index
 * and reports taps to the callback.
 */
public class ServiceAppAdapter extends ViewBindingAdapter<ItemServiceAppBinding> {
    /**
     * The caller's list; entries are looked up again by position on each tap.
     */
    private final List<ServiceAppAB> apps;
    private final Callback callback;

    public interface Callback {
        void onClickItem(View view, int position, ServiceAppAB data);
    }

    public ServiceAppAdapter(List<ServiceAppAB> apps, Callback callback) {
        this.apps = apps;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemServiceAppBinding> onCreateViewHolder(ItemServiceAppBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemServiceAppBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemServiceAppBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemServiceAppBinding> holder, int position) {
        ServiceAppAB app = apps.get(position);
        // Status index 1 selects the second icon and label; any other value the first.
        boolean second = app.getStatusIndex() == 1;
        // Icon and label always come from the same set, e.g. status 1 uses getImageSrc1 and
        // getName1.
        holder.binding.ivApp.setImageResource(second ? app.getImageSrc1() : app.getImageSrc0());
        holder.binding.tvName.setText(second ? app.getName1() : app.getName0());
        // The position is read at tap time and the entry is looked up again then, so the callback
        // gets whatever entry now sits at that position.
        holder.binding.getRoot().setOnClickListener(v ->
                callback.onClickItem(v, holder.getAdapterPosition(), apps.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}

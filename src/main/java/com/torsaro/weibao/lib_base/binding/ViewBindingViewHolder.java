package com.torsaro.weibao.lib_base.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewHolder of one row that keeps the row's view binding; the item view is the binding's root.
 */
public class ViewBindingViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public final VB binding;

    public ViewBindingViewHolder(@NonNull VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

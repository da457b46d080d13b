package com.torsaro.weibao.lib_base.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * RecyclerView adapter whose rows are view bindings: each new row is inflated through
 * initBinding and wrapped by onCreateViewHolder(VB).
 */
public abstract class ViewBindingAdapter<VB extends ViewBinding> extends RecyclerView.Adapter<ViewBindingViewHolder<VB>> {

    @NonNull
    @Override
    public ViewBindingViewHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VB binding = initBinding(LayoutInflater.from(parent.getContext()), parent);
        return onCreateViewHolder(binding);
    }

    /** Inflates one row's binding for the parent, without attaching it. */
    protected abstract VB initBinding(LayoutInflater layoutInflater, ViewGroup parent);

    /** Wraps a freshly inflated row binding in its holder. */
    protected abstract ViewBindingViewHolder<VB> onCreateViewHolder(VB binding);
}

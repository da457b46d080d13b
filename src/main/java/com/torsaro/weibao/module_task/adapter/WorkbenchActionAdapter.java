/*
 * Shows workbench actions, each as an icon and a name taken from a LiftDetailActionAB, using the
 * two hooks of ViewBindingAdapter to inflate ItemWorkbenchActionBinding and wrap it in a holder.
 * Only the icon takes taps, and each tap hands the Callback the icon view, the bind-time position
 * and the action itself.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.bean.LiftDetailActionAB;
import com.torsaro.weibao.module_task.databinding.ItemWorkbenchActionBinding;

import java.util.List;

public class WorkbenchActionAdapter extends ViewBindingAdapter<ItemWorkbenchActionBinding> {
    private final List<LiftDetailActionAB> beans;
    private final Callback callback;

    public interface Callback {
        void onClickItem(View view, int position, LiftDetailActionAB actionAB);
    }

    public WorkbenchActionAdapter(List<LiftDetailActionAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemWorkbenchActionBinding> onCreateViewHolder(ItemWorkbenchActionBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemWorkbenchActionBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return ItemWorkbenchActionBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemWorkbenchActionBinding> holder, int position) {
        final int adapterPosition = holder.getAdapterPosition();
        LiftDetailActionAB actionAB = beans.get(adapterPosition);
        // getImageSrc must return a drawable resource id, since the value goes straight to
        // setImageResource.
        holder.binding.ivAction.setImageResource(actionAB.getImageSrc());
        holder.binding.tvName.setText(actionAB.getName());
        // Passing the bean along spares the callback from looking it up in the list by position.
        holder.binding.ivAction.setOnClickListener(view -> callback.onClickItem(holder.binding.ivAction, adapterPosition, actionAB));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}

/*
 * Binds each MaintWorkerDTO to a row with name, mobile and a selected mark, and passes taps to
 * Callback as the row view plus its current position. The adapter only shows the selection. The
 * owner decides which worker is chosen, calls setSelectedUserId and then notifies the adapter,
 * since setting the id alone redraws nothing.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO;
import com.torsaro.weibao.module_task.databinding.ItemMaintenanceWorkerSelectBinding;

import java.util.List;

/**
 * Single-choice list of maintenance workers: name and mobile, with a mark on the worker whose user
 * id was set through setSelectedUserId.
 */
public class MaintenanceWorkerSelectAdapter extends ViewBindingAdapter<ItemMaintenanceWorkerSelectBinding> {
    public interface Callback {
        void onClickItem(View view, int position);
    }

    private final List<MaintWorkerDTO> beans;
    private final Callback callback;
    /**
     * -1 means no worker is selected yet; only a row whose user id equals this value shows the
     * mark.
     */
    private int selectedUserId = -1;

    public MaintenanceWorkerSelectAdapter(List<MaintWorkerDTO> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    /**
     * Does not refresh rows; visible marks change only after the owner notifies the adapter.
     */
    public void setSelectedUserId(int selectedUserId) {
        this.selectedUserId = selectedUserId;
    }

    @Override
    protected ViewBindingViewHolder<ItemMaintenanceWorkerSelectBinding> onCreateViewHolder(ItemMaintenanceWorkerSelectBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemMaintenanceWorkerSelectBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemMaintenanceWorkerSelectBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemMaintenanceWorkerSelectBinding> holder, int position) {
        MaintWorkerDTO dto = beans.get(position);

        holder.binding.tvName.setText(dto.getUserName());
        holder.binding.tvPhone.setText(dto.getUserMobile());

        // A worker without a user id is never marked.
        Integer userId = dto.getUserId();
        // userId == selectedUserId unboxes the Integer, so the null check must come first to avoid
        // a NullPointerException.
        holder.binding.ivSelected.setVisibility(userId != null && userId == selectedUserId ? View.VISIBLE : View.GONE);

        // The position is read at tap time, not the one passed to this bind.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}

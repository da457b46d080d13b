/*
 * Shows fault-check workers by name, marks the row whose value equals the stored selected id, and
 * reports taps through the callback. The caller owns the list and the selection. The setter only
 * stores the id, so rows already on screen keep their old mark until they are bound again, and a
 * change must be followed by a refresh of the list.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_network.user.response.SVFaultCheckWorkerDTO;
import com.torsaro.weibao.module_task.databinding.ItemSvFaultCheckWorkerSelectBinding;

import java.util.List;

public class SVFaultCheckWorkerSelectAdapter extends ViewBindingAdapter<ItemSvFaultCheckWorkerSelectBinding> {
    public interface Callback {
        void onClickItem(View view, int position);
    }

    /**
     * Compared against each row's value; while it is null, no row shows the mark.
     */
    private String selectedUserId;

    private List<SVFaultCheckWorkerDTO> beans;
    private Callback callback;

    public SVFaultCheckWorkerSelectAdapter(List<SVFaultCheckWorkerDTO> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    public String getSelectedUserId() {
        return selectedUserId;
    }

    public void setSelectedUserId(String selectedUserId) {
        this.selectedUserId = selectedUserId;
    }

    @Override
    protected ViewBindingViewHolder<ItemSvFaultCheckWorkerSelectBinding> onCreateViewHolder(ItemSvFaultCheckWorkerSelectBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    /**
     * attachToRoot is false because RecyclerView adds item views to the parent itself.
     */
    @Override
    protected ItemSvFaultCheckWorkerSelectBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemSvFaultCheckWorkerSelectBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemSvFaultCheckWorkerSelectBinding> holder, int position) {
        int bindingAdapterPosition = holder.getAdapterPosition();
        SVFaultCheckWorkerDTO dto = beans.get(bindingAdapterPosition);

        holder.binding.tvName.setText(dto.getName());

        // With selectedUserId "u1", a row whose value is "u1" shows ivSelected, while a null value
        // or "u2" sets it to GONE, which also clears a mark left on a reused view.
        String value = dto.getValue();
        if (value != null && value.equals(selectedUserId)) {
            holder.binding.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivSelected.setVisibility(View.GONE);
        }

        // The lambda captures the position read at bind time, so the callback receives that index
        // into beans.
        holder.itemView.setOnClickListener(v -> {
            callback.onClickItem(holder.itemView, bindingAdapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}

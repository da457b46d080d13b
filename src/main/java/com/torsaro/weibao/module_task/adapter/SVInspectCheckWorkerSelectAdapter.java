/*
 * Lists inspection-check workers with nickname and username, marks the row whose username equals
 * the stored selected id, and reports taps through the callback. The setter only stores the id.
 * Rows already shown keep their mark until they are bound again, so the caller refreshes after
 * changing it.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_network.user.response.SVInspectCheckWorkerDTO;
import com.torsaro.weibao.module_task.databinding.ItemSvInspectCheckWorkerSelectBinding;

import java.util.List;

public class SVInspectCheckWorkerSelectAdapter extends ViewBindingAdapter<ItemSvInspectCheckWorkerSelectBinding> {
    public interface Callback {
        void onClickItem(View view, int position);
    }

    /**
     * Holds a username rather than a separate id, since bind matches it against getUsername; a
     * null here leaves every row unmarked.
     */
    private String selectedUserId;

    private List<SVInspectCheckWorkerDTO> beans;
    private Callback callback;

    public SVInspectCheckWorkerSelectAdapter(List<SVInspectCheckWorkerDTO> beans, Callback callback) {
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
    protected ViewBindingViewHolder<ItemSvInspectCheckWorkerSelectBinding> onCreateViewHolder(ItemSvInspectCheckWorkerSelectBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    /**
     * Inflated with attachToRoot false, since RecyclerView attaches item views itself.
     */
    @Override
    protected ItemSvInspectCheckWorkerSelectBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemSvInspectCheckWorkerSelectBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemSvInspectCheckWorkerSelectBinding> holder, int position) {
        int bindingAdapterPosition = holder.getAdapterPosition();
        SVInspectCheckWorkerDTO dto = beans.get(bindingAdapterPosition);

        holder.binding.tvName.setText(dto.getNickname());
        holder.binding.tvPhone.setText(dto.getUsername());

        // The username is both the text in tvPhone and the selection key. With selectedUserId
        // "alice", only the row whose username is "alice" becomes VISIBLE, and every other row,
        // including one with a null username, is set to GONE.
        String value = dto.getUsername();
        if (value != null && value.equals(selectedUserId)) {
            holder.binding.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivSelected.setVisibility(View.GONE);
        }

        // Reports the position captured by the lambda at bind time, which is an index into beans.
        holder.itemView.setOnClickListener(v -> {
            callback.onClickItem(holder.itemView, bindingAdapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}

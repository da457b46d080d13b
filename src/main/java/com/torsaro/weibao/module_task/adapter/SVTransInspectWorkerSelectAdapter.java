/*
 * Lets the user pick one inspection-check worker from a RecyclerView list whose rows show nickname
 * and username. Selection is stored on the beans themselves and drawn through clSelect's selected
 * state. The click handler clears the previously tapped row, toggles the tapped one, asks
 * RecyclerView to rebind both, and then notifies the Callback.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_network.user.response.SVInspectCheckWorkerDTO;
import com.torsaro.weibao.module_task.databinding.ItemSvTransInspectWorkerSelectBinding;

import java.util.List;

public class SVTransInspectWorkerSelectAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemSvTransInspectWorkerSelectBinding>> {

    private List<SVInspectCheckWorkerDTO> beans;
    private Callback callback;
    /**
     * Index of the most recently tapped row, or -1 before any tap.
     */
    private int lastSelectedPosition = -1;

    public SVTransInspectWorkerSelectAdapter(List<SVInspectCheckWorkerDTO> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    public ViewBindingViewHolder<ItemSvTransInspectWorkerSelectBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSvTransInspectWorkerSelectBinding binding = ItemSvTransInspectWorkerSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemSvTransInspectWorkerSelectBinding> holder, int position) {
        // Captured by the click listener below, so it is the position the row had when it was last
        // bound.
        int index = holder.getAdapterPosition();

        SVInspectCheckWorkerDTO bean = beans.get(index);
        holder.binding.tvName.setText(bean.getNickname());
        holder.binding.tvPhone.setText(bean.getUsername());

        holder.binding.clSelect.setSelected(bean.isSelected());
        holder.itemView.setOnClickListener(v -> {
            // With lastSelectedPosition at 1 and a tap on row 4, row 1 is cleared and rebound; a
            // tap on row 1 itself skips this block.
            if(lastSelectedPosition != -1 && lastSelectedPosition < beans.size() && lastSelectedPosition != index) {
                beans.get(lastSelectedPosition).setSelected(false);
                notifyItemChanged(lastSelectedPosition);
            }
            // A repeated tap on the same row flips its flag back off while lastSelectedPosition
            // keeps that index.
            bean.setSelected(!bean.isSelected());
            lastSelectedPosition = index;
            notifyItemChanged(index);
            // The callback receives no bean or selection state, only the row view and its
            // position.
            callback.onClickItem(holder.itemView, index);
        });

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {

        void onClickItem(View view, int pos);

    }

}

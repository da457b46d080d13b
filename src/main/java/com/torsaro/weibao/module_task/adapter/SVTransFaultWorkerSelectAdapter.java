/*
 * Presents fault-check workers as a single-choice list: tapping a row toggles its selected flag
 * and clears the row tapped before it. The selection lives in each bean's selected flag, which
 * onBindViewHolder mirrors onto clSelect. lastSelectedPosition remembers the last tapped index so
 * the earlier choice can be cleared and redrawn.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_network.user.response.SVFaultCheckWorkerDTO;
import com.torsaro.weibao.module_task.databinding.ItemSvTransFaultWorkerSelectBinding;

import java.util.List;

public class SVTransFaultWorkerSelectAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemSvTransFaultWorkerSelectBinding>> {

    private List<SVFaultCheckWorkerDTO> beans;
    private Callback callback;
    /**
     * -1 means no row has been tapped yet.
     */
    private int lastSelectedPosition = -1;

    public SVTransFaultWorkerSelectAdapter(List<SVFaultCheckWorkerDTO> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    public ViewBindingViewHolder<ItemSvTransFaultWorkerSelectBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSvTransFaultWorkerSelectBinding binding = ItemSvTransFaultWorkerSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemSvTransFaultWorkerSelectBinding> holder, int position) {
        // This index is captured by the click listener below, so a tap acts on the position the
        // row had when it was last bound.
        int index = holder.getAdapterPosition();
        SVFaultCheckWorkerDTO bean = beans.get(index);

        holder.binding.tvName.setText(bean.getName());
        holder.binding.clSelect.setSelected(bean.isSelected());

        holder.itemView.setOnClickListener(v -> {
            // Clears the earlier row only if one exists, is still inside the list (which the
            // caller may have shrunk), and differs from this row; tapping row 2 and then row 5
            // turns 2 off and 5 on.
            if(lastSelectedPosition != -1 && lastSelectedPosition < beans.size() && lastSelectedPosition != index) {
                beans.get(lastSelectedPosition).setSelected(false);
                notifyItemChanged(lastSelectedPosition);
            }

            // Toggling means a second tap on the same row deselects it, and lastSelectedPosition
            // still points at that row afterwards.
            bean.setSelected(!bean.isSelected());
            lastSelectedPosition = index;

            notifyItemChanged(index);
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

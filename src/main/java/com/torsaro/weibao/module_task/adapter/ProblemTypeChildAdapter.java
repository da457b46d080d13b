/*
 * Lists problem subtypes as rows whose selected state mirrors each bean's flag, and after any tap
 * at most one stays selected. A tap flips the row's flag. When that selects the row, every other
 * selected bean is cleared and its row refreshed, and then the callback gets the row view and
 * position. Tapping the selected row clears it, leaving none selected.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.bean.ProblemTypeChildAB;
import com.torsaro.weibao.module_task.databinding.ItemProblemTypeChildBinding;

import java.util.List;

public class ProblemTypeChildAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemProblemTypeChildBinding>> {

    private final List<ProblemTypeChildAB> beans;
    private final Callback callback;

    public ProblemTypeChildAdapter(List<ProblemTypeChildAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemProblemTypeChildBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProblemTypeChildBinding binding = ItemProblemTypeChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemProblemTypeChildBinding> holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        // Position read at bind time; the click listener uses it for the toggled row and to skip
        // that row when clearing the others.
        ProblemTypeChildAB bean = beans.get(adapterPosition);

        holder.binding.tvName.setText(bean.getName());
        // clSelect's selected state follows the bean flag on every bind.
        holder.binding.clSelect.setSelected(bean.isSelected());

        holder.itemView.setOnClickListener(v -> {
            bean.setSelected(!bean.isSelected());
            notifyItemChanged(adapterPosition);

            // Clearing runs only when the tap selected the row, so deselecting never touches other
            // rows. For example, with row 1 selected, tapping row 3 selects row 3 and clears row
            // 1.
            if (bean.isSelected()) {
                for (int i = 0; i < beans.size(); i++) {
                    if (i == adapterPosition)
                        continue;
                    if (beans.get(i).isSelected()) {
                        beans.get(i).setSelected(false);
                        notifyItemChanged(i);
                    }
                }
            }

            // Called after all flags are updated, so the callback sees the final selection.
            callback.onClickItem(holder.itemView, adapterPosition);
        });

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int position);
    }
}

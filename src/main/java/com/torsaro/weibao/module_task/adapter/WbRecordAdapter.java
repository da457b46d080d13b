/*
 * Lists maintenance records, one row per WbRecordBean, filling two text views of an
 * ItemWbRecordBinding with the record's maintenance type name and its end time. The rows set no
 * click listeners.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_network.bull.response.WbRecordBean;
import com.torsaro.weibao.module_task.databinding.ItemWbRecordBinding;

import java.util.List;

/**
 * <p>
 * Description : 维保纪录适配器
 *
 * </p>
 */

public class WbRecordAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemWbRecordBinding>> {

    private final List<WbRecordBean> beans;

    public interface Callback {
        void onClickItem(View view, int position);
    }

    public WbRecordAdapter(List<WbRecordBean> beans) {
        this.beans = beans;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemWbRecordBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row view to the list itself.
        ItemWbRecordBinding binding = ItemWbRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemWbRecordBinding> holder, int position) {
        final int adapterPosition = holder.getAdapterPosition();
        WbRecordBean wbRecordBean = beans.get(adapterPosition);
        // Both values are shown exactly as the bean returns them, with no fallback text for null
        // or empty values.
        holder.binding.tvWbType.setText(wbRecordBean.getMaintTypeName());
        holder.binding.tvWbTime.setText(wbRecordBean.getEndTime());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}

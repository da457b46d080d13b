/*
 * Binds each MtApproveRecordAB to a row with a check box, the lift description, register code,
 * maintenance type and submit time. The check box shows only for selectable records and is ticked
 * from isSelected. Taps go to Callback with the row and an index. Selection lives in the beans, so
 * the owner changes a bean and notifies the adapter to redraw its box.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.module_task.bean.MtApproveRecordAB;
import com.torsaro.weibao.module_task.databinding.ItemMtApproveRecordBinding;

import java.util.List;

/**
 * Orders of an approval list or of the approval records; a selectable row shows its check box.
 */
public class MtApproveRecordAdapter extends ViewBindingAdapter<ItemMtApproveRecordBinding> {
    private final List<MtApproveRecordAB> beans;
    private final Callback callback;

    public MtApproveRecordAdapter(List<MtApproveRecordAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemMtApproveRecordBinding> onCreateViewHolder(ItemMtApproveRecordBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemMtApproveRecordBinding initBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemMtApproveRecordBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemMtApproveRecordBinding> holder, int position) {
        // Read once at bind and captured by the click lambda below, so a tap reports the index as
        // of the last bind, not the current one.
        int pos = holder.getBindingAdapterPosition();
        MtApproveRecordAB data = beans.get(pos);
        ItemMtApproveRecordBinding binding = holder.binding;
        binding.cbSelect.setVisibility(data.isSelectable() ? View.VISIBLE : View.GONE);
        // Set on every bind because a recycled row keeps the previous record's checked state.
        binding.cbSelect.setChecked(data.isSelected());
        binding.tvPlotLift.setText(Utils.getLiftDescription(data.getPlotName(), data.getLiftName()));
        binding.tvRegisterCode.setText(String.format("注册代码: %s", StringUtil.emptyOrValue(data.getRegisterCode())));
        binding.tvMaintenanceType.setText(String.format("维保类型: %s", StringUtil.emptyOrValue(data.getMaintenanceTypeName())));
        binding.tvSubmitTime.setText(String.format("提交时间: %s", StringUtil.emptyOrValue(data.getSubmitTime())));
        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, pos));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * index is the list position captured at bind time.
     */
    public interface Callback {
        void onClickItem(View view, int index);
    }
}

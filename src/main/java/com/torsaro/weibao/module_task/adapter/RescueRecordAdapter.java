/*
 * Binds each RescueRecordAB to an item_sv_lift_rescue row showing heading, alarm time, state and
 * rescuers. It hides the register code, alarm end time and rescue unit views that the row layout
 * also holds. It takes no callback, so rows do nothing on tap.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.module_task.bean.RescueRecordAB;
import com.torsaro.weibao.module_task.databinding.ItemSvLiftRescueBinding;

import java.util.List;

/**
 * Read-only list of a lift's rescue records, in the rescue-record row of the supervision screens:
 * the fault sub-type as heading, then alarm time, state and rescuers.
 */
public class RescueRecordAdapter extends ViewBindingAdapter<ItemSvLiftRescueBinding> {

    /**
     * The caller's list, read on each bind; its size is the row count.
     */
    private final List<RescueRecordAB> beans;

    public RescueRecordAdapter(List<RescueRecordAB> beans) {
        this.beans = beans;
    }

    @Override
    protected ViewBindingViewHolder<ItemSvLiftRescueBinding> onCreateViewHolder(ItemSvLiftRescueBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemSvLiftRescueBinding initBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ItemSvLiftRescueBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemSvLiftRescueBinding> holder, int position) {
        ItemSvLiftRescueBinding binding = holder.binding;
        // Looks the record up by the holder's adapter position rather than the position argument.
        RescueRecordAB bean = beans.get(holder.getBindingAdapterPosition());
        binding.tvOrderType.setText(StringUtil.emptyOrValue(bean.getSubErrorTypeName()));
        binding.tvAlarmTime.setText(String.format("报警时间: %s", StringUtil.emptyOrValue(bean.getHappenTime())));
        // tvReason carries the state text in this list.
        binding.tvReason.setText(String.format("状态: %s", StringUtil.emptyOrValue(bean.getStatusName())));
        binding.tvRescuePersons.setText(String.format("救援人员: %s", StringUtil.emptyOrValue(bean.getRescuePersonNames())));
        // Hidden on every bind, so these views stay gone in any row, recycled or new.
        binding.tvRegisterCode.setVisibility(View.GONE);
        binding.tvAlarmEndTime.setVisibility(View.GONE);
        binding.tvRescueUnit.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}

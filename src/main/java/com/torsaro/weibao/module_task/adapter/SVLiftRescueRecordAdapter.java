/*
 * Renders lift rescue records as RecyclerView rows, each headed by the alarm name and followed by
 * labelled lines for register code, alarm time, completion time, fault reason, rescue unit and
 * rescuers. The base ViewBindingAdapter calls initBinding to inflate a row and onCreateViewHolder
 * to wrap it, then onBindViewHolder fills it from the bean at the holder's position.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.module_task.bean.SVLiftRescueRecordAB;
import com.torsaro.weibao.module_task.databinding.ItemSvLiftRescueBinding;

import java.util.List;

public class SVLiftRescueRecordAdapter extends ViewBindingAdapter<ItemSvLiftRescueBinding> {

    /**
     * Held by reference, so the rows follow whatever the caller puts in this list once the adapter
     * is notified; getItemCount reads its size directly.
     */
    private final List<SVLiftRescueRecordAB> beans;
    private final Callback callback;

    public SVLiftRescueRecordAdapter(List<SVLiftRescueRecordAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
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
        // The bean is looked up by the holder's current adapter position rather than by the
        // position argument.
        int index = holder.getBindingAdapterPosition();
        ItemSvLiftRescueBinding binding = holder.binding;
        SVLiftRescueRecordAB bean = beans.get(index);

        String registerCode = bean.getRegisterCode();
        binding.tvOrderType.setText(bean.getAlarmName());
        // Each labelled value goes through StringUtil.emptyOrValue before formatting, while the
        // alarm name above is set exactly as the bean returns it.
        binding.tvRegisterCode.setText(String.format("注册代码: %s", StringUtil.emptyOrValue(registerCode)));
        binding.tvAlarmTime.setText(String.format("报警时间: %s", StringUtil.emptyOrValue(bean.getAlarmTime())));
        binding.tvAlarmEndTime.setText(String.format("完成时间: %s", StringUtil.emptyOrValue(bean.getAlarmEndTime())));
        binding.tvReason.setText(String.format("故障原因: %s", StringUtil.emptyOrValue(bean.getTroubleReasonName())));
        binding.tvRescueUnit.setText(String.format("救援单位: %s", StringUtil.emptyOrValue(bean.getRescueUnitName())));
        binding.tvRescuePersons.setText(String.format("施救员: %s", StringUtil.emptyOrValue(bean.getExecutePerson())));

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {

        void onClickItem(View view, int pos, SVLiftRescueRecordAB bean);

    }

}

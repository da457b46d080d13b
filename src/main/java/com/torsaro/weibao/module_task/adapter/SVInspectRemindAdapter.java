/*
 * Turns lift-check records into rows that show the inspection type and seven labelled fields,
 * including the next check date and overdue days. The tapped record is passed to the callback. The
 * list and callback are final and supplied by the caller. getItemCount reads the list size on each
 * call, so the caller's changes to the list appear once it notifies the adapter.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.user.response.SVLiftCheckDTO;
import com.torsaro.weibao.module_task.databinding.ItemSvInspectRemindBinding;

import java.util.List;

public class SVInspectRemindAdapter extends ViewBindingAdapter<ItemSvInspectRemindBinding> {
    private final List<SVLiftCheckDTO> beans;
    private final Callback callback;

    public SVInspectRemindAdapter(List<SVLiftCheckDTO> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemSvInspectRemindBinding> onCreateViewHolder(ItemSvInspectRemindBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemSvInspectRemindBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemSvInspectRemindBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemSvInspectRemindBinding> holder, int position) {
        // getBindingAdapterPosition gives the holder's index within this adapter; it is used both
        // to read the record and to report the tap.
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        SVLiftCheckDTO svLiftCheckDTO = beans.get(bindingAdapterPosition);
        String registerCode = svLiftCheckDTO.getRegisterCode();

        holder.binding.tvInspectTypeName.setText(svLiftCheckDTO.getInspectTypeName());
        // Each labelled field passes its value through StringUtil.emptyOrValue before formatting,
        // so the label prefix is shown with whatever that helper returns.
        holder.binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(registerCode)));
        holder.binding.tvLocationName.setText(String.format("场所名称：%s", StringUtil.emptyOrValue(svLiftCheckDTO.getLocationName())));
        holder.binding.tvUseunitName.setText(String.format("使用单位：%s", StringUtil.emptyOrValue(svLiftCheckDTO.getUseUnitName())));
        holder.binding.tvAddressName.setText(String.format("设备安装地址：%s", StringUtil.emptyOrValue(svLiftCheckDTO.getDetailAddress())));
        // The next check date goes through Utils.convertDate with the pattern yyyy-MM-dd instead
        // of through emptyOrValue.
        holder.binding.tvMaintainDate.setText(String.format("下次检验日期：%s", Utils.convertDate(svLiftCheckDTO.getNextCheckDate(), "yyyy-MM-dd")));
        // Overdue days are formatted directly with %s, so a null value prints as the text null and
        // a number such as 12 prints as 12.
        holder.binding.tvOverDayCount.setText(String.format("超期天数：%s", svLiftCheckDTO.getOverdueDays()));
        holder.binding.tvMaintainUnit.setText(String.format("维保单位：%s", StringUtil.emptyOrValue(svLiftCheckDTO.getMaintenanceUnitName())));

        // The record itself is handed to the callback, so the receiver need not look it up by
        // position.
        holder.itemView.setOnClickListener(v -> {
            callback.onClickItem(holder.itemView, bindingAdapterPosition, svLiftCheckDTO);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int position, SVLiftCheckDTO svLiftCheckDTO);
    }
}

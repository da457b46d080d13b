/*
 * Binds maintenance records to RecyclerView rows showing the maintenance cycle name and labelled
 * lines for register code, location, using unit, installation address, planned maintenance date,
 * overdue days and maintenance unit. The base ViewBindingAdapter inflates each row through
 * initBinding and wraps it in onCreateViewHolder. onBindViewHolder fills the row and attaches a
 * click listener that reports the row to the Callback.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.user.response.SVMaintenanceRecordDTO;
import com.torsaro.weibao.module_task.databinding.ItemSvMaintRemindBinding;

import java.util.List;

public class SVMaintanenceRemindAdapter extends ViewBindingAdapter<ItemSvMaintRemindBinding> {

    /**
     * Shared by reference with the caller; getItemCount returns its size.
     */
    private final List<SVMaintenanceRecordDTO> beans;
    private final Callback callback;

    public SVMaintanenceRemindAdapter(List<SVMaintenanceRecordDTO> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemSvMaintRemindBinding> onCreateViewHolder(ItemSvMaintRemindBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemSvMaintRemindBinding initBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ItemSvMaintRemindBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemSvMaintRemindBinding> holder, int position) {
        int index = holder.getBindingAdapterPosition();

        SVMaintenanceRecordDTO bean = beans.get(index);
        String registerCode = bean.getRegisterCode();
        holder.binding.tvMaintType.setText(bean.getMaintenanceCycleName());
        holder.binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(registerCode)));
        holder.binding.tvLocationName.setText(String.format("场所名称：%s", StringUtil.emptyOrValue(bean.getLocationName()) ));

        holder.binding.tvUseunitName.setText(String.format("使用单位：%s", StringUtil.emptyOrValue(bean.getUseUnitName())));
        holder.binding.tvAddressName.setText(String.format("设备安装地址：%s", StringUtil.emptyOrValue(bean.getDetailAddress())));

        // The planned date is not passed through StringUtil.emptyOrValue but formatted by
        // Utils.convertDate with the pattern yyyy-MM-dd.
        holder.binding.tvMaintainDate.setText(String.format("计划维保日期：%s", Utils.convertDate(bean.getNextMaintenanceDate(), "yyyy-MM-dd")));
        // The overdue day count is formatted with %s directly, so whatever getOverdueDays returns
        // is printed in its string form.
        holder.binding.tvOverDayCount.setText(String.format("超期天数：%s", bean.getOverdueDays()));
        holder.binding.tvMaintainUnit.setText(String.format("维保单位：%s", StringUtil.emptyOrValue(bean.getMaintenanceUnitName())));
        // The listener captures index and bean at bind time; when RecyclerView rebinds the row
        // after a change notification, both are captured again. The callback receives the row
        // view, that index and the bean.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, index, bean));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int pos, SVMaintenanceRecordDTO bean);
    }

}

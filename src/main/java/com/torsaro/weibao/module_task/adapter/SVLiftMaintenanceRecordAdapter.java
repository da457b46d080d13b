/*
 * Builds maintenance-record rows from beans the caller supplies, and passes the tapped record to
 * the callback. Each row shows the maintenance type, submit time, lift name, register code, start
 * and end times, maintenance unit and staff. All values are read from the bean on each bind, so
 * rows reflect the list's current contents once RecyclerView rebinds them.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.module_task.bean.SVLiftMaintenanceRecordAB;
import com.torsaro.weibao.module_task.databinding.ItemSvMaintRecordBinding;

import java.util.List;

public class SVLiftMaintenanceRecordAdapter extends ViewBindingAdapter<ItemSvMaintRecordBinding> {
    /**
     * Final references; the list is the caller's, so adding or removing records there changes
     * getItemCount with no copy involved.
     */
    private final List<SVLiftMaintenanceRecordAB> beans;
    private final Callback callback;

    public SVLiftMaintenanceRecordAdapter(List<SVLiftMaintenanceRecordAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemSvMaintRecordBinding> onCreateViewHolder(ItemSvMaintRecordBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    /**
     * Row views are inflated unattached, and RecyclerView adds them to the parent.
     */
    @Override
    protected ItemSvMaintRecordBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemSvMaintRecordBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemSvMaintRecordBinding> holder, int position) {
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        ItemSvMaintRecordBinding binding = holder.binding;

        SVLiftMaintenanceRecordAB bean = beans.get(bindingAdapterPosition);
        // All eight strings are read up front; signTime fills the start field and getCompleteTime
        // fills the end field.
        String submitTime = bean.getSubmitTime();
        String liftName = bean.getLiftName();
        String registerCode = bean.getRegisterCode();
        String maintenanceType = bean.getMaintenanceType();
        String signTime = bean.getSignTime();
        String signCompleteTime = bean.getCompleteTime();
        String maintUnitName = bean.getMaintenanceUnitName();
        String maintPersons = bean.getMaintenancePerson();

        // The type and the lift name are set as they come, with no label and no emptyOrValue,
        // while the other six fields carry a label prefix.
        binding.tvOrderType.setText(maintenanceType);
        // With submitTime null, the text is the label followed by whatever emptyOrValue returns
        // for null, so the prefix is never dropped.
        binding.tvSubmitTime.setText(String.format("提交时间: %s", StringUtil.emptyOrValue(submitTime)));
        binding.tvPlotLift.setText(liftName);
        binding.tvRegisterCode.setText(String.format("注册代码: %s", StringUtil.emptyOrValue(registerCode)));
        binding.tvStartTime.setText(String.format("开始维保时间: %s", StringUtil.emptyOrValue(signTime)));
        binding.tvEndTime.setText(String.format("结束维保时间: %s", StringUtil.emptyOrValue(signCompleteTime)));
        binding.tvMaintUnitName.setText(String.format("维保单位: %s", StringUtil.emptyOrValue(maintUnitName)));
        binding.tvMaintPersons.setText(String.format("维保人员: %s", StringUtil.emptyOrValue(maintPersons)));

        // The tap hands over the record object together with the position read at bind time.
        holder.itemView.setOnClickListener(v -> {
            callback.onClickItem(holder.itemView, bindingAdapterPosition, bean);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int position, SVLiftMaintenanceRecordAB svLiftMaintenanceRecordAB);
    }
}

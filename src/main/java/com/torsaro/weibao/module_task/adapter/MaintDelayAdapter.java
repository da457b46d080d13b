/*
 * A RecyclerView adapter built on ViewBindingAdapter that fills an ItemMtExtensionBinding row for
 * each MaintDelayAB in the list and forwards row taps to Callback. Each row shows a lift
 * description, the registration code, the rescue code, the using unit, the date part of the apply
 * time and the status name. The codes and the unit name go through StringUtil.emptyOrValue.
 */
package com.torsaro.weibao.module_task.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.module_task.bean.MaintDelayAB;
import com.torsaro.weibao.module_task.databinding.ItemMtExtensionBinding;

import java.util.List;

public class MaintDelayAdapter extends ViewBindingAdapter<ItemMtExtensionBinding> {
    private final List<MaintDelayAB> beans;
    private final Callback callback;

    public MaintDelayAdapter(List<MaintDelayAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemMtExtensionBinding> onCreateViewHolder(ItemMtExtensionBinding itemMtExtensionBinding) {
        return new ViewBindingViewHolder<>(itemMtExtensionBinding);
    }

    @Override
    protected ItemMtExtensionBinding initBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemMtExtensionBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemMtExtensionBinding> holder, int position) {
        // The position is read once per bind and used both to pick the bean and, through the click
        // lambda, to report the tap.
        int pos = holder.getBindingAdapterPosition();
        MaintDelayAB data = beans.get(pos);

        String locationName = data.getLocationName();
        String liftName = data.getLiftName();
        String registerCode = data.getRegisterCode();
        String idCode = data.getIdCode();
        String useUnitName = data.getUseUnitName();
        String applyTime = data.getApplyTime();
        String statusName = data.getStatusName();

        // 申请时间非空则只显示空格前的日期部分
        ItemMtExtensionBinding binding = holder.binding;
        binding.tvLiftName.setText(Utils.getLiftDescription(locationName, liftName));
        binding.tvRegisterCode.setText(String.format("注册代码: %s", StringUtil.emptyOrValue(registerCode)));
        binding.tvIdCode.setText(String.format("96333救援码: %s", StringUtil.emptyOrValue(idCode)));
        binding.tvUseUnit.setText(String.format("使用单位: %s", StringUtil.emptyOrValue(useUnitName)));
        // A null or empty apply time shows only the label.
        if (TextUtils.isEmpty(applyTime)) {
            binding.tvStartTime.setText("申请时间: ");
        } else {
            // Splitting on a single space keeps what comes before the first space; for example, "A
            // B" yields "A". A value made only of spaces splits into an empty array, which falls
            // to the else branch and shows the raw text.
            String[] ss = applyTime.split(" ");
            if (ss.length > 0) {
                binding.tvStartTime.setText(String.format("申请时间: %s", StringUtil.emptyOrValue(ss[0])));
            } else {
                binding.tvStartTime.setText(String.format("申请时间: %s", applyTime));
            }
        }
        // The status is shown as given, without the emptyOrValue substitution used for the other
        // fields.
        binding.tvStatus.setText(statusName);
        // The lambda captures the bean and position from this bind, so a tap reports those even if
        // the list changes before the row is bound again.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, pos, data));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int position, MaintDelayAB bean);
    }
}

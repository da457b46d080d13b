/*
 * Displays lift inspection records, one row each. A row shows the inspection type string and five
 * labelled fields: register code, inspecting unit, result, inspection date and report date. Bind
 * only sets text on the row's views.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.module_task.bean.SVLiftInspectAB;
import com.torsaro.weibao.module_task.databinding.ItemSvLiftInsepctBinding;

import java.util.List;

public class SVLiftInspectAdapter extends ViewBindingAdapter<ItemSvLiftInsepctBinding> {
    /**
     * Caller-owned list; its size is the item count, and each position indexes it directly.
     */
    private final List<SVLiftInspectAB> beans;
    private final Callback callback;

    public SVLiftInspectAdapter(List<SVLiftInspectAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemSvLiftInsepctBinding> onCreateViewHolder(ItemSvLiftInsepctBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    /**
     * Inflates without attaching to the parent, which RecyclerView does itself.
     */
    @Override
    protected ItemSvLiftInsepctBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemSvLiftInsepctBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemSvLiftInsepctBinding> holder, int position) {
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        ItemSvLiftInsepctBinding binding = holder.binding;

        SVLiftInspectAB bean = beans.get(bindingAdapterPosition);
        String registerCode = bean.getRegisterCode();

        // The type and result come from the bean's getInspectTypeString and getResultString; the
        // adapter shows these strings and does not convert any codes itself.
        binding.tvOrderType.setText(bean.getInspectTypeString());
        // Every labelled field goes through StringUtil.emptyOrValue. Here the prefix ends in an
        // ASCII colon and a space, unlike the full-width colon in the sibling adapters.
        binding.tvRegisterCode.setText(String.format("注册代码: %s", StringUtil.emptyOrValue(registerCode)));
        binding.tvInspectUnitName.setText(String.format("检验机构: %s", StringUtil.emptyOrValue(bean.getInspectUnitName())));
        binding.tvInspectResult.setText(String.format("检验结论: %s", StringUtil.emptyOrValue(bean.getResultString())));
        binding.tvInspectDate.setText(String.format("检验日期: %s", StringUtil.emptyOrValue(bean.getInspectDate())));
        binding.tvReportDate.setText(String.format("报告出具日期: %s", StringUtil.emptyOrValue(bean.getReportDate())));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int position, SVLiftInspectAB svLiftInspectAB);
    }
}

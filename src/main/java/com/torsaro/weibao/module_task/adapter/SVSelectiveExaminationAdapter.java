/*
 * Shows lift inspection records as RecyclerView rows: a heading from the inspection type string
 * and labelled lines for register code, inspection body, conclusion, inspection date and report
 * date. The base ViewBindingAdapter inflates rows via initBinding and wraps them in
 * onCreateViewHolder. onBindViewHolder reads the bean at the holder's position and writes each
 * text view.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.module_task.bean.SVLiftInspectAB;
import com.torsaro.weibao.module_task.databinding.ItemSvSelectExamBinding;

import java.util.List;

public class SVSelectiveExaminationAdapter extends ViewBindingAdapter<ItemSvSelectExamBinding> {

    /**
     * Shared by reference with the caller; getItemCount returns its size.
     */
    private final List<SVLiftInspectAB> beans;
    private final Callback callback;

    public SVSelectiveExaminationAdapter(List<SVLiftInspectAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemSvSelectExamBinding> onCreateViewHolder(ItemSvSelectExamBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemSvSelectExamBinding initBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ItemSvSelectExamBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemSvSelectExamBinding> holder, int position) {
        // The bean is looked up with getBindingAdapterPosition on the holder rather than with the
        // position parameter.
        int index = holder.getBindingAdapterPosition();
        ItemSvSelectExamBinding binding = holder.binding;
        SVLiftInspectAB bean = beans.get(index);

        String registerCode = bean.getRegisterCode();
        // The heading comes from getInspectTypeString and is set as returned, while every labelled
        // line below goes through StringUtil.emptyOrValue, including the conclusion from
        // getResultString.
        binding.tvOrderType.setText(bean.getInspectTypeString());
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

        void onClickItem(View view, int pos, SVLiftInspectAB bean);

    }

}

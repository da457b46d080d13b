/*
 * Fills lift search results, one row per lift, with the lift's inner number as the title and three
 * labelled fields, and hands the tapped lift to the callback. Rows read the caller's list
 * directly, and its size decides the row count each time it is asked.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.user.response.SVLiftListLiftDTO;
import com.torsaro.weibao.module_task.databinding.ItemSvllLiftSearchBinding;

import java.util.List;

public class SVLLLiftSearchAdapter extends ViewBindingAdapter<ItemSvllLiftSearchBinding> {
    private final List<SVLiftListLiftDTO> beans;
    private final Callback callback;

    public SVLLLiftSearchAdapter(List<SVLiftListLiftDTO> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemSvllLiftSearchBinding> onCreateViewHolder(ItemSvllLiftSearchBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to its parent on its own.
     */
    @Override
    protected ItemSvllLiftSearchBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemSvllLiftSearchBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemSvllLiftSearchBinding> holder, int position) {
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        SVLiftListLiftDTO svLiftSimpleDTO = beans.get(bindingAdapterPosition);
        String registerCode = svLiftSimpleDTO.getRegisterCode();
        // The title comes from getInnerNo and is set without emptyOrValue, unlike the labelled
        // fields below it.
        String referNumber = svLiftSimpleDTO.getInnerNo();
        holder.binding.tvName.setText(referNumber);
        // Each label prefix is formatted with the value returned by StringUtil.emptyOrValue for
        // that field.
        holder.binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(registerCode)));
        holder.binding.tvLocationName.setText(String.format("场所名称：%s", StringUtil.emptyOrValue(svLiftSimpleDTO.getLocationName())));
        holder.binding.tvUseunitName.setText(String.format("使用单位名称：%s", StringUtil.emptyOrValue(svLiftSimpleDTO.getUseUnitName())));

        // The tap passes both the bind-time position and the lift object, so the receiver need not
        // index beans.
        holder.itemView.setOnClickListener(v -> {
            callback.onClickItem(holder.itemView, bindingAdapterPosition, svLiftSimpleDTO);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int position, SVLiftListLiftDTO svLiftSimpleDTO);
    }
}

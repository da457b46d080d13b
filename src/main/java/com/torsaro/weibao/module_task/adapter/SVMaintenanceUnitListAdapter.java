/*
 * Lists maintenance units as clickable RecyclerView rows, each showing the unit name and its
 * qualification level in parentheses. Rows are inflated via initBinding, wrapped in
 * onCreateViewHolder, then filled in onBindViewHolder, which also routes row clicks to the
 * Callback with the bound index and bean.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.user.response.SVMaintenanceUnitInfoDTO;
import com.torsaro.weibao.module_task.databinding.ItemSvMaintUnitBinding;

import java.util.List;

public class SVMaintenanceUnitListAdapter extends ViewBindingAdapter<ItemSvMaintUnitBinding> {

    private final List<SVMaintenanceUnitInfoDTO> beans;
    private final Callback callback;

    public SVMaintenanceUnitListAdapter(List<SVMaintenanceUnitInfoDTO> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemSvMaintUnitBinding> onCreateViewHolder(ItemSvMaintUnitBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemSvMaintUnitBinding initBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ItemSvMaintUnitBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemSvMaintUnitBinding> holder, int position) {
        int index = holder.getBindingAdapterPosition();
        SVMaintenanceUnitInfoDTO bean = beans.get(index);
        String unitName = bean.getUnitName();
        String qualificationLevel = bean.getQualificationLevel();

        // Unlike the other adapters here, both fields go through StringUtil.defaultOrValue with
        // "--" as the fallback argument.
        holder.binding.tvMaintUnitName.setText(StringUtil.defaultOrValue(unitName, "--"));
        // Whatever defaultOrValue returns is wrapped in parentheses, so a returned value X is
        // displayed as (X).
        holder.binding.tvQualificationLevelName.setText(String.format("(%s)", StringUtil.defaultOrValue(qualificationLevel, "--")));

        // index and bean are captured when the row is bound, so a click reports the row as it
        // stood at that bind.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, index, bean));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {

        void onClickItem(View view, int pos, SVMaintenanceUnitInfoDTO bean);

    }

}

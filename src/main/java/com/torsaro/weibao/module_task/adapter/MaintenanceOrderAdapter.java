/*
 * Binds maintenance orders to item rows, filling names, codes, times and tags from each bean. The
 * delay status and delay deadline show only when queryType is 2. The list passed in is held as is
 * and read by position at bind time, so the caller must notify the adapter for changes to show.
 * Taps on the row and on its start button go to the callback with the bound position and bean.
 */
package com.torsaro.weibao.module_task.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.module_task.bean.MaintenanceOrderAB;
import com.torsaro.weibao.module_task.databinding.ItemMaintenanceOrderBinding;

import java.util.List;
import java.util.Locale;

public class MaintenanceOrderAdapter extends ViewBindingAdapter<ItemMaintenanceOrderBinding> {

    private final List<MaintenanceOrderAB> beans;
    private final int queryGroup;
    /**
     * Value 2 turns on the valid delay status tag and the delay deadline line; any other value
     * hides both.
     */
    private final int queryType;
    private final Callback callback;

    public MaintenanceOrderAdapter(List<MaintenanceOrderAB> beans, int queryGroup, int queryType, Callback callback) {
        this.beans = beans;
        this.queryGroup = queryGroup;
        this.queryType = queryType;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemMaintenanceOrderBinding> onCreateViewHolder(ItemMaintenanceOrderBinding itemViewBinding) {
        return new ViewBindingViewHolder<>(itemViewBinding);
    }

    @Override
    protected ItemMaintenanceOrderBinding initBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ItemMaintenanceOrderBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemMaintenanceOrderBinding> holder, int position) {
        // The holder's position at bind time, captured together with the bean for both click
        // listeners.
        int adapterPosition = holder.getAdapterPosition();
        MaintenanceOrderAB bean = beans.get(adapterPosition);

        String plotNo = bean.getPlotName();
        String name = bean.getLiftName();
        String register_code = bean.getRegisterCode();
        String id_code = bean.getIdCode();
        String timeLabel = bean.getTimeLabel();
        String happen_time = bean.getHappenTime();
        int overdue = bean.getOverdue();
        int error_count = bean.getErrorCount();
        String maintenance_cat_name = bean.getMaintenanceTypeName();
        String factPlanTime = bean.getFactPlanTime();
        String useUnitName = bean.getUseUnitName();

        holder.binding.tvOrderType.setText("维保");
        // Missing values pass through StringUtil.emptyOrValue, and the plot and lift names are
        // joined by two spaces.
        holder.binding.tvPlotLift.setText(String.format("%s  %s", StringUtil.emptyOrValue(plotNo), StringUtil.emptyOrValue(name)));
        holder.binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(register_code)));
        holder.binding.tvRescueCode.setText(String.format(String.format("96333救援码: %s", StringUtil.emptyOrValue(id_code))));
        // A non-empty timeLabel replaces the default 发生时间： prefix.
        holder.binding.tvHappenTime.setText(String.format("%s%s",
                TextUtils.isEmpty(timeLabel) ? "发生时间：" : timeLabel, StringUtil.emptyOrValue(happen_time)));

        holder.binding.tvUseUnitName.setText(String.format("使用单位：%s", StringUtil.emptyOrValue(useUnitName)));

        // Overdue days above 30 are capped in the label: 45 gives 超期30+天 and 5 gives 超期5天. Zero or
        // less hides the tag.
        if (overdue > 0) {
            holder.binding.tvTagOverdue.setText(String.format("超期%s天", overdue > 30 ? "30+" : String.valueOf(overdue)));
            holder.binding.tvTagOverdue.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvTagOverdue.setVisibility(View.GONE);
        }
        if (error_count > 0) {
            holder.binding.tvTagException.setText(String.format(Locale.CHINA, "异常%d项", error_count));
            holder.binding.tvTagException.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvTagException.setVisibility(View.GONE);
        }

        // The time and temp tags are hidden on every bind.
        holder.binding.tvTagTime.setVisibility(View.GONE);
        holder.binding.tvTagTemp.setVisibility(View.GONE);
        if (TextUtils.isEmpty(maintenance_cat_name)) {
            holder.binding.tvTagType.setVisibility(View.GONE);
        } else {
            holder.binding.tvTagType.setVisibility(View.VISIBLE);
            holder.binding.tvTagType.setText(maintenance_cat_name);
        }

        // 有效延期状态
        if (queryType == 2 && !TextUtils.isEmpty(bean.getValidDelayStatusName())) {
            holder.binding.tvOverdueStatus.setVisibility(View.VISIBLE);
            holder.binding.tvOverdueStatus.setText(bean.getValidDelayStatusName());

            // Statuses 0, 1 and 2 each set a text colour and tint the background drawable with the
            // same colour at 1A alpha. Other values leave the colour and tint as they were.
            switch (bean.getValidDelayStatus()) {
                case 0:
                    holder.binding.tvOverdueStatus.setTextColor(Color.parseColor("#999999"));
                    holder.binding.tvOverdueStatus.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#1A999999"), PorterDuff.Mode.SRC_IN));
                    break;
                case 1:
                    holder.binding.tvOverdueStatus.setTextColor(Color.parseColor("#09B37A"));
                    holder.binding.tvOverdueStatus.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#1A09B37A"), PorterDuff.Mode.SRC_IN));
                    break;
                case 2:
                    holder.binding.tvOverdueStatus.setTextColor(Color.parseColor("#FF860D"));
                    holder.binding.tvOverdueStatus.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#1AFF860D"), PorterDuff.Mode.SRC_IN));
                    break;
                default:
                    break;
            }
        } else {
            holder.binding.tvOverdueStatus.setVisibility(View.GONE);
        }

        if (queryType == 2) {
            holder.binding.tvOverdueDeadline.setVisibility(View.VISIBLE);
            // Shows -- in place of the deadline when the bean's fact plan time is empty.
            if (TextUtils.isEmpty(bean.getFactPlanTime())) {
                holder.binding.tvOverdueDeadline.setText("延期到期日期：--");
            } else {
                holder.binding.tvOverdueDeadline.setText(String.format("延期到期日期：%s", factPlanTime));
            }
        } else {
            holder.binding.tvOverdueDeadline.setVisibility(View.GONE);
        }

        // Both listeners are set again on each bind and report the position and bean captured
        // above.
        holder.binding.tvStart.setOnClickListener(v -> {
            callback.onClickItemStart(holder.binding.tvStart, adapterPosition, bean);
        });
        holder.itemView.setOnClickListener(v -> {
            callback.onClickItem(holder.itemView, adapterPosition, bean);
        });

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int position, MaintenanceOrderAB bean);

        void onClickItemStart(View view, int position, MaintenanceOrderAB bean);
    }
}

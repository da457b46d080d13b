/*
 * Binds each CommonOrder in the list to a card showing the order type, area and lift name,
 * registration code, a labelled time and a set of tags, and forwards two kinds of taps to the
 * Callback. Rows are recycled, so each conditional view is set in both branches of its check and
 * no visibility or colour carries over from the order previously bound to that row. A tap on the
 * start button and a tap on the card report the same bind-time position through separate callback
 * methods.
 */
package com.torsaro.weibao.module_task.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.module_task.R;

import java.util.List;
import java.util.Locale;

/**
 * <p>
 * Description : 今日待维保电梯适配器
 *
 * </p>
 */

public class WaitMaintenanceLiftAdapter extends RecyclerView.Adapter<WaitMaintenanceLiftAdapter.ViewHolder> {
    /**
     * Held as given; getItemCount and onBindViewHolder both read this same list.
     */
    private final List<CommonOrder> beans;
    private final Callback callback;

    public interface Callback {
        // 点击开始按钮
        void onClickItemStart(View view, int position);

        // 点击 item
        void onClickItem(View view, int position);
    }

    public WaitMaintenanceLiftAdapter(List<CommonOrder> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wait_maint_lift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both click listeners at the end of this method capture this value.
        final int adapterPosition = holder.getAdapterPosition();
        CommonOrder commonOrder = beans.get(adapterPosition);
        holder.tv_order_type.setText(commonOrder.getEventTypeName());
        String plotName = commonOrder.getPlotName();
        String liftName = commonOrder.getLiftName();
        // The area and lift names are joined by two spaces on one line.
        holder.tv_plot_lift.setText(String.format("%s  %s",
                StringUtil.emptyOrValue(plotName),
                StringUtil.emptyOrValue(liftName)));
        holder.tv_register_code.setText(String.format("注册代码：%s",
                StringUtil.emptyOrValue(commonOrder.getRegistCode())));

        String timeLabel = commonOrder.getTimeLabel();
        // When the order has no time label of its own, the fixed happen-time label is the prefix;
        // otherwise the order's own label replaces it.
        holder.tv_happen_time.setText(String.format("%s%s",
                TextUtils.isEmpty(timeLabel) ? "发生时间：" : timeLabel,
                StringUtil.emptyOrValue(commonOrder.getHappenTime())));

        final int overdue = commonOrder.getOverdue();
        // Overdue days above 30 are capped in the text: 7 shows as 超期7天 and 45 as 超期30+天. An
        // overdue order also turns the time text red; the else branch resets it to the title
        // colour, which undoes red left on a reused row.
        if (overdue > 0) {
            holder.tv_tag_overdue.setText(String.format("超期%s天", overdue > 30 ? "30+" : String.valueOf(overdue)));
            holder.tv_tag_overdue.setVisibility(View.VISIBLE);

            holder.tv_happen_time.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.font_red));
        } else {
            holder.tv_tag_overdue.setVisibility(View.GONE);

            holder.tv_happen_time.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.font_title));
        }
        // The exception tag appears only for a positive error count, for example 3 gives 异常3项.
        if (commonOrder.getErrorCount() > 0) {
            holder.tv_tag_exception.setText(String.format(Locale.CHINA,
                    "异常%d项", commonOrder.getErrorCount()));
            holder.tv_tag_exception.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tag_exception.setVisibility(View.GONE);
        }

        // These two tags are hidden on every bind.
        holder.tv_tag_time.setVisibility(View.GONE);
        holder.tv_tag_temp.setVisibility(View.GONE);

        // Whether the type tag shows is decided by getMaintTypeName, while its text comes from
        // getShowMaintTypeName.
        if (TextUtils.isEmpty(commonOrder.getMaintTypeName())) {
            holder.tv_tag_type.setVisibility(View.GONE);
        } else {
            holder.tv_tag_type.setVisibility(View.VISIBLE);
            holder.tv_tag_type.setText(commonOrder.getShowMaintTypeName());
        }


        // The start button has its own listener, so a tap on it reaches onClickItemStart and a tap
        // elsewhere on the card reaches onClickItem.
        holder.tv_start.setOnClickListener(view -> callback.onClickItemStart(holder.tv_start, adapterPosition));
        holder.itemView.setOnClickListener(view -> callback.onClickItem(holder.itemView, adapterPosition));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // 开始按钮
        private final TextView tv_start;
        // 工单类型
        private final TextView tv_order_type;
        // 发生时间
        private final TextView tv_happen_time;

        // 超期 xx 天
        private final TextView tv_tag_overdue;

        // 维保类型
        private final TextView tv_tag_type;

        /**
         * Hidden on every bind in onBindViewHolder.
         */
        private final TextView tv_tag_time;
        /**
         * Shows the error count; hidden when the count is zero or less.
         */
        private final TextView tv_tag_exception;

        /**
         * Hidden on every bind in onBindViewHolder.
         */
        private final TextView tv_tag_temp;

        // 小区及电梯
        private final TextView tv_plot_lift;

        // 注册代码
        private final TextView tv_register_code;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_start = itemView.findViewById(R.id.tv_start);
            tv_order_type = itemView.findViewById(R.id.tv_order_type);
            tv_happen_time = itemView.findViewById(R.id.tv_happen_time);
            tv_tag_overdue = itemView.findViewById(R.id.tv_tag_overdue);
            tv_tag_type = itemView.findViewById(R.id.tv_tag_type);
            tv_tag_time = itemView.findViewById(R.id.tv_tag_time);
            tv_tag_exception = itemView.findViewById(R.id.tv_tag_exception);
            tv_tag_temp = itemView.findViewById(R.id.tv_tag_temp);
            tv_plot_lift = itemView.findViewById(R.id.tv_plot_lift);
            tv_register_code = itemView.findViewById(R.id.tv_register_code);
        }
    }
}

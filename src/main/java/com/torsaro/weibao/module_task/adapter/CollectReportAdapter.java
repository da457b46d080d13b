/*
 * Binds each CollectLiftDTO of the given list to an item_collect_report row showing lift name,
 * status, register code and submit time. A tap hands that row's report to the listener. The
 * adapter reads the caller's list directly, so the caller must notify the adapter after changing
 * it.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.ant.response.CollectLiftDTO;
import com.torsaro.weibao.module_task.R;

import java.util.List;

/**
 * The collection reports to do, one row each; a tap opens the report.
 */
public class CollectReportAdapter extends RecyclerView.Adapter<CollectReportAdapter.ViewHolder> {

    /**
     * The caller's list itself, read on every bind; its size is the row count.
     */
    private final List<CollectLiftDTO> reports;
    private final OnItemClickListener listener;

    public CollectReportAdapter(List<CollectLiftDTO> reports, OnItemClickListener listener) {
        this.reports = reports;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_report, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Looks the report up by the holder's adapter position rather than the position argument.
        CollectLiftDTO report = reports.get(holder.getAdapterPosition());
        holder.tv_lift_name.setText(StringUtil.emptyOrValue(report.getLiftName()));
        holder.tv_status.setText(StringUtil.emptyOrValue(report.getStatusName()));
        holder.tv_register_code.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(report.getRegisterCode())));
        holder.tv_submit_time.setText(String.format("提交时间：%s", StringUtil.emptyOrValue(report.getSubmitTime())));
        // The lambda captures this report object, so a tap reports the report bound at that time,
        // not whatever the list holds at that index later.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(report));
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * Receives the tapped report itself rather than an index.
     */
    public interface OnItemClickListener {
        void onItemClick(CollectLiftDTO report);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_lift_name;
        private final TextView tv_status;
        private final TextView tv_register_code;
        private final TextView tv_submit_time;

        public ViewHolder(View view) {
            super(view);
            tv_lift_name = view.findViewById(R.id.tv_lift_name);
            tv_status = view.findViewById(R.id.tv_status);
            tv_register_code = view.findViewById(R.id.tv_register_code);
            tv_submit_time = view.findViewById(R.id.tv_submit_time);
        }
    }
}

package com.torsaro.weibao.module_task.modules.rescue.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.bull.response.RescueProgressDetailWorker;
import com.torsaro.weibao.module_task.R;

import java.util.List;

/**
 * Worker cards of a rescue or fault order: name, state, phone, unit and unit phone. A tap on the
 * worker's phone or the unit's phone goes to the callback.
 */
public class RescueWorkerProgressAdapter extends RecyclerView.Adapter<RescueWorkerProgressAdapter.Holder> {

    private final List<RescueProgressDetailWorker> workers;
    private final boolean isGuzhang;
    private final Callback callback;

    public RescueWorkerProgressAdapter(List<RescueProgressDetailWorker> workers, boolean isGuzhang, Callback callback) {
        this.workers = workers;
        this.isGuzhang = isGuzhang;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rescue_worker_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RescueProgressDetailWorker worker = workers.get(position);
        holder.tvName.setText(String.format("%s：%s", isGuzhang ? "执行人员" : "救援人员", StringUtil.emptyOrValue(worker.getName())));
        holder.tvStatus.setText(StringUtil.emptyOrValue(worker.getStatusName()));
        holder.tvPhone.setText(String.format("电话：%s", StringUtil.emptyOrValue(worker.getPhone())));
        holder.tvUnit.setText(String.format("单位：%s", StringUtil.emptyOrValue(worker.getUnitName())));
        holder.tvUnitPhone.setText(String.format("单位电话：%s", StringUtil.emptyOrValue(worker.getUnitPhone())));
        holder.tvPhone.setOnClickListener(v -> callback.onClickTopPhone(v, holder.getBindingAdapterPosition(), worker.getPhone()));
        holder.tvUnitPhone.setOnClickListener(v -> callback.onClickBottomPhone(v, holder.getBindingAdapterPosition(), worker.getUnitPhone()));
    }

    @Override
    public int getItemCount() {
        return workers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName, tvStatus, tvPhone, tvUnit, tvUnitPhone;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            tvUnitPhone = itemView.findViewById(R.id.tv_unit_phone);
        }
    }

    public interface Callback {
        void onClickTopPhone(View v, int position, String phoneNo);

        void onClickBottomPhone(View v, int position, String phoneNo);
    }
}

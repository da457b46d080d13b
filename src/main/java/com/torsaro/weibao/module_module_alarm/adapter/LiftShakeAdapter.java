package com.torsaro.weibao.module_module_alarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.bull.response.LiftShakeBean;
import com.torsaro.weibao.module_module_alarm.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The floors where the lift shook, each with its number of shakes.
 */
public class LiftShakeAdapter extends RecyclerView.Adapter<LiftShakeAdapter.Holder> {

    private final Context context;
    private final List<LiftShakeBean.FloorInfo> floors;

    public LiftShakeAdapter(Context context, LiftShakeBean bean) {
        this.context = context;
        floors = bean.getFloorList() == null ? new ArrayList<>() : bean.getFloorList();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.alarm_item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LiftShakeBean.FloorInfo floor = floors.get(position);
        holder.tvContent.setText(String.format("%s层", floor.getFloor()));
        holder.tvExtra.setText(String.format(Locale.CHINA, "震动%d次", floor.getShakeCount()));
    }

    @Override
    public int getItemCount() {
        return floors.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvContent, tvExtra;

        Holder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvExtra = itemView.findViewById(R.id.tv_extra);
        }
    }
}

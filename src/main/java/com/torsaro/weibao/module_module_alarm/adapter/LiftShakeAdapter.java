/*
 * Lists the floor entries of one LiftShakeBean as text rows, with the floor on the left and its
 * shake count on the right.
 */
package com.torsaro.weibao.module_module_alarm.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.bull.response.LiftShakeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The floors where the lift shook, each with its number of shakes.
 */
public class LiftShakeAdapter extends RecyclerView.Adapter<TextRowHolder> {

    private final List<LiftShakeBean.FloorInfo> floors;

    /** The rows take their context from the list they are shown in. */
    public LiftShakeAdapter(Context context, LiftShakeBean bean) {
        // A bean with no floor list gives an empty list instead of null, so getItemCount stays 0.
        floors = bean.getFloorList() == null ? new ArrayList<>() : bean.getFloorList();
    }

    @NonNull
    @Override
    public TextRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TextRowHolder holder, int position) {
        LiftShakeBean.FloorInfo floor = floors.get(position);
        // For floor "3" with 5 shakes, the row reads "3层" and "震动5次".
        holder.tvContent.setText(String.format("%s层", floor.getFloor()));
        holder.tvExtra.setText(String.format(Locale.CHINA, "震动%d次", floor.getShakeCount()));
    }

    @Override
    public int getItemCount() {
        return floors.size();
    }
}

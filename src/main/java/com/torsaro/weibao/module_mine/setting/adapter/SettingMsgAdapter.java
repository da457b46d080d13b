/*
 * Binds each notice's label and on/off state to a row with a switch. A flip by the user goes to
 * the listener with the row's position. The adapter never changes the notices itself, so the
 * caller must update the list for the state to survive rebinding.
 */
package com.torsaro.weibao.module_mine.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.ant.response.UserNoticeDTO;
import com.torsaro.weibao.module_mine.R;

import java.util.List;

/**
 * One switch a notice option: its label, on when its state is "open". A change of a switch is
 * reported with the row's position.
 */
public class SettingMsgAdapter extends RecyclerView.Adapter<SettingMsgAdapter.ViewHolder> {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, int position, boolean isChecked);
    }

    /**
     * Held as passed; changes by the caller show after a notify.
     */
    private final List<UserNoticeDTO> list;
    /**
     * Called with no null check, so it must be supplied.
     */
    private final OnCheckedChangeListener listener;

    public SettingMsgAdapter(List<UserNoticeDTO> list, OnCheckedChangeListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserNoticeDTO notice = list.get(position);
        holder.tvOption.setText(notice.getOptionLab());
        // The old listener is removed first, so setting the bound state reports no change.
        holder.swNotice.setOnCheckedChangeListener(null);
        // Only the exact state "open" turns the switch on; any other value, or null, leaves it
        // off.
        holder.swNotice.setChecked("open".equals(notice.getNoticeState()));
        // The position is read from the holder at flip time, not captured at bind, so it follows
        // rows that moved since binding.
        holder.swNotice.setOnCheckedChangeListener((buttonView, isChecked) ->
                listener.onCheckedChanged(buttonView, holder.getAdapterPosition(), isChecked));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvOption;
        final SwitchCompat swNotice;

        ViewHolder(View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tv_option);
            swNotice = itemView.findViewById(R.id.sw_notice);
        }
    }
}

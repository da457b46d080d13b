package com.torsaro.weibao.module_module_alarm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_module_alarm.R;

/**
 * A row of the alarm module's lists (alarm_item_text_row): its text and the text on the right.
 */
class TextRowHolder extends RecyclerView.ViewHolder {

    final TextView tvContent;
    final TextView tvExtra;

    TextRowHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.alarm_item_text_row, parent, false));
        tvContent = itemView.findViewById(R.id.tv_content);
        tvExtra = itemView.findViewById(R.id.tv_extra);
    }
}

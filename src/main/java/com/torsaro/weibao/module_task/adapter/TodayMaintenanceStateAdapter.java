/*
 * Shows a row of order-status items as "name(count)" and keeps one of them highlighted. The
 * selected index lives in currentSelectItemPosition: the constructor starts it at 0 when the list
 * has entries, each bind marks the matching row's text view as selected, and a tap on a different
 * row redraws the old and new rows before telling the Callback. Tapping the row that is already
 * selected only writes a log line and skips the callback.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.TodayMaintenanceStateBean;

import java.util.List;
import java.util.Locale;

/**
 * <p>
 * Description : 今日维保工单状态适配器
 *
 * </p>
 */

public class TodayMaintenanceStateAdapter extends RecyclerView.Adapter<TodayMaintenanceStateAdapter.ViewHolder> {
    private static final String TAG = "TodayMaintenanceStateA";

    private final List<TodayMaintenanceStateBean> beans;
    private final Callback callback;
    /**
     * NO_POSITION (-1) means nothing is selected; it stays that way after construction only when
     * the list given to the constructor is empty.
     */
    private int currentSelectItemPosition = RecyclerView.NO_POSITION;

    public interface Callback {
        void onClickItem(View view, int position);
    }

    public TodayMaintenanceStateAdapter(List<TodayMaintenanceStateBean> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;

        // size() is called on the list directly, so the list must not be null.
        if (beans.size() > 0) {
            currentSelectItemPosition = 0;
        }
    }

    public int getCurrentSelectItemPosition() {
        return currentSelectItemPosition;
    }

    /**
     * Only stores the index and calls no notify method, so rows show the new highlight only after
     * they are next bound.
     */
    public void setCurrentSelectItemPosition(int currentSelectItemPosition) {
        this.currentSelectItemPosition = currentSelectItemPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_today_maint_state, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click listener below closes over this bind-time position rather than reading the
        // position at click time.
        final int adapterPosition = holder.getAdapterPosition();
        TodayMaintenanceStateBean bean = beans.get(adapterPosition);
        holder.tv_state.setText(String.format(Locale.CHINA,
                "%s(%d)", bean.getStatusName(), bean.getNum()));
        holder.tv_state.setSelected(adapterPosition == currentSelectItemPosition);

        holder.itemView.setOnClickListener(view -> {
            if (this.currentSelectItemPosition == adapterPosition) {
                WXBLog.INSTANCE.i(TAG, "选择的是同一个");
                return;
            } else if (this.currentSelectItemPosition >= 0) {
                notifyItemChanged(this.currentSelectItemPosition);
            }
            this.currentSelectItemPosition = adapterPosition;
            notifyItemChanged(adapterPosition);
            this.callback.onClickItem(holder.itemView, adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_state;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_state = itemView.findViewById(R.id.tv_state);
        }
    }
}

package com.torsaro.weibao.module_module_alarm.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.bat.response.PlotDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The plots to pick from, narrowed by filter to those whose name contains the text; the plot
 * currently chosen is marked. A tap hands the plot to the callback.
 */
public class SelectPlotAdapter extends RecyclerView.Adapter<TextRowHolder> {

    private final List<PlotDTO> beans;
    private final List<PlotDTO> shown = new ArrayList<>();
    private final int currentPlotId;
    private final Callback callback;

    public SelectPlotAdapter(List<PlotDTO> beans, int currentPlotId, Callback callback) {
        this.beans = beans;
        this.currentPlotId = currentPlotId;
        this.callback = callback;
    }

    /**
     * Shows the plots whose name contains the text; empty text shows them all.
     */
    public void filter(String text) {
        shown.clear();
        for (PlotDTO plot : beans) {
            if (text.isEmpty() || (plot.getPlotName() != null && plot.getPlotName().contains(text))) {
                shown.add(plot);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TextRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TextRowHolder holder, int position) {
        PlotDTO plot = shown.get(position);
        holder.tvContent.setText(plot.getPlotName());
        Integer plotId = plot.getPlotId();
        holder.tvExtra.setText(plotId != null && plotId == currentPlotId ? "✓" : "");
        holder.itemView.setOnClickListener(v -> callback.onClickItem(this, holder.getBindingAdapterPosition(), plot));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public interface Callback {
        void onClickItem(SelectPlotAdapter adapter, int position, PlotDTO plotDTO);
    }
}

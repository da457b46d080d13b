/*
 * Shows the names of the given log files, one row each, and forwards a tap with the row's view and
 * position to the Callback. The list is read live, so changes to it need a notify call.
 */
package com.torsaro.weibao.module_mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_mine.databinding.ItemLoggerFileSelectBinding;

import java.io.File;
import java.util.List;

/**
 * List of log files, one row with the file name each. A tap reports the row's position to the
 * callback.
 */
public class LoggerFileSelectAdapter extends ViewBindingAdapter<ItemLoggerFileSelectBinding> {
    public interface Callback {
        void onClickItem(View itemView, int position);
    }

    private final List<File> files;
    private final Callback callback;

    public LoggerFileSelectAdapter(List<File> files, Callback callback) {
        this.files = files;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemLoggerFileSelectBinding> onCreateViewHolder(ItemLoggerFileSelectBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemLoggerFileSelectBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemLoggerFileSelectBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemLoggerFileSelectBinding> holder, int position) {
        // Only the name is shown, so two files with the same name in different folders look alike.
        holder.binding.tvFileName.setText(files.get(position).getName());
        // Every bind puts a fresh listener in place of the old one; the position is read when the
        // row is tapped, not when it is bound, so it follows later moves of the row.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}

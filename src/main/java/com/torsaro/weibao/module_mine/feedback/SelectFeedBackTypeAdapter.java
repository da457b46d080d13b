/*
 * Keeps one checked index over the list it was given, held as passed. Each row's radio button
 * shows whether its position equals that index. A tap moves the index, rebinds every row and then
 * hands the tapped item to the optional listener.
 */
package com.torsaro.weibao.module_mine.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2;
import com.torsaro.weibao.module_mine.R;

import java.util.List;

/**
 * The feedback types as a single choice. getCheckedPosition gives the checked type's dictionary
 * code (what the feedback is sent with), or null while none is checked.
 */
public class SelectFeedBackTypeAdapter extends RecyclerView.Adapter<SelectFeedBackTypeAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(DictionaryItemV2 feedBackModel);
    }

    private final List<DictionaryItemV2> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * NO_POSITION (-1) means no type is checked yet, so getCheckedPosition returns null until the
     * first tap.
     */
    private int checked = RecyclerView.NO_POSITION;

    public SelectFeedBackTypeAdapter(List<DictionaryItemV2> list) {
        this.list = list;
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public String getCheckedPosition() {
        // The range check also covers a list that shrank after a check. With three items and
        // checked 1, the second item's dictionary code is returned.
        return checked >= 0 && checked < list.size() ? list.get(checked).getDictItemCode() : null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DictionaryItemV2 item = list.get(position);
        holder.rbType.setText(item.getDictItemName());
        // The check state is set on every bind, so a recycled row never keeps the checked state of
        // the row it showed before.
        holder.rbType.setChecked(position == checked);
        holder.rbType.setOnClickListener(v -> {
            checked = holder.getAdapterPosition();
            // A full rebind is needed because the row checked before must be unchecked, and its
            // view is not at hand here.
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RadioButton rbType;

        ViewHolder(View itemView) {
            super(itemView);
            rbType = itemView.findViewById(R.id.rb_type);
        }
    }
}

/*
 * Lays out images as cells loaded with Glide from a local path or a URL, followed by one add cell
 * while showAddCell holds. Taps on the add cell, an image or its clear button all go to Callback
 * with the holder and its current adapter position. The adapter never changes the list itself, so
 * the owner must update beans and notify the adapter. Because getItemCount rechecks showAddCell
 * each time, the add cell disappears once the limit is reached and the adapter is notified.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.CollectTempImageBean;

import java.util.List;

/**
 * Image grid: one cell per image, followed by an add cell while the grid is editable and holds
 * fewer images than the limit. In an editable grid each image has a clear button.
 */
public class ImageAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions below the image count are image cells; the single position after them, if present,
     * is the add cell.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    public interface Callback {
        void onClickItemImageAdd(AddViewHolder holder, int position);

        void onClickItemImagePreview(ImageViewHolder holder, int position);

        void onClickItemImageClear(ImageViewHolder holder, int position);
    }

    private final List<CollectTempImageBean> beans;
    private final boolean editable;
    /**
     * Image count at which the add cell stops showing; a limit of 0 or less never shows it.
     */
    private final int limit;
    private final Callback callback;

    public ImageAddAdapter(List<CollectTempImageBean> beans, boolean editable, int limit, Callback callback) {
        this.beans = beans;
        this.editable = editable;
        this.limit = limit;
        this.callback = callback;
    }

    private boolean showAddCell() {
        // Example: editable with limit 3 and 2 images gives true and a count of 3; with 3 images
        // it gives false, and the count stays 3.
        return editable && beans.size() < limit;
    }

    @Override
    public int getItemCount() {
        return beans.size() + (showAddCell() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell can only be last, so any position at or past the image count is the add
        // cell.
        return position < beans.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADD) {
            return new AddViewHolder(inflater.inflate(R.layout.item_image_add, parent, false));
        }
        return new ImageViewHolder(inflater.inflate(R.layout.item_image_add_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type, and so the holder class, decides the branch; the add cell binds only a
        // click listener.
        if (holder instanceof AddViewHolder) {
            AddViewHolder addHolder = (AddViewHolder) holder;
            addHolder.itemView.setOnClickListener(v ->
                    callback.onClickItemImageAdd(addHolder, addHolder.getBindingAdapterPosition()));
            return;
        }
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        CollectTempImageBean bean = beans.get(position);
        // Type 0 is a local file, any other type a remote url.
        Object source = bean.getType() == 0 ? bean.getLocalPath() : bean.getUrl();
        // The placeholder drawable shows until the load finishes, and stays if the load fails and
        // no error drawable is set.
        Glide.with(imageHolder.itemView.getContext())
                .load(source)
                .placeholder(R.drawable.ic_default)
                .into(imageHolder.ivImage);
        imageHolder.ivImage.setOnClickListener(v ->
                callback.onClickItemImagePreview(imageHolder, imageHolder.getBindingAdapterPosition()));
        // In a read-only grid the clear button is GONE, so its listener never receives taps.
        imageHolder.ivClear.setVisibility(editable ? View.VISIBLE : View.GONE);
        imageHolder.ivClear.setOnClickListener(v ->
                callback.onClickItemImageClear(imageHolder, imageHolder.getBindingAdapterPosition()));
    }

    /** Holder of the add cell. */
    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public AddViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Holder of an image cell with its clear button. */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public so the owner can reach the image views from the holder handed to Callback.
         */
        public final ImageView ivImage;
        public final ImageView ivClear;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivClear = itemView.findViewById(R.id.iv_clear);
        }
    }
}

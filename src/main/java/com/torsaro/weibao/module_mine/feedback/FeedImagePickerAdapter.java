package com.torsaro.weibao.module_mine.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsaro.weibao.module_mine.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the feedback's picked photos, each with a delete button, followed by an add cell while
 * fewer than maxImgCount are picked. A tap on the add cell goes to onItemClick, a tap on a delete
 * button to onDeleteClick. The grid uses the images and maxImgCount; the caller's picker settings
 * (requestCode, mode) are not needed by it.
 */
public class FeedImagePickerAdapter extends RecyclerView.Adapter<FeedImagePickerAdapter.ViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(int position);
    }

    private final Context context;
    private final List<String> images = new ArrayList<>();
    private final int maxImgCount;
    private OnRecyclerViewItemClickListener listener;

    public FeedImagePickerAdapter(Context context, List<String> images, int requestCode, int mode, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(images);
    }

    public void setImages(List<String> images) {
        this.images.clear();
        this.images.addAll(images);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_pick_and_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean isAdd = position >= images.size();
        holder.ivDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            holder.ivImg.setImageResource(R.drawable.add_pic);
        } else {
            Glide.with(context).load(images.get(position)).into(holder.ivImg);
        }
        holder.ivImg.setOnClickListener(v -> {
            if (isAdd && listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.ivDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return Math.min(images.size() + 1, maxImgCount);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivDelete = itemView.findViewById(R.id.img_delete);
        }
    }
}

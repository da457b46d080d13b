/*
 * A RecyclerView adapter that shows a thumbnail for each CollectTempImageBean and reports taps on
 * a thumbnail through Callback. Glide loads a bean of type 0 from its local path and any other
 * type from its URL; both use the ic_default placeholder and an 80dp target size. The row layout
 * defaults to item_image_view unless the three-argument constructor supplies another, and that
 * layout must contain an iv_image view.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.CollectTempImageBean;

import java.util.List;

public class ImageViewAdapter extends RecyclerView.Adapter<ImageViewAdapter.ViewHolder> {
    private List<CollectTempImageBean> beans;
    private Callback callback;

    /**
     * Used as is by the two-argument constructor; the three-argument constructor overwrites it.
     */
    private int layoutResource = R.layout.item_image_view;

    public ImageViewAdapter(List<CollectTempImageBean> imageBeans,int layoutResource, Callback c) {
        this.beans = imageBeans;
        this.callback = c;
        this.layoutResource = layoutResource;
    }

    public ImageViewAdapter(List<CollectTempImageBean> imageBeans, Callback c) {
        this.beans = imageBeans;
        this.callback = c;
    }

    @Override
    public ImageViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutResource, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ImageViewAdapter.ViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        bindImageViewHolder(beans.get(pos), holder);

    }

    private void bindImageViewHolder(CollectTempImageBean collectTempImageBean, ViewHolder holder) {
        // 显示缩略图
        Context context = holder.itemView.getContext();
        // This is 80dp converted to pixels; override(size) asks Glide to decode the image at that
        // width and height instead of the source size.
        int size = Utils.dip2px(80.0F);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_default)
                .override(size);
        if (collectTempImageBean.getType() == 0) {
            Glide.with(context)
                    .load(collectTempImageBean.getLocalPath())
                    .apply(requestOptions)
                    .into(holder.iv_image);
        } else {
            Glide.with(context)
                    .load(collectTempImageBean.getUrl())
                    .apply(requestOptions)
                    .into(holder.iv_image);
        }
        // The position is captured at bind time, so the callback reports the index the row had
        // when it was last bound.
        int pos = holder.getAdapterPosition();

        // Only the image reacts to taps; any listener left on a recycled row's root view is
        // removed here.
        holder.itemView.setOnClickListener(null);
        // 显示大图
        holder.iv_image.setOnClickListener((v) -> {
            callback.onClickItemImage(holder.iv_image,pos);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItemImage(View imgView, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_image;

        public ViewHolder(View view) {
            super(view);
            this.iv_image = view.findViewById(R.id.iv_image);
        }
    }
}

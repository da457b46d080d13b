/*
 * Shows a read-only report as groups. Each group row inflates one item_collect_report_field row
 * per field into ll_items, and bindField fills that row with value text, an image grid and video
 * links. Clicks carry the group index and field index, plus the image index for images, to
 * Callback, so the owner can find the field in its own lists. bindField is static and takes its
 * own image callback, so it can fill any inflated field row outside this adapter.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.media.VideoPreviewActivity;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.CollectTempGroupBean;
import com.torsaro.weibao.module_task.bean.CollectTempItemBean;
import com.torsaro.weibao.module_task.bean.CollectTempVideoBean;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * The groups of a read-only collection report, one row per group with its fields. Images open
 * through the callback, videos play in VideoPreviewActivity, a coordinate field reports its click.
 */
public class CollectReportViewGroupAdapter extends RecyclerView.Adapter<CollectReportViewGroupAdapter.ViewHolder> {

    /** fieldType of a field holding images, a "longitude,latitude" coordinate and videos. */
    public static final int FIELD_TYPE_IMAGE = 5;
    public static final int FIELD_TYPE_COORDINATE = 8;
    public static final int FIELD_TYPE_VIDEO = 9;

    /**
     * The groups as given; each group's getItemBeans must be non-null, since onBindViewHolder
     * loops over it.
     */
    private final List<CollectTempGroupBean> groupBeans;
    private final Callback callback;

    public CollectReportViewGroupAdapter(List<CollectTempGroupBean> groupBeans, Callback callback) {
        this.groupBeans = groupBeans;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_report_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured by every click lambda below, so all field rows of this group report the same
        // group index.
        int groupPosition = holder.getAdapterPosition();
        CollectTempGroupBean groupBean = groupBeans.get(groupPosition);
        holder.tv_group_name.setText(groupBean.getGroupName());
        // A recycled holder still holds the previous group's field rows; without clearing them,
        // old fields would stay above the new ones.
        holder.ll_items.removeAllViews();
        List<CollectTempItemBean> itemBeans = groupBean.getItemBeans();
        for (int i = 0; i < itemBeans.size(); i++) {
            // Copies i into an effectively final local so each row's lambdas capture their own
            // field index.
            int itemPosition = i;
            CollectTempItemBean itemBean = itemBeans.get(i);
            View row = LayoutInflater.from(holder.itemView.getContext())
                    .inflate(R.layout.item_collect_report_field, holder.ll_items, false);
            // The image callback only gives the view and image index; this lambda adds the group
            // and field indexes. For example, the third image of the second field in the first
            // group reports (0, 1, 2).
            bindField(row, itemBean, (imgView, imagePosition) ->
                    callback.onClickItemImage(imgView, groupPosition, itemPosition, imagePosition));
            // Coordinate fields report as coordinates. Image and video fields get no row click,
            // because their taps go to the images and video links. Every other type reports as
            // text.
            if (itemBean.getFieldType() == FIELD_TYPE_COORDINATE) {
                row.setOnClickListener(v -> callback.onClickItemCoordinate(v, groupPosition, itemPosition));
            } else if (itemBean.getFieldType() != FIELD_TYPE_IMAGE && itemBean.getFieldType() != FIELD_TYPE_VIDEO) {
                row.setOnClickListener(v -> callback.onClickItemText(v, groupPosition, itemPosition));
            }
            holder.ll_items.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return groupBeans.size();
    }

    /**
     * Shows a field in a row of item_collect_report_field: its name, its value ("-" when empty; a
     * "code,name" status shows its name), its images, which open through imageCallback, and its
     * videos, which play in VideoPreviewActivity.
     */
    public static void bindField(View row, CollectTempItemBean itemBean, ImageViewAdapter.Callback imageCallback) {
        Context context = row.getContext();
        TextView tv_field_name = row.findViewById(R.id.tv_field_name);
        TextView tv_field_value = row.findViewById(R.id.tv_field_value);
        RecyclerView rv_images = row.findViewById(R.id.rv_images);
        LinearLayout ll_videos = row.findViewById(R.id.ll_videos);

        tv_field_name.setText(itemBean.getFieldName());
        String value = itemBean.getFieldValue();
        // A statusName value "code,name" keeps what follows the first comma: "2,Done" shows "Done"
        // and "2,a,b" shows "a,b".
        if ("statusName".equals(itemBean.getFieldProperty()) && value != null && value.contains(",")) {
            value = value.substring(value.indexOf(',') + 1);
        }
        // getImageBeans and getVideoBeans must be non-null. A field with any media hides its value
        // text, so "-" only appears on fields without media.
        boolean hasMedia = !itemBean.getImageBeans().isEmpty() || !itemBean.getVideoBeans().isEmpty();
        tv_field_value.setText(TextUtils.isEmpty(value) ? "-" : value);
        tv_field_value.setVisibility(hasMedia ? View.GONE : View.VISIBLE);

        rv_images.setVisibility(itemBean.getImageBeans().isEmpty() ? View.GONE : View.VISIBLE);
        // Each bind sets a fresh three-column layout manager and adapter, so a reused row never
        // keeps the previous field's images.
        rv_images.setLayoutManager(new GridLayoutManager(context, 3));
        rv_images.setAdapter(new ImageViewAdapter(itemBean.getImageBeans(), imageCallback));

        // Clears links from an earlier bind of the same row, so calling bindField again on a row
        // does not repeat them.
        ll_videos.removeAllViews();
        List<CollectTempVideoBean> videoBeans = itemBean.getVideoBeans();
        for (int i = 0; i < videoBeans.size(); i++) {
            CollectTempVideoBean videoBean = videoBeans.get(i);
            TextView tv_video = new TextView(context);
            // Links are numbered from 1, e.g. "视频1", "视频2", in list order.
            tv_video.setText(String.format(Locale.CHINA, "视频%d", i + 1));
            // Fixed opaque ARGB colour; setPadding takes pixels, so 12 is not scaled by screen
            // density.
            tv_video.setTextColor(0xFF2F6BFF);
            tv_video.setPadding(0, 12, 0, 12);
            // Type 0 is a file just recorded on the device; any other type is a stored video's URL.
            tv_video.setOnClickListener(v -> {
                if (videoBean.getType() == 0) {
                    // For type 0 getLocalPath must be non-null, since new File(null) throws.
                    VideoPreviewActivity.start(context, Uri.fromFile(new File(videoBean.getLocalPath())));
                } else {
                    VideoPreviewActivity.start(context, videoBean.getUrl());
                }
            });
            ll_videos.addView(tv_video);
        }
    }

    /**
     * Indexes are those captured at bind time: group, field within group, and image within field.
     */
    public interface Callback {
        void onClickItemImage(View v, int groupPosition, int itemPosition, int imagePosition);

        void onClickItemText(View v, int groupPosition, int itemPosition);

        void onClickItemCoordinate(View v, int groupPosition, int itemPosition);
    }

    /**
     * Holds the group title and the container that receives one field row per field.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_group_name;
        private final LinearLayout ll_items;

        public ViewHolder(View view) {
            super(view);
            tv_group_name = view.findViewById(R.id.tv_group_name);
            ll_items = view.findViewById(R.id.ll_items);
        }
    }
}

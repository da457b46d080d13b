/*
 * Adapter that shows a caller-owned list of image strings as thumbnails, either read-only
 * (TYPE_PREVIEW) or editable (TYPE_ADD), with delete icons and add-placeholder slots. The item
 * count is derived from the list size, mMaxImgCount and the placeholder mode. addItem, removeItem
 * and replaceListData change the shared list directly and pick notifications that match that
 * count. Each view holder keeps the adapter and reads its list and listeners when a click happens.
 * A click on an add slot goes to the click listener or, without one, starts the launcher; a click
 * on an image goes to the listener or to PictureHelper's preview.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.alarm.AlarmTipSetting;
import com.torsaro.weibao.lib_base.utils.PictureHelper;
import com.torsaro.weibao.module_task.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerPreviewAdapter extends RecyclerView.Adapter<ImagePickerPreviewAdapter.PickPreviewViewHolder> {
    private final String TAG = "ImagePickerPreviewAdapter";
    /** 列表数据 */
    private ArrayList<String> mDataList;
    /** 图片选择组件  */
    private ActivityResultLauncher<String> launcher;
    /** 显示模式  */
    private DisplayMode displayMode;
    /** 添加模式，是否允许添加多个占位符  */
    private AddPlaceHolderMode addPlaceHolderMode;
    /** 图片最大张数  */
    private int mMaxImgCount;
    /** 布局填充器  */
    private LayoutInflater mInflater;
    /** 宿主  */
    private BaseActivity activity;
    /** 删除监听事件 */
    private ItemDeleteListener itemDeleteListener;
    /** 列表项点击监听事件 */
    private AdapterItemClickListener itemClickListener;

    /**
     * The first two assignments are overwritten by the arguments. mode must not be null, because
     * getItemCount and onBindViewHolder switch on it.
     */
    public ImagePickerPreviewAdapter(BaseActivity activity,
                                     ArrayList<String> data,
                                     ActivityResultLauncher<String> launcher,
                                     DisplayMode mode,
                                     int maxCount,
                                     AddPlaceHolderMode addholderMode
    ) {
        this.displayMode = DisplayMode.TYPE_PREVIEW;
        this.addPlaceHolderMode = AddPlaceHolderMode.MULTI;
        this.activity = activity;
        this.mDataList = data;
        this.launcher = launcher;
        this.mMaxImgCount = maxCount;
        this.displayMode = mode;
        this.addPlaceHolderMode = addholderMode;
    }

    @NonNull
    @Override
    public PickPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later view holder.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        return new PickPreviewViewHolder(activity, this, mInflater.inflate(R.layout.item_image_pick_and_preview, parent, false));
    }

    public void setItemDeleteListener(ItemDeleteListener listener) {
        this.itemDeleteListener = listener;
    }

    public void setItemClickListener(AdapterItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PickPreviewViewHolder holder, int position) {
        switch (displayMode) {
            case TYPE_PREVIEW:
                holder.refreshState(false, displayMode, mDataList.get(position));
                break;
            default:
                {
                    // Every position past the last image is an add slot: with 2 images, positions
                    // 2 and above show the add drawable.
                    boolean isAddBtn = position > mDataList.size() - 1;
                    holder.refreshState(isAddBtn, displayMode, isAddBtn ? null : mDataList.get(position));
                }
        }
    }

    @Override
    public int getItemCount() {
        // TYPE_ADD counts the images plus one add slot, capped at the maximum, and MULTI pads up
        // to the maximum. With a maximum of 6 and 2 images, ONE gives 3 and MULTI gives 6; with 6
        // or more images both give 6, with no add slot. Images past the maximum are not shown.
        int count = 0;
        switch (displayMode) {
            case TYPE_ADD:
                count ++;
                count += mDataList.size();
                if (count >= mMaxImgCount) {
                    count = mMaxImgCount;
                } else {
                    if (addPlaceHolderMode == AddPlaceHolderMode.MULTI) {
                        count = mMaxImgCount;
                    }
                }
                break;
            case TYPE_PREVIEW:
                count = mDataList.size();
                break;
        }
        return count;
    }

    public enum DisplayMode {
        TYPE_ADD, TYPE_PREVIEW
    }

    public enum AddPlaceHolderMode {
        ONE, MULTI,
    }

    public interface AdapterItemClickListener {
        void onAddItemClick();
        void onPictureItemClick(ArrayList<String> imgList,int position);
    }

    /** 添加一个 item */
    public void addItem(int position, String newData) {
        // len includes add slots. A position outside 0..image count appends after the last image.
        int len = getItemCount();
        int index = position;
        if (position < 0 || position > mDataList.size()) {
            index = mDataList.size();
        }
        mDataList.add(index, newData);

        // In MULTI mode len already equals the maximum, so nothing is inserted; the slots from
        // index onward are rebound instead. For example, with 2 images and a maximum of 6, adding
        // at 2 refreshes positions 2 to 5. In ONE mode below the maximum, the count grows by one.
        if (displayMode == DisplayMode.TYPE_PREVIEW || len < mMaxImgCount) {
            notifyItemInserted(index);
        } else {
            notifyItemRangeChanged(index, len - index);
        }
    }

    /** 移除一个 item */
    public void removeItem(int position) {
        int len = getItemCount();
        if (position < 0 || position >= len) {
            throw new IndexOutOfBoundsException(position + " is out of boundary");
        } else {
            mDataList.remove(position);
            // The count shrinks in preview mode, and in ONE mode when the list was below the
            // maximum. It stays the same in MULTI mode, and in ONE mode when the list was full: 6
            // of 6 images become 5 plus an add slot, so the tail is rebound.
            if (getItemCount() < len) {
                notifyItemRemoved(position);
            } else {
                notifyItemRangeChanged(position, len - position);
            }
        }
    }

    /** 替换列表数据 */
    public void replaceListData(List<String> newListData) {
        // Null leaves the current data untouched. The removal of all slots is announced before the
        // new slots are inserted.
        if (newListData == null) {
            return ;
        }
        int count = getItemCount();
        if (count != 0) {
            mDataList.clear();
            notifyItemRangeRemoved(0, count);
        }

        mDataList.addAll(newListData);
        // Inserts the full new count, add slots included, not only the number of new strings.
        notifyItemRangeInserted(0, getItemCount());
    }

    public interface ItemDeleteListener {
        void onItemDelete(ArrayList<String> imgList, int position);
    }

    public static class PickPreviewViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImg;
        private ImageView ivDelete;
        private ImagePickerPreviewAdapter adapter;
        private BaseActivity activity;
        private boolean isAddButton;

        PickPreviewViewHolder(BaseActivity activity,ImagePickerPreviewAdapter adapter, @NonNull View itemView) {
            super(itemView);
            this.activity=activity;
            this.adapter = adapter;
            ivImg = itemView.findViewById(R.id.iv_img);
            ivDelete = itemView.findViewById(R.id.img_delete);
            // Decided once per holder from the adapter's mode; refreshState adjusts visibility
            // again on every bind.
            if (adapter.displayMode == DisplayMode.TYPE_PREVIEW){
                ivDelete.setVisibility(View.INVISIBLE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
                ivDelete.setOnClickListener(view -> {
                    if (adapter.itemDeleteListener != null) {
                        // getLayoutPosition is read at click time, so the position matches the
                        // row's current place in the list.
                        adapter.itemDeleteListener.onItemDelete(adapter.mDataList, getLayoutPosition());
                    }
                });
            }
            ivImg.setOnClickListener(view -> {
                if (isAddButton) {
                    // Once the list holds the maximum number of images, clicking an add slot does
                    // nothing.
                    if (adapter.mMaxImgCount - adapter.mDataList.size() > 0) {
                        if (adapter.itemClickListener != null) {
                            adapter.itemClickListener.onAddItemClick();
                        } else {
                            adapter.launcher.launch("image/*");
                            // Set to false only on the launcher path, not when a listener handles
                            // the add click.
                            AlarmTipSetting.showAlarmTipEnable = false;
                        }
                    }
                } else {
                    if (adapter.itemClickListener != null) {
                        adapter.itemClickListener.onPictureItemClick(adapter.mDataList, getLayoutPosition());
                    } else {
                        PictureHelper.previewPicture(this.activity,adapter.mDataList,getLayoutPosition(),false);
                    }
                }
            });
        }

        /**
         * Add slots show the fixed add drawable with delete hidden. Image slots load the string
         * through Glide, which is tied to the activity, and show delete only in TYPE_ADD.
         */
        public void refreshState(boolean isAddButton, DisplayMode displayMode, String url) {
            this.isAddButton = isAddButton;
            if (isAddButton) {
                ivImg.setImageResource(R.drawable.add_pic);
                ivDelete.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(activity).load(url).into(ivImg);
                if (displayMode == DisplayMode.TYPE_ADD) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}

// Stand-in for the PhotoPicker library (me.iwf.photopicker; not served on Maven Central), written
// from lib_base/utils/PictureHelper.java: PhotoPreview.builder().setPhotos(..).setCurrentItem(..)
// .setShowDeleteButton(..).start(Activity) opens the stand-in PhotoPreviewActivity (which must be
// declared in the app's manifest).
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Entry point of the photo preview screen.
 */
public class PhotoPreview {

    static final String EXTRA_PHOTOS = "me.iwf.photopicker.PHOTOS";
    static final String EXTRA_CURRENT_ITEM = "me.iwf.photopicker.CURRENT_ITEM";
    static final String EXTRA_SHOW_DELETE = "me.iwf.photopicker.SHOW_DELETE";

    private PhotoPreview() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the photos (file paths, content/file URIs or http(s) URLs), the index shown first
     * and whether a delete button is shown; start() opens the preview.
     */
    public static class Builder {
        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;
        private boolean showDeleteButton;

        public Builder setPhotos(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        public Builder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public Builder setShowDeleteButton(boolean showDeleteButton) {
            this.showDeleteButton = showDeleteButton;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, PhotoPreviewActivity.class);
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos != null ? photos : new ArrayList<>());
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            intent.putExtra(EXTRA_SHOW_DELETE, showDeleteButton);
            activity.startActivity(intent);
        }
    }
}

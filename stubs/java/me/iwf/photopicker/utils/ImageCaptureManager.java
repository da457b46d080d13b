// Stand-in for the PhotoPicker library (me.iwf.photopicker; not served on Maven Central), written
// from module_mine/feedback/FeedBackActivity.kt: makes an image file in the app's pictures folder
// and the camera intent that writes into it, and remembers the file's path, also across the
// activity being recreated.
package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Prepares a camera capture into a new file and keeps that file's path.
 */
public class ImageCaptureManager {

    private static final String CAPTURED_PHOTO_PATH_KEY = "currentPhotoPath";

    private final Context context;
    private String currentPhotoPath;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    /** Path of the file made by the last dispatchTakePictureIntent(), or null before any. */
    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    /**
     * Creates "JPEG_yyyyMMdd_HHmmss.jpg" in the app's external pictures folder (the files folder when
     * there is no external storage) and returns an ACTION_IMAGE_CAPTURE intent whose EXTRA_OUTPUT is
     * that file: a content Uri from the app's FileProvider "&lt;package&gt;.photoprovider" when it
     * covers the file, else a file Uri. The caller starts it and catches ActivityNotFoundException.
     */
    public Intent dispatchTakePictureIntent() throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File image = new File(dir, name);
        if (!image.exists() && !image.createNewFile()) {
            throw new IOException("cannot create " + image);
        }
        currentPhotoPath = image.getAbsolutePath();

        Uri output;
        try {
            output = FileProvider.getUriForFile(context, context.getPackageName() + ".photoprovider", image);
        } catch (RuntimeException noProvider) {
            // No such provider, or its paths do not cover the file.
            output = Uri.fromFile(image);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Keeps the path in the activity's saved state while the camera app is open. */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (currentPhotoPath != null) {
            savedInstanceState.putString(CAPTURED_PHOTO_PATH_KEY, currentPhotoPath);
        }
    }

    /** Takes the path back when the activity is recreated. */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(CAPTURED_PHOTO_PATH_KEY)) {
            currentPhotoPath = savedInstanceState.getString(CAPTURED_PHOTO_PATH_KEY);
        }
    }
}

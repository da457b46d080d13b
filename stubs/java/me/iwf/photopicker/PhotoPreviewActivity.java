// Stand-in for the PhotoPicker library (me.iwf.photopicker; not served on Maven Central): the
// preview screen opened by PhotoPreview.Builder.start. Written as a small plain Activity with a
// layout built in code: the current photo in an ImageView (decoded with BitmapFactory from a file
// path, a file/content URI or an http(s) URL), a "n/total" counter, and a delete button when asked
// for. A tap on the photo shows the next one; delete removes the photo from this preview only.
// The app's manifest must declare me.iwf.photopicker.PhotoPreviewActivity.
package me.iwf.photopicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Full-screen preview of a list of photos, one at a time.
 */
public class PhotoPreviewActivity extends Activity {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ArrayList<String> photos;
    private int current;
    private ImageView imageView;
    private TextView counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        current = getIntent().getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, 0);
        boolean showDelete = getIntent().getBooleanExtra(PhotoPreview.EXTRA_SHOW_DELETE, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> {
            if (!photos.isEmpty()) {
                current = (current + 1) % photos.size();
                show();
            }
        });
        root.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        counter.setPadding(24, 24, 24, 24);
        root.addView(counter, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        if (showDelete) {
            Button delete = new Button(this);
            delete.setText("删除");
            // Deleting changes only this activity's copy of the list and sets no result for the
            // caller, unlike the PhotoPicker library, whose preview screen returns the remaining
            // photos to the calling activity.
            delete.setOnClickListener(v -> {
                if (current >= 0 && current < photos.size()) {
                    photos.remove(current);
                }
                if (photos.isEmpty()) {
                    finish();
                } else {
                    current = Math.min(current, photos.size() - 1);
                    show();
                }
            });
            root.addView(delete, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
        show();
    }

    private void show() {
        if (photos.isEmpty()) {
            counter.setText("");
            imageView.setImageDrawable(null);
            return;
        }
        if (current < 0 || current >= photos.size()) {
            current = 0;
        }
        counter.setText((current + 1) + "/" + photos.size());
        final String photo = photos.get(current);
        final int shown = current;
        imageView.setImageDrawable(null);
        if (photo == null) {
            return;
        }
        if (photo.startsWith("http://") || photo.startsWith("https://")) {
            Thread loader = new Thread(() -> {
                Bitmap bitmap = decode(photo);
                mainHandler.post(() -> {
                    if (!isFinishing() && shown == current && shown < photos.size() && photo.equals(photos.get(shown))) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }, "PhotoPreviewLoader");
            loader.setDaemon(true);
            loader.start();
        } else {
            imageView.setImageBitmap(decode(photo));
        }
    }

    /** Reads the photo's bytes and decodes them, scaled down to about the screen size. */
    private Bitmap decode(String photo) {
        try {
            byte[] data = readAll(open(photo));
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int maxSide = Math.max(1, Math.max(metrics.widthPixels, metrics.heightPixels));
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private InputStream open(String photo) throws IOException {
        if (photo.startsWith("http://") || photo.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(photo).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            return connection.getInputStream();
        }
        if (photo.startsWith("content://") || photo.startsWith("file://")) {
            InputStream in = getContentResolver().openInputStream(Uri.parse(photo));
            if (in == null) {
                throw new IOException("cannot open " + photo);
            }
            return in;
        }
        return new FileInputStream(photo);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}

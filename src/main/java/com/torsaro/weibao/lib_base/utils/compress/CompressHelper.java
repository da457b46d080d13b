/*
 * Works in passes so the full-size image never sits in memory: bounds only, then a decode at a
 * power-of-two sample size, then an exact scale to fit, then JPEG output. One lazily made instance
 * is shared, and each call makes and recycles its own bitmaps.
 */
package com.torsaro.weibao.lib_base.utils.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks pictures before upload: the image is decoded at most MAX_WIDTH x MAX_HEIGHT (keeping
 * its ratio) and saved as a JPEG of QUALITY into the app's cache folder under the same name.
 */
public final class CompressHelper {

    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 960;
    private static final int QUALITY = 80;

    /**
     * Volatile so that the double-checked locking in getDefault publishes a fully built instance;
     * the first caller's context fixes the folder for all later calls.
     */
    private static volatile CompressHelper instance;

    private final File destinationDir;

    private CompressHelper(Context context) {
        this.destinationDir = context.getApplicationContext().getCacheDir();
    }

    public static CompressHelper getDefault(Context context) {
        if (instance == null) {
            synchronized (CompressHelper.class) {
                if (instance == null) {
                    instance = new CompressHelper(context);
                }
            }
        }
        return instance;
    }

    /** Writes the compressed copy of the image file and returns it. */
    public File compressToFile(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // An unreadable file leaves the bounds at -1 or 0, and it is rejected before any pixel
        // decode.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + file);
        }

        int sampleSize = 1;
        // Doubles while halving again would still leave either side at or above its limit, so the
        // sampled image ends up under twice the limits. Example: 4000x3000 gives 4, decoded as
        // 1000x750.
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH || options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }

        // The cap at 1 means the image is never enlarged, and the smaller ratio keeps its aspect.
        // Continuing the example: min(720/1000, 960/750) = 0.72, giving 720x540.
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can hand back the source itself, and recycling that would destroy
            // the result.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only the last extension is replaced: photo.png becomes photo.jpg, and a name with no dot
        // or only a leading dot, such as .hidden, becomes .hidden.jpg.
        File target = new File(destinationDir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        // A source already in the cache folder with that name would be overwritten, so the copy
        // gets a suffix instead.
        if (target.getAbsolutePath().equals(file.getAbsolutePath())) {
            target = new File(destinationDir, (dot > 0 ? name.substring(0, dot) : name) + "_compressed.jpg");
        }
        // The finally block recycles the bitmap even when writing fails; an existing file with the
        // target's name is overwritten.
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}

package com.torsaro.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image helper: writes a size-bounded, re-encoded copy of a picture file.
 */
public final class WXBImageUtil {

    private WXBImageUtil() {
    }

    /**
     * Decodes src, scales it down (keeping its aspect ratio) to fit maxWidth x maxHeight, and
     * writes it to dest in the given format and quality. Throws IOException when src cannot be
     * decoded or dest cannot be written.
     */
    public static void compress(File src, File dest, Bitmap.CompressFormat format, int quality,
                                int maxWidth, int maxHeight) throws IOException {
        if (src == null) {
            throw new IOException("image file is null");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("cannot decode image " + src.getAbsolutePath());
        }

        // Power-of-two subsampling while the picture is at least twice the bound.
        int sampleSize = 1;
        while (width / (sampleSize * 2) >= maxWidth || height / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode image " + src.getAbsolutePath());
        }

        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(),
                (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        try (FileOutputStream out = new FileOutputStream(dest)) {
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("cannot write image " + dest.getAbsolutePath());
            }
        } finally {
            bitmap.recycle();
        }
    }
}

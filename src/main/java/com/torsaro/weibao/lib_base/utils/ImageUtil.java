package com.torsaro.weibao.lib_base.utils;

import android.graphics.BitmapFactory;

/**
 * Bitmap decoding helpers.
 */
public class ImageUtil {

    /**
     * The largest power-of-two sample size that keeps both decoded sides at least the requested
     * size, from bounds read with inJustDecodeBounds. Example: 4000x3000 for 500x500 gives 4
     * (1000x750).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}

// Stand-in for the NGN SIP stack (org.fenvavia.ngn; not served on Maven Central): bitmap and size
// helpers used by module_task/modules/talk/imsdroid/CallActivity.java for the caller's photo.
package org.fenvavia.ngn.utils;

import android.content.Context;
import android.graphics.Bitmap;

import org.fenvavia.ngn.NgnApplication;

/**
 * Size conversion and bitmap scaling.
 */
public final class NgnGraphicsUtils {

    private NgnGraphicsUtils() {
    }

    /** Pixels for a size in dp, at the application's display density (1 when unknown). */
    public static int getSizeInPixel(int dp) {
        Context context = NgnApplication.getContext();
        float density = context != null && context.getResources() != null
                ? context.getResources().getDisplayMetrics().density : 1f;
        return Math.round(dp * density);
    }

    /** The bitmap scaled to the given size; null stays null. */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}

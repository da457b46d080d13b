package com.torsaro.weibao.lib_base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Shows a ready-made dialog only while its activity can still show windows.
 */
public final class AlertDialogUtil {

    private AlertDialogUtil() {
    }

    /**
     * Shows the dialog unless context is a finishing or destroyed activity (or null), where showing
     * would fail.
     */
    public static void show(Context context, Dialog dialog) {
        if (context == null || dialog == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        dialog.show();
    }
}

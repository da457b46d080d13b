/*
 * Keeps at most one non-cancelable spinner dialog per activity in a map, and both show and hide
 * re-post themselves to the main thread so the map and the dialogs are touched only there. On the
 * first successful show a lifecycle callback is registered once, and it drops an activity's entry
 * when that activity is destroyed, so show followed by hide is not the only way an entry leaves
 * the map.
 */
package com.torsaro.weibao.lib_base.utils.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.torsaro.weibao.lib_base.utils.app_manage.ActivityLifecycleCallbacksSimpleImpl;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loading dialog per activity: a ProgressBar in a dialog the user cannot dismiss. show and hide
 * take the activity it belongs to, so each screen has at most one. Calls made off the main thread
 * are posted to it.
 */
public enum DialogDisplayHelper {
    Ins;

    private final Map<Activity, Dialog> dialogs = new WeakHashMap<>();

    /**
     * Read and set only on the main thread, so the cleanup callback is registered just once.
     */
    private boolean callbacksRegistered;

    private final Application.ActivityLifecycleCallbacks cleanup =
            new ActivityLifecycleCallbacksSimpleImpl() {
                @Override
                public void onActivityDestroyed(Activity a) {
                    dialogs.remove(a);
                }
            };

    public void show(Activity activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(activity));
            return;
        }
        // A dialog window cannot be added for a finishing or destroyed activity, so nothing is
        // shown or stored.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Dialog dialog = dialogs.get(activity);
        // A second show while the dialog is visible does nothing; a dialog that closed some other
        // way is replaced by a new one.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(new ProgressBar(activity));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // Registered on the application of the first activity shown here; it then serves every
        // later activity.
        if (!callbacksRegistered) {
            activity.getApplication().registerActivityLifecycleCallbacks(cleanup);
            callbacksRegistered = true;
        }
        dialogs.put(activity, dialog);
    }

    public void hide(Activity activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> hide(activity));
            return;
        }
        if (activity == null) {
            return;
        }
        // Removing the entry first makes a repeated hide find nothing and return.
        Dialog dialog = dialogs.remove(activity);
        // No dismiss for a destroyed activity, though its entry is still removed.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window was already gone with its activity.
            }
        }
    }
}

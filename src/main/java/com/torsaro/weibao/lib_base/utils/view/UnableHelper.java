package com.torsaro.weibao.lib_base.utils.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * Loading mask: a dialog with a spinning ProgressBar over an activity that the user cannot
 * dismiss; it blocks the screen while a request runs. One mask at a time: show while one is shown
 * over the same activity does nothing, hide removes it. Calls made off the main thread are posted
 * to it.
 */
public enum UnableHelper {
    Ins;

    private Dialog dialog;

    /** Shows the mask over the activity given as context; other contexts are ignored. */
    public void show(Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(context));
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            return;
        }
        hide();
        Dialog mask = new Dialog(activity);
        mask.setOwnerActivity(activity);
        mask.setCancelable(false);
        mask.setCanceledOnTouchOutside(false);
        mask.setContentView(new ProgressBar(activity));
        if (mask.getWindow() != null) {
            mask.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mask.show();
        dialog = mask;
    }

    /** Removes the mask if one is shown. */
    public void hide() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::hide);
            return;
        }
        if (dialog == null) {
            return;
        }
        Dialog mask = dialog;
        dialog = null;
        Activity owner = mask.getOwnerActivity();
        if (mask.isShowing() && (owner == null || !owner.isDestroyed())) {
            try {
                mask.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window was already gone with its activity.
            }
        }
    }
}

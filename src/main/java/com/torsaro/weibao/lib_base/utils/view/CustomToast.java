package com.torsaro.weibao.lib_base.utils.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.torsaro.weibao.lib_base.MyApp;

/**
 * Short toasts from anywhere: calls made off the main thread are posted to it. Plain toasts use the
 * application context.
 */
public final class CustomToast {

    private CustomToast() {
    }

    public static void showToast(String message) {
        runOnMain(() -> Toast.makeText(MyApp.getInstance(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(@StringRes int messageRes) {
        runOnMain(() -> Toast.makeText(MyApp.getInstance(), messageRes, Toast.LENGTH_SHORT).show());
    }

    /** Toast centred on the screen, for points earned. */
    public static void showPointToast(Context context, String message) {
        runOnMain(() -> {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}

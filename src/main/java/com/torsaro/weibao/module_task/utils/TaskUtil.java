package com.torsaro.weibao.module_task.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.torsaro.weibao.lib_base.utils.AlertDialogUtil;
import com.torsaro.weibao.module_task.R;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Dialogs shared by the task screens.
 */
public class TaskUtil {

    private TaskUtil() {
    }

    /**
     * Asks whether to go on with the rescue of the order after the server's message. The answer
     * reaches onResult: true to go on, false to stop; an exception thrown by onResult goes to
     * onError.
     */
    public static void showIfGoOnDialog(Activity activity, String orderId, String message,
                                        Consumer<Boolean> onResult, Consumer<Throwable> onError) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.wxbDialog)
                .setTitle("请确认")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("继续救援", (di, which) -> {
                    di.dismiss();
                    answer(true, onResult, onError);
                })
                .setNegativeButton("不继续", (di, which) -> {
                    di.dismiss();
                    answer(false, onResult, onError);
                })
                .create();
        AlertDialogUtil.show(activity, dialog);
    }

    private static void answer(boolean goOn, Consumer<Boolean> onResult, Consumer<Throwable> onError) {
        try {
            onResult.accept(goOn);
        } catch (Throwable throwable) {
            try {
                onError.accept(throwable);
            } catch (Throwable ignored) {
                // onError itself failed; nothing is left to report to.
            }
        }
    }
}

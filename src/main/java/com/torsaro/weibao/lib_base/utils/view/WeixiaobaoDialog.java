package com.torsaro.weibao.lib_base.utils.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.torsaro.weibao.lib_base.R;

/**
 * The app's confirm dialogs: an AlertDialog in the wxbDialog style with a title (left out when
 * empty), a message and one or two buttons. A null listener just closes the dialog.
 */
public final class WeixiaobaoDialog {

    private WeixiaobaoDialog() {
    }

    /** Dialog with "取消" and "确定". */
    public static void showDialog(Context context, String title, String message,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener) {
        showDialog(context, title, message, "取消", "确定", positiveListener, negativeListener);
    }

    /** Dialog with a single "确定" button; cancelable says whether back or an outside tap closes it. */
    public static void showDialog(Context context, String title, String message, boolean cancelable,
                                  DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.wxbDialog)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", positiveListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /** Dialog with the given negative and positive button texts. */
    public static void showDialog(Context context, String title, String message,
                                  String negativeText, String positiveText,
                                  DialogInterface.OnClickListener positiveListener,
                                  DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.wxbDialog)
                .setMessage(message)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }
}

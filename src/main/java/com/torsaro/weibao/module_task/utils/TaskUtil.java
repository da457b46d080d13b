package com.torsaro.weibao.module_task.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.AlertDialogUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.request.IfGoOnRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Dialogs shared by the task screens.
 */
public class TaskUtil {

    private TaskUtil() {
    }

    /**
     * Asks whether to go on with the rescue of the order after the server's message, and sends the
     * answer to the server (BullService.ifGoOn). Once the server has taken it, the answer reaches
     * onResult: true to go on, false to stop. A failed request, or an exception thrown by
     * onResult, goes to onError.
     */
    public static void showIfGoOnDialog(Activity activity, String orderId, String message,
                                        Consumer<Boolean> onResult, Consumer<Throwable> onError) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.wxbDialog)
                .setTitle("请确认")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("继续救援", (di, which) -> {
                    di.dismiss();
                    answer(activity, orderId, true, onResult, onError);
                })
                .setNegativeButton("不继续", (di, which) -> {
                    di.dismiss();
                    answer(activity, orderId, false, onResult, onError);
                })
                .create();
        AlertDialogUtil.show(activity, dialog);
    }

    private static void answer(Activity activity, String orderId, boolean goOn, Consumer<Boolean> onResult, Consumer<Throwable> onError) {
        ServerManagerV2.INS.getBullService().ifGoOn(new IfGoOnRequest(orderId, goOn))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(activity))
                .doFinally(() -> UnableHelper.Ins.hide())
                .subscribe(o -> onResult.accept(goOn), onError);
    }
}

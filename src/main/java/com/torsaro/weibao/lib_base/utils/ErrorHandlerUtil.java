package com.torsaro.weibao.lib_base.utils;

import android.os.Looper;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Reports an error to the user: a login-state error (Utils.isLoginStateError) logs the user out,
 * any other error shows its message in a toast. Runs on the main thread, posting there when called
 * from another thread.
 */
public class ErrorHandlerUtil {

    public static void handle(Throwable throwable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handleOnMainThread(throwable);
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(() -> handleOnMainThread(throwable));
        }
    }

    private static void handleOnMainThread(Throwable throwable) {
        if (throwable instanceof MyException) {
            MyException myException = (MyException) throwable;
            if (Utils.isLoginStateError(myException.getCode())) {
                // handleLogout shows the "login expired" toast itself.
                MyApp.getInstance().handleLogout();
            } else {
                CustomToast.showToast(myException.getMyMessage());
            }
        } else {
            CustomToast.showToast(throwable.getMessage());
        }
    }
}

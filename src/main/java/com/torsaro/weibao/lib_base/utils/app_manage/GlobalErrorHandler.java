/*
 * An RxJava Consumer that turns a throwable into a logout, a toast or only a log entry, testing
 * cases in a fixed order and stopping at the first match. An HTTP 500 whose body holds a
 * login-state code causes a logout. A MyException, thrown directly or as the cause, causes a
 * logout or a toast of its message. Connection and timeout failures give a network toast. JSON
 * syntax errors and unhandled HTTP errors wrapped in OnErrorNotImplementedException give a generic
 * server-error toast.
 */
package com.torsaro.weibao.lib_base.utils.app_manage;

import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.NetUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.core.CodeMsg;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class GlobalErrorHandler implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        if (throwable == null) {
            return;
        }

        // Any failure here, such as a missing body, unparsable JSON or a null CodeMsg, is
        // swallowed, and the throwable continues to the checks below.
        if(throwable instanceof HttpException && ((HttpException) throwable).code() == 500) {
            try {
                String errorMsg = ((HttpException) throwable).response().errorBody().string();
                CodeMsg codeMsg = Utils.gson().fromJson(errorMsg, CodeMsg.class);
                if(Utils.isLoginStateError(codeMsg.getCode())) {
                    MyApp.getInstance().handleLogout();
                    return;
                }
            }catch (Exception ex) {
                // no op
            }
        }

        MyException MyException = null;
        if (throwable instanceof MyException) {
            MyException = (MyException) throwable;
        } else if (throwable.getCause() instanceof MyException) {
            MyException = (MyException) throwable.getCause();
        }

        // Both branches return, so a MyException is never logged or given a network toast.
        if(MyException != null) {
            if(Utils.isLoginStateError(MyException.getCode())) {
                MyApp.getInstance().handleLogout();
            }else {
                CustomToast.showToast("[提示]:" + MyException.getMyMessage());
            }
            return;
        }

        // Every throwable that gets past the MyException check is logged here, including ones that
        // then get no toast.
        WXBLog.INSTANCE.e(() -> Logger.e(throwable, throwable.getMessage()));

        // Only the throwable itself and its direct cause are checked; a connection error nested
        // deeper falls through to the later checks.
        if (throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || (throwable.getCause() != null && throwable.getCause() instanceof ConnectException)
                || (throwable.getCause() != null && throwable.getCause() instanceof SocketTimeoutException)) {
            //启动页避免错误提示，在其他activity有页面解析了，就会toast提示
            if (AppActivityManager.INSTANCE.activitySize() > 0) {
                //当前网络状态友好提示
                if (NetUtil.isLocalNetAvailable()) {
                    // The local network is up, so the server itself is unreachable; the other
                    // branch covers a device with no usable network.
                    CustomToast.showToast("无法连接服务器，请联系管理员!");

                } else {
                    CustomToast.showToast("网络异常，请稍候再试");
                }
            }
            return;
        }

        if (throwable instanceof JsonSyntaxException
                || (throwable instanceof OnErrorNotImplementedException && throwable.getCause() != null && throwable.getCause() instanceof JsonSyntaxException)) {
            // This case is logged a second time, on top of the log entry above.
            CustomToast.showToast("服务器发生了未知错误[501]");
            WXBLog.INSTANCE.e(() -> Logger.e(throwable, throwable.getMessage()));
        }else if(throwable instanceof OnErrorNotImplementedException && throwable.getCause() != null && throwable.getCause() instanceof HttpException) {
            // The HTTP status is put in brackets, so a wrapped 404 shows "[404]". A bare
            // HttpException that skipped the 500 logout path matches neither branch and is only
            // logged.
            CustomToast.showToast("服务器发生了未知错误" + String.format("[%d]", ((HttpException)throwable.getCause()).code()));
            WXBLog.INSTANCE.e(() -> Logger.e(throwable, throwable.getMessage()));
        }
    }

    private static void logError(Throwable e) {
        Logger.e(e, e.getMessage());
    }
}

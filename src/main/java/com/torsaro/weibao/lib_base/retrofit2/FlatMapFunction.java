/*
 * Turns a server CodeMsg envelope into an Observable for use in flatMap. Codes 200 and 0 count as
 * success, and the payload is emitted with subscription on the io scheduler and delivery on the
 * Android main thread. Every other code becomes an Observable error carrying a MyException built
 * from the envelope; login-state codes are first passed to ErrorHandlerUtil.handle.
 */
package com.torsaro.weibao.lib_base.retrofit2;

import com.orhanobut.logger.Logger;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.CodeMsg;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FlatMapFunction<T> implements Function<CodeMsg<T>, Observable<T>> {
    private static final String TAG = "FlatMapFunction";

    @Override
    public Observable<T> apply(CodeMsg<T> tCodeMsg) throws Throwable {
        if (tCodeMsg.getCode() == 200 || tCodeMsg.getCode() == 0) {
            try {
                T data = tCodeMsg.getData();
                if (data != null) {
                    return Observable.just(data)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else {
                    // A null payload still emits one item, a plain Object cast to T, so downstream
                    // onNext runs on success.
                    return Observable.just((T) new Object())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
            } catch (Exception e) {
                // If getData throws, the exception is logged and control falls through to the
                // error below, so even a success code ends as an error.
                WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
            }
        } else if (Utils.isLoginStateError(tCodeMsg.getCode())) {
            // Only login-state codes are handled here; the error Observable is returned for them
            // as well.
            ErrorHandlerUtil.handle(new MyException(tCodeMsg));
        }
        return Observable.error(new MyException(tCodeMsg));
    }
}

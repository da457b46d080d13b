/*
 * Same envelope check as FlatMapFunction: codes 200 and 0 emit the payload, or a plain Object cast
 * to T when it is null. It adds no scheduler switch and no login-state handling; every other code
 * yields an error with MyException.
 */
package com.torsaro.weibao.lib_base.retrofit2;

import com.orhanobut.logger.Logger;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_network.core.CodeMsg;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public class MapFunction<T> implements Function<CodeMsg<T>, Observable<T>> {
    @Override
    public Observable<T> apply(CodeMsg<T> tCodeMsg) throws Exception {
        if (tCodeMsg.getCode() == 200 || tCodeMsg.getCode() == 0) {
            try {
                T data = tCodeMsg.getData();
                if (data != null) {
                    return Observable.just(data);
                } else {
                    return Observable.just((T) new Object());
                }
            } catch (Exception e) {
                WXBLog.INSTANCE.e(() -> Logger.e(e, e.getMessage()));
            }
        }
        return Observable.error(new MyException(tCodeMsg));
    }
}

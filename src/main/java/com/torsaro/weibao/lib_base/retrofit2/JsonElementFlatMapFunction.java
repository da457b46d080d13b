package com.torsaro.weibao.lib_base.retrofit2;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.CodeMsg;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Unwraps a CodeMsg whose data is free JSON. Code 200 or 0 counts as success and emits the data
 * (JsonNull when the answer has none). A login-state error code is also handed to
 * ErrorHandlerUtil; every other code becomes a MyException error.
 */
public class JsonElementFlatMapFunction implements Function<CodeMsg<JsonElement>, Observable<JsonElement>> {

    @Override
    public Observable<JsonElement> apply(CodeMsg<JsonElement> codeMsg) throws Throwable {
        if (codeMsg.getCode() == 200 || codeMsg.getCode() == 0) {
            JsonElement data = codeMsg.getData();
            return Observable.just(data != null ? data : JsonNull.INSTANCE);
        } else if (Utils.isLoginStateError(codeMsg.getCode())) {
            ErrorHandlerUtil.handle(new MyException(codeMsg));
        }
        return Observable.error(new MyException(codeMsg));
    }
}

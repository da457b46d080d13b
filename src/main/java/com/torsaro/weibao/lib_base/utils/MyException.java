package com.torsaro.weibao.lib_base.utils;

import com.torsaro.weibao.lib_network.core.CodeMsg;

/**
 * A server answer that is not a success, raised as an exception: it keeps the answer's code and
 * message (also the exception message).
 */
public class MyException extends RuntimeException {

    private final int code;
    private final String myMessage;

    public MyException(CodeMsg<?> codeMsg) {
        super(codeMsg.getMessage());
        this.code = codeMsg.getCode();
        this.myMessage = codeMsg.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMyMessage() {
        return myMessage;
    }
}

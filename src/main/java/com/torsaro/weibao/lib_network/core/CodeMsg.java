package com.torsaro.weibao.lib_network.core;

/**
 * The envelope of every bull/ant/user response: code 200 or 0 is success, message explains any
 * other code, and data holds the payload.
 */
public class CodeMsg<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

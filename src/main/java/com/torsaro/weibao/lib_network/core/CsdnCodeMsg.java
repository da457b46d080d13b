package com.torsaro.weibao.lib_network.core;

/**
 * The envelope of the csdn-lift-server responses: the result is in status rather than a code.
 */
public class CsdnCodeMsg<T> {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

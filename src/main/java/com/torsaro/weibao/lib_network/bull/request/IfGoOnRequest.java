package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request body of BullService.ifGoOn: the worker's answer whether to go on with the rescue of an
 * order.
 */
public class IfGoOnRequest {

    private String orderId;
    private boolean goOn;

    public IfGoOnRequest(String orderId, boolean goOn) {
        this.orderId = orderId;
        this.goOn = goOn;
    }
}

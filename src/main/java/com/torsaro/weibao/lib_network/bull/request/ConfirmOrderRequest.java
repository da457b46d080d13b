package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request body of BullService.confirmOrder: the order to pass and the approval it passes
 * (examType 1: the maintenance unit's).
 */
public class ConfirmOrderRequest {

    private String orderNo;
    private int examType;

    public ConfirmOrderRequest(String orderNo, int examType) {
        this.orderNo = orderNo;
        this.examType = examType;
    }
}

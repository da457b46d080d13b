package com.torsaro.weibao.lib_network.bull.response;

/**
 * Result of BullService.createSelfRepairOrder: the number of the new self-repair order.
 */
public class CreateSelfRepairOrderResponse {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}

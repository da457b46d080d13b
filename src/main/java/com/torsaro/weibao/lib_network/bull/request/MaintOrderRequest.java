package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request of BullService.getMaintContent: the number of the maintenance order.
 */
public class MaintOrderRequest {

    private String orderNo;

    public MaintOrderRequest(String orderNo) {
        this.orderNo = orderNo;
    }
}

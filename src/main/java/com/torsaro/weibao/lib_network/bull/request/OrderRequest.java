package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request of BullService.commonAlarm and maintenanceOrder: the order number and a type.
 */
public class OrderRequest {

    private String orderNo;
    private int type;

    public OrderRequest(String orderNo, int type) {
        this.orderNo = orderNo;
        this.type = type;
    }
}

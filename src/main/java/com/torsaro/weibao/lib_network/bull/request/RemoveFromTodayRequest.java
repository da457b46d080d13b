package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request of BullService.removeFromToday: the number of the maintenance order to take off today's
 * list.
 */
public class RemoveFromTodayRequest {

    private String orderNo;

    public RemoveFromTodayRequest(String orderNo) {
        this.orderNo = orderNo;
    }
}

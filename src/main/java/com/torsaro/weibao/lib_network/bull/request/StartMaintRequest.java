package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request of BullService.startMaint: the number of the maintenance order being started.
 */
public class StartMaintRequest {

    private String orderNo;

    public StartMaintRequest(String orderNo) {
        this.orderNo = orderNo;
    }
}

package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request of BullService.removeTempMaintenanceTask: the number of the temporary maintenance order
 * to remove.
 */
public class RemoveTempMaintenanceTaskRequest {

    private String orderNo;

    public RemoveTempMaintenanceTaskRequest(String orderNo) {
        this.orderNo = orderNo;
    }
}

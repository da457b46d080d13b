package com.torsaro.weibao.lib_network.bull.response;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;

/**
 * Maintenance content of one order, returned by BullService.getMaintContent: the order itself
 * (maintOrder) and its arrival record (arriveDTO).
 */
public class ContentResponse {

    private MaintenanceOrder maintOrder;
    private OutSiteArriveRequest arriveDTO;

    public MaintenanceOrder getMaintOrder() {
        return maintOrder;
    }

    public void setMaintOrder(MaintenanceOrder maintOrder) {
        this.maintOrder = maintOrder;
    }

    public OutSiteArriveRequest getArriveDTO() {
        return arriveDTO;
    }

    public void setArriveDTO(OutSiteArriveRequest arriveDTO) {
        this.arriveDTO = arriveDTO;
    }
}

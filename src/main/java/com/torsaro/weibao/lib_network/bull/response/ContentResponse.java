package com.torsaro.weibao.lib_network.bull.response;

import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.SignInfo;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;

import java.util.List;

/**
 * Maintenance content of one order, returned by BullService.getMaintContent: the order itself
 * (maintOrder), its arrival record (arriveDTO) and the signatures it was submitted with
 * (signList: the workers', then the use unit's, which has no userId).
 */
public class ContentResponse {

    private MaintenanceOrder maintOrder;
    private OutSiteArriveRequest arriveDTO;
    private List<SignInfo> signList;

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

    public List<SignInfo> getSignList() {
        return signList;
    }

    public void setSignList(List<SignInfo> signList) {
        this.signList = signList;
    }
}

/*
 * Wraps the list of items for one record; the list stays null until a setter or deserialization
 * fills it.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

/**
 * The items of one maintenance record.
 */
public class SVLiftMaintenanceRecordDetailDTO {

    private List<SVLiftMaintenanceItemDTO> detailList;

    public List<SVLiftMaintenanceItemDTO> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<SVLiftMaintenanceItemDTO> detailList) {
        this.detailList = detailList;
    }
}

package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

/**
 * One rescue record of a lift, an element of the page that BullService.rescueRecordPageList
 * returns: when it happened, its status and fault type names, and the rescuers.
 */
public class RescueRecordDTO {

    private String happenTime;
    private String statusName;
    private String subErrorTypeName;
    private List<RescueRecordPersonDTO> rescuePersonList;

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSubErrorTypeName() {
        return subErrorTypeName;
    }

    public void setSubErrorTypeName(String subErrorTypeName) {
        this.subErrorTypeName = subErrorTypeName;
    }

    public List<RescueRecordPersonDTO> getRescuePersonList() {
        return rescuePersonList;
    }

    public void setRescuePersonList(List<RescueRecordPersonDTO> rescuePersonList) {
        this.rescuePersonList = rescuePersonList;
    }
}

package com.torsaro.weibao.lib_network.bull.inner;

import java.util.List;

/**
 * The maintenance sheets the server returns (BullService.getMaintSheetList and
 * getMaintSheetListPath).
 */
public class MaintSheetResponse {

    private List<MaintSheet> maintSheetList;

    public List<MaintSheet> getMaintSheetList() {
        return maintSheetList;
    }

    public void setMaintSheetList(List<MaintSheet> maintSheetList) {
        this.maintSheetList = maintSheetList;
    }
}

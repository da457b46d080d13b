package com.torsaro.weibao.lib_network.bull.response;

import java.util.ArrayList;

/**
 * On-demand work items of a lift, returned by BullService.getMaintCsdnWorkItemListV3: the periodic
 * item group and the targeted items grouped by position.
 */
public class GetMaintCsdnWorkItemListV3Response {

    private PeriodicityWorkItemGroupDTO periodicityWorkitemGroup;
    private ArrayList<MaintCsdnPositionDTO> pertinenceWorkitemList;

    public PeriodicityWorkItemGroupDTO getPeriodicityWorkitemGroup() {
        return periodicityWorkitemGroup;
    }

    public void setPeriodicityWorkitemGroup(PeriodicityWorkItemGroupDTO periodicityWorkitemGroup) {
        this.periodicityWorkitemGroup = periodicityWorkitemGroup;
    }

    public ArrayList<MaintCsdnPositionDTO> getPertinenceWorkitemList() {
        return pertinenceWorkitemList;
    }

    public void setPertinenceWorkitemList(ArrayList<MaintCsdnPositionDTO> pertinenceWorkitemList) {
        this.pertinenceWorkitemList = pertinenceWorkitemList;
    }
}

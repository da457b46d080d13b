/*
 * Holds one position's code, display name and work item list as plain properties with a getter and
 * setter each and no checks, so any field never set stays null.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.ArrayList;

/**
 * One lift position with its on-demand work items, an element of
 * GetMaintCsdnWorkItemListV3Response.pertinenceWorkitemList.
 */
public class MaintCsdnPositionDTO {

    private String positionCode;
    private String positionName;
    /**
     * The getter returns this same list and the setter keeps the caller's list without copying, so
     * changing that list changes this position's items.
     */
    private ArrayList<MaintCsdnWorkItemDTO> workitemDTOList;

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public ArrayList<MaintCsdnWorkItemDTO> getWorkitemDTOList() {
        return workitemDTOList;
    }

    public void setWorkitemDTOList(ArrayList<MaintCsdnWorkItemDTO> workitemDTOList) {
        this.workitemDTOList = workitemDTOList;
    }
}

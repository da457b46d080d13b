package com.torsaro.weibao.lib_network.ant.request;

/**
 * Body naming the collect report to remove from the to-do list.
 */
public class RemoveCollectReportFromToDoListRequest {

    private int collectLiftId;

    public RemoveCollectReportFromToDoListRequest(int collectLiftId) {
        this.collectLiftId = collectLiftId;
    }

    public int getCollectLiftId() {
        return collectLiftId;
    }

    public void setCollectLiftId(int collectLiftId) {
        this.collectLiftId = collectLiftId;
    }
}

package com.torsaro.weibao.lib_network.bull.request;

import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;

/**
 * Request of BullService.process: a rescue alarm's new state with the expected time in minutes,
 * the reason (code, name, detail), how the worker arrived and, when known, the worker's position.
 */
public class ProcessRequest {

    private String alarmNo;
    private String orderId;
    private String status;
    private String expectTime;
    private String reasonCode;
    private String reasonName;
    private String reasonDetail;
    private int arriveType;
    private String lat;
    private String lon;

    /** The state is sent as its state code (state.getState()). */
    public ProcessRequest(String alarmNo, String orderId, LiftRescueState state, String expectTime, String reasonCode, String reasonName, String reasonDetail, int arriveType) {
        this.alarmNo = alarmNo;
        this.orderId = orderId;
        this.status = state.getState();
        this.expectTime = expectTime;
        this.reasonCode = reasonCode;
        this.reasonName = reasonName;
        this.reasonDetail = reasonDetail;
        this.arriveType = arriveType;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}

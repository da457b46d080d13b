package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request body of BullService.alarmList: one page of the worker's alarms, filtered by event type
 * and plot when they are set (null for all).
 */
public class AlarmListRequest {

    private int index;
    private int size;
    private String eventType;
    private Integer plotId;

    public AlarmListRequest(int index, int size, String eventType, Integer plotId) {
        this.index = index;
        this.size = size;
        this.eventType = eventType;
        this.plotId = plotId;
    }
}

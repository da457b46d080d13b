package com.torsaro.weibao.lib_network.bull.inner;

/**
 * One alarm work order of the page that BullService.alarmList returns: its order and alarm
 * numbers, event type, lift, times, and state (its code as CommonAlarm's currentStatus, and its
 * name).
 */
public class WorkOrderDTO {

    private String orderId;
    private String alarmNo;
    private String eventType;
    private String eventTypeName;
    private String plotName;
    private String liftName;
    private String registerCode;
    private String happenTime;
    private String endTime;
    private String currentStatus;
    private String statusName;

    public String getOrderId() {
        return orderId;
    }

    public String getAlarmNo() {
        return alarmNo;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getPlotName() {
        return plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getStatusName() {
        return statusName;
    }
}

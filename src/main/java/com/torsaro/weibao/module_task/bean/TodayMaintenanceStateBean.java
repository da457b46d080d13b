package com.torsaro.weibao.module_task.bean;

/**
 * One state chip of today's maintenance: the order status it filters by (null for all), its name
 * and the number of today's orders in it.
 */
public class TodayMaintenanceStateBean {

    private final String status;
    private final String statusName;
    private final int num;

    public TodayMaintenanceStateBean(String status, String statusName, int num) {
        this.status = status;
        this.statusName = statusName;
        this.num = num;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getNum() {
        return num;
    }
}

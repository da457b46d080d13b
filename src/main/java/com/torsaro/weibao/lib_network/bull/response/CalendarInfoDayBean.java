package com.torsaro.weibao.lib_network.bull.response;

/**
 * One day of the maintenance calendar, an element of the list that BullService.calendarInfo
 * returns. Both fields are flags sent as strings: workOrder is "1" on a day with work orders,
 * isOverdue is "1" on a day with overdue maintenance.
 */
public class CalendarInfoDayBean {

    private String workOrder;
    private String isOverdue;

    public String getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(String workOrder) {
        this.workOrder = workOrder;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }
}

package com.torsaro.weibao.module_task.bean;

import java.util.List;

/**
 * One week row of the maintenance calendar: its seven day cells, Sunday first.
 */
public class MaintenanceCalendarWeekBean {

    private List<MaintenanceCalendarDayBean> days;

    public List<MaintenanceCalendarDayBean> getDays() {
        return days;
    }

    public void setDays(List<MaintenanceCalendarDayBean> days) {
        this.days = days;
    }
}

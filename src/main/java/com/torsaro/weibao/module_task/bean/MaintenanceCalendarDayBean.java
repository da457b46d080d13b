package com.torsaro.weibao.module_task.bean;

import java.util.Date;

/**
 * One day cell of the maintenance calendar: its date, whether maintenance is overdue that day and
 * whether the day has maintenance orders.
 */
public class MaintenanceCalendarDayBean {

    private Date date;
    private boolean overdueDay;
    private boolean dataDay;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isOverdueDay() {
        return overdueDay;
    }

    public void setOverdueDay(boolean overdueDay) {
        this.overdueDay = overdueDay;
    }

    public boolean isDataDay() {
        return dataDay;
    }

    public void setDataDay(boolean dataDay) {
        this.dataDay = dataDay;
    }
}

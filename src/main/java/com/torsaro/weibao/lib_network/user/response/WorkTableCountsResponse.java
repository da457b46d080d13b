/*
 * Holds summary counts and one unit name. Every count is a primitive int, so a value that is never
 * set reads as 0 and cannot be told apart from a real zero.
 */
package com.torsaro.weibao.lib_network.user.response;

public class WorkTableCountsResponse {

    // 电梯总数
    private int liftCount;

    // 维保超期数量
    private int maintenanceOverCount = 0;

    // 今日警报数量
    private int alarmTodayCount = 0;

    // 负责单位
    private String userUnit = "";

    // 年检超期数量
    private int overdueCheckLiftCount = 0;

    // 待办数量
    private int backLogCount = 0;

    public int getLiftCount() {
        return liftCount;
    }

    public void setLiftCount(int liftCount) {
        this.liftCount = liftCount;
    }

    public int getMaintenanceOverCount() {
        return maintenanceOverCount;
    }

    public void setMaintenanceOverCount(int maintenanceOverCount) {
        this.maintenanceOverCount = maintenanceOverCount;
    }

    public int getAlarmTodayCount() {
        return alarmTodayCount;
    }

    public void setAlarmTodayCount(int alarmTodayCount) {
        this.alarmTodayCount = alarmTodayCount;
    }

    public String getUserUnit() {
        return userUnit;
    }

    /**
     * Accepts null, which replaces the empty-string default and makes getUserUnit return null.
     */
    public void setUserUnit(String userUnit) {
        this.userUnit = userUnit;
    }

    public int getOverdueCheckLiftCount() {
        return overdueCheckLiftCount;
    }

    public void setOverdueCheckLiftCount(int overdueCheckLiftCount) {
        this.overdueCheckLiftCount = overdueCheckLiftCount;
    }

    public int getBackLogCount() {
        return backLogCount;
    }

    public void setBackLogCount(int backLogCount) {
        this.backLogCount = backLogCount;
    }
}

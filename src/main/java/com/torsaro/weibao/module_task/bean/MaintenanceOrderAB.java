/*
 * Holds thirteen values about one maintenance order: area, lift, registration code, time label and
 * time, overdue days, error count, maintenance type, user unit, ID code, a delay status code with
 * its name, and a planned time. All of them are passed through a single positional constructor and
 * then read or replaced through plain getters and setters, with no checks or derived values.
 */
package com.torsaro.weibao.module_task.bean;

public class MaintenanceOrderAB {
    private String plotName;
    private String liftName;
    private String registerCode;
    /**
     * Times are kept as Strings exactly as given; nothing here parses or checks their format.
     */
    private String timeLabel;
    private String happenTime;
    /**
     * Primitive int, so it defaults to 0 and can never be null, unlike the String fields.
     */
    private int overdue;
    private int errorCount;
    private String maintenanceTypeName;
    private String useUnitName;
    private String idCode;
    private String validDelayStatusName;
    /**
     * The numeric status and validDelayStatusName are separate fields; each setter changes only
     * its own field, so callers must keep the two in step.
     */
    private int validDelayStatus;
    private String factPlanTime;

    /**
     * Many parameters in a row are Strings, so swapping two of them still compiles; callers must
     * follow this exact order. There is no no-argument constructor, so every instance needs all
     * thirteen values when it is created.
     */
    public MaintenanceOrderAB(String plotName, String liftName, String registerCode, String timeLabel,
                              String happenTime, int overdue, int errorCount, String maintenanceTypeName,
                              String useUnitName, String idCode, String validDelayStatusName,
                              int validDelayStatus, String factPlanTime) {
        this.plotName = plotName;
        this.liftName = liftName;
        this.registerCode = registerCode;
        this.timeLabel = timeLabel;
        this.happenTime = happenTime;
        this.overdue = overdue;
        this.errorCount = errorCount;
        this.maintenanceTypeName = maintenanceTypeName;
        this.useUnitName = useUnitName;
        this.idCode = idCode;
        this.validDelayStatusName = validDelayStatusName;
        this.validDelayStatus = validDelayStatus;
        this.factPlanTime = factPlanTime;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public String getMaintenanceTypeName() {
        return maintenanceTypeName;
    }

    public void setMaintenanceTypeName(String maintenanceTypeName) {
        this.maintenanceTypeName = maintenanceTypeName;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getValidDelayStatusName() {
        return validDelayStatusName;
    }

    public void setValidDelayStatusName(String validDelayStatusName) {
        this.validDelayStatusName = validDelayStatusName;
    }

    public int getValidDelayStatus() {
        return validDelayStatus;
    }

    public void setValidDelayStatus(int validDelayStatus) {
        this.validDelayStatus = validDelayStatus;
    }

    public String getFactPlanTime() {
        return factPlanTime;
    }

    public void setFactPlanTime(String factPlanTime) {
        this.factPlanTime = factPlanTime;
    }
}

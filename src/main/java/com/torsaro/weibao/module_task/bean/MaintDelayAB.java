/*
 * Mutable holder for one delay-list row, filled field by field through setters, since no
 * constructor takes values. Until its setter runs, each field keeps Java's default: 0 for id and
 * null for each string. Code that displays a row must therefore allow for null text.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * One row of the maintenance delay list: the application's id, its lift and use unit, when it was
 * applied for and its status.
 */
public class MaintDelayAB {

    /**
     * An int, so an unset id reads as 0 rather than null, and 0 cannot be told apart from a real
     * id of 0.
     */
    private int id;
    private String locationName;
    private String liftName;
    private String registerCode;
    private String idCode;
    private String useUnitName;
    /**
     * Kept as the text it was given and never parsed here, so any date formatting happens where it
     * is shown.
     */
    private String applyTime;
    private String statusName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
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

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}

/*
 * Holds one check-record reminder for a lift as eleven String fields, filled through setters after
 * the implicit no-argument constructor. Each field stays null until its setter runs, and nothing
 * here checks or converts the values.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * <p>
 * Description : 优服务检查记录提醒
 *
 * </p>
 */

public class SVLiftCheckRecordRemindAB {

    private String liftName;          // 电梯名称
    private String registerCode;       // 电梯注册代码
    private String useUnitName;       // 使用单位名称
    private String locationName;       // 所属小区
    private String detailAddress;         // 地址
    /**
     * The date is stored as text in whatever format it is given.
     */
    private String checkDate; // 检查日期
    private String checkErrorStatusName;   // 检查异常状态
    /**
     * Kept as a String, so any numeric comparison of overdue days needs the caller to parse it
     * first, and a non-numeric value fails at that point.
     */
    private String overdueDays;  // 超期天数
    private String maintenanceType;         // 维保类型
    private String maintenanceUnitName;   // 维保单位名称
    private String equipmentCode;       // 设备识别码

    /**
     * Accessors do not follow field order; each getter and setter pair maps only to the field of
     * the same name.
     */
    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getCheckErrorStatusName() {
        return checkErrorStatusName;
    }

    public void setCheckErrorStatusName(String checkErrorStatusName) {
        this.checkErrorStatusName = checkErrorStatusName;
    }

    public String getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(String overdueDays) {
        this.overdueDays = overdueDays;
    }

    public String getMaintenanceType() {
        return maintenanceType;
    }

    public void setMaintenanceType(String maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getMaintenanceUnitName() {
        return maintenanceUnitName;
    }

    public void setMaintenanceUnitName(String maintenanceUnitName) {
        this.maintenanceUnitName = maintenanceUnitName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}

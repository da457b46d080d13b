/*
 * Holds one lift maintenance-record detail as eleven text fields, each read and written through a
 * plain getter and setter pair; nothing is parsed, checked or derived, and every field stays null
 * until its setter runs.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * <p>
 * 维保记录详情
 * </p>
 *
 */
public class SVLiftMaintenanceRecordAB {

    /**
     * 维保提交时间
     */
    private String submitTime;

    /**
     * 设备名称
     */
    private String liftName;

    /**
     * 设备状态
     */
    private String statusName;

    /**
     * 设备注册代码
     */
    private String registerCode;

    /**
     * 维保类型名称
     */
    private String maintenanceType;

    /**
     * 设备代码
     */
    private String equipmentCode;

    /**
     * 使用单位名称
     */
    private String useUnitName;

    /**
     * 维保单位名称
     */
    private String maintenanceUnitName;

    /**
     * 维保人名称
     */
    private String maintenancePerson;

    /**
     * 维保签到时间
     */
    private String signTime;

    /**
     * 维保完成时间
     */
    private String completeTime;

    /**
     * The submit time is kept as text, so any sorting or comparison with the sign and complete
     * times needs the caller to parse it first.
     */
    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    /**
     * Returns the status as a display name, not a code; nothing here maps between the two.
     */
    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * The register code and the equipment code are separate fields, and no link between them is
     * enforced here.
     */
    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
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

    public String getMaintenanceUnitName() {
        return maintenanceUnitName;
    }

    public void setMaintenanceUnitName(String maintenanceUnitName) {
        this.maintenanceUnitName = maintenanceUnitName;
    }

    public String getMaintenancePerson() {
        return maintenancePerson;
    }

    public void setMaintenancePerson(String maintenancePerson) {
        this.maintenancePerson = maintenancePerson;
    }

    /**
     * Sign time, complete time and submit time are independent strings; nothing here keeps them in
     * order or checks their format.
     */
    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    /**
     * Setters store null or empty strings unchanged, and a later call simply replaces the earlier
     * value.
     */
    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }
}

/*
 * Holds one lift fault-rescue record as eight text fields, from the alarm name and times to the
 * units and person involved, each exposed through a getter and setter pair; nothing is parsed or
 * validated, and each field is null until set.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * <p>
 *  故障救援记录
 * </p>
 *
 */
public class SVLiftRescueRecordAB {

    /**
     * 故障名称
     */
    private String alarmName;

    /**
     * 注册编号
     */
    private String registerCode;

    /**
     * 接警时间
     */
    private String alarmTime;

    /**
     * 故障解决时间
     */
    private String alarmEndTime;

    /**
     * 故障原因
     */
    private String troubleReasonName;

    /**
     * 维保单位名称
     */
    private String maintenanceUnitName;

    /**
     * 救援单位名称
     */
    private String rescueUnitName;

    /**
     * 执行人
     */
    private String executePerson;

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    /**
     * The alarm time and alarm end time are plain strings, so no duration is computed and no order
     * between them is checked.
     */
    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getAlarmEndTime() {
        return alarmEndTime;
    }

    public void setAlarmEndTime(String alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
    }

    /**
     * Holds the reason's display name rather than any code for it.
     */
    public String getTroubleReasonName() {
        return troubleReasonName;
    }

    public void setTroubleReasonName(String troubleReasonName) {
        this.troubleReasonName = troubleReasonName;
    }

    public String getMaintenanceUnitName() {
        return maintenanceUnitName;
    }

    public void setMaintenanceUnitName(String maintenanceUnitName) {
        this.maintenanceUnitName = maintenanceUnitName;
    }

    public String getRescueUnitName() {
        return rescueUnitName;
    }

    public void setRescueUnitName(String rescueUnitName) {
        this.rescueUnitName = rescueUnitName;
    }

    public String getExecutePerson() {
        return executePerson;
    }

    /**
     * Any value, including null, replaces the previous one.
     */
    public void setExecutePerson(String executePerson) {
        this.executePerson = executePerson;
    }
}

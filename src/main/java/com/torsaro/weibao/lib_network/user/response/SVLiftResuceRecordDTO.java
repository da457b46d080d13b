/*
 * Holds one rescue record using only String fields, read and written through plain getters and
 * setters. Each field starts null.
 */
package com.torsaro.weibao.lib_network.user.response;

public class SVLiftResuceRecordDTO {

    private String alarmName;
    /**
     * registerCode has the same name and type as the field in SVLiftListLiftDTO and
     * SVLiftInspectDTO.
     */
    private String registerCode;
    /**
     * alarmTime and alarmEndTime are unparsed Strings. Any duration must be computed after parsing
     * both, and alarmEndTime stays null until it is set.
     */
    private String alarmTime;
    private String alarmEndTime;
    /**
     * Display text only, with no code field beside it.
     */
    private String troubleReasonName;
    private String maintenanceUnitName;
    /**
     * The rescue unit is a separate field from maintenanceUnitName, and neither is checked against
     * the other.
     */
    private String rescueUnitName;
    /**
     * executePerson is a single String, not a list.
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

    public void setExecutePerson(String executePerson) {
        this.executePerson = executePerson;
    }
}

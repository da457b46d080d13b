/*
 * Describes one lift and its incident: identifying codes, names, property, user and maintenance
 * contacts with phone numbers, the incident text and an alarm location. Every field is a String
 * except alarmLoc, a List of strings, so no numeric parsing or validation takes place in this
 * class. Any field the source did not fill stays null, and callers must check for that before use.
 * The getters and setters appear in a different order from the fields, but they match by name, one
 * pair per field.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

/**
 * @description 电梯故障详情
 */
public class LiftBaseInfoDTO {
    /**
     * idCode : string
     * registerCode : string
     * liftName : string
     * propertyName : string
     * propertyPhone : string
     * useUnitPerson : string
     * useUnitPersonPhone : string
     * maintName : string
     * maintPhone : string
     * plotName : string
     * alarmLoc : [
     * "经度", "纬度"
     * ]
     * incidentDescribe : string
     * exFactoryCode : string
     * regiName : string
     * liftCode : string
     * makeCompanyName : string
     * usePlaceName : string
     */

    private String idCode;
    private String registerCode;
    private String liftName;
    private String propertyName;
    /**
     * The phone fields are Strings, so leading zeros, plus signs and separators are kept exactly
     * as received.
     */
    private String propertyPhone;
    private String useUnitPerson;
    private String useUnitPersonPhone;
    private String maintPhone;
    private String maintName;
    private String plotName;
    private String incidentDescribe;
    private String exFactoryCode;
    private String regiName;
    private String liftCode;
    private String makeCompanyName;
    private String usePlaceName;
    /**
     * The code does not enforce the two-element layout described above. A missing or short list is
     * stored as is, so reading index 0 or 1 without checking the size can throw
     * IndexOutOfBoundsException, and a null list throws NullPointerException.
     */
    private List<String> alarmLoc;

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

    public String getMaintPhone() {
        return maintPhone;
    }

    public void setMaintPhone(String maintPhone) {
        this.maintPhone = maintPhone;
    }

    public String getMaintName() {
        return maintName;
    }

    public void setMaintName(String maintName) {
        this.maintName = maintName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyPhone() {
        return propertyPhone;
    }

    public void setPropertyPhone(String propertyPhone) {
        this.propertyPhone = propertyPhone;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it changes this
     * object.
     */
    public List<String> getAlarmLoc() {
        return alarmLoc;
    }

    /**
     * Keeps the given reference; passing null clears the location.
     */
    public void setAlarmLoc(List<String> alarmLoc) {
        this.alarmLoc = alarmLoc;
    }

    public String getIncidentDescribe() {
        return incidentDescribe;
    }

    public void setIncidentDescribe(String incidentDescribe) {
        this.incidentDescribe = incidentDescribe;
    }

    public String getExFactoryCode() {
        return exFactoryCode;
    }

    public void setExFactoryCode(String exFactoryCode) {
        this.exFactoryCode = exFactoryCode;
    }

    public String getRegiName() {
        return regiName;
    }

    public void setRegiName(String regiName) {
        this.regiName = regiName;
    }

    public String getLiftCode() {
        return liftCode;
    }

    public void setLiftCode(String liftCode) {
        this.liftCode = liftCode;
    }

    public String getMakeCompanyName() {
        return makeCompanyName;
    }

    public void setMakeCompanyName(String makeCompanyName) {
        this.makeCompanyName = makeCompanyName;
    }

    public String getUsePlaceName() {
        return usePlaceName;
    }

    public void setUsePlaceName(String usePlaceName) {
        this.usePlaceName = usePlaceName;
    }

    public String getUseUnitPerson() {
        return useUnitPerson;
    }

    public void setUseUnitPerson(String useUnitPerson) {
        this.useUnitPerson = useUnitPerson;
    }

    public String getUseUnitPersonPhone() {
        return useUnitPersonPhone;
    }

    public void setUseUnitPersonPhone(String useUnitPersonPhone) {
        this.useUnitPersonPhone = useUnitPersonPhone;
    }

    /**
     * idCode is declared first, while its accessors come last; reordering members here has no
     * effect on behaviour.
     */
    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }
}

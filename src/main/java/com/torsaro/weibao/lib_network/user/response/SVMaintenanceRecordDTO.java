/*
 * Holds one supervision-platform maintenance record as plain fields with getter and setter pairs,
 * filled through the setters or by deserialization of the response. The sign, complete and submit
 * times are text as the server formats them, while the reminder fields use boxed Long and Integer,
 * so a missing value stays null instead of becoming 0. toString prints every field in declaration
 * order.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

/**
 * One maintenance record of a lift from the supervision platform: lift and units, maintenance
 * type, times, workers, use unit signature and abnormal remarks, and for reminders the next
 * maintenance date, overdue days and delay state (validDelayStatus 0, 1 or 2). Dates as numbers
 * are epoch milliseconds; boxed numbers are null when the server leaves them out.
 */
public class SVMaintenanceRecordDTO {

    private String fwbgId;
    /**
     * Same name as the field GetCsdnMaintenanceRecordRequest sends to select a lift's records.
     */
    private String registerCode;
    private String equipmentCode;
    private String innerNo;
    private String locationName;
    private String detailAddress;
    private String useUnitName;
    private String maintenanceUnitName;
    private String wbzqTypeName;
    private String maintenanceCycleName;
    /**
     * signTime, completeTime and submiteTime are text, unlike the epoch-millisecond Long fields
     * below; they must be parsed before they can be compared or sorted.
     */
    private String signTime;
    private String completeTime;
    private String submiteTime;
    /**
     * Null unless set; toString prints it through List.toString, so each worker appears as its own
     * toString gives it.
     */
    private List<SVMaintenanceRecordWorkerDTO> workerList;
    /**
     * The signature as the server sends it; nothing here interprets its form.
     */
    private String useUnitSign;
    private String abnormalRemark;
    /**
     * Picture entries for the abnormal remark, kept as plain strings; null unless set.
     */
    private List<String> abRemarkPics;
    /**
     * Null when absent, so unbox it only after a null check: assigning a null
     * getNextMaintenanceDate() to a long local throws NullPointerException.
     */
    private Long nextMaintenanceDate;
    /**
     * Null means no value was sent, which is not the same as 0 overdue days.
     */
    private Integer overdueDays;
    /**
     * Epoch milliseconds, handled like nextMaintenanceDate: it may be null.
     */
    private Long delayDate;
    /**
     * One of 0, 1 or 2 when present; its display text comes separately in validDelayStatusName.
     */
    private Integer validDelayStatus;
    private String validDelayStatusName;

    public String getFwbgId() {
        return fwbgId;
    }

    public void setFwbgId(String fwbgId) {
        this.fwbgId = fwbgId;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getInnerNo() {
        return innerNo;
    }

    public void setInnerNo(String innerNo) {
        this.innerNo = innerNo;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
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

    public String getWbzqTypeName() {
        return wbzqTypeName;
    }

    public void setWbzqTypeName(String wbzqTypeName) {
        this.wbzqTypeName = wbzqTypeName;
    }

    public String getMaintenanceCycleName() {
        return maintenanceCycleName;
    }

    public void setMaintenanceCycleName(String maintenanceCycleName) {
        this.maintenanceCycleName = maintenanceCycleName;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getSubmiteTime() {
        return submiteTime;
    }

    public void setSubmiteTime(String submiteTime) {
        this.submiteTime = submiteTime;
    }

    public List<SVMaintenanceRecordWorkerDTO> getWorkerList() {
        return workerList;
    }

    public void setWorkerList(List<SVMaintenanceRecordWorkerDTO> workerList) {
        this.workerList = workerList;
    }

    public String getUseUnitSign() {
        return useUnitSign;
    }

    public void setUseUnitSign(String useUnitSign) {
        this.useUnitSign = useUnitSign;
    }

    public String getAbnormalRemark() {
        return abnormalRemark;
    }

    public void setAbnormalRemark(String abnormalRemark) {
        this.abnormalRemark = abnormalRemark;
    }

    public List<String> getAbRemarkPics() {
        return abRemarkPics;
    }

    public void setAbRemarkPics(List<String> abRemarkPics) {
        this.abRemarkPics = abRemarkPics;
    }

    public Long getNextMaintenanceDate() {
        return nextMaintenanceDate;
    }

    public void setNextMaintenanceDate(Long nextMaintenanceDate) {
        this.nextMaintenanceDate = nextMaintenanceDate;
    }

    public Integer getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(Integer overdueDays) {
        this.overdueDays = overdueDays;
    }

    public Long getDelayDate() {
        return delayDate;
    }

    public void setDelayDate(Long delayDate) {
        this.delayDate = delayDate;
    }

    /**
     * Returns null when absent; comparing it with == against an int literal unboxes it and throws
     * on null, so check for null or use equals.
     */
    public Integer getValidDelayStatus() {
        return validDelayStatus;
    }

    public void setValidDelayStatus(Integer validDelayStatus) {
        this.validDelayStatus = validDelayStatus;
    }

    public String getValidDelayStatusName() {
        return validDelayStatusName;
    }

    public void setValidDelayStatusName(String validDelayStatusName) {
        this.validDelayStatusName = validDelayStatusName;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the word null, e.g. fwbgId=null, and lists in
        // brackets through List.toString; a field added to the class must also be added here to
        // appear.
        return "SVMaintenanceRecordDTO{" +
                "fwbgId=" + fwbgId +
                ", registerCode=" + registerCode +
                ", equipmentCode=" + equipmentCode +
                ", innerNo=" + innerNo +
                ", locationName=" + locationName +
                ", detailAddress=" + detailAddress +
                ", useUnitName=" + useUnitName +
                ", maintenanceUnitName=" + maintenanceUnitName +
                ", wbzqTypeName=" + wbzqTypeName +
                ", maintenanceCycleName=" + maintenanceCycleName +
                ", signTime=" + signTime +
                ", completeTime=" + completeTime +
                ", submiteTime=" + submiteTime +
                ", workerList=" + workerList +
                ", useUnitSign=" + useUnitSign +
                ", abnormalRemark=" + abnormalRemark +
                ", abRemarkPics=" + abRemarkPics +
                ", nextMaintenanceDate=" + nextMaintenanceDate +
                ", overdueDays=" + overdueDays +
                ", delayDate=" + delayDate +
                ", validDelayStatus=" + validDelayStatus +
                ", validDelayStatusName=" + validDelayStatusName +
                '}';
    }
}

/*
 * Carries one delay application as plain properties, each with a getter and setter and no checks;
 * the dates are kept as strings and are never parsed or compared here.
 */
package com.torsaro.weibao.lib_network.bull.response;

import com.torsaro.weibao.lib_network.user.response.CertificateImageDTO;

import java.util.List;

/**
 * One maintenance delay application, returned by BullService.getMaintDelayRecord and as an element
 * of the page that BullService.getMaintDelayList returns: the lift, the plan it delays (planTime)
 * and the new plan date asked for (factPlanTime), the reason and photos, when it was applied for
 * and its status.
 */
public class MaintDelayDTO {

    /**
     * id is an int, so an application built without one reads 0 rather than null.
     */
    private int id;
    private String locationName;
    private String liftName;
    /**
     * registerCode and idCode are two separate lift codes stored side by side; neither is derived
     * from the other.
     */
    private String registerCode;
    private String idCode;
    private String useUnitName;
    private String planTime;
    private String factPlanTime;
    private String reason;
    /**
     * The getter returns this same image list and the setter keeps the caller's list without
     * copying, so changes made through either one reach this object.
     */
    private List<CertificateImageDTO> imageList;
    private String applyTime;
    /**
     * Only the status's display name is held, with no status code, so a caller deciding by status
     * has only this text to go on.
     */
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

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public String getFactPlanTime() {
        return factPlanTime;
    }

    public void setFactPlanTime(String factPlanTime) {
        this.factPlanTime = factPlanTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<CertificateImageDTO> getImageList() {
        return imageList;
    }

    public void setImageList(List<CertificateImageDTO> imageList) {
        this.imageList = imageList;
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

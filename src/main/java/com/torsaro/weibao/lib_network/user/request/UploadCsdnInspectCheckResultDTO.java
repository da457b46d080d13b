/*
 * Gathers one inspection check result in a plain bean: the lift register code, check time and
 * checker, two lists of report entries for records and reports, remarks, handling measures, and
 * the inspector's name and phone. Nothing is validated; each setter stores its argument and each
 * getter returns it.
 */
package com.torsaro.weibao.lib_network.user.request;

import java.util.List;

public class UploadCsdnInspectCheckResultDTO {
    private String registerCode;
    private String checkTime;
    private String checkUser;
    /**
     * The element type matches SVLiftCheckDTO's checkRecords and checkReports, so those lists can
     * be passed straight in.
     */
    private List<UploadCsdnInspectCheckResultReportDTO> checkRecordInfos;
    private List<UploadCsdnInspectCheckResultReportDTO> checkReportInfos;
    private String checkRemarks;
    private String handlingMeasures;
    private String inspectUserName;
    private String inspectUserPhone;


    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public List<UploadCsdnInspectCheckResultReportDTO> getCheckRecordInfos() {
        return checkRecordInfos;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here too.
     */
    public void setCheckRecordInfos(List<UploadCsdnInspectCheckResultReportDTO> checkRecordInfos) {
        this.checkRecordInfos = checkRecordInfos;
    }

    public List<UploadCsdnInspectCheckResultReportDTO> getCheckReportInfos() {
        return checkReportInfos;
    }

    /**
     * Left null until set; nothing here substitutes an empty list.
     */
    public void setCheckReportInfos(List<UploadCsdnInspectCheckResultReportDTO> checkReportInfos) {
        this.checkReportInfos = checkReportInfos;
    }

    public String getCheckRemarks() {
        return checkRemarks;
    }

    public void setCheckRemarks(String checkRemarks) {
        this.checkRemarks = checkRemarks;
    }

    public String getHandlingMeasures() {
        return handlingMeasures;
    }

    public void setHandlingMeasures(String handlingMeasures) {
        this.handlingMeasures = handlingMeasures;
    }

    public String getInspectUserName() {
        return inspectUserName;
    }

    public void setInspectUserName(String inspectUserName) {
        this.inspectUserName = inspectUserName;
    }

    public String getInspectUserPhone() {
        return inspectUserPhone;
    }

    public void setInspectUserPhone(String inspectUserPhone) {
        this.inspectUserPhone = inspectUserPhone;
    }
}

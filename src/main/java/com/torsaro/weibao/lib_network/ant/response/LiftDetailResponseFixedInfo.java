/*
 * Fixed part of LiftDetailResponse, the payload of AntService.collectLiftDetailV2, held beside the
 * report's dynamic groups. Every field is null when the reply leaves it out.
 */
package com.torsaro.weibao.lib_network.ant.response;

/**
 * Status, submit and audit details of a collect report. status is null when the server leaves it
 * out.
 */
public class LiftDetailResponseFixedInfo {

    /**
     * status is the numeric state and statusName its text, the same pair that CollectLiftDTO
     * carries in the to-do list.
     */
    private Integer status;
    private String statusName;
    /**
     * Times are kept as the server's strings and never parsed here, unlike getVideoPlayBackUrl,
     * which takes epoch milliseconds.
     */
    private String startTime;
    private String submitTime;
    /**
     * userPhone and userName name the submitter; the audit fields name the auditor and give the
     * reason.
     */
    private String userPhone;
    private String userName;
    /**
     * The audit fields stay null when the reply carries no audit, so a view must handle submit
     * details without audit details.
     */
    private String auditTime;
    private String auditUserPhone;
    private String auditUserName;
    private String auditReason;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditUserPhone() {
        return auditUserPhone;
    }

    public void setAuditUserPhone(String auditUserPhone) {
        this.auditUserPhone = auditUserPhone;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }
}

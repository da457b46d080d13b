/*
 * Carries the certificate record the server returns as plain getter and setter pairs. Serializing
 * it also serializes the image list, so CertificateImageDTO, the list's element type, must be
 * Serializable too.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.io.Serializable;
import java.util.List;

/**
 * The user's qualification certificate: audit status ("1" approved) and its name, number, expiry
 * date and images. Serializable so it can be handed to the update screen.
 */
public class CertificateDTO implements Serializable {

    /**
     * Kept as text, so the approved value must be matched as the string "1", not the number 1.
     */
    private String auditStatus;
    private String auditStatusName;
    private String certificateNo;
    private String expireDate;
    /**
     * Not initialized here, so it stays null unless a setter or deserialization fills it; check
     * for null before iterating.
     */
    private List<CertificateImageDTO> certificateImageList;

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatusName() {
        return auditStatusName;
    }

    public void setAuditStatusName(String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public List<CertificateImageDTO> getCertificateImageList() {
        return certificateImageList;
    }

    public void setCertificateImageList(List<CertificateImageDTO> certificateImageList) {
        this.certificateImageList = certificateImageList;
    }
}

/*
 * Holds the data for a maintenance delay submission: register code, two time strings, reason,
 * order number, source and a list of image entries. It is a plain mutable bean with no constructor
 * logic or validation, so every field is null until its setter runs.
 */
package com.torsaro.weibao.lib_network.bull.request;

import com.torsaro.weibao.lib_network.user.response.CertificateImageDTO;

import java.util.List;

/**
 * @description 提交延期请求
 */
public class SubmitMaintDelayRequest {

    private String registerCode;
    /**
     * The time fields are kept as strings, and no format is checked here.
     */
    private String factPlanTime;
    private String reason;
    private List<CertificateImageDTO> imageList;
    private String orderNo;
    private String planTime;
    private String sourceFrom;

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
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

    /**
     * Stores the caller's list reference, so later changes to that list show up in this request.
     */
    public void setImageList(List<CertificateImageDTO> imageList) {
        this.imageList = imageList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }
}

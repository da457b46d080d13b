/*
 * Row type of the Pager that AntService.collectLiftToDoList returns, one object for each report on
 * the requested page.
 */
package com.torsaro.weibao.lib_network.ant.response;

/**
 * One collection report of the to-do list: its id (collectLiftId), the lift, its status and when it
 * was submitted.
 */
public class CollectLiftDTO {

    /**
     * This id is the value the other collect calls take as collectLiftId, such as
     * collectLiftDetailV2, collectLiftTemplate and RemoveCollectReportFromToDoListRequest; it is
     * boxed, so check it for null before unboxing it into that request's int.
     */
    private Integer id;
    private String registerCode;
    private String liftName;
    /**
     * status is the numeric code and statusName its text; status stays null when the server leaves
     * it out.
     */
    private Integer status;
    private String statusName;
    /**
     * Kept as the server's string and never parsed here.
     */
    private String submitTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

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

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}

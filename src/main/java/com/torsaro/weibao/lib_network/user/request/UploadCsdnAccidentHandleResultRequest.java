/*
 * Holds the fields of an accident-handling result in a mutable bean: the handling result and
 * measures, the account of the accident, attachment URL strings, the handler and handling unit,
 * injured and death counts, a task number, user and inspector ids, and check remarks with the
 * checker's name. Each method only stores or returns one field.
 */
package com.torsaro.weibao.lib_network.user.request;

public class UploadCsdnAccidentHandleResultRequest {

    private String handleResult;
    /**
     * 具体事故经过
     */
    private String accidentDescribe;
    /**
     * 事故现场图片urls
     */
    private String sitePhotoUrl;
    /**
     * 事故调查报告urls
     */
    private String technicalReportUrl;
    /**
     * 其他资料urls
     */
    private String otherMaterialsUrl;
    /**
     * 事故处理人
     */
    private String handlePerson;
    /**
     * 事故处理单位
     */
    private String handleUnit;
    /**
     * Boxed, so it can stay null when no user is given, while the two counts below are primitives.
     */
    private Integer userId;
    /**
     * Both counts start at 0 and have no null state, so an unset count and a reported zero look
     * the same to anything that reads them.
     */
    private int injuredNum;
    private int deathNum;
    private String taskNo;

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public int getInjuredNum() {
        return injuredNum;
    }

    public void setInjuredNum(int injuredNum) {
        this.injuredNum = injuredNum;
    }

    public int getDeathNum() {
        return deathNum;
    }

    public void setDeathNum(int deathNum) {
        this.deathNum = deathNum;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public String getAccidentDescribe() {
        return accidentDescribe;
    }

    public void setAccidentDescribe(String accidentDescribe) {
        this.accidentDescribe = accidentDescribe;
    }

    public String getSitePhotoUrl() {
        return sitePhotoUrl;
    }

    /**
     * Each kind of attachment gets one string, and how several URLs would share it is left to the
     * caller.
     */
    public void setSitePhotoUrl(String sitePhotoUrl) {
        this.sitePhotoUrl = sitePhotoUrl;
    }

    public String getTechnicalReportUrl() {
        return technicalReportUrl;
    }

    public void setTechnicalReportUrl(String technicalReportUrl) {
        this.technicalReportUrl = technicalReportUrl;
    }

    public String getOtherMaterialsUrl() {
        return otherMaterialsUrl;
    }

    public void setOtherMaterialsUrl(String otherMaterialsUrl) {
        this.otherMaterialsUrl = otherMaterialsUrl;
    }

    public String getHandlePerson() {
        return handlePerson;
    }

    public void setHandlePerson(String handlePerson) {
        this.handlePerson = handlePerson;
    }

    public String getHandleUnit() {
        return handleUnit;
    }

    public void setHandleUnit(String handleUnit) {
        this.handleUnit = handleUnit;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * A second group of fields is declared after the accessors. Java allows this, and because none
     * has an initializer, their place in the class changes nothing.
     */
    private String handlingMeasures;
    /**
     * checkRemarks and handlingMeasures share names with fields of UploadCsdnInspectCheckResultDTO
     * and SVLiftCheckDTO.
     */
    private String checkRemarks;
    private String checkUserName;
    private String inspectPersonId;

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

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public String getInspectPersonId() {
        return inspectPersonId;
    }

    public void setInspectPersonId(String inspectPersonId) {
        this.inspectPersonId = inspectPersonId;
    }
}

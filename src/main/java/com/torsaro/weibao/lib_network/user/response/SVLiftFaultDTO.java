/*
 * Carries one lift task record as a serializable value object. It holds accident details and
 * casualty counts, who created, approved and handled the task and when, the handling outcome, the
 * lift's identifiers and location, photo and report links, and the staff sign-in state. Each field
 * has a getter and setter pair that stores or returns the value unchanged, with no validation or
 * derived values. Several facts are held twice in different forms, such as taskStatus and
 * taskStatusName or handleType and handleTypeName, and nothing here keeps either pair consistent.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.io.Serializable;

/**
 * Fields have no access modifier, so other classes in this package can read and write them
 * directly and bypass the accessors. No serialVersionUID is declared, so changing the set of
 * fields changes the serialized version.
 */
public class SVLiftFaultDTO implements Serializable {
    String accidentDescribe;// 事故描述
    Long accidentHappenTime; // 事故发生时间
    /**
     * A primitive int, so a new instance reads 0, which by its comment means not signed in. A
     * status that was never supplied therefore looks the same as an explicit 0.
     */
    int appSignStatus; // 工作人员签到状态 0未签到 1已签到
    String approvePerson;// 批准人
    Long approveTime; // 批准时间

    /**
     * All time fields, including accidentHappenTime, approveTime, createTime, handleTime and
     * updateTime, are boxed Longs stored as supplied, so each reads null until set.
     */
    Long createTime; // 任务生成时间
    /**
     * A boxed count reads null when absent, which is not the same as 0. Unboxing a null count
     * throws a NullPointerException.
     */
    Integer deathNum; // 事故死亡人数
    /**
     * A raw Integer that this class neither interprets nor uses to filter records.
     */
    Integer deleteFlag; // 删除标志
    String exfactoryCode;// 出厂编号
    String handlePerson;// 处理人
    String handleResult;// 处理结果

    Long handleTime; // 处理时间
    /**
     * handleType holds the code and handleTypeName the text. They are set independently, so
     * changing one leaves the other stale.
     */
    Integer handleType; // 处理完成后操作 1 正常 2 停用

    String handleTypeName; // 处理完成后操作
    String handleUnit;// 处置单位
    /**
     * Integer, so a task whose id was never set reads null rather than 0.
     */
    Integer id; // 困梯任务id

    /**
     * A String kept apart from the Integer counts deathNum and injuredNum. No code derives it from
     * them, so all three are set on their own and may disagree.
     */
    String injureDeathNum;// 受伤及死亡人数
    Integer injuredNum; // 受伤人数

    String innerNo;//层站号
    /**
     * Coordinates are Strings, so numeric use needs parsing, for example
     * Double.parseDouble("31.2") gives 31.2. A null or non-numeric value throws during the parse.
     */
    String lat;//纬度
    String liftTypeName;//电梯类型
    String locationName;//安装地点
    String lon;//经度
    String maintenanceUnitCode;//维保单位代码
    String maintenanceUnitName;//维保单位名称
    /**
     * Several links are held as one String shaped like the array in its comment. Callers must
     * parse it into a list, because this class neither splits nor checks it.
     */
    String otherMaterialsUrl;// =“[“https://xxxxx.jpg”,”https://xxxxx.png”]；
    String registerCode; // 电梯注册代码

    String sitePhotoUrl;// 现场照片
    /**
     * A boxed Integer that is null when never set. Code comparing a distance against it must check
     * for null before unboxing.
     */
    Integer signDistanceTh;// 签到距离阈值

    String taskCreatePerson;// 任务创建人
    String taskCreateUnit;// 任务下达单位
    String taskNo;//任务编号 受理编号

    /**
     * Setting taskStatus does not refresh taskStatusName, so a caller that changes the code must
     * set the name as well.
     */
    Integer taskStatus; // 任务状态

    String taskStatusName;// 任务状态
    String technicalReportUrl;// 技术处理报告照片
    Long updateTime; // 更新时间
    String useRegisterCode;// 使用登记证编号
    String useUnitCode;// 使用单位代码

    String useUnitName;// 使用单位名称
    String detailAddress;//详细地址;

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getAccidentDescribe() {
        return accidentDescribe;
    }

    public void setAccidentDescribe(String accidentDescribe) {
        this.accidentDescribe = accidentDescribe;
    }

    public Long getAccidentHappenTime() {
        return accidentHappenTime;
    }

    public void setAccidentHappenTime(Long accidentHappenTime) {
        this.accidentHappenTime = accidentHappenTime;
    }

    public int getAppSignStatus() {
        return appSignStatus;
    }

    public void setAppSignStatus(int appSignStatus) {
        this.appSignStatus = appSignStatus;
    }

    public String getApprovePerson() {
        return approvePerson;
    }

    public void setApprovePerson(String approvePerson) {
        this.approvePerson = approvePerson;
    }

    public Long getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(Long approveTime) {
        this.approveTime = approveTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getDeathNum() {
        return deathNum;
    }

    public void setDeathNum(Integer deathNum) {
        this.deathNum = deathNum;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getExfactoryCode() {
        return exfactoryCode;
    }

    public void setExfactoryCode(String exfactoryCode) {
        this.exfactoryCode = exfactoryCode;
    }

    public String getHandlePerson() {
        return handlePerson;
    }

    public void setHandlePerson(String handlePerson) {
        this.handlePerson = handlePerson;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(String handleResult) {
        this.handleResult = handleResult;
    }

    public Long getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(Long handleTime) {
        this.handleTime = handleTime;
    }

    public Integer getHandleType() {
        return handleType;
    }

    public void setHandleType(Integer handleType) {
        this.handleType = handleType;
    }

    public String getHandleTypeName() {
        return handleTypeName;
    }

    public void setHandleTypeName(String handleTypeName) {
        this.handleTypeName = handleTypeName;
    }

    public String getHandleUnit() {
        return handleUnit;
    }

    public void setHandleUnit(String handleUnit) {
        this.handleUnit = handleUnit;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInjureDeathNum() {
        return injureDeathNum;
    }

    public void setInjureDeathNum(String injureDeathNum) {
        this.injureDeathNum = injureDeathNum;
    }

    public Integer getInjuredNum() {
        return injuredNum;
    }

    public void setInjuredNum(Integer injuredNum) {
        this.injuredNum = injuredNum;
    }

    public String getInnerNo() {
        return innerNo;
    }

    public void setInnerNo(String innerNo) {
        this.innerNo = innerNo;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLiftTypeName() {
        return liftTypeName;
    }

    public void setLiftTypeName(String liftTypeName) {
        this.liftTypeName = liftTypeName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getMaintenanceUnitCode() {
        return maintenanceUnitCode;
    }

    public void setMaintenanceUnitCode(String maintenanceUnitCode) {
        this.maintenanceUnitCode = maintenanceUnitCode;
    }

    public String getMaintenanceUnitName() {
        return maintenanceUnitName;
    }

    public void setMaintenanceUnitName(String maintenanceUnitName) {
        this.maintenanceUnitName = maintenanceUnitName;
    }

    public String getOtherMaterialsUrl() {
        return otherMaterialsUrl;
    }

    public void setOtherMaterialsUrl(String otherMaterialsUrl) {
        this.otherMaterialsUrl = otherMaterialsUrl;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getSitePhotoUrl() {
        return sitePhotoUrl;
    }

    public void setSitePhotoUrl(String sitePhotoUrl) {
        this.sitePhotoUrl = sitePhotoUrl;
    }

    public String getTaskCreatePerson() {
        return taskCreatePerson;
    }

    public void setTaskCreatePerson(String taskCreatePerson) {
        this.taskCreatePerson = taskCreatePerson;
    }

    public String getTaskCreateUnit() {
        return taskCreateUnit;
    }

    public void setTaskCreateUnit(String taskCreateUnit) {
        this.taskCreateUnit = taskCreateUnit;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

    public String getTechnicalReportUrl() {
        return technicalReportUrl;
    }

    public void setTechnicalReportUrl(String technicalReportUrl) {
        this.technicalReportUrl = technicalReportUrl;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUseRegisterCode() {
        return useRegisterCode;
    }

    public void setUseRegisterCode(String useRegisterCode) {
        this.useRegisterCode = useRegisterCode;
    }

    public String getUseUnitCode() {
        return useUnitCode;
    }

    public void setUseUnitCode(String useUnitCode) {
        this.useUnitCode = useUnitCode;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public Integer getSignDistanceTh() {
        return signDistanceTh;
    }

    public void setSignDistanceTh(Integer signDistanceTh) {
        this.signDistanceTh = signDistanceTh;
    }


    /**
     * These three are ordinary fields like the rest, despite being declared after the other
     * accessors. checkUserName and approvePerson are kept separately with no link between them.
     */
    String checkRemarks;//审批意见
    String checkUserName;//批准人名字
    String handlingMeasures;//技术措施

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
}

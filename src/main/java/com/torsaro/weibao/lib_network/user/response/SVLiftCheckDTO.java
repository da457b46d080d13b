/*
 * Describes one lift inspection task as a Serializable bean: the lift's identity and location, the
 * using and maintenance units, the last spot check, the task and app sign-in state, and the
 * inspection outcome. Most members are plain accessors. The exception is the pair of local URL
 * lists, which getLocalCheckRecords and getLocalCheckReports fill lazily from the fileUrl of each
 * entry in checkRecords and checkReports. Once a local list holds anything it is returned as is,
 * so later changes to the source lists do not reach it unless a setter first puts in null or an
 * empty list.
 */
package com.torsaro.weibao.lib_network.user.response;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_network.user.request.UploadCsdnInspectCheckResultReportDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SVLiftCheckDTO implements Serializable {
    /**
     * 主键ID
     */
    private Integer id;
    /**
     * 注册代码
     */
    private String registerCode;
    /**
     * 任务号
     */
    private String taskNo;
    /**
     * 位置名称
     * 区域名
     */
    private String locationName;
    /**
     * 镇名
     */
    private String townName;
    /**
     * 行政村/街道名
     */
    private String streetName;
    /**
     * 单位内编号
     */
    private String innerNo;
    /**
     * 使用单位名
     */
    private String useUnitName;
    /**
     * 使用单位负责人
     */
    private String useUnitContacter;
    /**
     * 使用单位负责人电话
     */
    private String useUnitTelephone;
    /**
     * 维保单位
     */
    private String maintenanceUnitName;
    /**
     * 维保单位联系人
     */
    private String maintenanceUnitContacter;
    /**
     * 维保单位联系人电话
     */
    private String maintenanceUnitPhone;
    /**
     * 电梯详细地址
     */
    private String detailAddress;
    /**
     * 电梯品种(1:曳引电梯;2:液压电梯;3:杂物电梯，五种电梯参见数据字典)
     */
    private Integer liftCategory;
    /**
     * 电梯类别中文类别名
     */
    private String liftCategoryName;
    /**
     * 上次抽检时间
     */
    private String spotCheckTime;
    /**
     * 上次抽检结果(0: 未抽检 1:合格 2:不合格)
     */
    private Integer spotCheckResult;
    /**
     * 上次抽检结果 中文名
     */
    private String spotCheckResultName;
    /**
     * 出厂编号
     */
    private String exfactoryCode;
    /**
     * 备注信息
     */
    private String remark;

    public String getUseUnitContacter() {
        return useUnitContacter;
    }

    public void setUseUnitContacter(String useUnitContacter) {
        this.useUnitContacter = useUnitContacter;
    }

    public String getUseUnitTelephone() {
        return useUnitTelephone;
    }

    public void setUseUnitTelephone(String useUnitTelephone) {
        this.useUnitTelephone = useUnitTelephone;
    }

    public String getMaintenanceUnitContacter() {
        return maintenanceUnitContacter;
    }

    public void setMaintenanceUnitContacter(String maintenanceUnitContacter) {
        this.maintenanceUnitContacter = maintenanceUnitContacter;
    }

    public String getMaintenanceUnitPhone() {
        return maintenanceUnitPhone;
    }

    public void setMaintenanceUnitPhone(String maintenanceUnitPhone) {
        this.maintenanceUnitPhone = maintenanceUnitPhone;
    }

    /**
     * 检验任务状态(0: 未签到 1:已签到 2:已抽检 3:异常)
     */
    private Integer status;

    /**
     * Returns the boxed code, which is null until set. Assigning it to an int unboxes it and
     * throws NullPointerException when it is null, as with the other Integer getters here.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    //app签到状态
    private Integer appSignStatus;
    /**
     * app签到位置 经度
     */
    private String appSignLon;
    /**
     * app签到位置 纬度
     */
    private String appSignLat;
    /**
     * app要求签到距离(m)
     */
    private Integer signDistanceTh;

    /**
     * Null until set, like getStatus; no default sign-in state is assumed.
     */
    public Integer getAppSignStatus() {
        return appSignStatus;
    }

    public void setAppSignStatus(Integer appSignStatus) {
        this.appSignStatus = appSignStatus;
    }

    /**
     * Longitude and latitude are kept as strings exactly as the setter received them, so anything
     * comparing the sign-in point with getSignDistanceTh has to parse both first.
     */
    public String getAppSignLon() {
        return appSignLon;
    }

    public void setAppSignLon(String appSignLon) {
        this.appSignLon = appSignLon;
    }

    public String getAppSignLat() {
        return appSignLat;
    }

    public void setAppSignLat(String appSignLat) {
        this.appSignLat = appSignLat;
    }

    public Integer getSignDistanceTh() {
        return signDistanceTh;
    }

    public void setSignDistanceTh(Integer signDistanceTh) {
        this.signDistanceTh = signDistanceTh;
    }

    /**
     * Source for getLocalCheckRecords: when the local list is rebuilt, each element contributes
     * its getFileUrl, in list order.
     */
    private List<UploadCsdnInspectCheckResultReportDTO> checkRecords; //检验人员检验记录  url数组
    /**
     * Source for getLocalCheckReports, read the same way as checkRecords.
     */
    private List<UploadCsdnInspectCheckResultReportDTO> checkReports; //检验报告 url 数组
    private String checkTime; //检验时间 时间(yyyy-MM-dd HH:mm:ss)
    private String checkUser; //检验人员姓名
    private List<String> unPassedItems; //未通过的项目
    private String taskBeginTime; //任务开始时间
    private String taskEndTime; //任务签到时间

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getInnerNo() {
        return innerNo;
    }

    public void setInnerNo(String innerNo) {
        this.innerNo = innerNo;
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

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public Integer getLiftCategory() {
        return liftCategory;
    }

    public void setLiftCategory(Integer liftCategory) {
        this.liftCategory = liftCategory;
    }

    public String getLiftCategoryName() {
        return liftCategoryName;
    }

    public void setLiftCategoryName(String liftCategoryName) {
        this.liftCategoryName = liftCategoryName;
    }

    public String getSpotCheckTime() {
        return spotCheckTime;
    }

    public void setSpotCheckTime(String spotCheckTime) {
        this.spotCheckTime = spotCheckTime;
    }

    public Integer getSpotCheckResult() {
        return spotCheckResult;
    }

    public void setSpotCheckResult(Integer spotCheckResult) {
        this.spotCheckResult = spotCheckResult;
    }

    public String getSpotCheckResultName() {
        return spotCheckResultName;
    }

    public void setSpotCheckResultName(String spotCheckResultName) {
        this.spotCheckResultName = spotCheckResultName;
    }

    public String getExfactoryCode() {
        return exfactoryCode;
    }

    public void setExfactoryCode(String exfactoryCode) {
        this.exfactoryCode = exfactoryCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Boxed, so null when never set, unlike the int id in SignCsdnInspectRequest, which reads 0.
     */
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

    public List<String> getUnPassedItems() {
        return unPassedItems;
    }

    public void setUnPassedItems(List<String> unPassedItems) {
        this.unPassedItems = unPassedItems;
    }

    public String getTaskBeginTime() {
        return taskBeginTime;
    }

    public void setTaskBeginTime(String taskBeginTime) {
        this.taskBeginTime = taskBeginTime;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public List<UploadCsdnInspectCheckResultReportDTO> getCheckRecords() {
        return checkRecords;
    }

    /**
     * Replaces only the source reference. If localCheckRecords is already non-empty,
     * getLocalCheckRecords keeps returning the old URLs until setLocalCheckRecords clears it.
     */
    public void setCheckRecords(List<UploadCsdnInspectCheckResultReportDTO> checkRecords) {
        this.checkRecords = checkRecords;
    }

    public List<UploadCsdnInspectCheckResultReportDTO> getCheckReports() {
        return checkReports;
    }

    /**
     * As with setCheckRecords, a non-empty localCheckReports is not refreshed by this call.
     */
    public void setCheckReports(List<UploadCsdnInspectCheckResultReportDTO> checkReports) {
        this.checkReports = checkReports;
    }

    /**
     * Both start as empty ArrayLists, which the getters treat like null, so the first read
     * rebuilds each from its source list. Being non-transient, they are serialized with the object
     * along with the source lists.
     */
    private List<String> localCheckRecords = new ArrayList<>();
    private List<String> localCheckReports = new ArrayList<>();

    /**
     * Builds the list on demand from checkRecords, caches it in the field, and returns that same
     * list object. Example: with the local list empty and checkRecords holding two entries whose
     * file URLs are a and b, the result is [a, b]. A second call finds two entries and returns
     * that list without rereading checkRecords. Changes a caller makes to the returned list change
     * the field.
     */
    public List<String> getLocalCheckRecords() {
        try {
            // size() is never negative, so this is an emptiness test; an emptied list triggers a
            // rebuild just as null does.
            if (this.localCheckRecords == null || this.localCheckRecords.size() <= 0) {
                localCheckRecords = new ArrayList<>();
                // With no source list, the new empty list stays in the field and is returned, so
                // the next call tests again and picks up checkRecords once it is set.
                if (checkRecords == null)
                    return localCheckRecords;

                for (UploadCsdnInspectCheckResultReportDTO report : checkRecords) {
                    // A null element makes getFileUrl throw. The catch below then returns the URLs
                    // added before that element, and they stay cached.
                    this.localCheckRecords.add(report.getFileUrl());
                }
            }
        } catch (Exception e) {
            // Errors are not rethrown: the stack trace is printed, a message goes to
            // WXBLog.INSTANCE.e, and the partly built list is returned. If that list holds at
            // least one URL, later calls will not retry the build; if it is empty, they will.
            e.printStackTrace();
            WXBLog.INSTANCE.e("zwftest", "getLocalCheckRecords err:" + e.getMessage());
        }
        return localCheckRecords;
    }

    /**
     * Stores the list as given. Null or an empty list makes the next getLocalCheckRecords rebuild
     * from checkRecords, while a non-empty list is returned as is and checkRecords is no longer
     * read.
     */
    public void setLocalCheckRecords(List<String> localCheckRecords) {
        this.localCheckRecords = localCheckRecords;
    }

    public void setLocalCheckReports(List<String> localCheckReports) {
        this.localCheckReports = localCheckReports;
    }

    /**
     * Uses the same lazy build, caching and error handling as getLocalCheckRecords, but reads
     * checkReports instead and shares no state with the records list.
     */
    public List<String> getLocalCheckReports() {
        try {
            if (this.localCheckReports == null || this.localCheckReports.size() <= 0) {
                localCheckReports = new ArrayList<>();
                if (checkReports == null)
                    return localCheckReports;

                for (UploadCsdnInspectCheckResultReportDTO report : checkReports) {
                    this.localCheckReports.add(report.getFileUrl());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            WXBLog.INSTANCE.e("zwftest", "getLocalCheckReports err:" + e.getMessage());
        }
        return localCheckReports;
    }

    /**
     * 逾期天数
     */
    private Integer overdueDays = 0;

    /**
     * Returns 0, not null, on a new instance because the field starts at 0.
     */
    public Integer getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(Integer overdueDays) {
        this.overdueDays = overdueDays;
    }

    /**
     * 下次检查日期
     */
    private Long nextCheckDate;

    /**
     * Unlike overdueDays, this field has no initial value, so it returns null until set.
     */
    public Long getNextCheckDate() {
        return nextCheckDate;
    }

    public void setNextCheckDate(Long nextCheckDate) {
        this.nextCheckDate = nextCheckDate;
    }

    /**
     * 专项检查名称
     */
    private String inspectTypeName = "";
    /**
     * These three fields match fields of UploadCsdnInspectCheckResultDTO by name and type, so a
     * check result can be copied across one field at a time.
     */
    private String checkRemarks;
    private String handlingMeasures;
    private String inspectUserName;

    /**
     * Returns a non-null string on a new instance because of the field initializer, though
     * setInspectTypeName accepts null.
     */
    public String getInspectTypeName() {
        return inspectTypeName;
    }

    public void setInspectTypeName(String inspectTypeName) {
        this.inspectTypeName = inspectTypeName;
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
}

/*
 * Holds one lift's inspection record as a flat set of independent fields, each read and written
 * only through its own getter and setter, with no logic linking any two of them. A new instance
 * has every field null, because all fields are Integer or String with no initializer. It
 * implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class shape. Adding, removing or retyping a field changes that value, and copies serialized
 * under the old shape will no longer deserialize.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.io.Serializable;

public class SVLiftInspectDTO implements Serializable {

    /**
     * Boxed Integer, like every numeric field here, so a missing value stays null rather than 0.
     * Unboxing it while unset, as in int i = dto.getId(), throws NullPointerException.
     */
    private Integer id;
    private String registerCode;
    private String taskNo;
    /**
     * The address is split across locationName, townName, streetName and detailAddress. No method
     * here joins them, so any full address must be built by the caller.
     */
    private String locationName;
    private String townName;
    private String streetName;
    private String innerNo;
    private String useUnitName;
    private String useUnitContacter;
    private String maintenanceUnitName;
    private String maintenanceUnitContacter;
    /**
     * The phone is held as a String, so leading zeros and separators are kept exactly as given.
     */
    private String maintenanceUnitPhone;
    private String detailAddress;
    /**
     * Numeric category, paired with the liftCategoryName text on the next line. The two are set
     * separately and nothing checks that they agree, so changing one leaves the other as it was.
     */
    private Integer liftCategory;
    private String liftCategoryName;
    /**
     * Times and dates in this class are plain Strings, stored and returned unparsed. Their format
     * is whatever the setter received, and any comparison on them is textual unless the caller
     * parses them first.
     */
    private String spotCheckTime;
    /**
     * Coded result whose display text is in spotCheckResultName. A null here means unset, not any
     * particular result.
     */
    private Integer spotCheckResult;
    private String spotCheckResultName;
    private String exfactoryCode;
    private String remark;
    /**
     * A boxed status with no text field beside it, unlike the category, spot-check result and
     * inspect type codes.
     */
    private Integer status;
    /**
     * Sign status, followed by the longitude and latitude kept as Strings. Any distance
     * calculation must first parse them and handle null or non-numeric text.
     */
    private Integer appSignStatus;
    private String appSignLon;
    private String appSignLat;
    /**
     * Integer, so null when absent. Compare it with equals or after unboxing behind a null check,
     * because == on two Integer objects may be false for equal values outside the cached range of
     * -128 to 127.
     */
    private Integer signDistanceTh;
    private String checkTime;
    /**
     * Paired with checkTime above, and the two are set independently.
     */
    private String checkUser;

    private String liftName;
    /**
     * Sits beside the maintenance unit's name, contact and phone fields above, and the class does
     * not tie this code to that name.
     */
    private String maintenanceUnitCode;

    /**
     * inspectType and inspectTypeString form another code and text pair with no link enforced
     * between them.
     */
    private Integer inspectType;
    private String inspectTypeString;

    // 检验检测机构代码
    private String inspectUnitCode;
    /**
     * Name that goes with inspectUnitCode, and the two are set separately.
     */
    private String inspectUnitName;
    /**
     * Held as one String, and the class offers no list form of it.
     */
    private String inspectPersons;
    private String inspectDate;
    /**
     * Text result kept apart from the numeric spotCheckResult, and neither is derived from the
     * other.
     */
    private String resultString;
    private String reportDate;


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

    public String getUseUnitContacter() {
        return useUnitContacter;
    }

    public void setUseUnitContacter(String useUnitContacter) {
        this.useUnitContacter = useUnitContacter;
    }

    public String getMaintenanceUnitName() {
        return maintenanceUnitName;
    }

    public void setMaintenanceUnitName(String maintenanceUnitName) {
        this.maintenanceUnitName = maintenanceUnitName;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getAppSignStatus() {
        return appSignStatus;
    }

    public void setAppSignStatus(Integer appSignStatus) {
        this.appSignStatus = appSignStatus;
    }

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

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getMaintenanceUnitCode() {
        return maintenanceUnitCode;
    }

    public void setMaintenanceUnitCode(String maintenanceUnitCode) {
        this.maintenanceUnitCode = maintenanceUnitCode;
    }

    public Integer getInspectType() {
        return inspectType;
    }

    public void setInspectType(Integer inspectType) {
        this.inspectType = inspectType;
    }

    public String getInspectTypeString() {
        return inspectTypeString;
    }

    public void setInspectTypeString(String inspectTypeString) {
        this.inspectTypeString = inspectTypeString;
    }

    public String getInspectUnitCode() {
        return inspectUnitCode;
    }

    public void setInspectUnitCode(String inspectUnitCode) {
        this.inspectUnitCode = inspectUnitCode;
    }

    public String getInspectUnitName() {
        return inspectUnitName;
    }

    public void setInspectUnitName(String inspectUnitName) {
        this.inspectUnitName = inspectUnitName;
    }

    public String getInspectPersons() {
        return inspectPersons;
    }

    public void setInspectPersons(String inspectPersons) {
        this.inspectPersons = inspectPersons;
    }

    public String getInspectDate() {
        return inspectDate;
    }

    public void setInspectDate(String inspectDate) {
        this.inspectDate = inspectDate;
    }

    public String getResultString() {
        return resultString;
    }

    public void setResultString(String resultString) {
        this.resultString = resultString;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
}

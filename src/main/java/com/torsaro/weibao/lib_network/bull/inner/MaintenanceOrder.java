/*
 * Holds one maintenance order as plain state with no logic: every private field has a matching
 * getter and setter, and neither side checks or changes the value. Room reaches the private fields
 * only through these accessors and maps each field to a column of the same name, except temp. So
 * the accessor pairs must stay, and adding, removing or renaming a field changes the table's
 * columns. The two list fields do not fit a column and pass through MaintenanceOrderConverts as
 * JSON text on every insert and query. Being Serializable with no declared serialVersionUID, the
 * class gets an id that Java derives from its structure, so changing the fields changes that id,
 * and Java refuses to deserialize bytes written under a different id.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.torsaro.weibao.lib_network.bull.response.IntelligentMaintAdviseFaultDTO;

import java.io.Serializable;
import java.util.List;

/**
 * A maintenance order: the lift, its plot and use unit, the maintenance type and sheet, the
 * times, the filling and verifying users, the item state counts and the submit options. It comes
 * from the server and is kept locally as a row of the Room table MaintOrder (one column per field,
 * keyed by orderNo; temp is stored in the column tempOrder, faultTypeDtoList and remarkPics as
 * text through MaintenanceOrderConverts). Serializable because screens pass it in Intents.
 */
@Entity(tableName = "MaintOrder")
@TypeConverters(MaintenanceOrderConverts.class)
public class MaintenanceOrder implements Serializable {

    @PrimaryKey
    @NonNull
    private String orderNo;
    private int plotId;
    private String plotName;
    private String lon;
    private String lat;
    private String liftName;
    private String registCode;
    private String liftType;
    private String liftTypeName;
    private int maintType;
    private String maintTypeName;
    private String status;
    private String statusName;
    private int overdue;
    private String planTime;
    private String planTimeStr;
    private String startTime;
    private String endTime;
    private String subTime;
    private String updateTime;
    /**
     * An int, so it reads 0 when never set, whereas the second to fourth filling-user ids below
     * are Integer and read null when unset.
     */
    private int fillUserId;
    private String fillUserName;
    private int verifyUserId;
    private String verifyUserName;
    private String taskId;
    private String taskId2;
    private String remark;
    /**
     * Each count is stored exactly as set; nothing here derives it from the order's items or
     * checks the four against each other.
     */
    private int normalCount;
    private int maintCount;
    private int errorCount;
    private int nothingCount;
    private int maintSheetId;
    private String maintSheetName;
    private int isLocationCheck;
    private int checkDistance;
    private long located;
    private long terminalCostTime;
    private long localCostTime;
    private int isNeedPhoto;
    private int photoNum;
    private int randomPhotoNum;
    private int albumFlag;
    /**
     * Only the column is renamed: SQL over MaintOrder must say tempOrder, while Java code keeps
     * using temp through isTemp and setTemp. Room stores the boolean as 1 or 0.
     */
    @ColumnInfo(name = "tempOrder")
    private boolean temp;
    private int subWay;
    private boolean wbSignWy;
    private String lastMaintTime;
    private String nextCheckDate;
    private int useUnit;
    private String useUnitName;
    /**
     * Integer rather than int, so it can hold null as well as a number; the name and phone fields
     * with the same digit sit beside it.
     */
    private Integer fillUserId2;
    private String fillUserName2;
    private String fillUserPhone2;
    private Integer fillUserId3;
    private String fillUserName3;
    private String fillUserPhone3;
    private Integer fillUserId4;
    private String fillUserName4;
    private String fillUserPhone4;
    /**
     * Nullable like the extra filling-user ids; both it and refuseReason can stay unset.
     */
    private Integer refuseType;
    private String refuseReason;
    private String wbExamTime;
    private String examUserName;
    private int autoExam;
    private int intelligentMaintAdviseItemNum;
    /**
     * Stored through MaintenanceOrderConverts as JSON text. An empty list is stored as [] and
     * reads back as an empty list, so an empty list and null stay distinct after a round trip.
     */
    private List<IntelligentMaintAdviseFaultDTO> faultTypeDtoList;
    private String maintModel;
    private int maintDurationLimitSwitch;
    private int maintDurationLimit;
    private String totalRemark;
    /**
     * Example: a list holding a.jpg and b.jpg is stored as the text ["a.jpg","b.jpg"] and read
     * back as a new list with the same two strings in the same order.
     */
    private List<String> remarkPics;
    private String idCode;
    private String useUnitContacter;
    private String useUnitPhone;
    private int collectFlag;

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Room matches rows on this key, so changing it on an order that is already stored makes the
     * next update or insert address a different row than the old one.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPlotId() {
        return plotId;
    }

    public void setPlotId(int plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getRegistCode() {
        return registCode;
    }

    public void setRegistCode(String registCode) {
        this.registCode = registCode;
    }

    public String getLiftType() {
        return liftType;
    }

    public void setLiftType(String liftType) {
        this.liftType = liftType;
    }

    public String getLiftTypeName() {
        return liftTypeName;
    }

    public void setLiftTypeName(String liftTypeName) {
        this.liftTypeName = liftTypeName;
    }

    public int getMaintType() {
        return maintType;
    }

    public void setMaintType(int maintType) {
        this.maintType = maintType;
    }

    public String getMaintTypeName() {
        return maintTypeName;
    }

    public void setMaintTypeName(String maintTypeName) {
        this.maintTypeName = maintTypeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public String getPlanTimeStr() {
        return planTimeStr;
    }

    public void setPlanTimeStr(String planTimeStr) {
        this.planTimeStr = planTimeStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getFillUserId() {
        return fillUserId;
    }

    public void setFillUserId(int fillUserId) {
        this.fillUserId = fillUserId;
    }

    public String getFillUserName() {
        return fillUserName;
    }

    public void setFillUserName(String fillUserName) {
        this.fillUserName = fillUserName;
    }

    public int getVerifyUserId() {
        return verifyUserId;
    }

    public void setVerifyUserId(int verifyUserId) {
        this.verifyUserId = verifyUserId;
    }

    public String getVerifyUserName() {
        return verifyUserName;
    }

    public void setVerifyUserName(String verifyUserName) {
        this.verifyUserName = verifyUserName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId2() {
        return taskId2;
    }

    public void setTaskId2(String taskId2) {
        this.taskId2 = taskId2;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public int getMaintCount() {
        return maintCount;
    }

    public void setMaintCount(int maintCount) {
        this.maintCount = maintCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getNothingCount() {
        return nothingCount;
    }

    public void setNothingCount(int nothingCount) {
        this.nothingCount = nothingCount;
    }

    public int getMaintSheetId() {
        return maintSheetId;
    }

    public void setMaintSheetId(int maintSheetId) {
        this.maintSheetId = maintSheetId;
    }

    public String getMaintSheetName() {
        return maintSheetName;
    }

    public void setMaintSheetName(String maintSheetName) {
        this.maintSheetName = maintSheetName;
    }

    public int getIsLocationCheck() {
        return isLocationCheck;
    }

    public void setIsLocationCheck(int isLocationCheck) {
        this.isLocationCheck = isLocationCheck;
    }

    public int getCheckDistance() {
        return checkDistance;
    }

    public void setCheckDistance(int checkDistance) {
        this.checkDistance = checkDistance;
    }

    public long getLocated() {
        return located;
    }

    public void setLocated(long located) {
        this.located = located;
    }

    public long getTerminalCostTime() {
        return terminalCostTime;
    }

    public void setTerminalCostTime(long terminalCostTime) {
        this.terminalCostTime = terminalCostTime;
    }

    public long getLocalCostTime() {
        return localCostTime;
    }

    public void setLocalCostTime(long localCostTime) {
        this.localCostTime = localCostTime;
    }

    public int getIsNeedPhoto() {
        return isNeedPhoto;
    }

    public void setIsNeedPhoto(int isNeedPhoto) {
        this.isNeedPhoto = isNeedPhoto;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public int getRandomPhotoNum() {
        return randomPhotoNum;
    }

    public void setRandomPhotoNum(int randomPhotoNum) {
        this.randomPhotoNum = randomPhotoNum;
    }

    public int getAlbumFlag() {
        return albumFlag;
    }

    public void setAlbumFlag(int albumFlag) {
        this.albumFlag = albumFlag;
    }

    /**
     * Room finds this method as the getter of the boolean field temp by its is prefix; renaming it
     * leaves Room with no way to read the private field.
     */
    public boolean isTemp() {
        return temp;
    }

    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    public int getSubWay() {
        return subWay;
    }

    public void setSubWay(int subWay) {
        this.subWay = subWay;
    }

    /**
     * The same getter rule as isTemp applies to the boolean wbSignWy, which Room stores as 1 or 0
     * in its column.
     */
    public boolean isWbSignWy() {
        return wbSignWy;
    }

    public void setWbSignWy(boolean wbSignWy) {
        this.wbSignWy = wbSignWy;
    }

    public String getLastMaintTime() {
        return lastMaintTime;
    }

    public void setLastMaintTime(String lastMaintTime) {
        this.lastMaintTime = lastMaintTime;
    }

    public String getNextCheckDate() {
        return nextCheckDate;
    }

    public void setNextCheckDate(String nextCheckDate) {
        this.nextCheckDate = nextCheckDate;
    }

    public int getUseUnit() {
        return useUnit;
    }

    public void setUseUnit(int useUnit) {
        this.useUnit = useUnit;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    /**
     * Returns null when the id is unset; assigning the result to an int unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer getFillUserId2() {
        return fillUserId2;
    }

    public void setFillUserId2(Integer fillUserId2) {
        this.fillUserId2 = fillUserId2;
    }

    public String getFillUserName2() {
        return fillUserName2;
    }

    public void setFillUserName2(String fillUserName2) {
        this.fillUserName2 = fillUserName2;
    }

    public String getFillUserPhone2() {
        return fillUserPhone2;
    }

    public void setFillUserPhone2(String fillUserPhone2) {
        this.fillUserPhone2 = fillUserPhone2;
    }

    public Integer getFillUserId3() {
        return fillUserId3;
    }

    public void setFillUserId3(Integer fillUserId3) {
        this.fillUserId3 = fillUserId3;
    }

    public String getFillUserName3() {
        return fillUserName3;
    }

    public void setFillUserName3(String fillUserName3) {
        this.fillUserName3 = fillUserName3;
    }

    public String getFillUserPhone3() {
        return fillUserPhone3;
    }

    public void setFillUserPhone3(String fillUserPhone3) {
        this.fillUserPhone3 = fillUserPhone3;
    }

    public Integer getFillUserId4() {
        return fillUserId4;
    }

    public void setFillUserId4(Integer fillUserId4) {
        this.fillUserId4 = fillUserId4;
    }

    public String getFillUserName4() {
        return fillUserName4;
    }

    public void setFillUserName4(String fillUserName4) {
        this.fillUserName4 = fillUserName4;
    }

    public String getFillUserPhone4() {
        return fillUserPhone4;
    }

    public void setFillUserPhone4(String fillUserPhone4) {
        this.fillUserPhone4 = fillUserPhone4;
    }

    /**
     * Like getFillUserId2, this may return null, so check it before unboxing.
     */
    public Integer getRefuseType() {
        return refuseType;
    }

    public void setRefuseType(Integer refuseType) {
        this.refuseType = refuseType;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getWbExamTime() {
        return wbExamTime;
    }

    public void setWbExamTime(String wbExamTime) {
        this.wbExamTime = wbExamTime;
    }

    public String getExamUserName() {
        return examUserName;
    }

    public void setExamUserName(String examUserName) {
        this.examUserName = examUserName;
    }

    public int getAutoExam() {
        return autoExam;
    }

    public void setAutoExam(int autoExam) {
        this.autoExam = autoExam;
    }

    public int getIntelligentMaintAdviseItemNum() {
        return intelligentMaintAdviseItemNum;
    }

    public void setIntelligentMaintAdviseItemNum(int intelligentMaintAdviseItemNum) {
        this.intelligentMaintAdviseItemNum = intelligentMaintAdviseItemNum;
    }

    /**
     * Returns the held list itself, or null. Editing it changes this order, and Room writes the
     * changed JSON only when the order is saved again.
     */
    public List<IntelligentMaintAdviseFaultDTO> getFaultTypeDtoList() {
        return faultTypeDtoList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show in this
     * order.
     */
    public void setFaultTypeDtoList(List<IntelligentMaintAdviseFaultDTO> faultTypeDtoList) {
        this.faultTypeDtoList = faultTypeDtoList;
    }

    public String getMaintModel() {
        return maintModel;
    }

    public void setMaintModel(String maintModel) {
        this.maintModel = maintModel;
    }

    public int getMaintDurationLimitSwitch() {
        return maintDurationLimitSwitch;
    }

    public void setMaintDurationLimitSwitch(int maintDurationLimitSwitch) {
        this.maintDurationLimitSwitch = maintDurationLimitSwitch;
    }

    public int getMaintDurationLimit() {
        return maintDurationLimit;
    }

    public void setMaintDurationLimit(int maintDurationLimit) {
        this.maintDurationLimit = maintDurationLimit;
    }

    public String getTotalRemark() {
        return totalRemark;
    }

    public void setTotalRemark(String totalRemark) {
        this.totalRemark = totalRemark;
    }

    public List<String> getRemarkPics() {
        return remarkPics;
    }

    /**
     * The same sharing as setFaultTypeDtoList applies: the reference is kept, not copied.
     */
    public void setRemarkPics(List<String> remarkPics) {
        this.remarkPics = remarkPics;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getUseUnitContacter() {
        return useUnitContacter;
    }

    public void setUseUnitContacter(String useUnitContacter) {
        this.useUnitContacter = useUnitContacter;
    }

    public String getUseUnitPhone() {
        return useUnitPhone;
    }

    public void setUseUnitPhone(String useUnitPhone) {
        this.useUnitPhone = useUnitPhone;
    }

    public int getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(int collectFlag) {
        this.collectFlag = collectFlag;
    }
}

/*
 * Carries one work order as a serializable bean whose identity is its order number. equals and
 * hashCode both read only orderNo, so copies of the same order collapse to one entry in a HashSet
 * or as a HashMap key. Most fields have package access, and several have getters but no setters:
 * orderNo, plotId, errorNo and userId among them. Code in the same package can therefore assign
 * those fields directly. getShowMaintTypeName and getHappenDateTime derive display values from
 * maintType and happenTime. Everything else is plain storage, with defaults such as rescuePerson
 * -1 and isLocationCheck 1.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class CommonOrder implements Serializable {
    /**
     * The identity key, because equals and hashCode read only this field. It must not change while
     * the order sits in a hash-based collection, or later lookups and removals will miss the
     * entry.
     */
    String orderNo;
    int plotId;
    String plotName;
    String liftName;
    String registCode;
    int maintType;
    String maintTypeName;
    String taskId;
    /**
     * Stored as text with no parsing in this class, unlike happenTime, which getHappenDateTime
     * parses.
     */
    String endTime;
    int useUnit;
    String useUnitName;
    int maintUnit;
    String maintUnitName;
    String liftTypeName;
    int errorCount;

    int overdue;

    /**
     * 发生时间
     */
    String happenTime;
    String timeLabel;

    /**
     * 故障编号
     */
    String errorNo;

    String statusName;

    int alarmType;
    int orderType;
    /**
     * Held as a long here, unlike the int used for the field of the same name in CommonAlarm.
     */
    long happenDuration;
    /**
     * A boxed Integer, so it is null until a sheet id is set. Unboxing the getter's result into an
     * int while it is null throws NullPointerException.
     */
    Integer maintSheetId;

    String subErrorType;

    int isLocationCheck = 1;
    /**
     * No initializer, so it starts at 0 here, while CommonAlarm starts its field of the same name
     * at 200. isLocationCheck just above starts at 1.
     */
    int checkDistance;
    String lon;
    String lat;

    int albumFlag = 0;

    /**
     * Starts at -1 rather than 0, so getRescuePerson returns -1 until the field is assigned.
     * CommonAlarm's field of the same name starts at 0.
     */
    int rescuePerson = -1;

    /**
     * These three counters start at 0. Nothing in this class bounds them, and setRandomPhotoNum
     * stores any int it is given.
     */
    int isNeedPhoto = 0;
    int photoNum = 0;
    int randomPhotoNum = 0;
    /***
     * 关闭方式
     */
    String closeType;
    String closeTypeName;

    boolean temp = false;

    int subWay;
    boolean wbSignWy;

    //救援来源
    private int rescueType;
    //救援来源名称
    private String rescueTypeName;

    private boolean stopRepair;

    private String lastMaintTime;

    public String getNextCheckDate() {
        return nextCheckDate;
    }

    public void setNextCheckDate(String nextCheckDate) {
        this.nextCheckDate = nextCheckDate;
    }

    //下次维保时间
    private String nextCheckDate;
    //电梯自编号
    private String ownNumber;
    private String planTimeStr;


    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getSubErrorType() {
        return subErrorType;
    }

    //事件类型名称
    String eventTypeName;


    public String getOrderNo() {
        return orderNo;
    }

    public int getPlotId() {
        return plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getRegistCode() {
        return registCode;
    }

    public int getMaintType() {
        return maintType;
    }

    public String getMaintTypeName() {
        return maintTypeName;
    }

    public void setMaintType(int maintType) {
        this.maintType = maintType;
    }

    public void setMaintTypeName(String maintTypeName) {
        this.maintTypeName = maintTypeName;
    }

    /**
     * Maps the numeric maintType code to a fixed label. Codes 1 to 5 each have their own text, and
     * any other value falls through to the last label, including the default 0. Example: maintType
     * 3 returns the third case's label, while 6 returns the fallback. The method ignores
     * maintTypeName, so the stored name and this label can disagree.
     */
    public String getShowMaintTypeName() {
        switch (maintType) {
            case 1:
                return "全年";
            case 2:
                return "半年";
            case 3:
                return "季度";
            case 4:
                return "半月";
            case 5:
                return "按需";
        }
        return "未知";
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    String status;

    public int getOverdue() {
        return overdue;
    }

    public String getHappenTime() {
        return happenTime;
    }

    /**
     * A happenTime that does not parse with yyyy-MM-dd HH:mm:ss gives the current time instead of
     * an error. A bad or missing value therefore looks like an order that happened now.
     */
    public DateTime getHappenDateTime() {
        try {
            return DateTime.parse(happenTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")); // yyyy-MM-dd HH:mm:ss
        } catch (Exception e) {
            return DateTime.now();
        }
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public int getFillUserId() {
        return fillUserId;
    }

    int fillUserId;

    public int getOrderType() {
        return orderType;
    }

    public String getErrorNo() {
        return errorNo;
    }

    public int getUserId() {
        return userId;
    }

    int userId;

    public long getHappenDuration() {
        return happenDuration;
    }

    public void setHappenDuration(long happenDuration) {
        this.happenDuration = happenDuration;
    }

    public int getUseUnit() {
        return useUnit;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public int getMaintUnit() {
        return maintUnit;
    }

    public String getMaintUnitName() {
        return maintUnitName;
    }

    public String getLiftTypeName() {
        return liftTypeName;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getMaintSheetId() {
        return maintSheetId;
    }

    public void setMaintSheetId(Integer maintSheetId) {
        this.maintSheetId = maintSheetId;
    }

    public int getIsLocationCheck() {
        return isLocationCheck;
    }

    public int getCheckDistance() {
        return checkDistance;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public int getRescuePerson() {
        return rescuePerson;
    }

    public int getIsNeedPhoto() {
        return isNeedPhoto;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public String getCloseType() {
        return closeType;
    }

    public void setCloseType(String closeType) {
        this.closeType = closeType;
    }

    public String getCloseTypeName() {
        return closeTypeName;
    }

    public void setCloseTypeName(String closeTypeName) {
        this.closeTypeName = closeTypeName;
    }

    public int getAlbumFlag() {
        return albumFlag;
    }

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

    public boolean isWbSignWy() {
        return wbSignWy;
    }

    public void setWbSignWy(boolean wbSignWy) {
        this.wbSignWy = wbSignWy;
    }

    public int getRescueType() {
        return rescueType;
    }

    public void setRescueType(int rescueType) {
        this.rescueType = rescueType;
    }

    public String getRescueTypeName() {
        return rescueTypeName;
    }

    public void setRescueTypeName(String rescueTypeName) {
        this.rescueTypeName = rescueTypeName;
    }

    public boolean isStopRepair() {
        return stopRepair;
    }

    public void setStopRepair(boolean stopRepair) {
        this.stopRepair = stopRepair;
    }

    public String getLastMaintTime() {
        return lastMaintTime;
    }

    public void setLastMaintTime(String lastMaintTime) {
        this.lastMaintTime = lastMaintTime;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }

    public String getPlanTimeStr() {
        return planTimeStr;
    }

    public void setPlanTimeStr(String planTimeStr) {
        this.planTimeStr = planTimeStr;
    }

    public String getIssueSource() {
        return issueSource;
    }

    public void setIssueSource(String issueSource) {
        this.issueSource = issueSource;
    }

    public String getIssueSourceName() {
        return issueSourceName;
    }

    public void setIssueSourceName(String issueSourceName) {
        this.issueSourceName = issueSourceName;
    }

    /**
     * Returns a boxed Integer that stays null until set. Callers that need an int must check for
     * null first.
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

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    private String issueSource;
    private String issueSourceName;
    private Integer refuseType;
    private String refuseReason;
    String subTime;

    private String planTime;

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

    private int maintDurationLimitSwitch;
    private int maintDurationLimit;

    //电梯及用户信息
    private String idCode;
    private String useUnitContacter;
    private String useUnitPhone;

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

    /**
     * 收藏标识
     */
    private int collectFlag;

    public int getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(int collectFlag) {
        this.collectFlag = collectFlag;
    }

    public int getRandomPhotoNum() {
        return randomPhotoNum;
    }

    public void setRandomPhotoNum(int randomPhotoNum) {
        this.randomPhotoNum = randomPhotoNum;
    }

    /**
     * Two orders are equal when their orderNo values are equal or both null, and all other fields
     * are ignored. For null, or any object that is not a CommonOrder, super.equals compares
     * identity. That comparison cannot match here, so the result is false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CommonOrder) {
            CommonOrder commonOrder = (CommonOrder) obj;
            return orderNo == null ? commonOrder.orderNo == null : orderNo.equals(commonOrder.orderNo);
        }
        return super.equals(obj);
    }

    /**
     * Uses only orderNo, so it agrees with equals: equal orders get equal hashes. Every order with
     * a null orderNo hashes to 0.
     */
    @Override
    public int hashCode() {
        return orderNo == null ? 0 : orderNo.hashCode();
    }

    private int patch;

    public int getPatch() {
        return patch;
    }

    public void setPatch(int patch) {
        this.patch = patch;
    }

    /**
     * 有效期延期状态描述
     */
    private String validDelayStatusName;
    public String getValidDelayStatusName() {
        return validDelayStatusName;
    }

    public void setValidDelayStatusName(String validDelayStatusName) {
        this.validDelayStatusName = validDelayStatusName;
    }

    private int validDelayStatus;

    public int getValidDelayStatus() {
        return validDelayStatus;
    }

    public void setValidDelayStatus(int validDelayStatus) {
        this.validDelayStatus = validDelayStatus;
    }

    private String factPlanTime;

    public String getFactPlanTime() {
        return factPlanTime;
    }

    public void setFactPlanTime(String factPlanTime) {
        this.factPlanTime = factPlanTime;
    }
}

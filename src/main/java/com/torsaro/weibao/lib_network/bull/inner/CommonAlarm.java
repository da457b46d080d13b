/*
 * Carries one alarm record as a serializable bean made of plain fields with getters and setters,
 * plus two values derived from the happenTime text. getHappenDateTime turns that text into a Joda
 * DateTime. compareTo orders alarms by the same text, so later times come first and alarms without
 * a time go last. Several fields start with non-zero defaults: currentStatus "-1", ytFlag 1,
 * isLocationCheck 1 and checkDistance 200. Callers see these values until a setter replaces them.
 * Each instance holds only its own values and shares no state.
 */
package com.torsaro.weibao.lib_network.bull.inner;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Implementing Comparable lets a list of alarms be sorted with Collections.sort or kept in a
 * sorted collection. The ordering looks only at happenTime, so two different alarms with the same
 * time text compare as 0.
 */
public class CommonAlarm implements Serializable, Comparable<CommonAlarm> {
    private String orderId;
    private String alarmNo;

    private String alarmNoShow;
    private int orderType;
    private int alarmType;
    /**
     * Starts as the text "-1" rather than null, so getCurrentStatus returns a non-null string
     * until setCurrentStatus is called. Passing null to that setter removes the guarantee.
     */
    private String currentStatus = "-1";
    /**
     * Kept as raw text. getHappenDateTime parses it, and compareTo compares it character by
     * character. That ordering matches time order only when every value uses the same zero-padded
     * yyyy-MM-dd HH:mm:ss layout.
     */
    private String happenTime;
    private String lat;
    private String lon;
    private String propertyPhone;
    private String helpPhone;

    private String registerCode;
    private long recordeTime;

    private String propertyName;
    private String liftName;
    private String liftCode;
    private String regiName;
    private String locationName;
    private int rescuePerson;
    private String rescuePersonName;
    private String phoneNo;
    /**
     * The accessors for this flag are isMyRescue and setMyRescue, so under JavaBeans naming they
     * describe a property called myRescue, not isMyRescue.
     */
    private boolean isMyRescue;
    private String askForHelpPhone;
    private String remark;
    private String plotName;
    private String maintPhone;
    private String maintName;
    /**
     * Defaults to 1, so isYt reports true for a new instance until setYtFlag stores another value.
     */
    private int ytFlag = 1;
    private String incidentDescribe;
    private String exFactoryCode;
    private int rescueType;
    private String rescueTypeName;
    private String note;
    private String askForHelpPerson;
    private String sex;

    /**
     * Starts at 1, while isAutoGoCheck and isAutoArriveCheck start at 0 because they have no
     * initializer.
     */
    private int isLocationCheck = 1;
    private int isAutoGoCheck;
    private int autoGoDistance;
    private int isAutoArriveCheck;
    /**
     * Defaults to 200, whereas autoGoDistance has no initializer and starts at 0.
     */
    private int checkDistance = 200;
    private int parriveSwitch;
    private String subErrorType;

    private String errorTypeName;
    private String errorSourceName;
    private String phoneTypeNames;
    private String makeCompanyName;
    private String usePlaceName;
    private String useUnitPerson;
    private String useUnitPersonPhone;
    private String alarmDesc;
    private String idCode;
    private String liftDetailAddress;
    private String contacts;
    private String contactNumber;
    private String casualty;
    private int happenDuration;
    private String alarmFrom;
    private List<String> alarmLoc;
    private boolean monitorUseFlag;

    public int getIsLocationCheck() {
        return isLocationCheck;
    }

    public String getSubErrorType() {
        return subErrorType;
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

    public int getHappenDuration() {
        return happenDuration;
    }

    public void setHappenDuration(int happenDuration) {
        this.happenDuration = happenDuration;
    }

    /**
     * The setter stores the given list object itself and this getter returns that same object. A
     * caller that changes the list therefore changes this alarm's value too. The field stays null
     * until set.
     */
    public List<String> getAlarmLoc() {
        return alarmLoc;
    }

    public void setAlarmLoc(List<String> alarmLoc) {
        this.alarmLoc = alarmLoc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAlarmNo() {
        return alarmNo;
    }

    public void setAlarmNo(String alarmNo) {
        this.alarmNo = alarmNo;
    }

    public String getAlarmNoShow() {
        return alarmNoShow;
    }

    public void setAlarmNoShow(String alarmNoShow) {
        this.alarmNoShow = alarmNoShow;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getAlarmType() {
        return alarmType;
    }

    /**
     * Returns the same fixed label for every alarm without reading alarmType, so setAlarmType
     * never changes this text.
     */
    public String getAlarmTypeStr() {
        return "困人";
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPropertyPhone() {
        return propertyPhone;
    }

    public String getHelpPhone() {
        return helpPhone;
    }

    /**
     * Parses happenTime with the pattern yyyy-MM-dd HH:mm:ss. Any exception is caught and the
     * current time is returned instead. Examples are the text "null" or a value missing its
     * seconds part. A caller therefore cannot tell a missing or malformed time from one that is
     * genuinely now. A new formatter is built on every call.
     */
    public DateTime getHappenDateTime() {
        try {
            return DateTime.parse(happenTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")); // yyyy-MM-dd HH:mm:ss
        } catch (Exception e) {
            return DateTime.now();
        }
    }

    public String getAlarmFrom() {
        return alarmFrom;
    }

    public void setAlarmFrom(String alarmFrom) {
        this.alarmFrom = alarmFrom;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Orders by descending happenTime text. In the yyyy-MM-dd HH:mm:ss layout every field is
     * zero-padded and they run from year down to second, so string order equals time order and the
     * newest alarms sort first. Alarms with no usable time sort after all timed ones.
     */
    @Override
    public int compareTo(CommonAlarm o) {
        // Checked first. A null other alarm, or one whose time is null, empty or the literal text
        // "null", makes this alarm sort before it. When both alarms lack a time, they compare as
        // equal.
        if (o == null || o.happenTime == null || o.happenTime.equals("null") || TextUtils.isEmpty(o.happenTime)) {
            return (o != null && (happenTime == null || happenTime.equals("null") || TextUtils.isEmpty(happenTime))) ? 0 : -1;
        }
        // Reached only when the other alarm has a time. This alarm lacks one, so it returns 1 and
        // sorts after it, the mirror of the -1 returned above when only the other lacks a time.
        if (happenTime == null || happenTime.equals("null") || TextUtils.isEmpty(happenTime)) {
            return 1;
        }
        // Example: same day, this time ends in "10:00:00" and the other in "09:00:00". The string
        // comparison is positive, so a negative value is returned and this alarm comes first. Equal
        // strings give 0.
        return o.happenTime.compareTo(happenTime);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPropertyPhone(String propertyPhone) {
        this.propertyPhone = propertyPhone;
    }

    public void setHelpPhone(String helpPhone) {
        this.helpPhone = helpPhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public long getRecordeTime() {
        return recordeTime;
    }

    public void setRecordeTime(long recordeTime) {
        this.recordeTime = recordeTime;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getLiftCode() {
        return liftCode;
    }

    public void setLiftCode(String liftCode) {
        this.liftCode = liftCode;
    }

    public String getRegiName() {
        return regiName;
    }

    public void setRegiName(String regiName) {
        this.regiName = regiName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getRescuePerson() {
        return rescuePerson;
    }

    public void setRescuePerson(int rescuePerson) {
        this.rescuePerson = rescuePerson;
    }

    public String getRescuePersonName() {
        return rescuePersonName;
    }

    public void setRescuePersonName(String rescuePersonName) {
        this.rescuePersonName = rescuePersonName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public boolean isMyRescue() {
        return isMyRescue;
    }

    public void setMyRescue(boolean myRescue) {
        isMyRescue = myRescue;
    }

    /**
     * True only when ytFlag is exactly 1. Values such as 0, 2 or any negative number all give
     * false.
     */
    public boolean isYt() {
        return ytFlag == 1;
    }

    public void setYtFlag(int ytFlag) {
        this.ytFlag = ytFlag;
    }

    public String getAskForHelpPhone() {
        return askForHelpPhone;
    }

    public void setAskForHelpPhone(String askForHelpPhone) {
        this.askForHelpPhone = askForHelpPhone;
    }

    public String getRemark() {
        return remark;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getMaintPhone() {
        return maintPhone;
    }

    public void setMaintPhone(String maintPhone) {
        this.maintPhone = maintPhone;
    }

    public String getMaintName() {
        return maintName;
    }

    public void setMaintName(String maintName) {
        this.maintName = maintName;
    }

    /**
     * Returns the raw code, whereas isYt reduces it to a boolean.
     */
    public int getYtFlag() {
        return ytFlag;
    }

    public String getIncidentDescribe() {
        return incidentDescribe;
    }

    public void setIncidentDescribe(String incidentDescribe) {
        this.incidentDescribe = incidentDescribe;
    }

    public String getExFactoryCode() {
        return exFactoryCode;
    }

    public void setExFactoryCode(String exFactoryCode) {
        this.exFactoryCode = exFactoryCode;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAskForHelpPerson() {
        return askForHelpPerson;
    }

    public void setAskForHelpPerson(String askForHelpPerson) {
        this.askForHelpPerson = askForHelpPerson;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getIsAutoGoCheck() {
        return isAutoGoCheck;
    }

    public void setIsAutoGoCheck(int isAutoGoCheck) {
        this.isAutoGoCheck = isAutoGoCheck;
    }

    public int getAutoGoDistance() {
        return autoGoDistance;
    }

    public void setAutoGoDistance(int autoGoDistance) {
        this.autoGoDistance = autoGoDistance;
    }

    public int getIsAutoArriveCheck() {
        return isAutoArriveCheck;
    }

    public void setIsAutoArriveCheck(int isAutoArriveCheck) {
        this.isAutoArriveCheck = isAutoArriveCheck;
    }

    public int getParriveSwitch() {
        return parriveSwitch;
    }

    public void setParriveSwitch(int parriveSwitch) {
        this.parriveSwitch = parriveSwitch;
    }

    public void setSubErrorType(String subErrorType) {
        this.subErrorType = subErrorType;
    }

    public String getErrorTypeName() {
        return errorTypeName;
    }

    public void setErrorTypeName(String errorTypeName) {
        this.errorTypeName = errorTypeName;
    }

    public String getErrorSourceName() {
        return errorSourceName;
    }

    public void setErrorSourceName(String errorSourceName) {
        this.errorSourceName = errorSourceName;
    }

    public String getPhoneTypeNames() {
        return phoneTypeNames;
    }

    public void setPhoneTypeNames(String phoneTypeNames) {
        this.phoneTypeNames = phoneTypeNames;
    }

    public String getMakeCompanyName() {
        return makeCompanyName;
    }

    public void setMakeCompanyName(String makeCompanyName) {
        this.makeCompanyName = makeCompanyName;
    }

    public String getUsePlaceName() {
        return usePlaceName;
    }

    public void setUsePlaceName(String usePlaceName) {
        this.usePlaceName = usePlaceName;
    }

    public String getUseUnitPerson() {
        return useUnitPerson;
    }

    public void setUseUnitPerson(String useUnitPerson) {
        this.useUnitPerson = useUnitPerson;
    }

    public String getUseUnitPersonPhone() {
        return useUnitPersonPhone;
    }

    public void setUseUnitPersonPhone(String useUnitPersonPhone) {
        this.useUnitPersonPhone = useUnitPersonPhone;
    }

    public String getAlarmDesc() {
        return alarmDesc;
    }

    public void setAlarmDesc(String alarmDesc) {
        this.alarmDesc = alarmDesc;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getLiftDetailAddress() {
        return liftDetailAddress;
    }

    public void setLiftDetailAddress(String liftDetailAddress) {
        this.liftDetailAddress = liftDetailAddress;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCasualty() {
        return casualty;
    }

    public void setCasualty(String casualty) {
        this.casualty = casualty;
    }

    public boolean isMonitorUseFlag() {
        return monitorUseFlag;
    }

    public void setMonitorUseFlag(boolean monitorUseFlag) {
        this.monitorUseFlag = monitorUseFlag;
    }
}

package stubserver;

import com.google.gson.Gson;

import java.time.LocalDate;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend's stored records, read from the JSON data file (see example-data.json).
 * Field names are the data file's keys. Dates are "yyyy-MM-dd" or relative to the server's
 * today: "today", "today+3", "today-2".
 */
public class StubData {

    /** Roles offered at login (AppDTO): code "1" maintenance, "2" supervision. */
    public List<App> apps = new ArrayList<>();
    /** Server list answered by ant-server/app/serviceInfo. */
    public List<Service> services = new ArrayList<>();
    /** Every permission code the server knows, with its label and, for URL permissions, a path. */
    public List<PermissionDef> permissions = new ArrayList<>();
    /** Maintenance units. */
    public List<Unit> units = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public List<Lift> lifts = new ArrayList<>();
    public List<MaintTask> maintTasks = new ArrayList<>();
    public List<Inspection> inspections = new ArrayList<>();
    public List<Accident> accidents = new ArrayList<>();
    /**
     * The eight characters the app's Utils.encodePassword appends to its XOR key (its key is
     * "0" repeated byte-length-8 times, then these); empty when unknown.
     */
    public String passwordKeySuffix = "";
    /** A planned maintenance this many days ahead or less counts as soon overdue. */
    public int soonOverdueDays = 3;
    // maintenance order, supplementary record, self-repair (OrderEndpoints)
    /** Maintenance sheets: the items a maintenance of each type covers, by position. */
    public List<Sheet> maintSheets = new ArrayList<>();
    /** Submitted orders by number, as the app sent them (SubmitOrderRequest), with the use unit's evaluation. */
    public Map<String, JsonObject> submittedOrders = new LinkedHashMap<>();
    public List<SelfRepairOrder> selfRepairOrders = new ArrayList<>();
    // dashboard service entries (ServiceEntryEndpoints)
    /** Maintenance delay applications. */
    public List<MaintDelay> maintDelays = new ArrayList<>();

    // supervision (csdn-lift-server)
    /** The districts that supervisors' areaCodes name, with their streets. */
    public List<Area> areas = new ArrayList<>();
    /** A lift's rescue records; closeType 1 is a closed rescue. */
    public List<RescueRecord> rescueRecords = new ArrayList<>();
    /** Reports of the inspection bodies: inspectType 1 periodic, 2 supervisory, 3 selective exam. */
    public List<InspectRecord> inspectRecords = new ArrayList<>();

    // ---- Mine tab and account (MineEndpoints) ----
    /** Profile data of accounts beyond their login fields, by userId; made on first use. */
    public List<Profile> profiles = new ArrayList<>();
    /** The notice switches of the settings; every account starts with each one "open". */
    public List<NoticeOption> noticeOptions = new ArrayList<>();
    /** Dictionaries of ant-server/dict/items and dictV2 by dictCode (feedback types: WXBYJFK; the rescue refusal reasons JJLY and JYZJJLY; the order's WB_ORDER_DETERMINE and WB_PROBLEM_TYPE). */
    public Map<String, List<DictItem>> dicts = new HashMap<>();
    /** WeChat users; the auth code that the WeChat app hands over names one. */
    public List<WechatUser> wechatUsers = new ArrayList<>();
    /** Feedback sent from the app (submissions append). */
    public List<Feedback> feedbacks = new ArrayList<>();
    /** Log files uploaded from the app (uploads append). */
    public List<LogUpload> logUploads = new ArrayList<>();

    public static class Profile {
        public String userId;
        public String roleName;
        public String imageUrl;
        public String realName;
        public String idCode;
        public int isVerified;
        /** Notice option to "open" or "close"; options not in it are "open". */
        public Map<String, String> notices = new HashMap<>();
    }

    public static class NoticeOption {
        public String option;
        public String optionLab;
        /** The getNotice noticeMode that lists it. */
        public String noticeMode;
    }

    public static class DictItem {
        public String dictItemCode;
        public String dictItemName;
        /** A reason with a description asks the worker for a remark. */
        public String dictItemDesc;
    }

    public static class WechatUser {
        public String authCode;
        public String unionId;
        public String nickname;
        public String headImgUrl;
        /** The account bound to this WeChat user, by app ("1", "2") to userId. */
        public Map<String, String> bound = new HashMap<>();
    }

    public static class Feedback {
        public String userId;
        public String opinionType;
        public String content;
        public List<String> pics = new ArrayList<>();
    }

    public static class LogUpload {
        public String unionId;
        public String deviceId;
        public String fileDate;
        public String text;
    }

    public static class App {
        public String code;
        public String name;
    }

    public static class Service {
        public String serviceName;
        public String serviceCode;
        /** Path on this server; the answer's serviceUrl is http://Host + path. */
        public String path;
        /** The serviceInfo "type" values that list this entry. */
        public List<Integer> types = new ArrayList<>();
    }

    public static class PermissionDef {
        public String code;
        public String label;
        /** Path on this server for permissions the app calls with @Url; null for plain flags. */
        public String path;
    }

    public static class Unit {
        public int id;
        public String name;
        // supervision: the maintenance unit's register entry
        public String creditCode;
        public String qualificationLevel;
        public String qualificationDate;
        public String officeAddress;
        /** Province-city-district, "-" separated. */
        public String officeAreaName;
        public String unattendedPhone;
        public String totalPersonName;
        public String totalPersonPhone;
    }

    /** A login account. app "1" logs in at auth-server, app "2" at csdn-lift-server. */
    public static class Account {
        public String app;
        /** An int for maintenance workers, any string for supervisors. */
        public String userId;
        /** Supervisor account name (password login); maintenance workers log in with phone. */
        public String username;
        public String phone;
        public String password;
        public String name;
        public String userCode;
        public boolean disabled;
        public boolean initialLogin;
        public String serviceTel;
        // maintenance workers
        public List<Integer> unitIds = new ArrayList<>();
        public Integer unitId;
        public boolean departmentAdmin;
        public List<String> roles = new ArrayList<>();
        public List<String> permissions = new ArrayList<>();
        public String timAccount;
        public int videoState;
        public String watermarkId;
        public int msgScoreTaskStatus;
        public int unitDetailId;
        public String certificateExpireDate;
        // certificate (ServiceEntryEndpoints)
        public String certificateNo;
        /** URLs of the certificate's photos. */
        public List<String> certificateImages = new ArrayList<>();
        // supervisors
        public String unitName;
        public List<String> areaCodes = new ArrayList<>();
    }

    public static class Lift {
        public int id;
        public String registerCode;
        public String name;
        public String address;
        /** Maintenance unit. */
        public int unitId;
        /** Maintenance workers (userId) in charge of the lift. */
        public List<String> workerIds = new ArrayList<>();
        public String areaCode;
        /** Date of the next periodic inspection; before today means overdue. */
        public String nextCheckDate;
        /** That inspection's inspectType (as InspectRecord's); periodic (1) when absent. */
        public int nextCheckType = 1;
        // task tab and scanner (TaskEndpoints)
        public String plotName;
        public String useUnitName;
        /** The lift's identification code, printed on its QR label beside the register code. */
        public String idCode;
        /** The equipment number that some QR labels carry instead of the register code. */
        public String equipmentNo;
        /** BD-09 coordinates, as the app's orders carry them. */
        public String lat;
        public String lon;
        // maintenance order (OrderEndpoints)
        /** The maintenance sheet of the lift. */
        public int sheetId;
        /** 0 until the lift's data is collected; the app starts no maintenance before. */
        public int collectFlag = 1;
        /** 1: a start needs a position within checkDistance metres (0: the app's 1000). */
        public int isLocationCheck;
        public int checkDistance;
        /** Phones that follow the official account, to which an order can be sent for signing. */
        public List<String> wechatFollowers = new ArrayList<>();
        // supervision (SupervisionEndpoints); idCode is the 96333 rescue code
        public String innerNo;
        /** A street of the lift's area (see areas). */
        public String streetCode;
        public String liftTypeName;
        public String exfactoryCode;
        public String useRegisterCode;
        /** 0 in use, 1 cancelled. */
        public int useStatus;
        public String useUnitContact;
        public String useUnitPhone;
    }

    /** A planned maintenance; status todo, waitUseUnitExam, waitMaintUnitExam or done. */
    public static class MaintTask {
        public String orderNo;
        public int liftId;
        public String workerId;
        public String planDate;
        public String status;
        // task tab and scanner (TaskEndpoints)
        /** 1 yearly, 2 half-yearly, 3 quarterly, 4 half-monthly (the default), 5 on demand. */
        public int maintType;
        /** Added by the worker (scan, typed code, waiting lift) for a lift without an open task of theirs. */
        public boolean temp;
        /** The day the worker put the task on their today's list; "today" counts it for today. */
        public String todayDate;
        /** The day the worker took the task off their today's list. */
        public String removedDate;
        /** When the maintenance ended; the plan date stands in for finished tasks without one. */
        public String endTime;
        // maintenance order (OrderEndpoints)
        public String startTime;
        /** 2 once the order was sent to the use unit's official account for signing. */
        public int subWay;
        // supervision (SupervisionEndpoints): the record of a submitted maintenance; times are
        // "DATE HH:mm" (DATE as above), endTime too
        public String signTime;
        public String submitTime;
        public String abnormalRemark;
        public List<MaintItem> items = new ArrayList<>();
        /** End of an approved delay of an overdue maintenance, if any. */
        public String delayDate;
        // approvals (ServiceEntryEndpoints)
        /** The account that passed the maintenance unit's approval, and when. */
        public String examinerId;
        public String examTime;
    }

    /** A maintenance delay application; status 1 waiting, 2 passed, 3 refused. */
    public static class MaintDelay {
        public int id;
        public int liftId;
        public String workerId;
        /** The task delayed, its plan date and the new plan date asked for. */
        public String orderNo;
        public String planTime;
        public String factPlanTime;
        public String reason;
        public List<String> images = new ArrayList<>();
        public String applyTime;
        public int status = 1;
    }

    /** A maintenance sheet; its items' maintType is the lowest order type that covers them. */
    public static class Sheet {
        public int id;
        public String name;
        public String createTime;
        public List<SheetItem> itemList = new ArrayList<>();
    }

    public static class SheetItem {
        public String positionCode;
        public String positionName;
        public String itemCode;
        public String itemName;
        public int maintType;
        public String maintTypeName;
        public String remark;
        public int photoNum;
    }

    /** A self-repair order: the lift, the problem, the photos, and who handles it. */
    public static class SelfRepairOrder {
        public String orderNo;
        public String registerCode;
        public String problemDesc;
        public List<String> mediaUrls = new ArrayList<>();
        public List<Integer> userIds = new ArrayList<>();
        public String creatorId;
        public String createTime;
        public String statusName;
    }

    /** One item of a maintenance record; result 1 normal, 2 maintained, 3 abnormal, 4 not present. */
    public static class MaintItem {
        public String name;
        public String request;
        public int result;
        public String remark;
    }

    /** A supervisory check; status toSign, toCheck (signed in) or done. id is the task number. */
    public static class Inspection {
        public String id;
        public int liftId;
        public String assignee;
        public String status;
        // supervision: the task and its result
        public String beginTime;
        public String remark;
        /** 1 on site, 2 out of site. */
        public int signStatus;
        public String signTime;
        /** BD-09, as the app sends it. */
        public String signLat;
        public String signLon;
        public String checkTime;
        public String checkUser;
        public String checkRemarks;
        public String handlingMeasures;
        public String inspectUserName;
        public String inspectUserPhone;
        public List<FileInfo> checkRecords = new ArrayList<>();
        public List<FileInfo> checkReports = new ArrayList<>();
    }

    public static class FileInfo {
        public String fileName;
        public String fileUrl;
    }

    /**
     * An accident or fault; status toSign, toHandle (signed in), toConfirm (handling submitted),
     * done (confirmed) or refused. id is the task number.
     */
    public static class Accident {
        public String id;
        public int liftId;
        public String assignee;
        public String happenDate;
        public String status;
        // supervision: the task and its handling
        public String description;
        /** After handling: 1 back in use, 2 stopped. */
        public int handleType = 1;
        public String createUnit;
        public String createPerson;
        public int signStatus;
        public String signTime;
        public String handleResult;
        public int injuredNum;
        public int deathNum;
        /** JSON arrays of {name, url}, as the app sends them. */
        public String sitePhotoUrl;
        public String technicalReportUrl;
        public String otherMaterialsUrl;
        public String checkRemarks;
        public String handlingMeasures;
        public String checkUserName;
        public String inspectPersonId;
        public String handlePerson;
        public String handleUnit;
        public String handleTime;
    }

    public static class Area {
        public String code;
        public String name;
        public List<Street> streets = new ArrayList<>();
    }

    public static class Street {
        public String code;
        public String name;
    }

    public static class RescueRecord {
        public int liftId;
        public String alarmName;
        public String alarmTime;
        public String alarmEndTime;
        public String troubleReasonName;
        public String rescueUnitName;
        public String executePerson;
        public int closeType;
    }

    public static class InspectRecord {
        public int id;
        public int liftId;
        public int inspectType;
        public String inspectUnitName;
        public String inspectDate;
        public String reportDate;
        public String result;
    }

    // ---- lift collection reports (CollectEndpoints) ----
    /** The collection template: the groups of fields that every report fills. */
    public List<CollectGroup> collectTemplate = new ArrayList<>();
    public List<CollectReport> collectReports = new ArrayList<>();

    public static class CollectGroup {
        public int groupId;
        public String groupName;
        public List<CollectField> fields = new ArrayList<>();
    }

    /**
     * fieldType 1 text, 5 images, 8 coordinate ("longitude,latitude"), 9 videos; limitation is the
     * most images or videos. A new report's fields registerCode, liftName and address start with
     * the lift's values.
     */
    public static class CollectField {
        public String fieldProperty;
        public String fieldName;
        public int fieldType;
        public boolean required;
        public String tips;
        public Integer limitation;
    }

    /**
     * A lift's collection report by a worker (userId): status 1 submitted, 2 approved, 3 rejected;
     * removed once taken off the worker's to-do list. values: each field's value by property.
     */
    public static class CollectReport {
        public int id;
        public int liftId;
        public String workerId;
        public int status;
        public String startTime;
        public String submitTime;
        public String auditTime;
        public String auditUserName;
        public String auditUserPhone;
        public String auditReason;
        public boolean removed;
        public Map<String, String> values = new LinkedHashMap<>();
    }

    // ---- alarms and rescue (AlarmEndpoints) ----

    /** Alarm event types, the alarm tab's filter. */
    public List<EventType> eventTypes = new ArrayList<>();
    /** Residential plots and their lifts. */
    public List<Plot> plots = new ArrayList<>();
    public List<Alarm> alarms = new ArrayList<>();
    /** Cameras and intercoms of lifts. */
    public List<LiftDevice> liftDevices = new ArrayList<>();
    /** Points for an intercom call that connected and then closed without error. */
    public int intercomPoints;
    /** Positions the app reported (saveTracks, reportTrack), in the order they came. */
    public List<Track> tracks = new ArrayList<>();

    public static class EventType {
        public String eventType;
        public String eventTypeName;
    }

    public static class Plot {
        public int plotId;
        public String plotName;
        public List<Integer> liftIds = new ArrayList<>();
    }

    /**
     * An alarm of a lift, sent to workers. A rescue (types 1000001 trapped person, 1000002 fault)
     * goes through status 1 waiting, 2 taken, 3 on the way, 4 arrived, 5 finished. Times are
     * "yyyy-MM-dd HH:mm:ss" or relative: "today-1 09:30:00".
     */
    public static class Alarm {
        public String alarmNo;
        public String orderId;
        public String eventType;
        public int liftId;
        public String happenTime;
        public String endTime;
        public String status = "1";
        /** Workers the alarm is sent to; a refusal takes the worker off. */
        public List<String> workerIds = new ArrayList<>();
        /** The worker who took the rescue. */
        public String rescuerId;
        /** Place of the alarm, BD-09, and its address. */
        public String lat;
        public String lon;
        public String address;
        public String askForHelpPerson;
        public String askForHelpPhone;
        public String description;
        public int checkDistance = 200;
        /** 1: the rescuer's arrival is checked against checkDistance (0: the place is not checked). */
        public int isLocationCheck = 1;
        /** 1: the app counts down to an automatic arrival once the rescuer is in range. */
        public int isAutoArriveCheck = 1;
        /** Whether an arrival from out of range is allowed. */
        public boolean remoteArrival;
        /** Whether the server asks the rescuer to confirm going on (answer 9098) until answered. */
        public boolean askGoOn;
        public Boolean goOn;
        /** Lift vibration: the floors and the related repair order. */
        public List<ShakeFloor> shakeFloors = new ArrayList<>();
        public String issueNo;
        /** Set as the rescue goes: how and where the rescuer arrived, why workers refused. */
        public Integer arriveType;
        public String arriveLat;
        public String arriveLon;
        public List<Refusal> refusals = new ArrayList<>();
    }

    public static class ShakeFloor {
        public String floor;
        public int shakeCount;
    }

    public static class Refusal {
        public String workerId;
        public String reasonCode;
        public String reasonName;
        public String remark;
    }

    /** A lift's cameras (direction "1" top .. "4" back door, stream URL) and intercom. */
    public static class LiftDevice {
        public String registerCode;
        public List<Camera> cameras = new ArrayList<>();
        /** Voice intercom: the call server's address and the lift's account. */
        public String intercomIp;
        public String intercomAccount;
        /** SIP video intercom, instead of the voice one. */
        public String sipUri;
    }

    public static class Camera {
        public String direction;
        public String url;
    }

    public static class Track {
        public String workerId;
        public String source;
        public String alarmNo;
        public String lat;
        public String lon;
        public String time;
    }

    public static StubData fromJson(String json) {
        StubData data = new Gson().fromJson(json, StubData.class);
        if (data == null) {
            throw new IllegalArgumentException("empty data file");
        }
        return data;
    }

    /** Parses a data-file date against today; null stays null. */
    public static LocalDate date(String value, LocalDate today) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        if (value.startsWith("today")) {
            String offset = value.substring(5).trim();
            return offset.isEmpty() ? today : today.plusDays(Long.parseLong(offset.replace("+", "")));
        }
        return LocalDate.parse(value);
    }

    /**
     * A data-file time "DATE HH:mm[:ss]" (DATE as date() reads it) as "yyyy-MM-dd HH:mm:ss", a
     * date alone as "yyyy-MM-dd"; null stays null.
     */
    public static String time(String value) {
        if (value == null || !value.contains(" ")) {
            LocalDate date = date(value, LocalDate.now());
            return date == null ? null : date.toString();
        }
        int space = value.lastIndexOf(' ');
        String clock = value.substring(space + 1);
        return date(value.substring(0, space), LocalDate.now()) + " " + (clock.length() == 5 ? clock + ":00" : clock);
    }

    public Unit unit(Integer id) {
        for (Unit unit : units) {
            if (id != null && unit.id == id) {
                return unit;
            }
        }
        return null;
    }

    public Lift lift(int id) {
        for (Lift lift : lifts) {
            if (lift.id == id) {
                return lift;
            }
        }
        return null;
    }

    public PermissionDef permission(String code) {
        for (PermissionDef def : permissions) {
            if (def.code.equals(code)) {
                return def;
            }
        }
        return null;
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import stubserver.StubData.Accident;
import stubserver.StubData.Account;
import stubserver.StubData.Area;
import stubserver.StubData.FileInfo;
import stubserver.StubData.Inspection;
import stubserver.StubData.Lift;
import stubserver.StubData.MaintTask;
import stubserver.StubData.Street;
import stubserver.StubData.Unit;
import stubserver.StubServer.Request;

import static stubserver.StubServer.BAD_REQUEST;
import static stubserver.StubServer.CSDN_LOGIN_STATE_ERROR;
import static stubserver.StubServer.CSDN_OK;
import static stubserver.StubServer.csdnMsg;
import static stubserver.StubServer.obj;

/**
 * The supervision jobs' endpoints (csdn-lift-server, jobs 38 to 46): lift search, details and
 * records, maintenance units, the supervisor's checks and accidents with their sign-in, transfer
 * and results, the overdue-maintenance and overdue-inspection lists by area and street, and the
 * photo upload of the result screens (pigeon-server/upLoadFile). A supervisor sees the lifts of
 * the areas in his areaCodes and the checks and accidents assigned to him.
 */
final class SupervisionEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StubServer server;
    private final StubData data;

    private interface Handler {
        Object answer(Request request, Account user) throws Exception;
    }

    SupervisionEndpoints(StubServer server) {
        this.server = server;
        this.data = server.data;
        put("GET csdn-lift-server/csdn/app/liftInfo/search", this::searchLifts);
        put("GET csdn-lift-server/csdn/app/liftInfo/parseLiftCode", this::parseLiftCode);
        put("GET csdn-lift-server/csdn/app/liftInfo/getLiftInfoByCode", this::liftDetail);
        put("POST csdn-lift-server/csdn/app/maintenanceRecord/pageList", this::maintenanceRecords);
        put("GET csdn-lift-server/csdn/app/maintenanceRecord/detail", this::maintenanceItems);
        put("GET csdn-lift-server/rescue/alarm/handle/page", this::rescueRecords);
        put("GET csdn-lift-server/csdn/inspect/pageList", this::inspectRecords);
        put("GET csdn-lift-server/csdn/app/maintenanceUnitInfo/list", this::units);
        put("GET csdn-lift-server/csdn/app/inspect/list", this::checks);
        put("POST csdn-lift-server/csdn/app/inspect/sign", this::signCheck);
        put("GET csdn-lift-server/csdn/user/app/listByTaskNo", this::checkWorkers);
        put("POST csdn-lift-server/csdn/inspect/task/issue-to-app", this::transferCheck);
        put("POST csdn-lift-server/csdn/app/inspect/check/uploadResult", this::checkResult);
        put("GET csdn-lift-server/csdn/app/accident/list", this::accidents);
        put("POST csdn-lift-server/csdn/app/accident/sign", this::signAccident);
        put("GET csdn-lift-server/csdn/user/userSelectList", this::accidentWorkers);
        put("POST csdn-lift-server/csdn/accident/reassignment", this::reassignAccident);
        put("POST csdn-lift-server/csdn/app/accident/uploadHandleResult", this::accidentResult);
        put("GET csdn-lift-server/csdn/remind/maintenanceRecordRemindList", this::maintenanceRemind);
        put("GET csdn-lift-server/csdn/remind/checkRecordRemindList", this::checkRemind);
        server.routes.put("POST pigeon-server/upLoadFile", this::upload);
    }

    /** A csdn endpoint for a logged-in supervisor. */
    private void put(String route, Handler handler) {
        server.routes.put(route, request -> {
            StubServer.Session session = server.session(request, "2");
            if (session == null) {
                return csdnMsg(CSDN_LOGIN_STATE_ERROR, "登录状态已失效", null);
            }
            return handler.answer(request, session.account());
        });
    }

    private static Object ok(Object answer) {
        return csdnMsg(CSDN_OK, "success", answer);
    }

    private static Object refuse(String message) {
        return csdnMsg(BAD_REQUEST, message, null);
    }

    // ---- checks and accidents that the workbench counts ----

    /** An accident that waits for its assignee: not signed in, or signed in and not handled. */
    static boolean open(Accident accident) {
        return "toSign".equals(accident.status) || "toHandle".equals(accident.status);
    }

    /** The check's status code as the app reads it: 1 done, 2 to do, 3 in progress. */
    static int checkStatus(Inspection check) {
        return "done".equals(check.status) ? 1 : "toCheck".equals(check.status) ? 3 : 2;
    }

    /** The accident's task status: 0 to do, 1 passed, 2 refused, 3 to confirm. */
    static int taskStatus(Accident accident) {
        switch (accident.status) {
            case "done":
                return 1;
            case "refused":
                return 2;
            case "toConfirm":
                return 3;
            default:
                return 0;
        }
    }

    // ---- lifts ----

    private boolean inAreas(Account user, Lift lift) {
        return lift != null && user.areaCodes.contains(lift.areaCode);
    }

    private Lift liftByCode(String registerCode) {
        for (Lift lift : data.lifts) {
            if (lift.registerCode.equals(registerCode)) {
                return lift;
            }
        }
        return null;
    }

    private static String locationName(Lift lift) {
        return lift.plotName != null ? lift.plotName : lift.name;
    }

    private static boolean matches(String keyword, String... values) {
        if (keyword == null || keyword.isBlank()) {
            return true;
        }
        for (String value : values) {
            if (value != null && value.contains(keyword.trim())) {
                return true;
            }
        }
        return false;
    }

    private boolean liftMatches(Lift lift, String keyword) {
        return matches(keyword, lift.registerCode, lift.idCode, locationName(lift), lift.innerNo, lift.address, lift.useUnitName);
    }

    private Area area(String code) {
        for (Area area : data.areas) {
            if (area.code.equals(code)) {
                return area;
            }
        }
        return null;
    }

    private Street street(Lift lift) {
        Area area = area(lift.areaCode);
        if (area != null) {
            for (Street street : area.streets) {
                if (street.code.equals(lift.streetCode)) {
                    return street;
                }
            }
        }
        return null;
    }

    /** The fields that the app's lift, check, accident and record beans share. */
    private Map<String, Object> liftFields(Lift lift) {
        Unit unit = data.unit(lift.unitId);
        Area area = area(lift.areaCode);
        Street street = street(lift);
        double[] gcj = gcj02(lift);
        return obj("registerCode", lift.registerCode, "equipmentCode", lift.idCode,
                "locationName", locationName(lift), "innerNo", lift.innerNo, "detailAddress", lift.address,
                "liftTypeName", lift.liftTypeName, "exfactoryCode", lift.exfactoryCode, "useRegisterCode", lift.useRegisterCode,
                "useUnitName", lift.useUnitName, "useUnitContacter", lift.useUnitContact, "useUnitTelephone", lift.useUnitPhone,
                "maintenanceUnitCode", unit == null ? null : String.valueOf(unit.id),
                "maintenanceUnitName", unit == null ? null : unit.name,
                "maintenanceUnitContacter", unit == null ? null : unit.totalPersonName,
                "maintenanceUnitPhone", unit == null ? null : unit.unattendedPhone,
                "townName", area == null ? null : area.name, "streetName", street == null ? null : street.name,
                "lat", gcj == null ? null : String.format(Locale.ROOT, "%.6f", gcj[0]), "lon", gcj == null ? null : String.format(Locale.ROOT, "%.6f", gcj[1]));
    }

    /** The lift's position in GCJ-02, as csdn-lift-server answers it (the data file holds BD-09); null if unknown. */
    private static double[] gcj02(Lift lift) {
        if (lift.lat == null || lift.lon == null) {
            return null;
        }
        double x = Double.parseDouble(lift.lon) - 0.0065;
        double y = Double.parseDouble(lift.lat) - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000 / 180);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000 / 180);
        return new double[] {z * Math.sin(theta), z * Math.cos(theta)};
    }

    /** Lifts of the supervisor's areas whose codes, names, address or use unit hold the keyword. */
    private Object searchLifts(Request request, Account user) {
        List<Object> rows = new ArrayList<>();
        for (Lift lift : data.lifts) {
            if (inAreas(user, lift) && liftMatches(lift, request.param("keyword"))) {
                rows.add(obj("registerCode", lift.registerCode, "innerNo", lift.innerNo,
                        "locationName", locationName(lift), "useUnitName", lift.useUnitName));
            }
        }
        return ok(page(rows, request));
    }

    /** The register code of the lift whose register or 96333 code (idCode) the scanned text holds. */
    private Object parseLiftCode(Request request, Account user) {
        String text = request.param("unknownStr");
        for (Lift lift : data.lifts) {
            if (text != null && (text.contains(lift.registerCode) || lift.idCode != null && !lift.idCode.isEmpty() && text.contains(lift.idCode))) {
                return ok(lift.registerCode);
            }
        }
        return refuse("无法识别的电梯二维码");
    }

    /** A lift of the supervisor's areas, or the refusal that the app shows. */
    private Object withLift(Request request, Account user, java.util.function.Function<Lift, Object> answer) {
        Lift lift = liftByCode(request.param("registerCode"));
        if (lift == null) {
            return refuse("电梯不存在");
        }
        if (!inAreas(user, lift)) {
            return refuse("该电梯不在您的监管区域");
        }
        return answer.apply(lift);
    }

    private Object liftDetail(Request request, Account user) {
        return withLift(request, user, lift -> {
            Map<String, Object> detail = liftFields(lift);
            detail.put("id", lift.id);
            detail.put("useStatus", lift.useStatus);
            detail.put("useStatusName", lift.useStatus == 0 ? "在用" : "注销");
            detail.put("useUnitContacterCollect", lift.useUnitContact);
            detail.put("useUnitTelephoneCollect", lift.useUnitPhone);
            detail.put("useUnitPhone", lift.useUnitPhone);
            detail.put("nextInspectDate", millis(lift.nextCheckDate));
            return ok(detail);
        });
    }

    /** The lift's submitted maintenances, latest first. */
    private Object maintenanceRecords(Request request, Account user) {
        return withLift(request, user, lift -> {
            List<Object> rows = new ArrayList<>();
            data.maintTasks.stream().filter(t -> t.liftId == lift.id && !"todo".equals(t.status))
                    .sorted(Comparator.comparing((MaintTask t) -> StubServer.plan(t)).reversed())
                    .forEach(t -> rows.add(record(lift, t)));
            return ok(page(rows, request));
        });
    }

    private Map<String, Object> record(Lift lift, MaintTask task) {
        Map<String, Object> row = liftFields(lift);
        List<Object> workers = new ArrayList<>();
        Account worker = server.account("1", a -> a.userId.equals(task.workerId));
        if (worker != null) {
            workers.add(obj("fwbgId", task.orderNo, "maintenanceWorkerName", worker.name, "maintenanceWorkerPhone", worker.phone));
        }
        String typeName = TaskEndpoints.MAINT_TYPE_NAMES[task.maintType > 0 && task.maintType < TaskEndpoints.MAINT_TYPE_NAMES.length ? task.maintType : 4];
        row.putAll(obj("fwbgId", task.orderNo, "wbzqTypeName", typeName, "maintenanceCycleName", typeName,
                "signTime", StubData.time(task.signTime), "completeTime", StubData.time(task.endTime), "submiteTime", StubData.time(task.submitTime),
                "workerList", workers, "abnormalRemark", task.abnormalRemark));
        return row;
    }

    /** The items of one maintenance record (fwbgId is its order number). */
    private Object maintenanceItems(Request request, Account user) {
        String orderNo = request.param("fwbgId");
        for (MaintTask task : data.maintTasks) {
            if (task.orderNo.equals(orderNo) && inAreas(user, data.lift(task.liftId))) {
                List<Object> items = new ArrayList<>();
                for (int i = 0; i < task.items.size(); i++) {
                    StubData.MaintItem item = task.items.get(i);
                    items.add(obj("id", i + 1, "fwbgId", orderNo, "maintenanceItemDetailName", item.name,
                            "maintenanceItemDetailRequest", item.request, "syjgDm", String.valueOf(item.result), "bz", item.remark));
                }
                return ok(obj("detailList", items));
            }
        }
        return refuse("维保记录不存在");
    }

    private Object rescueRecords(Request request, Account user) {
        return withLift(request, user, lift -> {
            String closeType = request.param("closeType");
            List<Object> rows = new ArrayList<>();
            for (StubData.RescueRecord r : data.rescueRecords) {
                if (r.liftId == lift.id && (closeType == null || Integer.parseInt(closeType) == r.closeType)) {
                    rows.add(obj("registerCode", lift.registerCode, "alarmName", r.alarmName, "alarmTime", StubData.time(r.alarmTime),
                            "alarmEndTime", StubData.time(r.alarmEndTime), "troubleReasonName", r.troubleReasonName,
                            "maintenanceUnitName", liftFields(lift).get("maintenanceUnitName"),
                            "rescueUnitName", r.rescueUnitName, "executePerson", r.executePerson));
                }
            }
            return ok(page(rows, request));
        });
    }

    private static final String[] INSPECT_TYPES = {"", "定期检验", "监督检验", "监督抽检"};

    private Object inspectRecords(Request request, Account user) {
        return withLift(request, user, lift -> {
            List<Object> rows = new ArrayList<>();
            for (StubData.InspectRecord r : data.inspectRecords) {
                if (r.liftId == lift.id) {
                    Map<String, Object> row = liftFields(lift);
                    row.putAll(obj("id", r.id, "inspectType", r.inspectType, "inspectTypeString", INSPECT_TYPES[r.inspectType],
                            "inspectUnitName", r.inspectUnitName, "inspectDate", date(r.inspectDate),
                            "reportDate", date(r.reportDate), "resultString", r.result));
                    rows.add(row);
                }
            }
            return ok(page(rows, request));
        });
    }

    /** Maintenance units of the lifts in the supervisor's areas whose name holds unitName. */
    private Object units(Request request, Account user) {
        List<Object> rows = new ArrayList<>();
        for (Unit unit : data.units) {
            boolean inAreas = data.lifts.stream().anyMatch(l -> l.unitId == unit.id && inAreas(user, l));
            if (inAreas && matches(request.param("unitName"), unit.name)) {
                rows.add(obj("unitName", unit.name, "creditCode", unit.creditCode, "qualificationLevel", unit.qualificationLevel,
                        "qualificationDate", unit.qualificationDate, "officeAddress", unit.officeAddress,
                        "officeAreaName", unit.officeAreaName, "unattendedPhone", unit.unattendedPhone,
                        "maintenanceTotalPersonName", unit.totalPersonName, "maintenanceTotalPersonPhone", unit.totalPersonPhone));
            }
        }
        return ok(page(rows, request));
    }

    // ---- supervisory checks ----

    private Map<String, Object> check(Inspection check) {
        Lift lift = data.lift(check.liftId);
        Map<String, Object> row = liftFields(lift);
        row.putAll(obj("id", data.inspections.indexOf(check) + 1, "taskNo", check.id, "status", checkStatus(check),
                "liftCategoryName", lift.liftTypeName, "remark", check.remark, "appSignStatus", check.signStatus,
                "appSignLat", check.signLat, "appSignLon", check.signLon,
                "taskBeginTime", StubData.time(check.beginTime), "taskEndTime", StubData.time(check.signTime),
                "checkTime", check.checkTime, "checkUser", check.checkUser, "checkRemarks", check.checkRemarks,
                "handlingMeasures", check.handlingMeasures, "inspectUserName", check.inspectUserName,
                "checkRecords", check.checkRecords, "checkReports", check.checkReports));
        return row;
    }

    private static boolean inStatusList(String list, int status) {
        if (list == null || list.isBlank()) {
            return true;
        }
        for (String s : list.split(",")) {
            if (s.trim().equals(String.valueOf(status))) {
                return true;
            }
        }
        return false;
    }

    /** The supervisor's checks in the listed statuses whose lift or task number holds the keyword. */
    private Object checks(Request request, Account user) {
        List<Object> rows = new ArrayList<>();
        for (Inspection check : data.inspections) {
            Lift lift = data.lift(check.liftId);
            if (user.userId.equals(check.assignee) && lift != null && inStatusList(request.param("statusList"), checkStatus(check))
                    && (liftMatches(lift, request.param("keyword")) || matches(request.param("keyword"), check.id))) {
                rows.add(check(check));
            }
        }
        return ok(page(rows, request));
    }

    /** The supervisor's check by its number (id) or task number (taskNo). */
    private Inspection myCheck(Request request, Account user) {
        String id = request.param("id");
        String taskNo = request.param("taskNo");
        for (int i = 0; i < data.inspections.size(); i++) {
            Inspection check = data.inspections.get(i);
            if ((String.valueOf(i + 1).equals(id) || check.id.equals(taskNo)) && user.userId.equals(check.assignee)) {
                return check;
            }
        }
        return null;
    }

    /** Signs in on site (signStatus 1) or out of site (2); the check is then in progress. */
    private Object signCheck(Request request, Account user) {
        Inspection check = myCheck(request, user);
        if (check == null) {
            return refuse("检查任务不存在");
        }
        if ("done".equals(check.status)) {
            return refuse("检查任务已完成");
        }
        check.status = "toCheck";
        check.signStatus = Integer.parseInt(request.param("signStatus"));
        check.signLat = request.param("signLat");
        check.signLon = request.param("signLon");
        check.signTime = LocalDateTime.now().format(TIME);
        return ok(null);
    }

    /** Supervisors of the check's area whose account or name holds userName. */
    private Object checkWorkers(Request request, Account user) {
        String taskNo = request.param("taskNo");
        Inspection check = data.inspections.stream().filter(c -> c.id.equals(taskNo)).findFirst().orElse(null);
        if (check == null) {
            return refuse("检查任务不存在");
        }
        Lift lift = data.lift(check.liftId);
        List<Object> rows = new ArrayList<>();
        for (Account account : data.accounts) {
            if ("2".equals(account.app) && !account.disabled && lift != null && account.areaCodes.contains(lift.areaCode)
                    && matches(request.param("userName"), account.username, account.name)) {
                rows.add(obj("username", account.username, "nickname", account.name));
            }
        }
        return ok(rows);
    }

    /** Hands a check that is not yet done to another supervisor of its area. */
    private Object transferCheck(Request request, Account user) {
        Inspection check = myCheck(request, user);
        if (check == null || "done".equals(check.status)) {
            return refuse("检查任务不存在或已完成");
        }
        String accept = request.param("acceptUser");
        Account to = server.account("2", a -> accept != null && accept.equals(a.username)
                && a.areaCodes.contains(data.lift(check.liftId).areaCode));
        if (to == null) {
            return refuse("转派人员不存在");
        }
        if (to == user) {
            return refuse("不能转派给自己");
        }
        check.assignee = to.userId;
        check.status = "toSign";
        check.signStatus = 0;
        return ok(null);
    }

    /** Stores the result of a signed-in check; at least one on-site record photo is required. */
    private Object checkResult(Request request, Account user) {
        Inspection check = myCheck(request, user);
        if (check == null) {
            return refuse("检查任务不存在");
        }
        if (!"toCheck".equals(check.status)) {
            return refuse("检查任务未签到或已完成");
        }
        JsonObject result = request.body().getAsJsonObject("checkResult");
        List<FileInfo> records = files(result.getAsJsonArray("checkRecordInfos"));
        if (records.isEmpty()) {
            return refuse("请上传现场检查记录照片");
        }
        check.checkRecords = records;
        check.checkReports = files(result.getAsJsonArray("checkReportInfos"));
        check.checkTime = text(result, "checkTime");
        check.checkUser = text(result, "checkUser");
        check.checkRemarks = text(result, "checkRemarks");
        check.handlingMeasures = text(result, "handlingMeasures");
        check.inspectUserName = text(result, "inspectUserName");
        check.inspectUserPhone = text(result, "inspectUserPhone");
        check.status = "done";
        return ok(null);
    }

    private static List<FileInfo> files(JsonArray array) {
        List<FileInfo> files = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                FileInfo file = new FileInfo();
                file.fileName = text(element.getAsJsonObject(), "fileName");
                file.fileUrl = text(element.getAsJsonObject(), "fileUrl");
                files.add(file);
            }
        }
        return files;
    }

    private static String text(JsonObject object, String name) {
        return object == null || !object.has(name) || object.get(name).isJsonNull() ? null : object.get(name).getAsString();
    }

    // ---- accidents ----

    private static final String[] TASK_STATUS_NAMES = {"待处理", "已通过", "已拒绝", "待确认"};

    private Map<String, Object> accident(Accident accident) {
        Lift lift = data.lift(accident.liftId);
        Map<String, Object> row = liftFields(lift);
        int status = taskStatus(accident);
        row.putAll(obj("id", data.accidents.indexOf(accident) + 1, "taskNo", accident.id, "taskStatus", status,
                "taskStatusName", TASK_STATUS_NAMES[status], "accidentHappenTime", millis(accident.happenDate),
                "accidentDescribe", accident.description, "handleType", accident.handleType,
                "handleTypeName", accident.handleType == 2 ? "停用" : "正常",
                "taskCreateUnit", accident.createUnit, "taskCreatePerson", accident.createPerson,
                "appSignStatus", accident.signStatus, "handleResult", accident.handleResult,
                "injuredNum", accident.injuredNum, "deathNum", accident.deathNum,
                "injureDeathNum", accident.injuredNum + "/" + accident.deathNum,
                "sitePhotoUrl", accident.sitePhotoUrl, "technicalReportUrl", accident.technicalReportUrl,
                "otherMaterialsUrl", accident.otherMaterialsUrl, "checkRemarks", accident.checkRemarks,
                "handlingMeasures", accident.handlingMeasures, "checkUserName", accident.checkUserName,
                "handlePerson", accident.handlePerson, "handleUnit", accident.handleUnit,
                "handleTime", accident.handleTime == null ? null : millisOf(LocalDateTime.parse(accident.handleTime, TIME)),
                "liftTypeName", lift.liftTypeName));
        return row;
    }

    /** The accidents assigned to userId (the supervisor himself) in the listed task statuses. */
    private Object accidents(Request request, Account user) {
        String userId = request.param("userId");
        if (userId != null && !userId.equals(user.userId)) {
            return refuse("无权查看该用户的数据");
        }
        List<Object> rows = new ArrayList<>();
        for (Accident accident : data.accidents) {
            Lift lift = data.lift(accident.liftId);
            if (user.userId.equals(accident.assignee) && lift != null && inStatusList(request.param("taskStatusList"), taskStatus(accident))
                    && (liftMatches(lift, request.param("keyword")) || matches(request.param("keyword"), accident.id))) {
                rows.add(accident(accident));
            }
        }
        return ok(page(rows, request));
    }

    /** The supervisor's accident by its number (id, or taskId) or task number (taskNo). */
    private Accident myAccident(Request request, Account user) {
        String id = request.param("id") != null ? request.param("id") : request.param("taskId");
        String taskNo = request.param("taskNo");
        for (int i = 0; i < data.accidents.size(); i++) {
            Accident accident = data.accidents.get(i);
            if ((String.valueOf(i + 1).equals(id) || accident.id.equals(taskNo)) && user.userId.equals(accident.assignee)) {
                return accident;
            }
        }
        return null;
    }

    private Object signAccident(Request request, Account user) {
        Accident accident = myAccident(request, user);
        if (accident == null || !open(accident)) {
            return refuse("事故任务不存在或已处理");
        }
        accident.status = "toHandle";
        accident.signStatus = Integer.parseInt(request.param("signStatus"));
        accident.signTime = LocalDateTime.now().format(TIME);
        return ok(null);
    }

    /** Supervisors who share an area with the one asking, whose name or account holds the keyword. */
    private Object accidentWorkers(Request request, Account user) {
        List<Object> rows = new ArrayList<>();
        for (Account account : data.accounts) {
            if ("2".equals(account.app) && !account.disabled && account.areaCodes.stream().anyMatch(user.areaCodes::contains)
                    && matches(request.param("keyword"), account.username, account.name)) {
                rows.add(obj("name", account.name, "value", account.userId));
            }
        }
        return ok(rows);
    }

    /** Hands an open accident to another supervisor, who starts with the sign-in. */
    private Object reassignAccident(Request request, Account user) {
        Accident accident = myAccident(request, user);
        if (accident == null || !open(accident)) {
            return refuse("事故任务不存在或已处理");
        }
        String to = request.param("handlerPersonId");
        Account handler = server.account("2", a -> a.userId.equals(to));
        if (handler == null) {
            return refuse("处置人员不存在");
        }
        if (handler == user) {
            return refuse("不能转派给自己");
        }
        accident.assignee = handler.userId;
        accident.status = "toSign";
        accident.signStatus = 0;
        return ok(null);
    }

    /** Stores the handling of a signed-in accident, which then waits for confirmation; site photos are required. */
    private Object accidentResult(Request request, Account user) {
        Accident accident = myAccident(request, user);
        if (accident == null) {
            return refuse("事故任务不存在");
        }
        if (!"toHandle".equals(accident.status)) {
            return refuse("事故任务未签到或已处理");
        }
        String sitePhotos = request.param("sitePhotoUrl");
        if (sitePhotos == null || JsonParser.parseString(sitePhotos).getAsJsonArray().isEmpty()) {
            return refuse("请上传现场照片");
        }
        accident.sitePhotoUrl = sitePhotos;
        accident.technicalReportUrl = request.param("technicalReportUrl");
        accident.otherMaterialsUrl = request.param("otherMaterialsUrl");
        accident.handleResult = request.param("handleResult");
        accident.description = request.param("accidentDescribe");
        accident.injuredNum = Integer.parseInt(request.param("injuredNum"));
        accident.deathNum = Integer.parseInt(request.param("deathNum"));
        accident.checkRemarks = request.param("checkRemarks");
        accident.handlingMeasures = request.param("handlingMeasures");
        accident.checkUserName = request.param("checkUserName");
        accident.inspectPersonId = request.param("inspectPersonId");
        accident.handlePerson = user.name;
        accident.handleUnit = user.unitName;
        accident.handleTime = LocalDateTime.now().format(TIME);
        accident.status = "toConfirm";
        return ok(null);
    }

    // ---- overdue (remind) lists ----

    /** The oldest overdue open maintenance of the lift, or null. */
    private MaintTask overdueTask(Lift lift) {
        return data.maintTasks.stream().filter(t -> t.liftId == lift.id && StubServer.overdue(t))
                .min(Comparator.comparing(StubServer::plan)).orElse(null);
    }

    /** The names of StubServer.delayStatus. */
    private static final String[] DELAY_NAMES = {"未延期", "已延期未过期", "已延期已过期"};

    private Object maintenanceRemind(Request request, Account user) {
        List<Lift> lifts = new ArrayList<>();
        for (Lift lift : data.lifts) {
            MaintTask task = inAreas(user, lift) ? overdueTask(lift) : null;
            if (task != null && StubServer.delayChosen(request, server.delayStatus(task))) {
                lifts.add(lift);
            }
        }
        return remind(request, user, lifts, lift -> {
            MaintTask task = overdueTask(lift);
            Map<String, Object> row = record(lift, task);
            LocalDate delay = server.delayEnd(task);
            int delayStatus = server.delayStatus(task);
            row.putAll(obj("nextMaintenanceDate", millis(task.planDate),
                    "overdueDays", ChronoUnit.DAYS.between(StubServer.plan(task), LocalDate.now()),
                    "delayDate", delay == null ? 0 : millisOf(delay.atStartOfDay()),
                    "validDelayStatus", delayStatus, "validDelayStatusName", DELAY_NAMES[delayStatus]));
            return row;
        });
    }

    private Object checkRemind(Request request, Account user) {
        LocalDate today = LocalDate.now();
        List<Lift> lifts = new ArrayList<>();
        for (Lift lift : data.lifts) {
            LocalDate next = StubData.date(lift.nextCheckDate, today);
            if (inAreas(user, lift) && next != null && next.isBefore(today)) {
                lifts.add(lift);
            }
        }
        return remind(request, user, lifts, lift -> {
            Map<String, Object> row = liftFields(lift);
            row.putAll(obj("inspectTypeName", INSPECT_TYPES[lift.nextCheckType], "nextCheckDate", millis(lift.nextCheckDate),
                    "overdueDays", ChronoUnit.DAYS.between(StubData.date(lift.nextCheckDate, today), today)));
            return row;
        });
    }

    /**
     * With selectStatus: the overdue lifts counted by area (town) and street, for one townCode if
     * given. Otherwise a page of rows, for one streetCode or keyword if given.
     */
    private Object remind(Request request, Account user, List<Lift> lifts, java.util.function.Function<Lift, Object> row) {
        if (request.param("selectStatus") != null) {
            String townCode = request.param("townCode");
            List<Object> towns = new ArrayList<>();
            for (String code : user.areaCodes) {
                Area area = area(code);
                long count = lifts.stream().filter(l -> l.areaCode.equals(code)).count();
                if (area == null || count == 0 || townCode != null && !townCode.isEmpty() && !townCode.equals(code)) {
                    continue;
                }
                List<Object> streets = new ArrayList<>();
                for (Street street : area.streets) {
                    long n = lifts.stream().filter(l -> street.code.equals(l.streetCode)).count();
                    if (n > 0) {
                        streets.add(obj("streetCode", street.code, "streetName", street.name, "streetLiftCount", n));
                    }
                }
                towns.add(obj("townCode", code, "townName", area.name, "townLiftCount", count, "streetLiftStatistics", streets));
            }
            return ok(towns);
        }
        String streetCode = request.param("streetCode");
        List<Object> rows = new ArrayList<>();
        for (Lift lift : lifts) {
            if ((streetCode == null || streetCode.equals(lift.streetCode)) && liftMatches(lift, request.param("keyword"))) {
                rows.add(row.apply(lift));
            }
        }
        return ok(page(rows, request));
    }

    // ---- photo upload (pigeon-server) ----

    /** Keeps the multipart "file" part and answers {id: url}; the url serves the file back. */
    private Object upload(Request request) {
        MineEndpoints.Part part = MineEndpoints.parts(request).stream().filter(p -> "file".equals(p.name())).findFirst().orElse(null);
        if (part == null) {
            return StubServer.codeMsg(BAD_REQUEST, "缺少文件", null);
        }
        byte[] file = part.bytes();
        String id = UUID.randomUUID().toString().replace("-", "");
        String path = "pigeon-server/files/" + id + ".jpg";
        server.routes.put("GET " + path, r -> file);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put(id, request.base() + path);
        return StubServer.codeMsg(200, "success", answer);
    }

    // ---- paging, dates ----

    /** One page (pageIndex from 1, pageSize) of the rows, with the app's pageInfo. */
    private static Map<String, Object> page(List<?> rows, Request request) {
        int index = request.param("pageIndex") == null ? 1 : Math.max(1, Integer.parseInt(request.param("pageIndex")));
        int size = request.param("pageSize") == null ? 20 : Math.max(1, Integer.parseInt(request.param("pageSize")));
        int from = Math.min(rows.size(), (index - 1) * size);
        List<?> result = rows.subList(from, Math.min(rows.size(), from + size));
        int pages = (rows.size() + size - 1) / size;
        return obj("pageInfo", obj("pageSize", size, "pageIndex", index, "pagesAmount", pages, "recordAmount", result.size(),
                "recordTotalAmount", rows.size(), "isFirstPage", index == 1, "isLastPage", index >= pages), "result", result);
    }

    private static String date(String value) {
        LocalDate date = StubData.date(value, LocalDate.now());
        return date == null ? null : date.toString();
    }
    private static Long millis(String value) {
        LocalDate date = StubData.date(value, LocalDate.now());
        return date == null ? null : millisOf(date.atStartOfDay());
    }

    private static long millisOf(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}

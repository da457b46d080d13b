package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import stubserver.StubData.Account;
import stubserver.StubData.Lift;
import stubserver.StubData.MaintDelay;
import stubserver.StubData.MaintTask;
import stubserver.StubServer.Request;
import stubserver.StubServer.Session;

/**
 * The stand-in backend's endpoints of the maintenance dashboard's service entries: the worker's
 * certificate and its update, the maintenance calendar, the lift list of the unit or the worker,
 * the orders waiting for an approval and their approval, the approval records, and the delay
 * applications. Everything is computed from the stored accounts, lifts, tasks and applications;
 * an update, an approval and an application change the stored records.
 */
class ServiceEntryEndpoints {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** getExamOrderList's examType: 1 the maintenance unit's approval, 2 the use unit's. */
    static final int EXAM_MAINT_UNIT = 1;
    static final String[] DELAY_STATUS_NAMES = {"", "待审核", "审核通过", "审核驳回"};

    private final StubServer server;
    private final StubData data;

    ServiceEntryEndpoints(StubServer server) {
        this.server = server;
        this.data = server.data;
        server.routes.put("GET auth-server/user/v2/getCertificate", this::certificate);
        server.routes.put("POST auth-server/user/v2/updateCertificate", this::updateCertificate);
        server.routes.put("GET auth-server/wbTxl/department/employee/lift", this::lifts);
        server.routes.put("GET bull-server/maint/order/app/calendarInfo", this::calendar);
        server.routes.put("GET bull-server/maint/order/app/getExamOrderList", this::examOrders);
        server.routes.put("POST bull-server/maint/order/app/worker/examOrder", r -> examine(r, false));
        server.routes.put("POST bull-server/maint/order/app/worker/batch/examOrder", r -> examine(r, true));
        server.routes.put("GET bull-server/maint/order/app/examRecordPageList", this::examRecords);
        server.routes.put("GET bull-server/maintDelay/app/pageList", this::delays);
        server.routes.put("GET bull-server/maintDelay/app/record", this::delayRecord);
        server.routes.put("POST bull-server/maintDelay/app/submit", this::submitDelay);
    }

    static Object bad(String message) {
        return StubServer.codeMsg(StubServer.BAD_REQUEST, message, null);
    }

    static int intParam(Request request, String name, int otherwise) {
        String value = request.param(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }
    /** One page (index from 1) of the items: index, size, total, list. */
    static <T> Map<String, Object> page(List<T> items, int index, int size, Function<T, Object> shape) {
        index = Math.max(1, index);
        size = Math.max(1, size);
        List<Object> list = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(items.size(), index * size); i++) {
            list.add(shape.apply(items.get(i)));
        }
        return StubServer.obj("index", index, "size", size, "total", items.size(), "list", list);
    }

    // ---- certificate ----

    /** Past its expiry "已过期"; without number, photos or expiry "未上传"; else the stand-in's audit passes it. */
    private Object certificate(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        Account account = session.account();
        LocalDate today = LocalDate.now();
        LocalDate expire = StubData.date(account.certificateExpireDate, today);
        String status;
        String statusName;
        if (expire != null && expire.isBefore(today)) {
            status = "2";
            statusName = "已过期";
        } else if (account.certificateNo == null || account.certificateImages.isEmpty() || expire == null) {
            status = "0";
            statusName = "未上传";
        } else {
            status = "1";
            statusName = "审核通过";
        }
        List<Object> images = new ArrayList<>();
        for (String url : account.certificateImages) {
            images.add(StubServer.obj("url", url));
        }
        return StubServer.codeMsg(200, "success", StubServer.obj(
                "auditStatus", status,
                "auditStatusName", statusName,
                "certificateNo", account.certificateNo,
                "expireDate", expire == null ? null : expire.toString(),
                "certificateImageList", images));
    }

    /** Stores number, expiry and images; each is required, and the expiry must be a date. */
    private Object updateCertificate(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String number = request.param("certificateNo");
        String expire = request.param("expireDate");
        List<String> images = urls(request.body(), "certificateImageList");
        if (number == null || number.isBlank()) {
            return bad("证书编号不能为空");
        }
        if (expire == null || !expire.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return bad("请选择有效期");
        }
        if (images.isEmpty()) {
            return bad("请上传证书照片");
        }
        Account account = session.account();
        account.certificateNo = number.trim();
        account.certificateExpireDate = LocalDate.parse(expire).toString();
        account.certificateImages = images;
        return StubServer.codeMsg(200, "success", null);
    }

    /** The "url" of each object of the body's array. */
    static List<String> urls(JsonObject body, String name) {
        List<String> urls = new ArrayList<>();
        if (body != null && body.has(name) && body.get(name).isJsonArray()) {
            for (JsonElement image : body.getAsJsonArray(name)) {
                if (image.isJsonObject() && image.getAsJsonObject().has("url") && !image.getAsJsonObject().get("url").isJsonNull()) {
                    urls.add(image.getAsJsonObject().get("url").getAsString());
                }
            }
        }
        return urls;
    }

    // ---- lift list ----

    /**
     * The lifts of a unit of the account (the department), or of one worker in it, one entry a
     * project (plot) with its lifts.
     */
    private Object lifts(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        int unitId = intParam(request, "departmentId", -1);
        String employeeId = request.param("employeeId");
        if (!session.account().unitIds.contains(unitId)) {
            return bad("无权查看该部门的电梯");
        }
        Map<String, List<Object>> projects = new LinkedHashMap<>();
        for (Lift lift : data.lifts) {
            if (lift.unitId == unitId && (employeeId == null || lift.workerIds.contains(employeeId))) {
                projects.computeIfAbsent(String.valueOf(lift.plotName), p -> new ArrayList<>()).add(StubServer.obj(
                        "registerCode", lift.registerCode,
                        "innerNo", lift.name,
                        "locationName", lift.plotName,
                        "useUnitName", lift.useUnitName));
            }
        }
        List<Object> list = new ArrayList<>();
        projects.forEach((plot, lifts) -> list.add(StubServer.obj("projectName", plot, "liftList", lifts)));
        return StubServer.codeMsg(200, "success", list);
    }

    // ---- calendar ----

    /**
     * One entry a day from startDate to endDate: workOrder "1" when the worker has a task of the
     * unit on that day (planned then, or put on that day's list), isOverdue "1" when one of them
     * is overdue.
     */
    private Object calendar(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        LocalDate start = LocalDate.parse(request.param("startDate"));
        LocalDate end = LocalDate.parse(request.param("endDate"));
        if (end.isBefore(start) || end.isAfter(start.plusDays(366))) {
            return bad("日期范围错误");
        }
        String userId = session.account().userId;
        List<MaintTask> mine = server.unitTasks(session).stream().filter(t -> userId.equals(t.workerId)).toList();
        List<Object> days = new ArrayList<>();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            LocalDate d = day;
            List<MaintTask> planned = mine.stream().filter(t -> TaskEndpoints.onDay(t, d)).toList();
            days.add(StubServer.obj(
                    "workOrder", planned.isEmpty() ? "0" : "1",
                    "isOverdue", planned.stream().anyMatch(StubServer::overdue) ? "1" : "0"));
        }
        return StubServer.codeMsg(200, "success", days);
    }

    // ---- approvals ----

    static String waitingStatus(int examType) {
        return examType == EXAM_MAINT_UNIT ? "waitMaintUnitExam" : "waitUseUnitExam";
    }

    /** A task in the shape of the app's CommonOrder, as the approval lists read it. */
    Map<String, Object> order(MaintTask task) {
        Lift lift = data.lift(task.liftId);
        int maintType = task.maintType > 0 && task.maintType < TaskEndpoints.MAINT_TYPE_NAMES.length ? task.maintType : 4;
        return StubServer.obj(
                "orderNo", task.orderNo,
                "plotName", lift == null ? null : lift.plotName,
                "liftName", lift == null ? null : lift.name,
                "registCode", lift == null ? null : lift.registerCode,
                "useUnitName", lift == null ? null : lift.useUnitName,
                "maintType", maintType,
                "maintTypeName", TaskEndpoints.MAINT_TYPE_NAMES[maintType],
                "endTime", StubData.time(task.endTime));
    }

    /** The unit's (sourceType 1) or the worker's (2) orders waiting for the examType's approval, earliest first. */
    private Object examOrders(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String userId = session.account().userId;
        String status = waitingStatus(intParam(request, "examType", EXAM_MAINT_UNIT));
        boolean unit = intParam(request, "sourceType", 1) == 1;
        List<MaintTask> tasks = server.unitTasks(session).stream()
                .filter(t -> status.equals(t.status) && (unit || userId.equals(t.workerId)))
                .sorted(Comparator.comparing(t -> String.valueOf(StubData.time(t.endTime))))
                .toList();
        return StubServer.codeMsg(200, "success", page(tasks, intParam(request, "index", 1), intParam(request, "size", 20), this::order));
    }

    /**
     * Passes the maintenance unit's approval of one order (orderNo) or of several (orderNoList):
     * each must be the unit's and waiting for it, else nothing changes. The use unit's approval is
     * not the worker's to give.
     */
    private Object examine(Request request, boolean batch) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        Account account = session.account();
        if (!account.permissions.contains("WB_SERVICE_MTAP")) {
            return bad("您没有审核权限");
        }
        if (intParam(request, "examType", EXAM_MAINT_UNIT) != EXAM_MAINT_UNIT) {
            return bad("使用单位审核需由使用单位完成");
        }
        List<String> orderNos = new ArrayList<>();
        if (batch) {
            JsonArray list = request.body() == null || !request.body().has("orderNoList") ? new JsonArray() : request.body().getAsJsonArray("orderNoList");
            list.forEach(e -> orderNos.add(e.getAsString()));
        } else if (request.param("orderNo") != null) {
            orderNos.add(request.param("orderNo"));
        }
        if (orderNos.isEmpty()) {
            return bad("请选择要审核的工单");
        }
        List<MaintTask> unit = server.unitTasks(session);
        List<MaintTask> tasks = new ArrayList<>();
        for (String orderNo : orderNos) {
            MaintTask task = unit.stream().filter(t -> t.orderNo.equals(orderNo)).findFirst().orElse(null);
            if (task == null || !waitingStatus(EXAM_MAINT_UNIT).equals(task.status)) {
                return bad("工单" + orderNo + "不在待维保单位审核中");
            }
            tasks.add(task);
        }
        String now = LocalDateTime.now().format(TIME);
        for (MaintTask task : tasks) {
            task.status = "done";
            task.examinerId = account.userId;
            task.examTime = now;
        }
        return StubServer.codeMsg(200, "success", null);
    }

    /** The orders the account approved, the latest approval first. */
    private Object examRecords(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String userId = session.account().userId;
        List<MaintTask> tasks = data.maintTasks.stream()
                .filter(t -> userId.equals(t.examinerId))
                .sorted(Comparator.comparing((MaintTask t) -> String.valueOf(StubData.time(t.examTime))).reversed())
                .toList();
        return StubServer.codeMsg(200, "success", page(tasks, intParam(request, "pageIndex", 1), intParam(request, "pageSize", 20), this::order));
    }

    // ---- delay applications ----

    Map<String, Object> delay(MaintDelay delay) {
        Lift lift = data.lift(delay.liftId);
        List<Object> images = new ArrayList<>();
        for (String url : delay.images) {
            images.add(StubServer.obj("url", url));
        }
        LocalDate today = LocalDate.now();
        int status = delay.status > 0 && delay.status < DELAY_STATUS_NAMES.length ? delay.status : 1;
        return StubServer.obj(
                "id", delay.id,
                "locationName", lift == null ? null : lift.plotName,
                "liftName", lift == null ? null : lift.name,
                "registerCode", lift == null ? null : lift.registerCode,
                "idCode", lift == null ? null : lift.idCode,
                "useUnitName", lift == null ? null : lift.useUnitName,
                "orderNo", delay.orderNo,
                "planTime", delay.planTime == null ? null : StubData.date(delay.planTime, today).toString(),
                "factPlanTime", delay.factPlanTime == null ? null : StubData.date(delay.factPlanTime, today).toString(),
                "reason", delay.reason,
                "imageList", images,
                "applyTime", StubData.time(delay.applyTime),
                "status", String.valueOf(status),
                "statusName", DELAY_STATUS_NAMES[status]);
    }

    /** The worker's applications, of one status when given, the latest first. */
    private Object delays(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String userId = session.account().userId;
        String status = request.param("status");
        Predicate<MaintDelay> match = d -> userId.equals(d.workerId) && (status == null || status.isEmpty() || status.equals(String.valueOf(d.status)));
        List<MaintDelay> delays = data.maintDelays.stream().filter(match)
                .sorted(Comparator.comparing((MaintDelay d) -> String.valueOf(StubData.time(d.applyTime))).reversed())
                .toList();
        return StubServer.codeMsg(200, "success", page(delays, intParam(request, "pageIndex", 1), intParam(request, "pageSize", 20), this::delay));
    }

    private Object delayRecord(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        int id = intParam(request, "id", -1);
        for (MaintDelay delay : data.maintDelays) {
            if (delay.id == id && session.account().userId.equals(delay.workerId)) {
                return StubServer.codeMsg(200, "success", delay(delay));
            }
        }
        return bad("延期记录不存在");
    }

    /**
     * A new application (status 1, waiting) for the worker's open task of the lift: the given
     * order, else the earliest planned. The new plan date must come after the task's plan, a
     * reason is required, and a task has one waiting application at a time.
     */
    private Object submitDelay(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String userId = session.account().userId;
        String registerCode = request.param("registerCode");
        String orderNo = request.param("orderNo");
        String reason = request.param("reason");
        String fact = request.param("factPlanTime");
        MaintTask task = server.unitTasks(session).stream()
                .filter(t -> StubServer.todo(t) && userId.equals(t.workerId) && data.lift(t.liftId).registerCode.equals(registerCode))
                .filter(t -> orderNo == null || orderNo.equals(t.orderNo))
                .min(Comparator.comparing(StubServer::plan, Comparator.nullsLast(Comparator.naturalOrder())))
                .orElse(null);
        if (task == null) {
            return bad("该电梯没有您待维保的工单");
        }
        if (reason == null || reason.isBlank()) {
            return bad("请输入延期原因");
        }
        LocalDate plan = StubServer.plan(task);
        LocalDate factPlan;
        try {
            factPlan = LocalDate.parse(fact.split(" ")[0]);
        } catch (RuntimeException e) {
            return bad("请选择延期日期");
        }
        if (plan != null && !factPlan.isAfter(plan)) {
            return bad("延期日期须晚于计划日期" + plan);
        }
        if (data.maintDelays.stream().anyMatch(d -> d.orderNo.equals(task.orderNo) && d.status == 1)) {
            return bad("该工单已有待审核的延期申请");
        }
        MaintDelay delay = new MaintDelay();
        delay.id = data.maintDelays.stream().mapToInt(d -> d.id).max().orElse(0) + 1;
        delay.liftId = task.liftId;
        delay.workerId = userId;
        delay.orderNo = task.orderNo;
        delay.planTime = plan == null ? null : plan.toString();
        delay.factPlanTime = factPlan.toString();
        delay.reason = reason.trim();
        delay.images = urls(request.body(), "imageList");
        delay.applyTime = LocalDateTime.now().format(TIME);
        delay.status = 1;
        data.maintDelays.add(delay);
        return StubServer.codeMsg(200, "success", null);
    }
}

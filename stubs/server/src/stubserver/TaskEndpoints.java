package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.StubData.Lift;
import stubserver.StubData.MaintTask;
import stubserver.StubServer.Request;
import stubserver.StubServer.Session;

/**
 * The stand-in backend's endpoints of the maintenance task tab and the ways to an order: the
 * worker's to-do, attention and today's lists, the lifts waiting for maintenance, the overdue and
 * soon-overdue plans, the scanner's code lookups, adding a task, the removals from the worker's
 * lists, a lift's history and the unit switch. Lists filter and page the stored tasks of the
 * session's unit; the additions and removals change the stored tasks.
 */
class TaskEndpoints {

    /** MaintenanceUtil shows this business code's message in a dialog (the lift is not the unit's). */
    static final int NOT_UNIT_LIFT = 9200;
    static final String[] MAINT_TYPE_NAMES = {"", "年度保养", "半年保养", "季度保养", "半月保养", "按需保养"};
    /** The names of StubServer.delayStatus, as the overdue list's delay filters name them. */
    static final String[] DELAY_NAMES = {"无延期", "有效延期-未超期", "有效延期-已超期"};

    private final StubServer server;
    private final StubData data;
    private int tempSeq;

    TaskEndpoints(StubServer server) {
        this.server = server;
        this.data = server.data;
        server.routes.put("GET ant-server/lift/parseLiftCode", this::parseLiftCode);
        server.routes.put("GET bull-server/maint/order/app/equipNoToCode", this::equipNoToCode);
        server.routes.put("GET bull-server/maint/order/app/worker/addMaintWork", this::addTask);
        server.routes.put("GET bull-server/maint/order/app/getMaintPlanPageList", r -> planList(r, false));
        server.routes.put("GET bull-server/maint/order/app/getMaintPlanPageList/unit", r -> planList(r, true));
        server.routes.put("GET bull-server/maint/order/app/getMaintLiftPageList", this::waitingLifts);
        server.routes.put("POST bull-server/maint/order/app/workList", this::workList);
        server.routes.put("GET bull-server/maint/order/app/getMaintOrderPageList", this::todayList);
        server.routes.put("POST bull-server/maint/order/app/removeFromToday", this::removeFromToday);
        server.routes.put("POST bull-server/maint/order/app/removeTempTask", this::removeTempTask);
        server.routes.put("GET bull-server/maint/order/app/liftHisYearWorkOrderList", this::history);
        server.routes.put("POST auth-server/auth/switchUnit", this::switchUnit);
    }

    /**
     * On the worker's list for the day: planned or put there that day, and not taken off it
     * (relative dates count from the server's today).
     */
    static boolean onDay(MaintTask task, LocalDate day) {
        LocalDate today = LocalDate.now();
        return !day.equals(StubData.date(task.removedDate, today))
                && (day.equals(StubServer.plan(task)) || day.equals(StubData.date(task.todayDate, today)));
    }

    static boolean finished(MaintTask task) {
        return "done".equals(task.status) || "waitUseUnitExam".equals(task.status) || "waitMaintUnitExam".equals(task.status);
    }

    /** The app's order status codes (MaintOrderState) and names. */
    static String[] status(MaintTask task) {
        switch (task.status) {
            case "todo":
                return new String[]{"1", "待维保"};
            case "doing":
                return new String[]{"2", "维保中"};
            case "waitMaintUnitExam":
                return new String[]{"4", "待维保单位审核"};
            case "waitUseUnitExam":
                return new String[]{"5", "待使用单位审核"};
            case "done":
                return new String[]{"6", "已完成"};
            default:
                return new String[]{"0", task.status};
        }
    }

    // ---- scanner ----

    /** The lift whose register code or identification code the scanned text carries. */
    private Object parseLiftCode(Request request) {
        if (server.session(request, "1") == null) {
            return server.loginStateError();
        }
        String text = request.param("unknownStr");
        for (Lift lift : data.lifts) {
            if (text != null && (contains(text, lift.registerCode) || contains(text, lift.idCode))) {
                return StubServer.codeMsg(200, "success", lift.registerCode);
            }
        }
        return StubServer.codeMsg(StubServer.BAD_REQUEST, "无法识别的电梯二维码", null);
    }

    private static boolean contains(String text, String code) {
        return code != null && !code.isEmpty() && text.contains(code);
    }

    private Object equipNoToCode(Request request) {
        if (server.session(request, "1") == null) {
            return server.loginStateError();
        }
        String equipmentNo = request.param("equipmentNo");
        for (Lift lift : data.lifts) {
            if (equipmentNo != null && equipmentNo.trim().equals(lift.equipmentNo)) {
                return StubServer.codeMsg(200, "success", lift.registerCode);
            }
        }
        return StubServer.codeMsg(StubServer.BAD_REQUEST, "未找到该设备号的电梯", null);
    }

    // ---- adding a task ----

    /**
     * The worker's open task of the lift (the given order, else the earliest), put on today's
     * list; a lift of the unit without one gets a temporary task for the worker.
     */
    private Object addTask(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String registerCode = request.param("registerCode");
        String idCode = request.param("idCode");
        Lift lift = null;
        for (Lift l : data.lifts) {
            if ((registerCode != null && registerCode.trim().equals(l.registerCode)) || (registerCode == null && idCode != null && idCode.equals(l.idCode))) {
                lift = l;
            }
        }
        if (lift == null) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "未找到注册代码为" + registerCode + "的电梯", null);
        }
        if (session.unitId() == null || lift.unitId != session.unitId()) {
            return StubServer.codeMsg(NOT_UNIT_LIFT, "该电梯不在当前单位的维保范围内，无法添加任务", null);
        }
        String userId = session.account().userId;
        String orderNo = request.param("orderNo");
        int liftId = lift.id;
        MaintTask task = data.maintTasks.stream()
                .filter(t -> t.liftId == liftId && userId.equals(t.workerId) && StubServer.todo(t) && (orderNo == null || orderNo.equals(t.orderNo)))
                .min(Comparator.comparing(t -> StubServer.plan(t), Comparator.nullsLast(Comparator.naturalOrder())))
                .orElse(null);
        LocalDate today = LocalDate.now();
        if (task == null) {
            task = new MaintTask();
            task.orderNo = String.format("LS%s%03d", today.toString().replace("-", ""), ++tempSeq);
            task.liftId = liftId;
            task.workerId = userId;
            task.planDate = today.toString();
            task.status = "todo";
            task.temp = true;
            data.maintTasks.add(task);
        }
        task.todayDate = today.toString();
        task.removedDate = null;
        return StubServer.codeMsg(200, "success", order(task));
    }

    /** A task in the shape of the app's CommonOrder / MaintenanceOrder. */
    Map<String, Object> order(MaintTask task) {
        Lift lift = data.lift(task.liftId);
        LocalDate today = LocalDate.now();
        LocalDate plan = StubServer.plan(task);
        int maintType = task.maintType > 0 && task.maintType < MAINT_TYPE_NAMES.length ? task.maintType : 4;
        String[] status = status(task);
        LocalDate delayEnd = server.delayEnd(task);
        int delayStatus = server.delayStatus(task);
        String last = data.maintTasks.stream().filter(t -> t.liftId == task.liftId && finished(t))
                .map(TaskEndpoints::end).filter(d -> d != null).max(Comparator.naturalOrder()).map(LocalDate::toString).orElse(null);
        Map<String, Object> order = new LinkedHashMap<>(StubServer.obj(
                "orderNo", task.orderNo,
                "eventTypeName", "维保",
                "plotName", lift == null ? null : lift.plotName,
                "liftName", lift == null ? null : lift.name,
                "registCode", lift == null ? null : lift.registerCode,
                "idCode", lift == null ? null : lift.idCode,
                "useUnitName", lift == null ? null : lift.useUnitName,
                "maintUnit", lift == null ? null : lift.unitId,
                "lat", lift == null ? null : lift.lat,
                "lon", lift == null ? null : lift.lon,
                // what the start checks, and the use unit's contact (OrderEndpoints' lift fields)
                "collectFlag", lift == null ? 1 : lift.collectFlag,
                "isLocationCheck", lift == null ? 0 : lift.isLocationCheck,
                "checkDistance", lift == null ? 0 : lift.checkDistance,
                "useUnitContacter", lift == null ? null : lift.useUnitContact,
                "useUnitPhone", lift == null ? null : lift.useUnitPhone,
                "nextCheckDate", lift == null || lift.nextCheckDate == null ? null : StubData.date(lift.nextCheckDate, today).toString(),
                "lastMaintTime", last,
                "maintType", maintType,
                "maintTypeName", MAINT_TYPE_NAMES[maintType],
                "status", status[0],
                "statusName", status[1],
                "temp", task.temp,
                "timeLabel", "计划时间：",
                "happenTime", plan == null ? null : plan.toString(),
                "planTime", plan == null ? null : plan + " 00:00:00",
                "planTimeStr", plan == null ? null : plan.toString(),
                "factPlanTime", delayEnd == null ? null : delayEnd.toString(),
                "overdue", StubServer.overdue(task) ? (int) (today.toEpochDay() - plan.toEpochDay()) : 0,
                "validDelayStatus", delayStatus,
                "validDelayStatusName", DELAY_NAMES[delayStatus]));
        if (finished(task)) {
            // the end's clock time as stored, midnight for a date alone
            order.put("endTime", task.endTime != null && task.endTime.contains(" ") ? StubData.time(task.endTime) : end(task) + " 00:00:00");
        }
        return order;
    }

    /** The day a task ended (its endTime's date), else its plan date. */
    static LocalDate end(MaintTask task) {
        LocalDate end = StubData.date(task.endTime == null ? null : task.endTime.split(" ")[0], LocalDate.now());
        return end != null ? end : StubServer.plan(task);
    }

    // ---- lists ----

    static int intParam(Request request, String name, int otherwise) {
        String value = request.param(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    /** The keyword matches a lift's name, plot, address or register code. */
    boolean matches(MaintTask task, String keyword) {
        Lift lift = data.lift(task.liftId);
        if (keyword == null || keyword.isBlank()) {
            return true;
        }
        return lift != null && (has(lift.name, keyword) || has(lift.plotName, keyword) || has(lift.address, keyword) || has(lift.registerCode, keyword));
    }

    private static boolean has(String field, String keyword) {
        return field != null && field.contains(keyword.trim());
    }

    /** One page (index from 1) of the tasks as orders: index, size, total, list. */
    Map<String, Object> page(List<MaintTask> tasks, Request request) {
        return ServiceEntryEndpoints.page(tasks, intParam(request, "index", 1), intParam(request, "pageSize", 20), this::order);
    }

    static Comparator<MaintTask> byPlan() {
        return Comparator.comparing(StubServer::plan, Comparator.nullsLast(Comparator.naturalOrder()));
    }

    /** The earliest matching task of each lift, by plan date. */
    static List<MaintTask> perLift(List<MaintTask> tasks) {
        Map<Integer, MaintTask> first = new LinkedHashMap<>();
        tasks.stream().sorted(byPlan()).forEach(t -> first.putIfAbsent(t.liftId, t));
        return new ArrayList<>(first.values());
    }

    /**
     * Overdue (queryType 2), soon-overdue (3) or never maintained (1) open plans, one a lift, of
     * the unit or of the worker, of the chosen delay statuses (StubServer.delayChosen).
     */
    private Object planList(Request request, boolean unit) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String userId = session.account().userId;
        int queryType = intParam(request, "queryType", 1);
        List<MaintTask> all = server.unitTasks(session);
        Predicate<MaintTask> type = queryType == 2 ? StubServer::overdue : queryType == 3 ? server::soonOverdue
                : t -> StubServer.todo(t) && all.stream().noneMatch(o -> o.liftId == t.liftId && finished(o));
        List<MaintTask> tasks = perLift(all.stream()
                .filter(t -> unit || userId.equals(t.workerId))
                .filter(type)
                .filter(t -> matches(t, request.param("keyword")))
                .filter(t -> StubServer.delayChosen(request, server.delayStatus(t)))
                .toList());
        return StubServer.codeMsg(200, "success", page(tasks, request));
    }

    /** The lifts of the unit in the worker's charge that have an open task, with their earliest one. */
    private Object waitingLifts(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String userId = session.account().userId;
        List<MaintTask> tasks = perLift(server.unitTasks(session).stream()
                .filter(StubServer::todo)
                .filter(t -> data.lift(t.liftId).workerIds.contains(userId))
                .filter(t -> matches(t, request.param("keyword")))
                .toList());
        Map<String, Object> page = page(tasks, request);
        return StubServer.codeMsg(200, "success", StubServer.obj("index", page.get("index"), "list", page.get("list")));
    }

    /** type 1: the worker's open tasks; type 2 (department admins): the unit's overdue open tasks. */
    private Object workList(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String userId = session.account().userId;
        int type = intParam(request, "type", 1);
        if (type == 2 && !session.account().departmentAdmin) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "仅部门管理员可查看", null);
        }
        Predicate<MaintTask> match = type == 2 ? StubServer::overdue : t -> StubServer.todo(t) && userId.equals(t.workerId);
        List<MaintTask> tasks = server.unitTasks(session).stream()
                .filter(match)
                .filter(t -> matches(t, request.param("keyword")))
                .sorted(byPlan())
                .toList();
        Map<String, Object> page = page(tasks, request);
        return StubServer.codeMsg(200, "success", StubServer.obj("index", page.get("index"), "list", page.get("list")));
    }

    /**
     * The worker's list for queryDate (default today): the count of each status (all first), and
     * one page of the orders of the asked status.
     */
    private Object todayList(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String userId = session.account().userId;
        String queryDate = request.param("queryDate");
        LocalDate day = queryDate == null || queryDate.isEmpty() ? LocalDate.now() : LocalDate.parse(queryDate.split(" ")[0]);
        List<MaintTask> tasks = server.unitTasks(session).stream()
                .filter(t -> userId.equals(t.workerId) && onDay(t, day))
                .filter(t -> matches(t, request.param("keyword")))
                .sorted(byPlan())
                .toList();
        Map<String, long[]> counts = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (MaintTask task : tasks) {
            String[] status = status(task);
            names.put(status[0], status[1]);
            counts.computeIfAbsent(status[0], s -> new long[1])[0]++;
        }
        List<Object> statusList = new ArrayList<>();
        statusList.add(StubServer.obj("status", null, "statusName", "全部", "num", tasks.size()));
        counts.keySet().stream().sorted().forEach(s -> statusList.add(StubServer.obj("status", s, "statusName", names.get(s), "num", counts.get(s)[0])));
        String status = request.param("status");
        Map<String, Object> page = page(tasks.stream().filter(t -> status == null || status.isEmpty() || status.equals(status(t)[0])).toList(), request);
        page.put("statusList", statusList);
        return StubServer.codeMsg(200, "success", page);
    }

    // ---- removals ----

    private MaintTask workerTask(Session session, Request request) {
        String orderNo = request.param("orderNo");
        for (MaintTask task : data.maintTasks) {
            if (task.orderNo.equals(orderNo) && session.account().userId.equals(task.workerId)) {
                return task;
            }
        }
        return null;
    }

    private Object removeFromToday(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        MaintTask task = workerTask(session, request);
        LocalDate today = LocalDate.now();
        if (task == null || !onDay(task, today)) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "该维保单不在今日维保中", null);
        }
        task.removedDate = today.toString();
        return StubServer.codeMsg(200, "success", null);
    }

    /** "不是我的任务": a temporary task of the worker is deleted. */
    private Object removeTempTask(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        MaintTask task = workerTask(session, request);
        if (task == null || !task.temp) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "该维保单不是临时任务", null);
        }
        data.maintTasks.remove(task);
        return StubServer.codeMsg(200, "success", null);
    }

    // ---- history ----

    /** The lift's finished orders that ended within the past year, newest first. */
    private Object history(Request request) {
        if (server.session(request, "1") == null) {
            return server.loginStateError();
        }
        String registerCode = request.param("registerCode");
        LocalDate yearAgo = LocalDate.now().minusYears(1);
        List<MaintTask> tasks = data.maintTasks.stream()
                .filter(t -> data.lift(t.liftId) != null && data.lift(t.liftId).registerCode.equals(registerCode))
                .filter(t -> finished(t) && end(t) != null && !end(t).isBefore(yearAgo))
                .sorted(Comparator.comparing(TaskEndpoints::end).reversed())
                .toList();
        Map<String, Object> page = page(tasks, request);
        List<Object> records = new ArrayList<>();
        for (Object o : (List<?>) page.get("list")) {
            Map<?, ?> order = (Map<?, ?>) o;
            records.add(StubServer.obj("maintTypeName", order.get("maintTypeName"), "endTime", order.get("endTime")));
        }
        page.put("list", records);
        return StubServer.codeMsg(200, "success", page);
    }

    // ---- unit switch ----

    /** A new session for another of the account's units; the answer is a login answer. */
    private Object switchUnit(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String unitId = request.param("unitId");
        Integer unit = unitId == null ? null : Integer.valueOf(unitId);
        if (unit == null || !session.account().unitIds.contains(unit)) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "无权切换到该单位", null);
        }
        server.sessions.remove(request.token());
        return server.loginAnswer(session.account(), unit);
    }
}

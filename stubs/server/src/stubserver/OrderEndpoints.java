package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubData.Account;
import stubserver.StubData.Lift;
import stubserver.StubData.MaintTask;
import stubserver.StubServer.Request;
import stubserver.StubServer.Session;

/**
 * The stand-in backend's endpoints of the maintenance order (start, items, signing and
 * submission), the supplementary record, the self-repair report and the file uploads (jobs 19,
 * 20, 21, 24, 25). Answers are computed from the stored lifts, tasks, sheets and dictionaries;
 * starts and submissions change the stored tasks, and uploads keep the file and answer its URL on
 * this server.
 */
class OrderEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer server;
    private final StubData data;
    /** Uploaded files by id, served at pigeon-server/file?id=. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Numbers the uploaded files. */
    private int sequence;

    OrderEndpoints(StubServer server) {
        this.server = server;
        this.data = server.data;
        Map<String, StubServer.Route> routes = server.routes;
        // start (WbStartActivity)
        routes.put("GET bull-server/maint/order/app/getMaintRemindMsg", withLift(this::remindMessage));
        routes.put("GET bull-server/maint/order/app/v3/getCsdnWorkItemList", withLift(this::workItems));
        routes.put("POST bull-server/maint/order/app/worker/startMaint/v2", withSession(this::startMaint));
        // signing and submission (SubmitOrderActivityV2 and its view model)
        routes.put("GET auth-server/user/v2/getWbUsers", withSession(this::workers));
        routes.put("POST bull-server/maint/order/app/worker/submitMaint", withSession(this::submitOrder));
        routes.put("POST bull-server/maint/order/app/worker/getMaintContent", withSession(this::content));
        routes.put("POST bull-server/maint/order/v2/wbSignWy", withSession(this::useUnitSign));
        routes.put("POST bull-server/maint/order/v2/sendToWeChat", withSession(this::sendToWeChat));
        routes.put("POST ant-server/lift/updateLiftPropertyInfo", withLift(this::updateLiftPropertyInfo));
        // supplementary record (GZServiceFragment, MSStartActivity, MSSummaryActivity)
        routes.put("GET bull-server/maint/order/app/worker/startPatchMaint", withLift(this::startPatchMaint));
        routes.put("GET bull-server/maint/order/app/worker/getMaintItemListPath", withLift(this::sheetsOfLift));
        routes.put("POST bull-server/maint/order/app/worker/submitPatchMaint", withSession(this::submitPatchMaint));
        // self-repair (SelfRepairStartActivity, SelfRepairSummaryActivity)
        routes.put("GET bull-server/wbRepair/getLiftInfo", withLift(this::selfRepairLiftInfo));
        routes.put("POST bull-server/wbRepair/createRepairOrder", withLift(this::createSelfRepairOrder));
        routes.put("GET bull-server/wbRepair/getOrderDetail", withSession(this::selfRepairOrderDetail));
        // upImg's uploads (upLoadFile, upLoadFileList/v2, ant-server/dict/items: SupervisionEndpoints, MineEndpoints)
        routes.put("GET pigeon-server/file", r -> files.get(r.param("id")));
        // the maintenance sheets and upImg are called at the URLs of these permissions
        routes.put("GET " + path("WB_TASK_WEIBAO_GETMAINITEMLIST"), withSession(this::allSheets));
        routes.put("POST " + path("WB_TASK_WEIBAO_UPLOADPIC"), withSession((r, session) -> upload(r)));
    }

    interface SessionRoute {
        Object answer(Request request, Session session) throws Exception;
    }

    interface LiftRoute {
        Object answer(Request request, Session session, Lift lift) throws Exception;
    }

    /** Answers a maintenance worker's request; without a session, the login-state error. */
    private StubServer.Route withSession(SessionRoute route) {
        return request -> {
            Session session = server.session(request, "1");
            return session == null ? server.loginStateError() : route.answer(request, session);
        };
    }

    /** As withSession, for the lift of the request's registerCode; an unknown lift gets code 400. */
    private StubServer.Route withLift(LiftRoute route) {
        return withSession((request, session) -> {
            Lift lift = lift(request.param("registerCode"));
            return lift == null ? noLift(request.param("registerCode")) : route.answer(request, session, lift);
        });
    }

    private String path(String permission) {
        StubData.PermissionDef def = data.permission(permission);
        return def == null ? permission : def.path;
    }

    private Lift lift(String registerCode) {
        return data.lifts.stream().filter(l -> StubServer.same(l.registerCode, registerCode)).findFirst().orElse(null);
    }

    private MaintTask task(String orderNo) {
        return data.maintTasks.stream().filter(t -> StubServer.same(t.orderNo, orderNo)).findFirst().orElse(null);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private Object noLift(String registerCode) {
        return StubServer.codeMsg(StubServer.BAD_REQUEST, "未找到电梯(" + registerCode + ")", null);
    }

    // ---- start ----

    /** How long ago the lift was last maintained, from its finished tasks. */
    private Object remindMessage(Request request, Session session, Lift lift) {
        LocalDate last = null;
        for (MaintTask task : data.maintTasks) {
            LocalDate end = task.liftId == lift.id ? endDate(task) : null;
            if (end != null && (last == null || end.isAfter(last))) {
                last = end;
            }
        }
        String message = last == null ? "该电梯暂无维保记录"
                : String.format("该电梯上次维保于%s，距今%d天", last, LocalDate.now().toEpochDay() - last.toEpochDay());
        return StubServer.codeMsg(200, "success", StubServer.obj("message", message));
    }

    /** The end date of a finished task (its end time, else its plan date); null while open. */
    private static LocalDate endDate(MaintTask task) {
        if (!TaskEndpoints.finished(task)) {
            return null;
        }
        return TaskEndpoints.end(task);
    }

    /**
     * On-demand items of the lift's sheet: all of them as the periodic group, and grouped by
     * position as the targeted choice.
     */
    private Object workItems(Request request, Session session, Lift lift) {
        StubData.Sheet sheet = sheet(lift.sheetId);
        List<Object> items = new ArrayList<>();
        Map<String, Map<String, Object>> positions = new LinkedHashMap<>();
        if (sheet != null) {
            for (int i = 0; i < sheet.itemList.size(); i++) {
                StubData.SheetItem item = sheet.itemList.get(i);
                Map<String, Object> dto = StubServer.obj("id", i + 1, "itemCode", item.itemCode, "itemName", item.itemName,
                        "maintType", 5, "maintTypeName", TaskEndpoints.MAINT_TYPE_NAMES[5], "positionCode", item.positionCode,
                        "positionName", item.positionName, "isNeedPhoto", item.photoNum > 0 ? 1 : 0, "photoNum", item.photoNum,
                        "remark", item.remark);
                items.add(dto);
                positions.computeIfAbsent(item.positionCode, code -> StubServer.obj("positionCode", code,
                        "positionName", item.positionName, "workitemDTOList", new ArrayList<>()));
                ((List<Object>) positions.get(item.positionCode).get("workitemDTOList")).add(dto);
            }
        }
        Object group = sheet == null ? null : StubServer.obj("id", sheet.id, "name", sheet.name, "itemList", items);
        return StubServer.codeMsg(200, "success", StubServer.obj("periodicityWorkitemGroup", group,
                "pertinenceWorkitemList", new ArrayList<>(positions.values())));
    }

    private StubData.Sheet sheet(int id) {
        return data.maintSheets.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    private static Object sheetList(List<StubData.Sheet> sheets) {
        return StubServer.codeMsg(200, "success", StubServer.obj("maintSheetList", sheets));
    }

    /** Every maintenance sheet (the permission URL of WB_TASK_WEIBAO_GETMAINITEMLIST). */
    private Object allSheets(Request request, Session session) {
        return sheetList(data.maintSheets);
    }

    /** The sheet of one lift (the supplementary record). */
    private Object sheetsOfLift(Request request, Session session, Lift lift) {
        StubData.Sheet sheet = sheet(lift.sheetId);
        return sheetList(sheet == null ? List.of() : List.of(sheet));
    }

    /** The worker's open task goes into progress. */
    private Object startMaint(Request request, Session session) {
        MaintTask task = task(request.param("orderNo"));
        if (task == null || !session.account().userId.equals(task.workerId)) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "维保单不存在", null);
        }
        if (!"todo".equals(task.status) && !"doing".equals(task.status)) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "维保单已提交", null);
        }
        task.status = "doing";
        task.startTime = now();
        return StubServer.codeMsg(200, "success", null);
    }

    // ---- signing and submission ----

    /** The maintenance workers of the session's unit, found by name or phone, one page. */
    private Object workers(Request request, Session session) {
        String keyword = request.param("keyword");
        List<Object> list = new ArrayList<>();
        for (Account account : data.accounts) {
            if ("1".equals(account.app) && !account.disabled && account.unitIds.contains(session.unitId())
                    && (keyword == null || keyword.isEmpty() || account.name.contains(keyword) || account.phone.contains(keyword))) {
                list.add(StubServer.obj("userId", Integer.parseInt(account.userId), "userName", account.name, "userMobile", account.phone));
            }
        }
        int index = Math.max(1, Integer.parseInt(request.param("index") == null ? "1" : request.param("index")));
        int size = Math.max(1, Integer.parseInt(request.param("size") == null ? "20" : request.param("size")));
        List<Object> page = list.subList(Math.min(list.size(), (index - 1) * size), Math.min(list.size(), index * size));
        return StubServer.codeMsg(200, "success", StubServer.obj("index", index, "size", size, "total", list.size(), "list", new ArrayList<>(page)));
    }

    /**
     * A maintenance order in progress is submitted: it needs the worker's own signature and its
     * items. It then waits for the use unit's signature (sendWy 2: signed later or on the
     * official account) or for the maintenance unit's check.
     */
    private Object submitOrder(Request request, Session session) {
        JsonObject body = request.body();
        JsonObject order = body.getAsJsonObject("maintOrder");
        MaintTask task = task(order.get("orderNo").getAsString());
        if (task == null || !session.account().userId.equals(task.workerId)) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "维保单不存在", null);
        }
        if (!"todo".equals(task.status) && !"doing".equals(task.status)) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "维保单已提交", null);
        }
        String problem = checkSubmission(body, session.account().userId);
        if (problem != null) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, problem, null);
        }
        task.status = body.get("sendWy").getAsInt() == 2 ? "waitUseUnitExam" : "waitMaintUnitExam";
        task.endTime = now();
        task.maintType = order.get("maintType").getAsInt();
        data.submittedOrders.put(task.orderNo, body);
        return StubServer.codeMsg(200, "success", Integer.parseInt(TaskEndpoints.status(task)[0]));
    }

    /** Null when the submission has items and the signature of the submitting worker. */
    private static String checkSubmission(JsonObject body, String userId) {
        JsonArray positions = body.has("positionList") ? body.getAsJsonArray("positionList") : new JsonArray();
        if (positions.isEmpty()) {
            return "维保项为空";
        }
        if (body.has("signList")) {
            for (JsonElement sign : body.getAsJsonArray("signList")) {
                JsonElement id = sign.getAsJsonObject().get("userId");
                if (id != null && !id.isJsonNull() && id.getAsString().equals(userId)) {
                    return null;
                }
            }
        }
        return "缺少维保员签名";
    }

    /**
     * The order as stored: as submitted (with its arrival record and signatures) once submitted,
     * else the task's own fields; the status is the task's.
     */
    private Object content(Request request, Session session) {
        MaintTask task = task(request.param("orderNo"));
        if (task == null) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "维保单不存在", null);
        }
        JsonObject submitted = data.submittedOrders.get(task.orderNo);
        JsonObject order;
        if (submitted != null) {
            order = submitted.getAsJsonObject("maintOrder").deepCopy();
        } else {
            Lift lift = data.lift(task.liftId);
            order = server.gson.toJsonTree(StubServer.obj("orderNo", task.orderNo, "registCode", lift.registerCode,
                    "liftName", lift.name, "plotName", lift.plotName, "useUnitName", lift.useUnitName,
                    "maintType", task.maintType, "startTime", task.startTime)).getAsJsonObject();
        }
        String[] status = TaskEndpoints.status(task);
        order.addProperty("status", status[0]);
        order.addProperty("statusName", status[1]);
        order.addProperty("subWay", task.subWay);
        order.addProperty("endTime", task.endTime);
        return StubServer.codeMsg(200, "success", StubServer.obj(
                "maintOrder", order,
                "arriveDTO", submitted == null ? null : submitted.get("arriveDTO"),
                "signList", submitted == null ? null : submitted.get("signList")));
    }

    /** The use unit signs a submitted order waiting for it: the order goes to the maintenance unit. */
    private Object useUnitSign(Request request, Session session) {
        MaintTask task = task(request.param("orderNo"));
        if (task == null || !"waitUseUnitExam".equals(task.status) || request.param("signUrl") == null) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "该维保单无需使用单位签字", null);
        }
        JsonObject submitted = data.submittedOrders.get(task.orderNo);
        JsonObject sign = new JsonObject();
        sign.addProperty("path", request.param("signUrl"));
        submitted.getAsJsonArray("signList").add(sign);
        submitted.addProperty("star", request.param("star"));
        submitted.addProperty("evaluationDetail", request.param("evaluationDetail"));
        task.status = "waitMaintUnitExam";
        return StubServer.codeMsg(200, "success", null);
    }

    /**
     * Sends the order to the use unit's official account: the phone must be one that follows it
     * (else code 10096, which the app shows as it is).
     */
    private Object sendToWeChat(Request request, Session session) {
        MaintTask task = task(request.param("orderNo"));
        if (task == null) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "维保单不存在", null);
        }
        Lift lift = data.lift(task.liftId);
        if (!lift.wechatFollowers.contains(request.param("phoneNumber"))) {
            return StubServer.codeMsg(10096, "手机号" + request.param("phoneNumber") + "未关注公众号，请使用单位联系人先关注公众号", null);
        }
        task.subWay = 2;
        return StubServer.codeMsg(200, "success", null);
    }

    /** The use unit's contact and phone as collected for the lift. */
    private Object updateLiftPropertyInfo(Request request, Session session, Lift lift) {
        lift.useUnitContact = request.param("useUnitContacterCollect");
        lift.useUnitPhone = request.param("useUnitTelephoneCollect");
        return StubServer.codeMsg(200, "success", null);
    }

    // ---- supplementary record ----

    /** The lift to record for, with its last finished maintenance; claimed when the session's unit maintains it. */
    private Object startPatchMaint(Request request, Session session, Lift lift) {
        MaintTask last = null;
        for (MaintTask task : data.maintTasks) {
            if (task.liftId == lift.id && endDate(task) != null && (last == null || endDate(task).isAfter(endDate(last)))) {
                last = task;
            }
        }
        StubData.Unit unit = data.unit(lift.unitId);
        return StubServer.codeMsg(200, "success", StubServer.obj(
                "locationLiftName", lift.name, "registerCode", lift.registerCode, "useUnitName", lift.useUnitName,
                "useUnitContacter", lift.useUnitContact, "useUnitPhone", lift.useUnitPhone,
                "claimed", session.unitId() != null && lift.unitId == session.unitId() ? 1 : 0,
                "lastMaintUnitName", last == null || unit == null ? null : unit.name,
                "lastTime", last == null ? null : endDate(last).toString(),
                "lastMaintTypeName", last == null || last.maintType <= 0 || last.maintType > 5 ? null : TaskEndpoints.MAINT_TYPE_NAMES[last.maintType]));
    }

    /** A maintenance done earlier is recorded as a finished task of the lift. */
    private Object submitPatchMaint(Request request, Session session) {
        JsonObject body = request.body();
        JsonObject order = body.getAsJsonObject("maintOrder");
        Lift lift = lift(order.get("registCode").getAsString());
        if (lift == null) {
            return noLift(order.get("registCode").getAsString());
        }
        if (body.getAsJsonArray("positionList").isEmpty() || body.getAsJsonArray("signList").isEmpty()) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, body.getAsJsonArray("positionList").isEmpty() ? "维保项为空" : "缺少维保员签名", null);
        }
        MaintTask task = new MaintTask();
        task.orderNo = String.format("BL%s%03d", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), data.submittedOrders.size() + 1);
        task.liftId = lift.id;
        task.workerId = session.account().userId;
        task.startTime = order.get("startTime").getAsString();
        task.endTime = task.startTime;
        task.planDate = task.startTime.substring(0, 10);
        task.maintType = order.get("maintType").getAsInt();
        task.status = "done";
        data.maintTasks.add(task);
        order.addProperty("orderNo", task.orderNo);
        data.submittedOrders.put(task.orderNo, body);
        return StubServer.codeMsg(200, "success", 1);
    }

    // ---- self-repair ----

    private Object selfRepairLiftInfo(Request request, Session session, Lift lift) {
        return StubServer.codeMsg(200, "success", StubServer.obj("registerCode", lift.registerCode, "plotName", lift.plotName,
                "liftName", lift.name, "useUnitName", lift.useUnitName));
    }

    /** A new self-repair order, handled by the users the request names. */
    private Object createSelfRepairOrder(Request request, Session session, Lift lift) {
        JsonObject body = request.body();
        String problem = request.param("problemDesc");
        JsonArray users = body.has("userIdList") ? body.getAsJsonArray("userIdList") : new JsonArray();
        if (problem == null || problem.isBlank() || users.isEmpty()) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, problem == null || problem.isBlank() ? "问题描述为空" : "处理人为空", null);
        }
        StubData.SelfRepairOrder order = new StubData.SelfRepairOrder();
        order.orderNo = String.format("ZX%s%03d", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), data.selfRepairOrders.size() + 1);
        order.registerCode = lift.registerCode;
        order.problemDesc = problem;
        users.forEach(u -> order.userIds.add(u.getAsInt()));
        if (body.has("repairDataDTOList")) {
            body.getAsJsonArray("repairDataDTOList").forEach(m -> order.mediaUrls.add(m.getAsJsonObject().get("url").getAsString()));
        }
        order.creatorId = session.account().userId;
        order.createTime = now();
        order.statusName = users.size() == 1 && users.get(0).getAsString().equals(order.creatorId) ? "自行处理中" : "待协助处理";
        data.selfRepairOrders.add(order);
        return StubServer.codeMsg(200, "success", StubServer.obj("orderNo", order.orderNo));
    }

    private Object selfRepairOrderDetail(Request request, Session session) {
        StubData.SelfRepairOrder order = data.selfRepairOrders.stream()
                .filter(o -> o.orderNo.equals(request.param("orderNo"))).findFirst().orElse(null);
        if (order == null) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "自修工单不存在", null);
        }
        Lift lift = lift(order.registerCode);
        List<String> names = new ArrayList<>();
        for (Integer id : order.userIds) {
            Account account = server.account("1", a -> a.userId.equals(String.valueOf(id)));
            names.add(account == null ? String.valueOf(id) : account.name);
        }
        List<Object> media = new ArrayList<>();
        order.mediaUrls.forEach(url -> media.add(StubServer.obj("type", 1, "url", url)));
        return StubServer.codeMsg(200, "success", StubServer.obj("orderNo", order.orderNo, "registerCode", order.registerCode,
                "plotName", lift.plotName, "liftName", lift.name, "useUnitName", lift.useUnitName,
                "problemDesc", order.problemDesc, "statusName", order.statusName, "createTime", order.createTime,
                "userNameList", names, "repairDataDTOList", media));
    }

    // ---- uploads ----

    /** Keeps each uploaded file and answers the URLs on this server, in upload order. */
    private Object upload(Request request) {
        List<String> urls = new ArrayList<>();
        for (MineEndpoints.Part part : MineEndpoints.parts(request)) {
            if (part.filename() == null) {
                continue;
            }
            String id = String.format("%d_%s", ++sequence, part.filename());
            files.put(id, part.bytes());
            String url = request.base() + "pigeon-server/file?id=" + id;
            urls.add(url);
        }
        if (urls.isEmpty()) {
            return StubServer.codeMsg(StubServer.BAD_REQUEST, "没有文件", null);
        }
        return StubServer.codeMsg(200, "success", urls);
    }
}

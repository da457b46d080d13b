package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubData.CollectField;
import stubserver.StubData.CollectGroup;
import stubserver.StubData.CollectReport;
import stubserver.StubData.Lift;
import stubserver.StubServer.Request;
import stubserver.StubServer.Session;

import static stubserver.StubServer.BAD_REQUEST;
import static stubserver.StubServer.codeMsg;
import static stubserver.StubServer.obj;

/**
 * ant-server's lift collection reports: the worker's to-do list, a report's detail, a new report to
 * fill (of a lift, or a copy of a report), its submission and its removal from the to-do list. A
 * worker sees the reports of the lifts of the unit the session acts for.
 */
class CollectEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<Integer, String> STATUS_NAMES = Map.of(1, "待审核", 2, "审核通过", 3, "审核未通过");

    private final StubServer server;

    CollectEndpoints(StubServer server) {
        this.server = server;
        server.routes.put("GET ant-server/collect/lift/toDoList", this::toDoList);
        server.routes.put("GET ant-server/collect/lift/detail/v2", this::detail);
        server.routes.put("GET ant-server/collect/lift/template", this::template);
        server.routes.put("POST ant-server/collect/lift/submit", this::submit);
        server.routes.put("POST ant-server/collect/lift/removeFromToDoList", this::remove);
    }

    private Lift unitLift(Session session, Integer liftId) {
        Lift lift = liftId == null ? null : server.data.lift(liftId);
        return lift != null && session.unitId() != null && lift.unitId == session.unitId() ? lift : null;
    }

    private CollectReport report(Session session, String id) {
        for (CollectReport report : server.data.collectReports) {
            if (id != null && String.valueOf(report.id).equals(id) && unitLift(session, report.liftId) != null) {
                return report;
            }
        }
        return null;
    }

    /** The template's groups, each field with its value from values. */
    private List<Object> content(Map<String, String> values) {
        List<Object> groups = new ArrayList<>();
        for (CollectGroup group : server.data.collectTemplate) {
            List<Object> fields = new ArrayList<>();
            for (CollectField field : group.fields) {
                fields.add(obj("fieldProperty", field.fieldProperty, "fieldName", field.fieldName,
                        "fieldType", field.fieldType, "required", field.required, "tips", field.tips,
                        "limitation", field.limitation, "dorder", fields.size(), "fieldValue", values.get(field.fieldProperty)));
            }
            groups.add(obj("groupId", group.groupId, "groupName", group.groupName, "dorder", groups.size(),
                    "collectTemplateDetailDTOList", fields));
        }
        return groups;
    }

    /** The worker's reports that are not removed, newest first, one page (pageNum from 1). */
    private Object toDoList(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        int pageNum = Integer.parseInt(request.param("pageNum"));
        int pageSize = Integer.parseInt(request.param("pageSize"));
        List<CollectReport> reports = server.data.collectReports.stream()
                .filter(r -> !r.removed && session.account().userId.equals(r.workerId) && unitLift(session, r.liftId) != null)
                .sorted(Comparator.comparingInt((CollectReport r) -> r.id).reversed())
                .toList();
        List<Object> list = new ArrayList<>();
        for (CollectReport report : reports.stream().skip((long) (pageNum - 1) * pageSize).limit(pageSize).toList()) {
            Lift lift = server.data.lift(report.liftId);
            list.add(obj("id", report.id, "registerCode", lift.registerCode, "liftName", lift.name,
                    "status", report.status, "statusName", STATUS_NAMES.get(report.status), "submitTime", report.submitTime));
        }
        return codeMsg(200, "success", obj("index", pageNum, "size", pageSize, "total", reports.size(), "list", list));
    }

    private Object detail(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        CollectReport report = report(session, request.param("collectLiftId"));
        if (report == null) {
            return codeMsg(BAD_REQUEST, "采集记录不存在", null);
        }
        StubData.Account worker = server.account("1", a -> a.userId.equals(report.workerId));
        Map<String, Object> fixedInfo = obj("status", report.status, "statusName", STATUS_NAMES.get(report.status),
                "startTime", report.startTime, "submitTime", report.submitTime,
                "userName", worker == null ? null : worker.name, "userPhone", worker == null ? null : worker.phone,
                "auditTime", report.auditTime, "auditUserName", report.auditUserName,
                "auditUserPhone", report.auditUserPhone, "auditReason", report.auditReason);
        return codeMsg(200, "success", obj("fixedInfo", fixedInfo, "dynamicContent", content(report.values)));
    }

    /**
     * A report to fill: with collectLiftId a copy of that report's values for its lift; otherwise a
     * new report of the unit's lift with registerCode, its lift fields filled in.
     */
    private Object template(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        Map<String, String> values = new LinkedHashMap<>();
        Lift lift = null;
        String copyId = request.param("collectLiftId");
        if (copyId != null) {
            CollectReport source = report(session, copyId);
            if (source == null) {
                return codeMsg(BAD_REQUEST, "采集记录不存在", null);
            }
            lift = server.data.lift(source.liftId);
            values.putAll(source.values);
        } else {
            String registerCode = request.param("registerCode");
            for (Lift candidate : server.data.lifts) {
                if (StubServer.same(candidate.registerCode, registerCode) && unitLift(session, candidate.id) != null) {
                    lift = candidate;
                }
            }
            if (lift == null) {
                return codeMsg(BAD_REQUEST, "未找到该电梯", null);
            }
            values.put("registerCode", lift.registerCode);
            values.put("liftName", lift.name);
            values.put("address", lift.address);
        }
        return codeMsg(200, "success", obj("liftId", lift.id, "startTime", LocalDateTime.now().format(TIME),
                "dynamicContent", content(values)));
    }

    /** Stores the filled report as submitted; a required field left empty refuses it. */
    private Object submit(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        JsonObject body = request.body();
        Lift lift = body == null || !body.has("liftId") ? null : unitLift(session, body.get("liftId").getAsInt());
        if (lift == null) {
            return codeMsg(BAD_REQUEST, "未找到该电梯", null);
        }
        Map<String, String> values = new LinkedHashMap<>();
        if (body.has("dynamicContent")) {
            for (JsonElement group : body.getAsJsonArray("dynamicContent")) {
                JsonObject g = group.getAsJsonObject();
                if (!g.has("collectTemplateDetailDTOList")) {
                    continue;
                }
                for (JsonElement field : g.getAsJsonArray("collectTemplateDetailDTOList")) {
                    JsonObject f = field.getAsJsonObject();
                    if (f.has("fieldProperty") && f.has("fieldValue") && !f.get("fieldValue").isJsonNull()) {
                        values.put(f.get("fieldProperty").getAsString(), f.get("fieldValue").getAsString());
                    }
                }
            }
        }
        for (CollectGroup group : server.data.collectTemplate) {
            for (CollectField field : group.fields) {
                String value = values.get(field.fieldProperty);
                if (field.required && (value == null || value.isBlank())) {
                    return codeMsg(BAD_REQUEST, field.fieldName + "不能为空", null);
                }
            }
        }
        CollectReport report = new CollectReport();
        report.id = server.data.collectReports.stream().mapToInt(r -> r.id).max().orElse(0) + 1;
        report.liftId = lift.id;
        report.workerId = session.account().userId;
        report.status = 1;
        report.startTime = request.param("startTime");
        report.submitTime = LocalDateTime.now().format(TIME);
        report.values = values;
        server.data.collectReports.add(report);
        return codeMsg(200, "success", obj("id", report.id));
    }

    private Object remove(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        CollectReport report = report(session, request.param("collectLiftId"));
        if (report == null || report.removed || !session.account().userId.equals(report.workerId)) {
            return codeMsg(BAD_REQUEST, "采集记录不存在", null);
        }
        report.removed = true;
        return codeMsg(200, "success", null);
    }
}

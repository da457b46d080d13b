/*
 * Answers the worker's alarm and rescue requests from shared in-memory data: the constructor puts
 * one handler per method-and-path key into the server's route table, each of its handlers first
 * requires a type "1" session, and most look alarms up by alarm number or order id before replying
 * through codeMsg. Rescues move through status strings 1 to 5, and process, remoteArrival and
 * ifGoOn change status, rescuer and arrival fields on the shared Alarm objects, so later list and
 * detail calls see those changes. The orderDetail handler wraps whatever route held that key at
 * construction, so that route must be registered first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubData.Account;
import stubserver.StubData.Alarm;
import stubserver.StubData.Lift;
import stubserver.StubData.LiftDevice;
import stubserver.StubServer.Request;
import stubserver.StubServer.Session;

/**
 * The alarm tab's and the rescue's endpoints: the worker's alarms and their filters, the rescue's
 * progress (accept, depart, arrive, finish, refuse), its workers and records, the alarm events
 * (vibration, door), live and recorded video, the intercom, and the positions the app reports.
 * Paths that the app takes from permission URLs are those of the data file's permission list.
 */
class AlarmEndpoints {

    /** Answer of process when the rescue is no longer the worker's (RescuePresenter closes the page). */
    static final int RESCUE_GONE = 50008;
    /** Answer asking the rescuer whether to go on (RescuePresenter asks and sends ifGoOn). */
    static final int ASK_GO_ON = 9098;
    static final Set<String> RESCUE_TYPES = Set.of("1000001", "1000002");
    static final String[] STATUS_NAMES = {"", "待接单", "已接单", "已出发", "已到达", "已完成"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer server;
    private final StubData data;
    /** The last state of each worker's intercom call, by worker and alarm. */
    private final Map<String, Integer> intercomCalls = new HashMap<>();

    AlarmEndpoints(StubServer server) {
        this.server = server;
        this.data = server.data;
        Map<String, StubServer.Route> routes = server.routes;
        routes.put("POST bull-server/alarm/list", this::alarmList);
        routes.put("GET bull-server/alarm/eventTypes", this::eventTypes);
        routes.put("GET bat-server/plot/list", this::plotList);
        // The order detail serves rescue orders (type 1); other types go to the route registered before.
        StubServer.Route other = routes.get("POST bull-server/maint/order/app/orderDetail");
        routes.put("POST bull-server/maint/order/app/orderDetail",
                r -> other == null || "1".equals(r.param("type")) ? commonAlarm(r) : other.answer(r));
        routes.put("POST bull-server/rescue/app/process", this::process);
        routes.put("POST bull-server/rescue/app/remoteArrival", this::remoteArrival);
        routes.put("POST bull-server/rescue/app/v1/ifGoOn", this::ifGoOn);
        routes.put("POST bull-server/alarm/updateAddress", this::updateAddress);
        routes.put("POST bull-server/maint/order/app/worker/unFinishedRescueOrder", this::unfinishedRescue);
        routes.put("GET ant-server/dict/v2/items", this::dict);
        routes.put("GET bull-server/rescue/app/progressDetail", this::progressDetail);
        routes.put("GET bull-server/rescue/recordPageList", this::rescueRecords);
        routes.put("GET bull-server/alarm/liftShake", this::liftShake);
        routes.put("GET bull-server/alarm/maintState", this::maintState);
        routes.put("GET ant-server/video/realtimeUrl", this::liveVideo);
        routes.put("GET ant-server/video/playbackUrl", this::playbackVideo);
        routes.put("GET ant-server/video/playbackByTime", this::playbackByTime);
        routes.put("GET ant-server/intercom/info", this::intercomInfo);
        routes.put("POST bull-server/rescue/app/intercomOperator", this::intercomOperator);
        routes.put("POST pigeon-server/track/report", this::reportTrack);
        routes.put("POST bull-server/userTrack/saveTracks", this::saveTracks);
    }

    // ---- helpers ----
    static boolean isRescue(Alarm alarm) {
        return RESCUE_TYPES.contains(alarm.eventType);
    }

    static int status(Alarm alarm) {
        return Integer.parseInt(alarm.status);
    }

    /** In the worker's list: sent to him, and for a rescue still waiting or his and unfinished. */
    static boolean listed(Alarm alarm, String userId) {
        if (!alarm.workerIds.contains(userId)) {
            return false;
        }
        return !isRescue(alarm) || status(alarm) == 1 || (userId.equals(alarm.rescuerId) && status(alarm) < 5);
    }

    Alarm alarm(String alarmNoOrOrderId) {
        for (Alarm alarm : data.alarms) {
            if (alarmNoOrOrderId != null && (alarmNoOrOrderId.equals(alarm.alarmNo) || alarmNoOrOrderId.equals(alarm.orderId))) {
                return alarm;
            }
        }
        return null;
    }

    StubData.Plot plotOf(int liftId) {
        return data.plots.stream().filter(p -> p.liftIds.contains(liftId)).findFirst().orElse(null);
    }

    String eventTypeName(String eventType) {
        return data.eventTypes.stream().filter(t -> t.eventType.equals(eventType)).map(t -> t.eventTypeName).findFirst().orElse(null);
    }

    LiftDevice device(String registerCode) {
        return data.liftDevices.stream().filter(d -> d.registerCode.equals(registerCode)).findFirst().orElse(null);
    }

    Account worker(String userId) {
        return server.account("1", a -> StubServer.same(a.userId, userId));
    }

    static String statusName(Alarm alarm) {
        return isRescue(alarm) ? STATUS_NAMES[status(alarm)] : "待处理";
    }

    Object bad(String message) {
        return StubServer.codeMsg(StubServer.BAD_REQUEST, message, null);
    }

    // ---- the alarm tab ----

    /** The worker's alarms, newest first, of an event type and a plot when given, one page. */
    private Object alarmList(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String userId = session.account().userId;
        String eventType = request.param("eventType");
        String plotId = request.param("plotId");
        int index = Integer.parseInt(request.param("index"));
        int size = Integer.parseInt(request.param("size"));
        List<Alarm> alarms = data.alarms.stream()
                .filter(a -> listed(a, userId))
                .filter(a -> eventType == null || eventType.equals(a.eventType))
                .filter(a -> {
                    StubData.Plot plot = plotOf(a.liftId);
                    return plotId == null || (plot != null && plotId.equals(String.valueOf(plot.plotId)));
                })
                .sorted(Comparator.comparing((Alarm a) -> StubData.time(a.happenTime)).reversed())
                .toList();
        List<Object> page = new ArrayList<>();
        for (Alarm alarm : alarms.subList(Math.min(alarms.size(), (index - 1) * size), Math.min(alarms.size(), index * size))) {
            Lift lift = data.lift(alarm.liftId);
            StubData.Plot plot = plotOf(alarm.liftId);
            page.add(StubServer.obj("orderId", alarm.orderId, "alarmNo", alarm.alarmNo, "eventType", alarm.eventType,
                    "eventTypeName", eventTypeName(alarm.eventType), "plotName", plot == null ? null : plot.plotName,
                    "liftName", lift.name, "registerCode", lift.registerCode, "happenTime", StubData.time(alarm.happenTime),
                    "endTime", StubData.time(alarm.endTime), "currentStatus", alarm.status, "statusName", statusName(alarm)));
        }
        return StubServer.codeMsg(200, "success", StubServer.obj("index", index, "size", size, "total", alarms.size(), "list", page));
    }

    private Object eventTypes(Request request) {
        if (server.session(request, "1") == null) {
            return server.loginStateError();
        }
        return StubServer.codeMsg(200, "success", data.eventTypes);
    }

    /** The plots that hold lifts of the worker's unit. */
    private Object plotList(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        List<Object> plots = new ArrayList<>();
        for (StubData.Plot plot : data.plots) {
            if (plot.liftIds.stream().map(data::lift).anyMatch(l -> l != null && session.unitId() != null && l.unitId == session.unitId())) {
                plots.add(StubServer.obj("plotId", plot.plotId, "plotName", plot.plotName));
            }
        }
        return StubServer.codeMsg(200, "success", plots);
    }

    private Object unfinishedRescue(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String userId = session.account().userId;
        return StubServer.codeMsg(200, "success", data.alarms.stream()
                .anyMatch(a -> isRescue(a) && userId.equals(a.rescuerId) && status(a) >= 2 && status(a) <= 4));
    }

    // ---- the rescue ----

    /** A rescue order as the app's CommonAlarm, seen by the asking worker. */
    private Object commonAlarm(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        Alarm alarm = alarm(request.param("orderNo"));
        if (alarm == null || !isRescue(alarm)) {
            return bad("工单不存在");
        }
        Lift lift = data.lift(alarm.liftId);
        StubData.Plot plot = plotOf(alarm.liftId);
        Account rescuer = worker(alarm.rescuerId);
        LiftDevice device = device(lift.registerCode);
        boolean fault = "1000002".equals(alarm.eventType);
        return StubServer.codeMsg(200, "success", StubServer.obj(
                "orderId", alarm.orderId, "alarmNo", alarm.alarmNo, "alarmNoShow", alarm.alarmNo,
                "currentStatus", alarm.status, "happenTime", StubData.time(alarm.happenTime),
                "lat", alarm.lat, "lon", alarm.lon, "registerCode", lift.registerCode, "liftName", lift.name,
                "plotName", plot == null ? null : plot.plotName, "locationName", lift.address,
                "liftDetailAddress", alarm.address != null ? alarm.address : lift.address,
                "isMyRescue", session.account().userId.equals(alarm.rescuerId),
                "rescuePersonName", rescuer == null ? null : rescuer.name,
                "askForHelpPerson", alarm.askForHelpPerson, "askForHelpPhone", alarm.askForHelpPhone,
                "incidentDescribe", alarm.description, "errorTypeName", eventTypeName(alarm.eventType),
                "subErrorType", fault ? "2" : "1", "rescueTypeName", fault ? "故障救援" : "困人救援",
                "isLocationCheck", alarm.isLocationCheck, "isAutoArriveCheck", alarm.isAutoArriveCheck, "checkDistance", alarm.checkDistance,
                "parriveSwitch", alarm.remoteArrival ? 1 : 0,
                "monitorUseFlag", device != null && !device.cameras.isEmpty()));
    }

    /**
     * A step of the rescue: 2 take it (while it waits), 3 depart, 4 arrive, 5 finish (each from
     * the step before, by its rescuer), 6 refuse with a reason of the refusal dictionary (takes
     * the worker off the alarm).
     */
    private Object process(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String userId = session.account().userId;
        Alarm alarm = alarm(request.param("orderId"));
        if (alarm == null || !isRescue(alarm)) {
            return bad("工单不存在");
        }
        if (!alarm.workerIds.contains(userId) || (alarm.rescuerId != null && !alarm.rescuerId.equals(userId))) {
            return StubServer.codeMsg(RESCUE_GONE, "该救援已由其他人员处理", null);
        }
        int current = status(alarm);
        int next = Integer.parseInt(request.param("status"));
        if (next == 6) {
            String code = request.param("reasonCode");
            StubData.DictItem reason = code == null ? null : data.dicts.values().stream().flatMap(List::stream)
                    .filter(d -> code.equals(d.dictItemCode)).findFirst().orElse(null);
            if (current != 1 || reason == null) {
                return bad(current != 1 ? "已接单的救援不能拒绝" : "请选择拒绝原因");
            }
            String remark = request.param("reasonDetail");
            if (reason.dictItemDesc != null && !reason.dictItemDesc.isEmpty() && (remark == null || remark.isBlank())) {
                return bad("请填写拒绝说明");
            }
            StubData.Refusal refusal = new StubData.Refusal();
            refusal.workerId = userId;
            refusal.reasonCode = code;
            refusal.reasonName = reason.dictItemName;
            refusal.remark = remark;
            alarm.refusals.add(refusal);
            alarm.workerIds.remove(userId);
            return StubServer.codeMsg(200, "success", null);
        }
        boolean allowed = next == 2 ? current == 1 : next == 4 ? current == 2 || current == 3 : next == current + 1 && next <= 5;
        if (!allowed) {
            return bad("救援状态不允许此操作");
        }
        alarm.status = String.valueOf(next);
        if (next == 2) {
            alarm.rescuerId = userId;
        } else if (next == 4) {
            alarm.arriveType = Integer.parseInt(request.param("arriveType"));
            alarm.arriveLat = request.param("lat");
            alarm.arriveLon = request.param("lon");
        }
        if (alarm.askGoOn && alarm.goOn == null && next >= 3) {
            return StubServer.codeMsg(ASK_GO_ON, "报警已解除，是否继续救援？", null);
        }
        return StubServer.codeMsg(200, "success", null);
    }

    /** Arrival from out of range, where the alarm allows it; arrive type 3 marks it. */
    private Object remoteArrival(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        Alarm alarm = alarm(request.param("orderNo"));
        if (alarm == null || !session.account().userId.equals(alarm.rescuerId)) {
            return bad("工单不存在");
        }
        if (!alarm.remoteArrival) {
            return bad("异地到达已被平台禁用");
        }
        if (status(alarm) != 2 && status(alarm) != 3) {
            return bad("救援状态不允许此操作");
        }
        if (alarm.askGoOn && alarm.goOn == null) {
            return StubServer.codeMsg(ASK_GO_ON, "报警已解除，是否继续救援？", null);
        }
        alarm.status = "4";
        alarm.arriveType = 3;
        alarm.arriveLat = request.param("lat") != null ? request.param("lat") : request.param("plat");
        alarm.arriveLon = request.param("lon") != null ? request.param("lon") : request.param("plon");
        return StubServer.codeMsg(200, "success", null);
    }

    /** The rescuer's answer to 9098; not going on finishes the rescue. */
    private Object ifGoOn(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        Alarm alarm = alarm(request.param("orderId"));
        if (alarm == null || !session.account().userId.equals(alarm.rescuerId)) {
            return bad("工单不存在");
        }
        alarm.goOn = Boolean.parseBoolean(request.param("goOn"));
        if (!alarm.goOn) {
            alarm.status = "5";
        }
        return StubServer.codeMsg(200, "success", null);
    }

    private Object updateAddress(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        Alarm alarm = alarm(request.param("alarmNo"));
        if (alarm == null || !alarm.workerIds.contains(session.account().userId)) {
            return bad("报警不存在");
        }
        alarm.address = request.param("address");
        alarm.lat = request.param("lat");
        alarm.lon = request.param("lon");
        return StubServer.codeMsg(200, "success", null);
    }

    private Object dict(Request request) {
        if (server.session(request, "1") == null) {
            return server.loginStateError();
        }
        List<StubData.DictItem> items = data.dicts.get(request.param("dictCode"));
        return items == null ? bad("字典不存在") : StubServer.codeMsg(200, "success", StubServer.obj("dictionaries", items));
    }

    /** The workers an alarm went to, with their part: refused, waiting, or the rescue's state. */
    private Object progressDetail(Request request) {
        if (server.session(request, "1") == null) {
            return server.loginStateError();
        }
        Alarm alarm = alarm(request.param("errorNo"));
        if (alarm == null) {
            return bad("报警不存在");
        }
        List<Object> workers = new ArrayList<>();
        for (String id : alarm.workerIds) {
            workers.add(workerProgress(id, id.equals(alarm.rescuerId) ? statusName(alarm) : alarm.rescuerId == null ? "待接单" : "未接单"));
        }
        for (StubData.Refusal refusal : alarm.refusals) {
            workers.add(workerProgress(refusal.workerId, "已拒绝：" + refusal.reasonName));
        }
        return StubServer.codeMsg(200, "success", workers);
    }

    private Object workerProgress(String userId, String statusName) {
        Account account = worker(userId);
        StubData.Unit unit = account == null ? null : data.unit(account.unitId);
        return StubServer.obj("name", account == null ? userId : account.name, "phone", account == null ? null : account.phone,
                "unitName", unit == null ? null : unit.name, "unitPhone", account == null ? null : account.serviceTel,
                "statusName", statusName);
    }

    /** The rescues of a lift, newest first, one page. */
    private Object rescueRecords(Request request) {
        if (server.session(request, "1") == null) {
            return server.loginStateError();
        }
        String registerCode = request.param("registerCode");
        int index = Integer.parseInt(request.param("index"));
        int size = Integer.parseInt(request.param("pageSize"));
        List<Alarm> rescues = data.alarms.stream()
                .filter(a -> isRescue(a) && data.lift(a.liftId) != null && data.lift(a.liftId).registerCode.equals(registerCode))
                .sorted(Comparator.comparing((Alarm a) -> StubData.time(a.happenTime)).reversed())
                .toList();
        List<Object> page = new ArrayList<>();
        for (Alarm alarm : rescues.subList(Math.min(rescues.size(), (index - 1) * size), Math.min(rescues.size(), index * size))) {
            Account rescuer = worker(alarm.rescuerId);
            page.add(StubServer.obj("happenTime", StubData.time(alarm.happenTime), "statusName", statusName(alarm),
                    "subErrorTypeName", eventTypeName(alarm.eventType),
                    "rescuePersonList", rescuer == null ? List.of() : List.of(StubServer.obj("name", rescuer.name, "phone", rescuer.phone))));
        }
        return StubServer.codeMsg(200, "success", StubServer.obj("index", index, "size", size, "total", rescues.size(), "list", page));
    }

    // ---- alarm events ----

    private Object liftShake(Request request) {
        if (server.session(request, "1") == null) {
            return server.loginStateError();
        }
        Alarm alarm = alarm(request.param("errorNo"));
        if (alarm == null) {
            return bad("报警不存在");
        }
        return StubServer.codeMsg(200, "success", StubServer.obj("floorList", alarm.shakeFloors,
                "errorInfo", alarm.issueNo == null ? null : StubServer.obj("issueNo", alarm.issueNo)));
    }

    /** 1 when the alarm's lift has a maintenance of the alarm's day that is not done. */
    private Object maintState(Request request) {
        if (server.session(request, "1") == null) {
            return server.loginStateError();
        }
        Alarm alarm = alarm(request.param("errorNo"));
        if (alarm == null) {
            return bad("报警不存在");
        }
        LocalDate day = LocalDateTime.parse(StubData.time(alarm.happenTime), TIME).toLocalDate();
        boolean inMaintenance = data.maintTasks.stream().anyMatch(t -> t.liftId == alarm.liftId
                && day.equals(StubData.date(t.planDate, LocalDate.now())) && !"done".equals(t.status));
        return StubServer.codeMsg(200, "success", inMaintenance ? 1 : 0);
    }

    // ---- video and intercom ----

    /** The live streams of a lift's cameras. */
    private Object liveVideo(Request request) {
        if (server.session(request, "1") == null) {
            return server.loginStateError();
        }
        LiftDevice device = device(request.param("deviceId"));
        if (device == null || device.cameras.isEmpty()) {
            return bad("该电梯暂无监控");
        }
        List<Object> urls = new ArrayList<>();
        for (StubData.Camera camera : device.cameras) {
            urls.add(StubServer.obj("httpsUrl", camera.url + "/live", "direction", camera.direction));
        }
        return StubServer.codeMsg(200, "success", StubServer.obj("videoUrl", urls));
    }

    /** The recording of an alarm, from its lift's first camera. */
    private Object playbackVideo(Request request) {
        if (server.session(request, "1") == null) {
            return server.loginStateError();
        }
        Alarm alarm = alarm(request.param("deviceId"));
        LiftDevice device = alarm == null ? null : device(data.lift(alarm.liftId).registerCode);
        if (device == null || device.cameras.isEmpty()) {
            return bad("暂无告警视频");
        }
        return StubServer.codeMsg(200, "success", StubServer.obj("videoUrl", device.cameras.get(0).url + "/playback/" + alarm.alarmNo));
    }

    /** The recording of a lift between two times (epoch seconds). */
    private Object playbackByTime(Request request) {
        if (server.session(request, "1") == null) {
            return server.loginStateError();
        }
        LiftDevice device = device(request.param("registerCode"));
        long from = Long.parseLong(request.param("happenTime"));
        long to = Long.parseLong(request.param("endTime"));
        if (device == null || device.cameras.isEmpty() || to <= from) {
            return bad("暂无回放视频");
        }
        return StubServer.codeMsg(200, "success", device.cameras.get(0).url + "/playback?start=" + from + "&end=" + to);
    }

    /** The lift's intercom: the SIP video phone, or the voice server with the worker's and the lift's accounts. */
    private Object intercomInfo(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        LiftDevice device = device(request.param("registerCode"));
        if (device == null || (device.sipUri == null && device.intercomAccount == null)) {
            return bad("该电梯暂无对讲设备");
        }
        return StubServer.codeMsg(200, "success", StubServer.obj("ip", device.intercomIp, "sipUri", device.sipUri,
                "talkAccount", "wb_" + session.account().userId, "calledAccount", device.intercomAccount));
    }

    /**
     * A state of the worker's intercom call for an alarm (1 started, 2 connected, 3 closed): the
     * close of a connected call without error earns the data file's intercomPoints.
     */
    private Object intercomOperator(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        Alarm alarm = alarm(request.param("errorNo"));
        if (alarm == null) {
            return bad("报警不存在");
        }
        String key = session.account().userId + "/" + alarm.alarmNo;
        int state = Integer.parseInt(request.param("state"));
        int points = 0;
        if (state == 3 && Integer.valueOf(2).equals(intercomCalls.remove(key)) && !Boolean.parseBoolean(request.param("hasError"))) {
            points = data.intercomPoints;
        } else if (state != 3) {
            intercomCalls.put(key, state);
        }
        return StubServer.codeMsg(200, "success", points);
    }

    // ---- positions ----

    /** The rescuer's position during a rescue (type W2001), BD-09. */
    private Object reportTrack(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        JsonObject content = request.body() == null ? null : request.body().getAsJsonObject("content");
        if (content == null || !"W2001".equals(request.param("type"))) {
            return bad("上报内容无效");
        }
        addTrack(session, "reportTrack", content.get("alarmNo").getAsString(), content.get("lat").getAsString(),
                content.get("lon").getAsString(), LocalDateTime.now().format(TIME));
        return StubServer.codeMsg(200, "success", null);
    }

    /** The worker's positions for the visual dispatch, BD-09. */
    private Object saveTracks(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        JsonArray tracks = request.body() == null ? null : request.body().getAsJsonArray("tracks");
        if (tracks == null || tracks.isEmpty()) {
            return bad("轨迹为空");
        }
        for (JsonElement element : tracks) {
            JsonObject track = element.getAsJsonObject();
            addTrack(session, "saveTracks", null, track.get("lat").getAsString(), track.get("lon").getAsString(),
                    track.get("reportTime").getAsString());
        }
        return StubServer.codeMsg(200, "success", null);
    }

    private void addTrack(Session session, String source, String alarmNo, String lat, String lon, String time) {
        StubData.Track track = new StubData.Track();
        track.workerId = session.account().userId;
        track.source = source;
        track.alarmNo = alarmNo;
        track.lat = lat;
        track.lon = lon;
        track.time = time;
        data.tracks.add(track);
        System.out.println("Track (" + source + ") of worker " + track.workerId + (alarmNo == null ? "" : " for " + alarmNo)
                + ": " + lat + "," + lon + " at " + time);
    }
}

/*
 * Registers the account and profile routes on the shared server: most at fixed paths, and four at
 * the paths that data.permission gives their permission codes, which are skipped when a code has
 * no path. Handlers read and change the records in server.data, and profile creates an empty
 * profile the first time an account needs one, so later calls see earlier changes. upload parses a
 * multipart body with parts and indexOf, then registers a GET route for each file that returns its
 * bytes. Passwords go through an SMS step: sendPasswordSms issues a code, checkPasswordSms tests
 * it without using it up, and resetPassword consumes it through takeSms before savePassword XORs
 * the decoded value against a key built from data.passwordKeySuffix. WeChat login gives an unbound
 * user a random wechatUuid kept in pendingBinds, which a later bind for app "1" or "2" must
 * present. A successful bind records the account in the user's bound map and drops the uuid.
 */
package stubserver;

import static stubserver.StubServer.codeMsg;
import static stubserver.StubServer.csdnMsg;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.same;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubData.Account;
import stubserver.StubData.Profile;
import stubserver.StubData.WechatUser;
import stubserver.StubServer.Request;
import stubserver.StubServer.Session;

/**
 * The endpoints of the Mine tab and the account jobs: profile and avatar, notice switches,
 * passwords, account removal, WeChat login, binding and unbinding, feedback with its types and
 * photos, and the log upload. Answers come from the stored records and the request; changes are
 * stored, so later screens and logins show them. URL permissions (WB_MINE_INFO, ...) are served
 * at the paths that the data file gives them.
 */
final class MineEndpoints {

    /** LoginActivity's WECHAT_UNBIND_CODE: the WeChat user is bound to no account of the app. */
    static final int WECHAT_UNBIND = 101001001;

    private final StubServer server;
    private final StubData data;
    /** The wechatUuid handed out with an unbound answer, to the WeChat user a bind is for. */
    private final Map<String, WechatUser> pendingBinds = new HashMap<>();

    MineEndpoints(StubServer server) {
        this.server = server;
        this.data = server.data;
        permissionRoute("GET", "WB_MINE_INFO", this::userInfo);
        permissionRoute("POST", "WB_MINE_PERSON_INFO_WRITE", this::personInfo);
        permissionRoute("POST", "WB_MINE_PERSON_INFO_AVATAR_UPLOAD", this::upload);
        permissionRoute("POST", "WB_MINE_FEEDBACK_SUBMIT", this::submitFeedback);
        server.routes.put("POST pigeon-server/upLoadFileList/v2", this::upload);
        server.routes.put("GET auth-server/user/getNotice", this::notices);
        server.routes.put("POST auth-server/user/setNoticeState", this::setNotice);
        server.routes.put("GET auth-server/setPassword/validate", this::sendPasswordSms);
        server.routes.put("POST auth-server/setPassword/validate/check", this::checkPasswordSms);
        server.routes.put("POST auth-server/auth/resetPassword", this::resetPassword);
        server.routes.put("POST auth-server/auth/app/setPassword/v1", this::setPassword);
        server.routes.put("POST auth-server/user/v2/remove/account", this::removeAccount);
        server.routes.put("GET auth-server/thirdPart/login/", this::wechatLogin);
        server.routes.put("POST auth-server/thirdPart/bind", request -> wechatBind(request, "1"));
        server.routes.put("POST csdn-lift-server/csdn/thirdPart/bind", request -> wechatBind(request, "2"));
        server.routes.put("GET auth-server/thirdPart/unbind/", this::wechatUnbind);
        server.routes.put("GET ant-server/dict/items", this::dict);
        server.routes.put("POST pigeon-server/wlog/upload", this::logUpload);
    }

    private void permissionRoute(String method, String code, StubServer.Route route) {
        StubData.PermissionDef def = data.permission(code);
        if (def != null && def.path != null) {
            server.routes.put(method + " " + def.path, route);
        }
    }

    private Profile profile(Account account) {
        for (Profile profile : data.profiles) {
            if (account.userId.equals(profile.userId)) {
                return profile;
            }
        }
        Profile profile = new Profile();
        profile.userId = account.userId;
        data.profiles.add(profile);
        return profile;
    }

    // ---- profile ----

    private Object userInfo(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        Account account = session.account();
        Profile profile = profile(account);
        StubData.Unit unit = data.unit(session.unitId());
        return codeMsg(200, "success", obj(
                "userName", account.name,
                "realName", profile.realName,
                "mobilephone", account.phone,
                "imageUrl", profile.imageUrl,
                "unitName", unit == null ? null : unit.name,
                "roleName", profile.roleName,
                "isVerified", profile.isVerified,
                "idCode", profile.idCode,
                "setPassword", account.password != null && !account.password.isEmpty()));
    }

    /** Changes the fields the request carries: nickname (the name shown) and imageUrl. */
    private Object personInfo(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String nickname = request.param("nickname");
        String imageUrl = request.param("imageUrl");
        if (nickname == null && imageUrl == null) {
            return codeMsg(StubServer.BAD_REQUEST, "没有要修改的信息", null);
        }
        if (nickname != null) {
            session.account().name = nickname;
        }
        if (imageUrl != null) {
            profile(session.account()).imageUrl = imageUrl;
        }
        return codeMsg(200, "success", null);
    }

    /**
     * Keeps the files of a multipart upload (avatar, feedback photos) and answers their URLs on
     * this server, where they are served, in the order sent.
     */
    private Object upload(Request request) {
        if (request.token() == null || !server.sessions.containsKey(request.token())) {
            return server.loginStateError();
        }
        List<String> urls = new ArrayList<>();
        for (Part part : parts(request)) {
            if (part.filename() != null && part.bytes().length > 0) {
                String name = part.filename();
                String path = "pigeon-server/files/" + UUID.randomUUID() + name.substring(Math.max(0, name.lastIndexOf('.')));
                server.routes.put("GET " + path, r -> part.bytes());
                urls.add(request.base() + path);
            }
        }
        return urls.isEmpty() ? codeMsg(StubServer.BAD_REQUEST, "没有上传文件", null) : codeMsg(200, "success", urls);
    }

    record Part(String name, String filename, byte[] bytes) {
    }

    /** The parts of a multipart/form-data body. */
    static List<Part> parts(Request request) {
        String type = request.contentType();
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new IllegalArgumentException("not a multipart body");
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.UTF_8);
        byte[] raw = request.raw();
        List<Part> parts = new ArrayList<>();
        int start = indexOf(raw, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(raw, boundary, headersStart);
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(raw, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            parts.add(new Part(attribute(headers, "name"), attribute(headers, "filename"),
                    Arrays.copyOfRange(raw, headersEnd + 4, next - 2)));
            start = next;
        }
        return parts;
    }

    private static String attribute(String headers, String name) {
        Matcher matcher = Pattern.compile("; " + name + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        for (int i = from; i <= in.length - what.length; i++) {
            int j = 0;
            while (j < what.length && in[i + j] == what[j]) {
                j++;
            }
            if (j == what.length) {
                return i;
            }
        }
        return -1;
    }

    // ---- notice switches ----

    private Object notices(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        Profile profile = profile(session.account());
        String mode = request.param("noticeMode");
        List<Object> list = new ArrayList<>();
        for (StubData.NoticeOption option : data.noticeOptions) {
            if (mode == null || mode.equals(option.noticeMode)) {
                list.add(obj("option", option.option, "optionLab", option.optionLab,
                        "noticeState", profile.notices.getOrDefault(option.option, "open")));
            }
        }
        return codeMsg(200, "success", list);
    }

    private Object setNotice(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String option = request.param("option");
        String state = request.param("noticeState");
        if (data.noticeOptions.stream().noneMatch(o -> o.option.equals(option)) || !("open".equals(state) || "close".equals(state))) {
            return codeMsg(StubServer.BAD_REQUEST, "没有该通知项", null);
        }
        profile(session.account()).notices.put(option, state);
        return codeMsg(200, "success", null);
    }

    // ---- passwords ----

    private Object sendPasswordSms(Request request) {
        String phone = request.param("mobilePhone");
        if (server.account("1", a -> same(a.phone, phone)) == null) {
            return codeMsg(StubServer.BAD_REQUEST, "该手机号未注册", null);
        }
        server.issueSms(phone);
        return codeMsg(200, "验证码已发送", null);
    }

    /** Checks the code without using it up; the reset that follows uses it. */
    private Object checkPasswordSms(Request request) {
        StubServer.Sms sms = server.smsCodes.get(request.param("mobilePhone"));
        boolean valid = sms != null && !sms.used() && sms.code().equals(request.param("validateCode"))
                && System.currentTimeMillis() - sms.issuedAt() <= StubServer.SMS_VALID_MILLIS;
        return valid ? codeMsg(200, "success", null) : codeMsg(StubServer.BAD_REQUEST, "验证码错误或已过期", null);
    }

    private Object resetPassword(Request request) {
        String phone = request.param("mobilePhone");
        Account account = server.account("1", a -> same(a.phone, phone));
        if (account == null || !server.takeSms(phone, request.param("validateCode"))) {
            return codeMsg(StubServer.BAD_REQUEST, "验证码错误或已过期", null);
        }
        return savePassword(account, request.param("password"));
    }

    private Object setPassword(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        return savePassword(session.account(), request.param("password"));
    }

    /** Keeps the password that Utils.encodePassword encoded; the account is no longer on its first login. */
    private Object savePassword(Account account, String encoded) {
        byte[] in = encoded == null ? new byte[0] : Base64.getDecoder().decode(encoded);
        byte[] key = ("0".repeat(Math.max(0, in.length - 8)) + data.passwordKeySuffix).getBytes(StandardCharsets.UTF_8);
        if (in.length == 0 || key.length < in.length) {
            return codeMsg(StubServer.BAD_REQUEST, "密码不能为空", null);
        }
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) (in[i] ^ key[i]);
        }
        account.password = new String(out, StandardCharsets.UTF_8);
        account.initialLogin = false;
        return codeMsg(200, "success", null);
    }

    /** Resigning and deleting the account both come here: the account and its sessions are removed. */
    private Object removeAccount(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        data.accounts.remove(session.account());
        server.sessions.values().removeIf(s -> s.account() == session.account());
        return codeMsg(200, "success", null);
    }

    // ---- WeChat ----

    private WechatUser wechatUser(Predicate<WechatUser> match) {
        return data.wechatUsers.stream().filter(match).findFirst().orElse(null);
    }

    private static Map<String, Object> wechatUserInfo(WechatUser user) {
        return obj("nickname", user.nickname, "headImgUrl", user.headImgUrl, "unionId", user.unionId);
    }

    /**
     * auth-server/thirdPart/login/{appId}/calllback/{state}?code=: the state names the app (WXBWB
     * maintenance, WXBJG supervision). A bound WeChat user logs in; an unbound one gets a
     * wechatUuid for the bind.
     */
    private Object wechatLogin(Request request) {
        String state = request.path().substring(request.path().lastIndexOf('/') + 1);
        String app = "WXBWB".equals(state) ? "1" : "WXBJG".equals(state) ? "2" : null;
        WechatUser user = wechatUser(u -> same(u.authCode, request.param("code")));
        if (app == null || user == null) {
            return codeMsg(StubServer.BAD_REQUEST, "微信授权失败", null);
        }
        String userId = user.bound.get(app);
        Account account = userId == null ? null : server.account(app, a -> userId.equals(a.userId));
        if (account == null) {
            String wechatUuid = UUID.randomUUID().toString();
            pendingBinds.put(wechatUuid, user);
            return codeMsg(WECHAT_UNBIND, "该微信未绑定平台账号", obj("wechatUuid", wechatUuid, "wechatUserInfo", wechatUserInfo(user)));
        }
        if (account.disabled) {
            return codeMsg(StubServer.ACCOUNT_DISABLE, "账号已停用，请联系客服", null);
        }
        Map<String, Object> login = "1".equals(app) ? server.loginData(account, StubServer.loginUnit(account)) : server.csdnLoginAnswer(account);
        return codeMsg(200, "success", obj("data", login, "wechatUserInfo", wechatUserInfo(user)));
    }

    /**
     * Binds the WeChat user of the request's wechatUuid to the account its phone (or supervisor
     * account name) and password name, and logs it in. The supervision answer is a csdn envelope
     * whose success status is 200, as WeChatLoginActivity checks it.
     */
    private Object wechatBind(Request request, String app) throws Exception {
        WechatUser user = pendingBinds.get(request.param("wechatUuid"));
        String name = request.param("username");
        String password = request.param("password");
        Account account = server.account(app, a -> same(a.phone, name) || same(a.username, name));
        boolean valid = account != null && password != null && ("1".equals(app)
                ? password.equals(server.encodePassword(account.password))
                : password.equals(StubServer.sha256(account.password + "tmwb963")));
        String error = user == null ? "微信授权已失效，请重新授权" : valid ? null : "账号或密码错误";
        if (error != null) {
            return "1".equals(app) ? codeMsg(valid ? StubServer.BAD_REQUEST : StubServer.PASSWORD_ERROR, error, null)
                    : csdnMsg(StubServer.BAD_REQUEST, error, null);
        }
        user.bound.put(app, account.userId);
        pendingBinds.remove(request.param("wechatUuid"));
        Map<String, Object> login = "1".equals(app) ? server.loginData(account, StubServer.loginUnit(account)) : server.csdnLoginAnswer(account);
        login.put("wechatUserInfo", wechatUserInfo(user));
        return "1".equals(app) ? codeMsg(200, "success", login) : csdnMsg(200, "success", login);
    }

    /** auth-server/thirdPart/unbind/{unionId}: unbinds the WeChat user from the session's account. */
    private Object wechatUnbind(Request request) {
        Session session = request.token() == null ? null : server.sessions.get(request.token());
        if (session == null) {
            return server.loginStateError();
        }
        Account account = session.account();
        String unionId = request.path().substring(request.path().lastIndexOf('/') + 1);
        WechatUser user = wechatUser(u -> same(u.unionId, unionId) && account.userId.equals(u.bound.get(account.app)));
        if (user == null) {
            return codeMsg(StubServer.BAD_REQUEST, "该微信未绑定此账号", null);
        }
        user.bound.remove(account.app);
        return codeMsg(200, "success", null);
    }

    // ---- feedback ----

    private Object dict(Request request) {
        List<Object> items = new ArrayList<>();
        for (StubData.DictItem item : data.dicts.getOrDefault(request.param("dictCode"), List.of())) {
            items.add(obj("dictItemCode", item.dictItemCode, "dictItemName", item.dictItemName));
        }
        return codeMsg(200, "success", obj("dictionaries", items));
    }

    /** Stores the feedback; its type must be one of the feedback dictionary (WXBYJFK). */
    private Object submitFeedback(Request request) {
        Session session = server.session(request, "1");
        if (session == null) {
            return server.loginStateError();
        }
        String type = request.param("opinionType");
        String content = request.param("content");
        boolean known = data.dicts.getOrDefault("WXBYJFK", List.of()).stream().anyMatch(d -> d.dictItemCode.equals(type));
        if (!known || content == null || content.isBlank()) {
            return codeMsg(StubServer.BAD_REQUEST, "请选择反馈类型并填写内容", null);
        }
        StubData.Feedback feedback = new StubData.Feedback();
        feedback.userId = session.account().userId;
        feedback.opinionType = type;
        feedback.content = content;
        for (String pic : new String[]{"pic1", "pic2", "pic3", "pic4"}) {
            if (request.param(pic) != null) {
                feedback.pics.add(request.param(pic));
            }
        }
        data.feedbacks.add(feedback);
        return codeMsg(200, "success", null);
    }

    // ---- log upload ----

    /** A day's log file as Logan posts it: the file as the body, its day and sender as headers. */
    private Object logUpload(Request request) {
        StubData.LogUpload log = new StubData.LogUpload();
        log.fileDate = request.headers().getFirst("fileDate");
        log.unionId = request.headers().getFirst("unionId");
        log.deviceId = request.headers().getFirst("deviceId");
        log.text = new String(request.raw(), StandardCharsets.UTF_8);
        if (log.fileDate == null || log.text.isEmpty()) {
            // the app reads only the HTTP status: a refusal is HTTP 400
            throw new IllegalArgumentException("日志为空");
        }
        data.logUploads.add(log);
        return codeMsg(200, "success", null);
    }
}

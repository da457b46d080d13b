package com.torsaro.weibao.lib_base.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.entity.LoggerConfigBean;
import com.torsaro.weibao.lib_base.entity.SubmitOrderTimeCalcCacheBean;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.user.inner.Role;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.lib_network.user.response.AppDTO;
import com.torsaro.weibao.lib_network.user.response.GetCsdnTokenResponse;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.user.response.WechatUserInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Static key-value cache of the session, the server settings and per-order drafts, kept in the
 * SharedPreferences file "wxb_local_cache". Objects are stored as Gson JSON text; saving a null
 * value removes the key. Per-order values are keyed by the order number.
 */
public class LocalCache {

    private static final String FILE_NAME = "wxb_local_cache";

    // auth / session
    private static final String KEY_AUTH_RESPONSE = "auth_response";
    private static final String KEY_CSDN_AUTH_RESPONSE = "csdn_auth_response";
    private static final String KEY_USER_TOKEN_V2 = "user_token_v2";
    private static final String KEY_USER_GUID = "user_guid";
    private static final String KEY_MSG_ID = "msg_id";
    private static final String KEY_PUSH_IDENTIFIER = "push_identifier";
    private static final String KEY_WECHAT_USER_INFO = "wechat_user_info";
    private static final String KEY_LAST_LOGIN_NAME = "last_login_name";
    private static final String KEY_SET_PASSWORD = "set_password";
    private static final String KEY_ROLES = "roles";
    private static final String KEY_DEPARTMENT_ADMIN = "department_admin";
    private static final String KEY_UNIT_DETAIL_ID = "unit_detail_id";
    private static final String KEY_MSG_SCORE_TASK_STATUS = "msg_score_task_status";
    private static final String KEY_VIDEO_STATE = "video_state";
    private static final String KEY_VIDEO_WATERMARK_ID = "video_watermark_id";

    // server / app
    private static final String KEY_APP_DTO = "app_dto";
    private static final String KEY_APP_CODE = "app_code";
    private static final String KEY_APP_TYPE = "app_type";
    private static final String KEY_SERVER_CODE = "server_code";
    private static final String KEY_SERVICE_NAME = "service_name";
    private static final String KEY_SERVICE_URL = "service_url";
    private static final String KEY_DEBUG_SERVICE_URL = "debug_service_url";
    private static final String KEY_WEEX_IP = "weex_ip";
    private static final String KEY_WEEX_PORT = "weex_port";
    private static final String KEY_LOGGER_CONFIG = "logger_config";
    private static final String KEY_ENABLE_4G_PLAY = "enable_4g_play";
    private static final String KEY_ENABLE_SAVE_PIC_TO_PHONE = "enable_save_pic_to_phone";
    private static final String KEY_NEW_TASK_REMIND = "new_task_remind";
    private static final String KEY_LATEST_ADD_TASK_WAY = "latest_add_task_way";

    // per order, followed by the order number
    private static final String KEY_WORKER1_SIGN_PATH = "submit_maint_order_worker1_sign_path_";
    private static final String KEY_WORKER2_SIGN_PATH = "submit_maint_order_worker2_sign_path_";
    private static final String KEY_WORKER3_SIGN_PATH = "submit_maint_order_worker3_sign_path_";
    private static final String KEY_WORKER4_SIGN_PATH = "submit_maint_order_worker4_sign_path_";
    private static final String KEY_USE_UNIT_SIGN_PAPER_PATH = "submit_maint_order_use_unit_sign_paper_path_";
    private static final String KEY_SUBMIT_ORDER_TIME_CALC = "submit_order_time_calc_";
    private static final String KEY_OUT_SITE_ARRIVE_INFO = "out_site_arrive_info_";
    private static final String KEY_RESCUE_ARRIVED_ORDER_ID = "rescue_arrived_order_id";
    private static final String KEY_DEPART_TYPE = "depart_type_";

    private static final Gson gson = new Gson();

    private static SharedPreferences preferences() {
        return MyApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        return preferences().getString(key, null);
    }

    private static void saveString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    private static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    private static void saveInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    private static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    private static void saveBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    private static void remove(String key) {
        preferences().edit().remove(key).apply();
    }

    private static <T> T getObject(String key, Type type) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    private static void saveObject(String key, Object value) {
        if (value == null) {
            remove(key);
        } else {
            saveString(key, gson.toJson(value));
        }
    }

    // ---------------------------------------------------------------- auth / session

    public static LoginUsingPOSTResponse getAuthResponse() {
        return getObject(KEY_AUTH_RESPONSE, LoginUsingPOSTResponse.class);
    }

    public static void saveAuthResponse(LoginUsingPOSTResponse response) {
        saveObject(KEY_AUTH_RESPONSE, response);
    }

    public static void removeAuthResponse() {
        remove(KEY_AUTH_RESPONSE);
    }

    public static GetCsdnTokenResponse getCsdnAuthResponse() {
        return getObject(KEY_CSDN_AUTH_RESPONSE, GetCsdnTokenResponse.class);
    }

    /** Also keeps the supervisor's department-admin flag, which the follow-up screen reads. */
    public static void saveCsdnAuthResponse(GetCsdnTokenResponse response) {
        saveObject(KEY_CSDN_AUTH_RESPONSE, response);
        saveDepartmentAdmin(response.isDepartmentAdmin());
    }

    public static void removeCsdnAuthResponse() {
        remove(KEY_CSDN_AUTH_RESPONSE);
    }

    public static String getUserTokenV2() {
        return getString(KEY_USER_TOKEN_V2);
    }

    public static void saveUserTokenV2(String token) {
        saveString(KEY_USER_TOKEN_V2, token);
    }

    /**
     * -1 when no user is logged in.
     */
    public static int getUserGuid() {
        return getInt(KEY_USER_GUID, -1);
    }

    public static void saveUserGuid(int userGuid) {
        saveInt(KEY_USER_GUID, userGuid);
    }

    public static void setMsgId(String msgId) {
        saveString(KEY_MSG_ID, msgId);
    }

    public static void savePushIdentifier(String pushIdentifier) {
        saveString(KEY_PUSH_IDENTIFIER, pushIdentifier);
    }

    public static WechatUserInfo getWechatUserInfo() {
        return getObject(KEY_WECHAT_USER_INFO, WechatUserInfo.class);
    }

    public static void saveWechatUserInfo(WechatUserInfo wechatUserInfo) {
        saveObject(KEY_WECHAT_USER_INFO, wechatUserInfo);
    }

    public static void clearWechatUserInfo() {
        remove(KEY_WECHAT_USER_INFO);
    }

    /**
     * The logged-in maintenance user, taken from the stored auth response: guid is its userId.
     * null when no auth response is stored.
     */
    public static UserInfo getUserInfo() {
        LoginUsingPOSTResponse authResponse = getAuthResponse();
        if (authResponse == null) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setGuid(authResponse.getUserId());
        return userInfo;
    }

    public static String getLastLoginName() {
        return getString(KEY_LAST_LOGIN_NAME);
    }

    public static void setLastLoginName(String lastLoginName) {
        saveString(KEY_LAST_LOGIN_NAME, lastLoginName);
    }

    public static boolean isSetPassword() {
        return getBoolean(KEY_SET_PASSWORD);
    }

    public static void saveSetPassword(boolean setPassword) {
        saveBoolean(KEY_SET_PASSWORD, setPassword);
    }

    public static List<Role> getRoles() {
        return getObject(KEY_ROLES, new TypeToken<List<Role>>() {
        }.getType());
    }

    public static void saveRoles(List<Role> roles) {
        saveObject(KEY_ROLES, roles);
    }

    /**
     * Whether one of the stored roles has this role code.
     */
    public static boolean isRole(String roleCode) {
        List<Role> roles = getRoles();
        if (roles == null) {
            return false;
        }
        for (Role role : roles) {
            if (role != null && roleCode.equals(role.getRoleCode())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDepartmentAdmin() {
        return getBoolean(KEY_DEPARTMENT_ADMIN);
    }

    public static void saveDepartmentAdmin(boolean departmentAdmin) {
        saveBoolean(KEY_DEPARTMENT_ADMIN, departmentAdmin);
    }

    public static void saveUnitDetailId(int unitDetailId) {
        saveInt(KEY_UNIT_DETAIL_ID, unitDetailId);
    }

    public static void saveMsgScoreTaskStatus(int msgScoreTaskStatus) {
        saveInt(KEY_MSG_SCORE_TASK_STATUS, msgScoreTaskStatus);
    }

    public static void saveVideoState(int videoState) {
        saveInt(KEY_VIDEO_STATE, videoState);
    }

    public static String getVideoWatermarkID() {
        return getString(KEY_VIDEO_WATERMARK_ID);
    }

    public static void saveVideoWatermarkID(String watermarkId) {
        saveString(KEY_VIDEO_WATERMARK_ID, watermarkId);
    }

    // ---------------------------------------------------------------- server / app

    public static AppDTO getAppDTO() {
        return getObject(KEY_APP_DTO, AppDTO.class);
    }

    public static void saveAppDTO(AppDTO appDTO) {
        saveObject(KEY_APP_DTO, appDTO);
    }

    /** "" until a role is chosen: every request sends it as a header. */
    public static String getAppCode() {
        return preferences().getString(KEY_APP_CODE, "");
    }

    public static void saveAppCode(String appCode) {
        saveString(KEY_APP_CODE, appCode);
    }

    /** "" until a role is chosen: every request sends it as a header. */
    public static String getAppType() {
        return preferences().getString(KEY_APP_TYPE, "");
    }

    public static void saveAppType(String appType) {
        saveString(KEY_APP_TYPE, appType);
    }

    public static String getServerCode() {
        return getString(KEY_SERVER_CODE);
    }

    public static void saveServerCode(String serverCode) {
        saveString(KEY_SERVER_CODE, serverCode);
    }

    public static void saveServiceName(String serviceName) {
        saveString(KEY_SERVICE_NAME, serviceName);
    }

    public static String getServiceUrl() {
        return getString(KEY_SERVICE_URL);
    }

    public static void saveServiceUrl(String serviceUrl) {
        saveString(KEY_SERVICE_URL, serviceUrl);
    }

    /**
     * A non-empty debug URL takes the place of the service URL (MyApp) and skips the server list
     * request (SplashPresenter).
     */
    public static String getDebugServiceUrl() {
        return getString(KEY_DEBUG_SERVICE_URL);
    }

    public static void saveDebugServiceUrl(String debugServiceUrl) {
        saveString(KEY_DEBUG_SERVICE_URL, debugServiceUrl);
    }

    public static String getWeexIp() {
        return getString(KEY_WEEX_IP);
    }

    public static String getWeexPort() {
        return getString(KEY_WEEX_PORT);
    }

    /**
     * The stored logger settings, or a new LoggerConfigBean with its defaults; never null.
     */
    public static LoggerConfigBean getLoggerConfig() {
        LoggerConfigBean loggerConfig = getObject(KEY_LOGGER_CONFIG, LoggerConfigBean.class);
        if (loggerConfig == null) {
            loggerConfig = new LoggerConfigBean();
        }
        return loggerConfig;
    }

    public static void saveLoggerConfig(LoggerConfigBean loggerConfig) {
        saveObject(KEY_LOGGER_CONFIG, loggerConfig);
    }

    public static boolean isEnable4Gplay() {
        return getBoolean(KEY_ENABLE_4G_PLAY);
    }

    public static void saveEnable4Gplay(boolean enable) {
        saveBoolean(KEY_ENABLE_4G_PLAY, enable);
    }

    public static boolean isEnableSavePicToPhone() {
        return getBoolean(KEY_ENABLE_SAVE_PIC_TO_PHONE);
    }

    /**
     * The highest new-task id already announced, 0 before any.
     */
    public static int getNewTaskRemind() {
        return getInt(KEY_NEW_TASK_REMIND, 0);
    }

    public static void saveNewTaskRemind(int taskId) {
        saveInt(KEY_NEW_TASK_REMIND, taskId);
    }

    public static void setLatestAddTaskWay(int way) {
        saveInt(KEY_LATEST_ADD_TASK_WAY, way);
    }

    // ---------------------------------------------------------------- per-order drafts

    public static void saveSubmitMaintOrderWorker1SignPath(String orderNo, String path) {
        saveString(KEY_WORKER1_SIGN_PATH + orderNo, path);
    }

    public static void clearSubmitMaintOrderWorker1SignPath(String orderNo) {
        remove(KEY_WORKER1_SIGN_PATH + orderNo);
    }

    public static String getSubmitMaintOrderWorker2SignPath(String orderNo) {
        return getString(KEY_WORKER2_SIGN_PATH + orderNo);
    }

    public static void saveSubmitMaintOrderWorker2SignPath(String orderNo, String path) {
        saveString(KEY_WORKER2_SIGN_PATH + orderNo, path);
    }

    public static void clearSubmitMaintOrderWorker2SignPath(String orderNo) {
        remove(KEY_WORKER2_SIGN_PATH + orderNo);
    }

    public static String getSubmitMaintOrderWorker3SignPath(String orderNo) {
        return getString(KEY_WORKER3_SIGN_PATH + orderNo);
    }

    public static void saveSubmitMaintOrderWorker3SignPath(String orderNo, String path) {
        saveString(KEY_WORKER3_SIGN_PATH + orderNo, path);
    }

    public static void clearSubmitMaintOrderWorker3SignPath(String orderNo) {
        remove(KEY_WORKER3_SIGN_PATH + orderNo);
    }

    public static void saveSubmitMaintOrderWorker4SignPath(String orderNo, String path) {
        saveString(KEY_WORKER4_SIGN_PATH + orderNo, path);
    }

    public static void clearSubmitMaintOrderWorker4SignPath(String orderNo) {
        remove(KEY_WORKER4_SIGN_PATH + orderNo);
    }

    public static void saveSubmitMaintOrderUseUnitSignPaperPath(String orderNo, String path) {
        saveString(KEY_USE_UNIT_SIGN_PAPER_PATH + orderNo, path);
    }

    public static void clearSubmitMaintOrderUseUnitSignPaperPath(String orderNo) {
        remove(KEY_USE_UNIT_SIGN_PAPER_PATH + orderNo);
    }

    public static void saveSubmitOrderTimeCalcBean(String orderNo, SubmitOrderTimeCalcCacheBean bean) {
        saveObject(KEY_SUBMIT_ORDER_TIME_CALC + orderNo, bean);
    }

    public static void clearSubmitOrderTimeCalcBean(String orderNo) {
        remove(KEY_SUBMIT_ORDER_TIME_CALC + orderNo);
    }

    public static OutSiteArriveRequest getOutSiteArriveInfo(String orderNo) {
        return getObject(KEY_OUT_SITE_ARRIVE_INFO + orderNo, OutSiteArriveRequest.class);
    }

    /**
     * Stored under the request's own order number.
     */
    public static void saveOutSiteArriveInfo(OutSiteArriveRequest request) {
        saveObject(KEY_OUT_SITE_ARRIVE_INFO + request.getOrderNo(), request);
    }

    public static void clearOutSiteArriveInfo(String orderNo) {
        remove(KEY_OUT_SITE_ARRIVE_INFO + orderNo);
    }

    /**
     * The id of the last rescue order marked as arrived.
     */
    public static String getRescueArrivedOrderId() {
        return getString(KEY_RESCUE_ARRIVED_ORDER_ID);
    }

    public static void saveRescueArrivedOrderId(String orderId) {
        saveString(KEY_RESCUE_ARRIVED_ORDER_ID, orderId);
    }

    /**
     * The departure type recorded for a rescue order, -1 when none is recorded.
     */
    public static int getDepartType(String orderId) {
        return getInt(KEY_DEPART_TYPE + orderId, -1);
    }
}

/*
 * Declares the HTTP endpoints of the app's user, login and lift-supervision features as a Retrofit
 * service interface. Retrofit builds the implementation, and each method returns an RxJava
 * Observable that carries one response envelope. Methods with a fixed path under auth-server, or
 * with a caller-supplied URL, wrap their payload in CodeMsg. Methods under csdn-lift-server, plus
 * csdnLoginBind, use CsdnCodeMsg instead. The methods keep no shared state. Several of them hit
 * the same path and differ only in the query parameters they send, such as the three
 * maintenance-remind lookups and the three check-remind lookups.
 */
package com.torsaro.weibao.lib_network.user;

import com.google.gson.JsonElement;
import com.torsaro.weibao.lib_network.ant.response.NoticeStateRequest;
import com.torsaro.weibao.lib_network.ant.response.UserNoticeDTO;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.CsdnCodeMsg;
import com.torsaro.weibao.lib_network.user.inner.BindWechatRequest;
import com.torsaro.weibao.lib_network.user.inner.QueryPermissionDTO;
import com.torsaro.weibao.lib_network.user.inner.UserMyInfo;
import com.torsaro.weibao.lib_network.user.request.BindAliPayRequest;
import com.torsaro.weibao.lib_network.user.request.DrawFromServerRequest;
import com.torsaro.weibao.lib_network.user.request.GetCsdnMaintenanceRecordRequest;
import com.torsaro.weibao.lib_network.user.request.GetCsdnTokenRequest;
import com.torsaro.weibao.lib_network.user.request.IdCardAuthRequest;
import com.torsaro.weibao.lib_network.user.request.LocationLiftListRequest;
import com.torsaro.weibao.lib_network.user.request.LoginUsingPOSTRequest;
import com.torsaro.weibao.lib_network.user.request.PasswordValidateCheckRequest;
import com.torsaro.weibao.lib_network.user.request.RegisterPropertyRequest;
import com.torsaro.weibao.lib_network.user.request.RegisterPropertyUnitValidateCheckRequest;
import com.torsaro.weibao.lib_network.user.request.SVInspectTransferRequest;
import com.torsaro.weibao.lib_network.user.request.SVReassignmentRequest;
import com.torsaro.weibao.lib_network.user.request.SetPasswordRequest;
import com.torsaro.weibao.lib_network.user.request.SignCsdnAccidentRequest;
import com.torsaro.weibao.lib_network.user.request.SignCsdnInspectRequest;
import com.torsaro.weibao.lib_network.user.request.SwitchUnitRequest;
import com.torsaro.weibao.lib_network.user.request.SystemCurrentTime;
import com.torsaro.weibao.lib_network.user.request.UpdatePasswordRequest;
import com.torsaro.weibao.lib_network.user.request.UploadCsdnAccidentHandleResultRequest;
import com.torsaro.weibao.lib_network.user.request.UploadCsdnInspectCheckResultRequest;
import com.torsaro.weibao.lib_network.user.response.AppDTO;
import com.torsaro.weibao.lib_network.user.response.BindAliPayResponse;
import com.torsaro.weibao.lib_network.user.response.CertificateDTO;
import com.torsaro.weibao.lib_network.user.response.ContactEmployeeDTO;
import com.torsaro.weibao.lib_network.user.response.ContactsDTO;
import com.torsaro.weibao.lib_network.user.response.EmployeeDetailDTO;
import com.torsaro.weibao.lib_network.user.response.EmployeeProjectDTO;
import com.torsaro.weibao.lib_network.user.response.GetCsdnTokenResponse;
import com.torsaro.weibao.lib_network.user.response.LocationDTO;
import com.torsaro.weibao.lib_network.user.response.LoginCsdnWechatResponse;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.user.response.LoginWechatResponse;
import com.torsaro.weibao.lib_network.user.response.MaintAuthDTO;
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO;
import com.torsaro.weibao.lib_network.user.response.PropertyUnitDTO;
import com.torsaro.weibao.lib_network.user.response.SVCheckRecordRemindPagerDTO;
import com.torsaro.weibao.lib_network.user.response.SVFaultCheckWorkerDTO;
import com.torsaro.weibao.lib_network.user.response.SVInspectCheckWorkerDTO;
import com.torsaro.weibao.lib_network.user.response.SVInspectPagerDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftCheckPagerDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftDetailResponse;
import com.torsaro.weibao.lib_network.user.response.SVLiftFaultPagerDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftListDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftListSearchDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftMaintenanceRecordDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftMaintenanceRecordDetailDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftRescueRecordDTO;
import com.torsaro.weibao.lib_network.user.response.SVMaintenanceUnitInfoPagerDTO;
import com.torsaro.weibao.lib_network.user.response.TownDTO;
import com.torsaro.weibao.lib_network.user.response.UURLSPlotDTO;
import com.torsaro.weibao.lib_network.user.response.UnitDTO;
import com.torsaro.weibao.lib_network.user.response.WorkTableCountsResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit turns each annotated method into an HTTP call. The returned Observable is cold: nothing
 * is sent until it is subscribed, and each new subscription sends its own request. When a boxed or
 * String query argument is null, Retrofit leaves that parameter out of the URL. A primitive int is
 * always sent, even when it is 0.
 */
public interface UserService {

    /**
     * Sends the request object as the JSON-converted POST body. The result type is shared with
     * switchUnit and loginBind, so one handler can process all three.
     */
    @POST("auth-server/auth/login")
    Observable<CodeMsg<LoginUsingPOSTResponse>> loginUsingPOST(@Body LoginUsingPOSTRequest request);

    /**
     * Takes the phone number only as a query string. The payload is typed Object, so callers can
     * rely on the envelope's code and message but not on any particular body shape.
     */
    @GET("auth-server/validate")
    Observable<CodeMsg<Object>> validate(@Query("mobilePhone") String mobilePhone);

    /**
     * If noticeMode is null, the parameter is dropped and the server gets the path with no query
     * at all. The reply is a list, which may be empty.
     */
    @GET("auth-server/user/getNotice")
    Observable<CodeMsg<List<UserNoticeDTO>>> getNoticeState(@Query("noticeMode") String noticeMode);

    /**
     * Sends the notice settings as a POST body rather than as query parameters, unlike
     * getNoticeState. The payload is untyped, so success is judged from the envelope alone.
     */
    @POST("auth-server/user/setNoticeState")
    Observable<CodeMsg<Object>> setNoticeState(@Body NoticeStateRequest request);

    /**
     * Overloads the GET version further down in this interface, and the compiler picks between
     * them by argument list. This one posts a body object to the fixed v2 path and keeps the reply
     * as a raw JsonElement tree for the caller to inspect.
     */
    @POST("auth-server/auth/idCardAuth/v2")
    Observable<CodeMsg<JsonElement>> idCardAuth(@Body IdCardAuthRequest request);

    /**
     * Each of the three String filters is sent only when non-null. For example, a null unitName
     * yields a URL with just mobilePhone and validateCode.
     */
    @GET("auth-server/manage/unit/allPropertyList")
    Observable<CodeMsg<List<PropertyUnitDTO>>> getPropertyUnitList(@Query("mobilePhone") String mobilePhone, @Query("validateCode") String validateCode, @Query("unitName") String unitName);

    /**
     * The reply stays as a generic JsonElement, so its structure is not checked when it is parsed
     * and must be read field by field by the caller.
     */
    @POST("auth-server/auth/registerProperty")
    Observable<CodeMsg<JsonElement>> registerProperty(@Body RegisterPropertyRequest request);

    /**
     * The unitId argument is a primitive int, so it is always in the URL, and 0 is sent as
     * unitId=0. The five String arguments are omitted whenever they are null.
     */
    @GET("auth-server/lift/propertyRegister/list")
    Observable<CodeMsg<List<UURLSPlotDTO>>> propertyRegisterLiftList(@Query("townCode") String townCode, @Query("unitId") int unitId, @Query("idCode") String idCode,
                                                                      @Query("mobilePhone") String mobilePhone, @Query("validateCode") String validateCode, @Query("plotName") String plotName);

    /**
     * Searches the contact directory by a single keyword. A null keyword sends the path without
     * any query.
     */
    @GET("auth-server/wbTxl/search/v2")
    Observable<CodeMsg<List<ContactEmployeeDTO>>> searchEmployee(@Query("keyword") String keyword);

    /**
     * Uses a boxed Integer so that a null departmentId omits the parameter instead of sending a
     * number.
     */
    @GET("auth-server/wbTxl/v2/department/children")
    Observable<CodeMsg<ContactsDTO>> getContacts(@Query("departmentId") Integer departmentId);

    /**
     * All three arguments are boxed Integers, so any of them can be left out by passing null. The
     * query names are departmentId, employeeId and returnLift.
     */
    @GET("auth-server/wbTxl/department/employee")
    Observable<CodeMsg<EmployeeDetailDTO>> getEmployee(@Query("departmentId") Integer departmentId, @Query("employeeId") Integer employeeId, @Query("returnLift") Integer returnLift);

    /**
     * The Java parameter is called queryEmployeeId, but Retrofit takes the query name from the
     * annotation, so it goes out as employeeId.
     */
    @GET("auth-server/wbTxl/department/employee/lift")
    Observable<CodeMsg<List<EmployeeProjectDTO>>> getEmployeeLift(@Query("departmentId") Integer departmentId, @Query("employeeId") Integer queryEmployeeId);

    /**
     * Takes no arguments. The request is a bare GET on the path, and the reply is a list of AppDTO
     * inside the envelope.
     */
    @GET("auth-server/auth/appList")
    Observable<CodeMsg<List<AppDTO>>> appList();

    /**
     * A bare GET with no parameters. The whole permission set comes back as one
     * QueryPermissionDTO, not as a list.
     */
    @GET("auth-server/auth/getPermissions4App")
    Observable<CodeMsg<QueryPermissionDTO>> queryPermission();

    /**
     * Returns the unit choices as a list. A UnitDTO from it is what a caller would supply when
     * building the SwitchUnitRequest for switchUnit.
     */
    @GET("auth-server/auth/getUnitList")
    Observable<CodeMsg<List<UnitDTO>>> getUnitList();

    /**
     * Returns the same LoginUsingPOSTResponse type as loginUsingPOST, so the caller can treat a
     * unit switch like a fresh login result.
     */
    @POST("auth-server/auth/switchUnit")
    Observable<CodeMsg<LoginUsingPOSTResponse>> switchUnit(@Body SwitchUnitRequest request);

    /**
     * A POST with no body. The reply is kept as a raw JsonElement.
     */
    @POST("auth-server/auth/logout")
    Observable<CodeMsg<JsonElement>> logout();

    /**
     * A GET with no arguments that yields a single MaintAuthDTO.
     */
    @GET("auth-server/user/v2/maintAuth")
    Observable<CodeMsg<MaintAuthDTO>> maintAuth();

    /**
     * Returns a CertificateDTO, the same type that updateCertificate posts. A fetched object can
     * therefore be edited and sent back without conversion.
     */
    @GET("auth-server/user/v2/getCertificate")
    Observable<CodeMsg<CertificateDTO>> getCertificate();

    /**
     * Posts the whole CertificateDTO as the body. The reply is raw JSON, so success is judged from
     * the envelope.
     */
    @POST("auth-server/user/v2/updateCertificate")
    Observable<CodeMsg<JsonElement>> updateCertificate(@Body CertificateDTO certificateDTO);

    /**
     * A POST with neither body nor query. The only input the request itself carries is the path.
     */
    @POST("auth-server/user/v2/remove/account")
    Observable<CodeMsg<JsonElement>> removeAccount();

    @GET
    Observable<CodeMsg<Object>> idCardAuth(@Url String url, @Query("cardNo") String cardNo, @Query("realName") String realName);

    /**
     * The endpoint comes wholly from the caller's URL, and the reply is parsed as UserMyInfo.
     */
    @GET
    Observable<CodeMsg<UserMyInfo>> authUserInfo(@Url String url);

    /**
     * Takes the same body type and returns the same result type as loginUsingPOST, but posts to
     * whatever URL the caller passes in.
     */
    @POST
    Observable<CodeMsg<LoginUsingPOSTResponse>> loginBind(@Url String url, @Body LoginUsingPOSTRequest request);

    /**
     * The caller supplies the URL, and the code argument is appended as a query parameter. A null
     * code leaves the parameter out.
     */
    @GET
    Observable<CodeMsg<LoginWechatResponse>> loginWechat(@Url String url, @Query("code") String code);

    /**
     * A GET to a URL supplied by the caller, with no other input. The payload is untyped, so only
     * the envelope is reliable.
     */
    @GET
    Observable<CodeMsg<Object>> unbindWechat(@Url String url);

    /**
     * Same shape as unbindWechat: a caller-supplied URL, no parameters and an untyped payload.
     */
    @GET
    Observable<CodeMsg<Object>> unbindAliPay(@Url String url);

    /**
     * Posts the BindAliPayRequest body to the URL the caller passes in. The reply is parsed as
     * BindAliPayResponse.
     */
    @POST
    Observable<CodeMsg<BindAliPayResponse>> bindAliPay2Server(@Url String url, @Body BindAliPayRequest request);

    /**
     * Both index and size are primitive ints, so they are always sent. For example, (null, 1, 20)
     * produces ?index=1&size=20 with keyword omitted. The page comes back as a Pager of
     * MaintWorkerDTO.
     */
    @GET("auth-server/user/v2/getWbUsers")
    Observable<CodeMsg<Pager<MaintWorkerDTO>>> getWbUsers(@Query("keyword") String keyword, @Query("index") int index, @Query("size") int size);

    /**
     * Unlike unbindWechat, the payload here is typed String, so the reply's data field is expected
     * to be a plain string value.
     */
    @GET
    Observable<CodeMsg<String>> loginWechatUnbind(@Url String url);

    /**
     * Posts a BindWechatRequest body to the URL the caller passes in. The payload is untyped, so
     * the caller checks only the envelope.
     */
    @POST
    Observable<CodeMsg<Object>> bindWechat(@Url String url, @Body BindWechatRequest request);

    // 获取忘记登录密码短信验证码
    @GET("auth-server/setPassword/validate")
    Observable<CodeMsg<Object>> setPasswordValidate(@Query("mobilePhone") String mobilePhone);

    // 校验忘记登录密码短信验证码
    @POST("auth-server/setPassword/validate/check")
    Observable<CodeMsg<Object>> setPasswordValidateCheck(@Body PasswordValidateCheckRequest request);

    // 重置登录密码
    @POST("auth-server/auth/resetPassword")
    Observable<CodeMsg<Object>> updatePassword(@Body UpdatePasswordRequest request);

    // 上传维保单位图片
    @Multipart
    @POST("auth-server/auth/uploadMaintenanceUnitPic")
    Observable<CodeMsg<String>> uploadMaintenanceUnitPic(@Part MultipartBody.Part unitPic);

    // 设置登录密码
    @POST("auth-server/auth/app/setPassword/v1")
    Observable<CodeMsg<Object>> setPassword(@Body SetPasswordRequest request);

    // 注册物业单位-获取验证码
    @GET("auth-server/auth/registerPropertyUnitValidate")
    Observable<CodeMsg<String>> registerPropertyUnitValidate(@Query("mobilePhone") String mobilePhone);

    // 注册物业单位-校验验证码
    @POST("auth-server/auth/registerPropertyUnitValidateCheck")
    Observable<CodeMsg<String>> registerPropertyUnitValidateCheck(@Body RegisterPropertyUnitValidateCheckRequest request);

    // 获取服务器当前时间
    @GET("auth-server/system/currentTime")
    Observable<CodeMsg<SystemCurrentTime>> systemCurrentTime();

    // 按位置查询电梯列表
    @POST("auth-server/lift/locationLiftList")
    Observable<CodeMsg<List<LocationDTO>>> locationLiftList(@Body LocationLiftListRequest request);

    // 获取积分商城地址
    @GET
    Observable<CodeMsg<String>> pointsMallAddress(@Url String url);

    // 解析电梯编码
    @GET("csdn-lift-server/csdn/app/liftInfo/parseLiftCode")
    Observable<CsdnCodeMsg<String>> parseLiftCode(@Query(value = "unknownStr", encoded = true) String unknownStr);

    // 获取csdn短信验证码
    @GET("csdn-lift-server/csdn/home/sms/getCode")
    Observable<CsdnCodeMsg<String>> getCsdnSmsCode(@Query("phone") String phone);

    // 获取电梯列表
    @GET("csdn-lift-server/csdn/app/liftInfo/pageList")
    Observable<CsdnCodeMsg<SVLiftListDTO>> getCsdnLiftList(@Query("content") String content, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    // csdn登录绑定
    @POST
    Observable<CsdnCodeMsg<GetCsdnTokenResponse>> csdnLoginBind(@Url String url, @Body GetCsdnTokenRequest request);

    // 获取csdn token
    @POST("csdn-lift-server/csdn/home/getToken")
    Observable<CsdnCodeMsg<GetCsdnTokenResponse>> getCsdnToken(@Body GetCsdnTokenRequest request);

    // csdn微信登录
    @GET
    Observable<CodeMsg<LoginCsdnWechatResponse>> loginCsdnWechat(@Url String url, @Query("code") String code);

    // csdn退出登录
    @POST("csdn-lift-server/csdn/home/doLogout")
    Observable<CsdnCodeMsg<JsonElement>> doCsdnLogout();

    // 获取电梯维保记录列表
    @POST("csdn-lift-server/csdn/app/maintenanceRecord/pageList")
    Observable<CsdnCodeMsg<SVLiftMaintenanceRecordDTO>> getCsdnMaintenanceRecord(@Body GetCsdnMaintenanceRecordRequest request);

    // 根据注册代码获取电梯信息
    @GET("csdn-lift-server/csdn/app/liftInfo/getLiftInfoByCode")
    Observable<CsdnCodeMsg<SVLiftDetailResponse>> getCsdnLiftInfoByCode(@Query("registerCode") String registerCode);

    // 获取电梯维保记录详情
    @GET("csdn-lift-server/csdn/app/maintenanceRecord/detail")
    Observable<CsdnCodeMsg<SVLiftMaintenanceRecordDetailDTO>> getCsdnMaintenanceRecordDetail(@Query("fwbgId") String fwbgId);

    // 电梯检测记录-获取检测记录表列表
    @GET("csdn-lift-server/csdn/inspect/pageList")
    Observable<CsdnCodeMsg<SVInspectPagerDTO>> getInspectList(@Query("registerCode") String registerCode, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    // 应急救援记录-应急救援列表
    @GET("csdn-lift-server/rescue/alarm/handle/page")
    Observable<CsdnCodeMsg<SVLiftRescueRecordDTO>> getRescueRecordList(@Query("registerCode") String registerCode, @Query("closeType") int closeType, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    // 维保提醒-按区域查询
    @GET("csdn-lift-server/csdn/remind/maintenanceRecordRemindList")
    Observable<CsdnCodeMsg<List<TownDTO>>> getMaintenanceRemindByArea(@Query("maintenanceStatus") int maintenanceStatus, @Query("selectStatus") int selectStatus, @Query("townCode") String townCode, @Query("unExpiredDelayStatus") Integer unExpiredDelayStatus, @Query("expiredDelayStatus") Integer expiredDelayStatus, @Query("noDelayStatus") Integer noDelayStatus);

    // 维保提醒-根据街道查询维保提醒列表
    @GET("csdn-lift-server/csdn/remind/maintenanceRecordRemindList")
    Observable<CsdnCodeMsg<SVLiftMaintenanceRecordDTO>> getMaintenanceRemindByStreet(@Query("maintenanceStatus") int maintenanceStatus, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("streetCode") String streetCode, @Query("unExpiredDelayStatus") Integer unExpiredDelayStatus, @Query("expiredDelayStatus") Integer expiredDelayStatus, @Query("noDelayStatus") Integer noDelayStatus);

    // 维保提醒-按关键字查询维保提醒列表
    @GET("csdn-lift-server/csdn/remind/maintenanceRecordRemindList")
    Observable<CsdnCodeMsg<SVLiftMaintenanceRecordDTO>> getMaintenanceRecordRemindList(@Query("maintenanceStatus") int maintenanceType, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("keyword") String keyword);

    // 检验提醒-按区域查询
    @GET("csdn-lift-server/csdn/remind/checkRecordRemindList")
    Observable<CsdnCodeMsg<List<TownDTO>>> getCheckRecordRemindByArea(@Query("checkErrorStatus") int checkErrorStatus, @Query("inspectStatus") int inspectStatus, @Query("selectStatus") int selectStatus, @Query("townCode") String townCode);

    // 检验提醒-根据街道查询检验提醒详情列表
    @GET("csdn-lift-server/csdn/remind/checkRecordRemindList")
    Observable<CsdnCodeMsg<SVCheckRecordRemindPagerDTO>> getCheckRecordRemindByStreet(@Query("checkErrorStatus") int checkErrorStatus, @Query("inspectStatus") int inspectStatus, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("streetCode") String streetCode);

    // 检验提醒-按关键字查询检验提醒列表
    @GET("csdn-lift-server/csdn/remind/checkRecordRemindList")
    Observable<CsdnCodeMsg<SVCheckRecordRemindPagerDTO>> getCheckRecordRemindList(@Query("checkErrorStatus") int checkErrorStatus, @Query("inspectStatus") int inspectStatus, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("keyword") String keyword);

    // 领取积分服务器调用
    @POST
    Observable<CodeMsg<Object>> drawFromServer(@Url String url, @Body DrawFromServerRequest request);

    // 查询可选的维保人员
    @GET("csdn-lift-server/csdn/user/userSelectList")
    Observable<CsdnCodeMsg<List<SVFaultCheckWorkerDTO>>> getFaultSelectWorker(@Query("keyword") String keyword);

    // 电梯检测-获取检测任务列表
    @GET("csdn-lift-server/csdn/app/inspect/list")
    Observable<CsdnCodeMsg<SVLiftCheckPagerDTO>> getCsdnInspectList(@Query("statusList") String statusList, @Query("keyword") String keyword, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    // 电梯检测-签到
    @POST("csdn-lift-server/csdn/app/inspect/sign")
    Observable<CsdnCodeMsg<JsonElement>> signCsdnInspect(@Body SignCsdnInspectRequest request);

    // 电梯检测-上传检查结果
    @POST("csdn-lift-server/csdn/app/inspect/check/uploadResult")
    Observable<CsdnCodeMsg<JsonElement>> uploadCsdnInspectCheckResult(@Body UploadCsdnInspectCheckResultRequest request);

    // 查询检验任务可转派人员
    @GET("csdn-lift-server/csdn/user/app/listByTaskNo")
    Observable<CsdnCodeMsg<List<SVInspectCheckWorkerDTO>>> listByUnitId(@Query("taskNo") String taskNo, @Query("userName") String userName);

    // 检验任务转派
    @POST("csdn-lift-server/csdn/inspect/task/issue-to-app")
    Observable<CsdnCodeMsg<JsonElement>> transferInspect(@Body SVInspectTransferRequest request);

    // 事故任务列表
    @GET("csdn-lift-server/csdn/app/accident/list")
    Observable<CsdnCodeMsg<SVLiftFaultPagerDTO>> getCsdnAccidentList(@Query("taskStatusList") String taskStatusList, @Query("keyword") String keyword, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("userId") String userId);

    // 事故-签到
    @POST("csdn-lift-server/csdn/app/accident/sign")
    Observable<CsdnCodeMsg<JsonElement>> signCsdnAccident(@Body SignCsdnAccidentRequest request);

    // 事故-上传处理结果
    @POST("csdn-lift-server/csdn/app/accident/uploadHandleResult")
    Observable<CsdnCodeMsg<JsonElement>> uploadCsdnAccidentHandleResult(@Body UploadCsdnAccidentHandleResultRequest request);

    // 事故转派
    @POST("csdn-lift-server/csdn/accident/reassignment")
    Observable<CsdnCodeMsg<JsonElement>> transferFault(@Body SVReassignmentRequest request);

    // 获取工作台各目录数量
    @GET("csdn-lift-server/csdn/app/queryWorkTableCounts")
    Observable<CsdnCodeMsg<WorkTableCountsResponse>> queryWorkTableCounts(@Query("userId") String userId);

    // 电梯搜索
    @GET("csdn-lift-server/csdn/app/liftInfo/search")
    Observable<CsdnCodeMsg<SVLiftListSearchDTO>> searchCsdnLiftList(@Query("keyword") String keyword, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    // 获取维保单位信息列表
    @GET("csdn-lift-server/csdn/app/maintenanceUnitInfo/list")
    Observable<CsdnCodeMsg<SVMaintenanceUnitInfoPagerDTO>> searchCsdnMaintenanceUnitInfoList(@Query("unitName") String unitName, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
}

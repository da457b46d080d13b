/*
 * Declares the HTTP endpoints the app uses for elevator maintenance orders and plans, rescue
 * alarms, urgent and self-repair orders, file and image uploads, reports and wallet payments, as a
 * Retrofit service interface. Retrofit builds the implementation from the annotations, so the only
 * logic lives in the annotations themselves: the HTTP method, the path or a caller-supplied @Url,
 * the query parameters and the body. All methods except the three pigeon-server upload methods
 * return an RxJava3 Observable wrapping a CodeMsg envelope. Those three return a Retrofit Call,
 * which the caller has to execute or enqueue itself. Relative paths are resolved against the base
 * URL of the Retrofit instance that created the service, and they point at several server
 * prefixes: bull-server, ant-server, pigeon-server and bat-server.
 */
package com.torsaro.weibao.lib_network.bull;

import com.google.gson.JsonElement;
import com.torsaro.weibao.lib_network.ant.response.UrgentRepairProjectLiftBean;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bat.response.BalanceDetailItem;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.inner.EventTypeV2DTO;
import com.torsaro.weibao.lib_network.bull.inner.MaintBillInfoResponse;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheetResponse;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheetV2Response;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.TotalBalance;
import com.torsaro.weibao.lib_network.bull.inner.TradeDetailDTO;
import com.torsaro.weibao.lib_network.bull.inner.WithdrawInfoDTO;
import com.torsaro.weibao.lib_network.bull.inner.WorkOrderDTO;
import com.torsaro.weibao.lib_network.bull.inner.WorkerListData;
import com.torsaro.weibao.lib_network.bull.request.AddRepairRequest;
import com.torsaro.weibao.lib_network.bull.request.AlarmListRequest;
import com.torsaro.weibao.lib_network.bull.request.BatchConfirmOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.ConfirmOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.CreateSelfRepairOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.DelMaintWorkRequest;
import com.torsaro.weibao.lib_network.bull.request.DispatchSelfRepairOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.FeedbackRequest;
import com.torsaro.weibao.lib_network.bull.request.IfGoOnRequest;
import com.torsaro.weibao.lib_network.bull.request.IntercomOperatorRequest;
import com.torsaro.weibao.lib_network.bull.request.InvalidMaintenanceRequest;
import com.torsaro.weibao.lib_network.bull.request.LiftAlarmIgnoreRequest;
import com.torsaro.weibao.lib_network.bull.request.MaintGangerRefuseRequest;
import com.torsaro.weibao.lib_network.bull.request.MaintOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.bull.request.PayInfoRequest;
import com.torsaro.weibao.lib_network.bull.request.ProcessRequest;
import com.torsaro.weibao.lib_network.bull.request.ProgressSelfRepairOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.ReSendWorkerRequest;
import com.torsaro.weibao.lib_network.bull.request.ReceiverAlarmRequest;
import com.torsaro.weibao.lib_network.bull.request.RemoveFromTodayRequest;
import com.torsaro.weibao.lib_network.bull.request.RemoveTempMaintenanceTaskRequest;
import com.torsaro.weibao.lib_network.bull.request.SaveTracksRequest;
import com.torsaro.weibao.lib_network.bull.request.SelfRepairProcessLogRequest;
import com.torsaro.weibao.lib_network.bull.request.SendMaintOrderToWeChatRequest;
import com.torsaro.weibao.lib_network.bull.request.ShakeDetailRequest;
import com.torsaro.weibao.lib_network.bull.request.StartMaintRequest;
import com.torsaro.weibao.lib_network.bull.request.SubmitMaintDelayRequest;
import com.torsaro.weibao.lib_network.bull.request.SubmitOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.SubmitReportRequest;
import com.torsaro.weibao.lib_network.bull.request.SubmitSelfRepairOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.TimJumpRequest;
import com.torsaro.weibao.lib_network.bull.request.UpdateAddressRequest;
import com.torsaro.weibao.lib_network.bull.request.UploadWeibaoImgRequest;
import com.torsaro.weibao.lib_network.bull.request.UploadWySignPicRequest;
import com.torsaro.weibao.lib_network.bull.request.UrgentRepairAllotRequest;
import com.torsaro.weibao.lib_network.bull.request.WbSignWyRequest;
import com.torsaro.weibao.lib_network.bull.request.WithdrawMaintenanceRequest;
import com.torsaro.weibao.lib_network.bull.request.WithdrawRequest;
import com.torsaro.weibao.lib_network.bull.request.WorkListRequest1;
import com.torsaro.weibao.lib_network.bull.response.AuthPlotLiftDetailDTO;
import com.torsaro.weibao.lib_network.bull.response.CalendarInfoDayBean;
import com.torsaro.weibao.lib_network.bull.response.ContentResponse;
import com.torsaro.weibao.lib_network.bull.response.CreateSelfRepairOrderResponse;
import com.torsaro.weibao.lib_network.bull.response.DeliverRescuePersonResult;
import com.torsaro.weibao.lib_network.bull.response.FailureEventDTO;
import com.torsaro.weibao.lib_network.bull.response.FeedbackListResponse;
import com.torsaro.weibao.lib_network.bull.response.GetMaintCsdnWorkItemListResponse;
import com.torsaro.weibao.lib_network.bull.response.GetMaintCsdnWorkItemListV2Response;
import com.torsaro.weibao.lib_network.bull.response.GetMaintCsdnWorkItemListV3Response;
import com.torsaro.weibao.lib_network.bull.response.IntelligentMaintAdviseFaultDTO;
import com.torsaro.weibao.lib_network.bull.response.IntercomRecordDto;
import com.torsaro.weibao.lib_network.bull.response.InvalidRunResponse;
import com.torsaro.weibao.lib_network.bull.response.LiftAlarmInfoResponse;
import com.torsaro.weibao.lib_network.bull.response.LiftDetail;
import com.torsaro.weibao.lib_network.bull.response.LiftShakeBean;
import com.torsaro.weibao.lib_network.bull.response.MaintDelayDTO;
import com.torsaro.weibao.lib_network.bull.response.MaintOrderPageListResponse;
import com.torsaro.weibao.lib_network.bull.response.MaintenanceRemindMessageDTO;
import com.torsaro.weibao.lib_network.bull.response.MsgInfo;
import com.torsaro.weibao.lib_network.bull.response.NoSuchItem;
import com.torsaro.weibao.lib_network.bull.response.ReWxbUser;
import com.torsaro.weibao.lib_network.bull.response.RecentWatch;
import com.torsaro.weibao.lib_network.bull.response.RepairResponse;
import com.torsaro.weibao.lib_network.bull.response.ReportDetail;
import com.torsaro.weibao.lib_network.bull.response.RescueOrderInfo;
import com.torsaro.weibao.lib_network.bull.response.RescueProgressDetailWorker;
import com.torsaro.weibao.lib_network.bull.response.RescueProgressResponse;
import com.torsaro.weibao.lib_network.bull.response.RescueRecordDTO;
import com.torsaro.weibao.lib_network.bull.response.ResetRunResponse;
import com.torsaro.weibao.lib_network.bull.response.SelfRepairLiftInfoDTO;
import com.torsaro.weibao.lib_network.bull.response.SelfRepairOrderDetailDTO;
import com.torsaro.weibao.lib_network.bull.response.SelfRepairProcessDTO;
import com.torsaro.weibao.lib_network.bull.response.SelfRepairWorkerDTO;
import com.torsaro.weibao.lib_network.bull.response.ServiceInfoDTO;
import com.torsaro.weibao.lib_network.bull.response.ShakeChartResponse;
import com.torsaro.weibao.lib_network.bull.response.ShakeDetailResponse;
import com.torsaro.weibao.lib_network.bull.response.ShakeInfoResponse;
import com.torsaro.weibao.lib_network.bull.response.SmsForwardResponse;
import com.torsaro.weibao.lib_network.bull.response.StartPatchMaintResponse;
import com.torsaro.weibao.lib_network.bull.response.StasticsInfoResponse;
import com.torsaro.weibao.lib_network.bull.response.TimJumpResponse;
import com.torsaro.weibao.lib_network.bull.response.UrgentRepairInfoBean;
import com.torsaro.weibao.lib_network.bull.response.ViewReportResponse;
import com.torsaro.weibao.lib_network.bull.response.WbRecordBean;
import com.torsaro.weibao.lib_network.bull.response.WorkerBusyDetailResponse;
import com.torsaro.weibao.lib_network.core.CodeMsg;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BullService {

    /**
     * 故障事件列表查询
     * @param pageIndex 当前页数
     * @param pageSize 页面条数
     * @param registerCode 注册码
     * @return 故障事件列表
     */
    @GET("bull-server/prevent/detail/pageList")
    Observable<CodeMsg<Pager<FailureEventDTO>>> getFailureEventList(@Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("registerCode") String registerCode);

    /***
     * 增值服务信息
     * @return 增值服务信息 {@link ServiceInfoDTO}
     */
    @GET("bull-server/maint/order/app/getServiceInfo/v2")
    Observable<CodeMsg<ServiceInfoDTO>> getServiceInfo();

    /***
     * 设备码查询
     * @param equipmentNo 设备号
     * @return codeMsg
     */
    @GET("bull-server/maint/order/app/equipNoToCode")
    Observable<CodeMsg<String>> equipNoToCode(@Query(value = "equipmentNo", encoded = true) String equipmentNo);

    /**
     * 维保计划列表
     * @param index 当前页数
     * @param pageSize  页面条数
     * @param queryType 查询类型
     * @param keyword    关键字
     * @return 维保计划列表
     */
    @GET("bull-server/maint/order/app/getMaintPlanPageList")
    Observable<CodeMsg<Pager<CommonOrder>>> getMaintPlanPageList(@Query("index") Integer index,
                                                                 @Query("pageSize") Integer pageSize,
                                                                 @Query("queryType") int queryType,
                                                                 @Query("keyword") String keyword,
                                                                 @Query("unExpiredDelayStatus") Integer unExpiredDelayStatus,
                                                                 @Query("expiredDelayStatus") Integer expiredDelayStatus,
                                                                 @Query("noDelayStatus") Integer noDelayStatus);

    /**
     * Takes the same parameters as getMaintPlanPageList and differs only in the extra /unit path
     * segment, so the two methods must be kept in step when a filter is added. queryType is a
     * primitive and is always sent, while the boxed filters drop out when null. For example,
     * index=1, pageSize=20, queryType=0 with keyword and all three delay statuses null produces
     * bull-server/maint/order/app/getMaintPlanPageList/unit?index=1&pageSize=20&queryType=0.
     */
    @GET("bull-server/maint/order/app/getMaintPlanPageList/unit")
    Observable<CodeMsg<Pager<CommonOrder>>> getUnitMaintPlanPageList(@Query("index") Integer index,
                                                                 @Query("pageSize") Integer pageSize,
                                                                 @Query("queryType") int queryType,
                                                                 @Query("keyword") String keyword,
                                                                 @Query("unExpiredDelayStatus") Integer unExpiredDelayStatus,
                                                                 @Query("expiredDelayStatus") Integer expiredDelayStatus,
                                                                 @Query("noDelayStatus") Integer noDelayStatus);

    /**
     * 维保订单列表
     * @param queryDate 查询时间
     * @param index 当前页数
     * @param pageSize  页面条数
     * @param keyword   关键字
     * @return 维保列表
     */
    @GET("bull-server/maint/order/app/getMaintOrderPageList")
    Observable<CodeMsg<MaintOrderPageListResponse>> getMaintOrderPageList
            (@Query("queryDate") String queryDate,
             @Query("status") String status,
             @Query("index") Integer index,
             @Query("pageSize") Integer pageSize,
             @Query("keyword") String keyword);

    /**
     * 维保单据查询
     * @param orderNo   维保单号
     * @param maintType 维保类型
     * @param registCode 电梯注册码
     * @return 维保详细项目
     */
    @GET("bull-server/maint/order/app/getCsdnWorkItemList")
    Observable<CodeMsg<GetMaintCsdnWorkItemListResponse>> getMaintCsdnWorkItemList(@Query("orderNo") String orderNo,
                                                                                   @Query("maintType") int maintType,
                                                                                   @Query("registCode") String registCode);

    /*** 维保提醒信息
     * @param registerCode 电梯注册码
     */
    @GET("bull-server/maint/order/app/getMaintRemindMsg")
    Observable<CodeMsg<MaintenanceRemindMessageDTO>> getMaintRemindMsg(@Query("registerCode") String registerCode);

    /**
     * 现场校验工单
     * @param registCode 注册码
     * @return 维保工单信息
     */
    @GET("bull-server/maint/order/app/v2/getCsdnWorkItemList")
    Observable<CodeMsg<GetMaintCsdnWorkItemListV2Response>> getMaintCsdnWorkItemListV2(@Query("registerCode") String registCode);

    /**
     * 现场校验工单V3
     * @param registerCode 注册码
     * @return 维保工单信息
     */
    @GET("bull-server/maint/order/app/v3/getCsdnWorkItemList")
    Observable<CodeMsg<GetMaintCsdnWorkItemListV3Response>> getMaintCsdnWorkItemListV3(@Query("registerCode") String registerCode);

    /**
     * 获取智能建议维保故障列表
     * @param registerCode 注册码
     * @return 维保故障列表
     */
    @GET("bull-server/maint/order/app/intelligentMaintAdviseList")
    Observable<CodeMsg<ArrayList<IntelligentMaintAdviseFaultDTO>>> intelligentMaintAdviseList(@Query("registerCode") String registerCode);

    /**
     * 维保执行工程师数据统计
     * @return 维保统计信息
     */
    @POST("bull-server/maint/order/app/worker/stasticsInfo")
    Observable<CodeMsg<StasticsInfoResponse>> getStasticsInfo();

    /**
     * 开工
     * @param params 开工相关数据
     * @return 开工状态
     */
    @POST("bull-server/maint/order/app/worker/startMaint/v2")
    Observable<CodeMsg<Object>> startMaint(@Body StartMaintRequest params);

    /**
     * 获取可执行的补梯工单信息
     * @param registerCode 注册码
     * @return 补梯工单信息
     */
    @GET("bull-server/maint/order/app/worker/startPatchMaint")
    Observable<CodeMsg<StartPatchMaintResponse>> startPatchMaint(@Query("registerCode") String registerCode);

    /**
     * 发送工单（获取图片url）
     * @param request
     * @return
     */
    @POST("bull-server/maint/order/v2/sendToWeChat")
    Observable<CodeMsg<StasticsInfoResponse>> sendMaintOrderToWeChat(@Body SendMaintOrderToWeChatRequest request);

    /**
     * 提交位置
     * @param request
     * @return
     */
    @POST("bull-server/userTrack/saveTracks")
    Observable<CodeMsg<Object>> saveTracks(@Body SaveTracksRequest request);


    /**
     * 提交补梯工单
     */
    @POST("bull-server/maint/order/app/worker/submitPatchMaint")
    Observable<CodeMsg<Integer>> submitPatchMaint(@Body SubmitOrderRequest params);

    /**
     * 工单申请
     * @param url 请求路径
     * @param request
     * @return
     */
    @POST
    Observable<CodeMsg<Integer>> submitOrder(@Url String url, @Body SubmitOrderRequest request);

    /**
     * 物业审核
     * @return
     */
    @GET("bull-server/maint/order/app/getExamOrderList")
    Observable<CodeMsg<Pager<CommonOrder>>> getPropertyExamOrderList(@Query("index") int index,
                                                                     @Query("size") int size,
                                                                     @Query("examType") int examType,
                                                                     @Query("sourceType") int sourceType);

    /**
     * 工单审核
     */
    @POST("bull-server/maint/order/app/worker/examOrder")
    Observable<CodeMsg<Object>> confirmOrder(@Body ConfirmOrderRequest request);

    /**
     * 实时语音按钮状态接口
     * @param intercomOperatorRequest
     * @return
     */
    @POST
    Observable<CodeMsg<Integer>> saveIntercomOperator(@Url String path, @Body IntercomOperatorRequest intercomOperatorRequest);
    /**
     * 获取电梯摇晃信息
     * @param path 请求路径
     * @param errorNo 故障编号
     * @return 电梯摇晃信息列表
     */
    @GET
    Observable<CodeMsg<LiftShakeBean>> getLiftShake(@Url String path, @Query("errorNo") String errorNo);

    /**
     * 获取电梯告警信息
     * @param path 请求路径
     * @param errorNo 故障编号
     */
    @GET
    Observable<CodeMsg<LiftAlarmInfoResponse>> getLiftAlarmInfo(@Url String path, @Query("errorNo") String errorNo);

    /**
     * 电池车断电/锁电
     * @param path
     * @param errorNo
     * @return
     */
    @GET
    Observable<CodeMsg<Object>> batteryCarCloseDoor(@Url String path, @Query("errorNo") String errorNo);

    /**
     * 取消工单
     * @param path 请求路径
     * @param errorNo 故障编号
     * @param phoneNo 手机号
     */
    @GET
    Observable<CodeMsg<Object>> cancelOrder(@Url String path, @Query("errorNo") String errorNo, @Query("phoneNo") String phoneNo);

    /**
     * 获取摇晃迹象查询
     * @param path 请求路径
     * @param errorNo 故障编号
     * @return 摇晃迹象查询
     */
    @GET
    Observable<CodeMsg<ShakeInfoResponse>> getShakeInfo(@Url String path, @Query("errorNo") String errorNo);

    /**
     * 获取电梯摇晃详细信息图表
     * @param path 请求路径
     * @param alarmCode 告警编号
     * @return 电梯摇晃信息图表
     */
    @GET
    Observable<CodeMsg<List<ShakeChartResponse>>> getShakeChartInfo(@Url String path, @Query("alarmCode") String alarmCode);

    /**
     * 获取电梯摇晃告警信息详情
     * @param path
     * @return
     */
    @POST
    Observable<CodeMsg<List<ShakeDetailResponse>>> getShakeDetail(@Url String path, @Body ShakeDetailRequest shakeDetailRequest);

    /**
     * 获取反馈列表
     * @param path 请求路径
     * @param errorNo 故障编号
     * @return 反馈列表
     */
    @GET
    Observable<CodeMsg<List<FeedbackListResponse>>> getFeedBackList(@Url String path, @Query("errorNo") String errorNo);

    /**
     * 提交用户反馈
     * @param path 请求路径
     * @param request 反馈信息
     * @return 提交反馈
     */
    @POST
    Observable<CodeMsg<Object>> postFeedBack(@Url String path, @Body FeedbackRequest request);

    /**
     * 更新事件处置过程
     * @param path 请求路径
     * @param request 反馈信息
     * @return 提交反馈
     */
    @POST
    Observable<CodeMsg<Object>> process(@Url String path, @Body ProcessRequest request);

    /**
     * 查询故障恢复情况
     * @param errorNo 故障编号
     * @return 故障恢复情况
     */
    @GET
    Observable<CodeMsg<RescueProgressResponse>> queryRescueProgress(@Url String path, @Query("errorNo")String errorNo);

    /**
     * 查询紧急救援工人信息列表
     * @param errorNo 故障编号
     * @return 救援工人详细信息
     */
    @GET
    Observable<CodeMsg<List<RescueProgressDetailWorker>>> getRescueProgressDetail(@Url String path, @Query("errorNo")String errorNo);

    /**
     * 背板复位操作
     * @param errorNo 故障码
     * @return 背板复位回传
     */
    @GET
    Observable<CodeMsg<ResetRunResponse>> getResetRunInfo(@Url String path, @Query("errorNo")String errorNo);

    /**
     * 获取非执行工单信息
     * @param errorNo 故障码
     * @return 非执行工单信息
     */
    @GET
    Observable<CodeMsg<InvalidRunResponse>> getInvalidRunInfo(@Url String path, @Query("errorNo")String errorNo);

    /**
     * 提交非执行工单
     * @param path 请求路径
     * @param invalidMaintenanceRequest 非执行信息
     */
    @POST
    Observable<CodeMsg<Object>> invalidMaintenance(@Url String path, @Body InvalidMaintenanceRequest invalidMaintenanceRequest);

    /**
     * 重新派遣工程师
     * @param path 请求路径
     * @param reSendWorkerRequest 派遣信息
     * @return
     */
    @POST
    Observable<CodeMsg<List<DeliverRescuePersonResult>>> reSendWorker(@Url String path, @Body ReSendWorkerRequest reSendWorkerRequest);

    /**
     * 追加工程师
     * @param errorNo 故障编号
     * @param keyword 筛选关键字
     * @return
     */
    @GET
    Observable<CodeMsg<List<ReWxbUser>>> queryWorkerList(@Url String path, @Query("errorNo") String errorNo, @Query("keyword") String keyword);

    /**
     * 追加工程师
     * @param errorNo 故障编号
     * @param keyword 筛选关键字
     * @return
     */
    @GET
    Observable<CodeMsg<Pager<ReWxbUser>>> queryWorkerListPageUsingGET(@Url String path, @Query("errorNo") String errorNo, @Query("keyword") String keyword);
    /**
     * 新的求援单接收
     * @return
     */
    @POST("bull-server/rescue/app/v1/receiveAlarm")
    Observable<CodeMsg<Object>> receiveAlarm(@Body ReceiverAlarmRequest receiverAlarmResponse);

    @POST
    Observable<CodeMsg<CommonAlarm>> commonAlarm(@Url String path, @Body OrderRequest orderRequest);

    @POST
    Observable<CodeMsg<Object>> checkWork(@Url String path);

    /**
     * 查询事件类型列表
     */
    @GET
    Observable<CodeMsg<List<EventTypeV2DTO>>> getEventTypeListV2(@Url String path);

    /**
     * 根据工单id查看工单
     * @return
     */
    @POST
    Observable<CodeMsg<MaintenanceOrder>> maintenanceOrder(@Url String path, @Body OrderRequest orderRequest);

    /**
     * 查询告警维保状态
     * @return
     */
    @GET
    Observable<CodeMsg<Integer>> getAlarmMaintanceState(@Url String path, @Query("errorNo")String errorNo);

    /**
     * 维保拒单
     * @return
     */
    @POST
    Observable<CodeMsg<Object>> maintGangerRefuse(@Url String path, @Body MaintGangerRefuseRequest maintGangerRefuseRequest);

    /**
     * 领取工单/开始作业接口
     * @param request
     * @return
     */
    @POST("bull-server/urgentRepair/app/start")
    Observable<CodeMsg<Object>> urgentRepairStart(@Body UrgentRepairAllotRequest request);

    /**
     * 紧急维修工单暂存接口
     * @param request
     * @return
     */
    @POST("bull-server/urgentRepair/app/stash")
    Observable<CodeMsg<Object>> urgentRepairStash(@Body UrgentRepairAllotRequest request);

    /**
     * 根据工单查询工单信息接口串
     * @param orderNo
     * @param operType
     * @return
     */
    @GET("bull-server/urgentRepair/app/info")
    Observable<CodeMsg<UrgentRepairInfoBean>> urgentRepairInfo(@Query("orderNo")String orderNo, @Query("operType")int operType);
    /**
     * 紧急维修指派
     * @param request
     * @return
     */
    @POST("bull-server/urgentRepair/app/allot")
    Observable<CodeMsg<Object>> urgentRepairAllot(@Body UrgentRepairAllotRequest request);

    /**
     * 查询是否有未完成的救援工单
     */
    @POST("bull-server/maint/order/app/worker/unFinishedRescueOrder")
    Observable<CodeMsg<Boolean>> unFinishedRescueOrder();

    /**
     * 紧急维修重新指派
     * @param request
     * @return
     */
    @POST("bull-server/urgentRepair/app/reAllot")
    Observable<CodeMsg<Object>> urgentRepairReAllot(@Body UrgentRepairAllotRequest request);

    /**
     * 根据项目id查询可选维修电梯列表
     * @param projectId 项目id
     * @return 电梯列表
     */
    @GET("bull-server/urgentRepair/app/projectLifts")
    Observable<CodeMsg<List<UrgentRepairProjectLiftBean>>> urgentRepairProjectLifts(@Query("projectId") int projectId);

    /**
     * webview查看上报的救援详情
     *@param errorNo 故障编号
     * @return 上报的救援详情
     */
    @GET("bull-server/handle/web/viewReport")
    Observable<CodeMsg<ViewReportResponse>> viewReport(@Query("errorNo") String errorNo);

    /**
     * 小二暂存工单
     * @param path 请求路径
     * @param updateTime 更新时间
     * @return 维保工单信息
     */
    @GET
    Observable<CodeMsg<MaintSheetResponse>> getMaintSheetList(@Url String path,@Query("updateTime") String updateTime);

    /**
     * 小二暂存工单V2.0
     * @param path 请求路径
     * @param updateTime 更新时间
     * @return 维保工单信息
     */
    @GET
    Observable<CodeMsg<MaintSheetV2Response>> getMaintSheetListV2(@Url String path, @Query("updateTime") String updateTime);

    /**
     * 获取PATH
     * @return PATH
     */
    @GET("bull-server/maint/order/app/worker/getMaintItemListPath")
    Observable<CodeMsg<MaintSheetResponse>> getMaintSheetListPath(@Query("registerCode") String registerCode);

    /**
     * 获取AlarmList
     */
    @POST
    Observable<CodeMsg<Pager<WorkOrderDTO>>> alarmList(@Url String path, @Body AlarmListRequest alarmListRequest);

    /**
     * 救援是否继续
     */
    @POST("bull-server/rescue/app/v1/ifGoOn")
    Observable<CodeMsg<Object>> ifGoOn(@Body IfGoOnRequest ifGoOn);

    /**
     * 救援接入渠道
     */
    @GET("bull-server/rescue/app/v1/input/channel")
    Observable<CodeMsg<Object>> rescueInputChannel(@Query("channelType") Integer channelType,
                                                   @Query("errorNo") String errorNo);

    /**
     * 救援短信转发
     */
    @GET("bull-server/rescue/app/v1/smsForward")
    Observable<CodeMsg<SmsForwardResponse>> smsForward(@Query("errorNo") String errorNo);

    /**
     * 救援记录分页列表
     */
    @GET("bull-server/rescue/recordPageList")
    Observable<CodeMsg<Pager<RescueRecordDTO>>> rescueRecordPageList(@Query("registerCode") String registerCode,
                                                                     @Query("index") Integer index,
                                                                     @Query("pageSize") Integer pageSize);

    /**
     * app通知救援员出发
     */
    @POST
    Observable<CodeMsg<Object>> rescueOutSiteArrive(@Url String path, @Body OutSiteArriveRequest request);

    /**
     * 忽略报警
     */
    @POST
    Observable<CodeMsg<Object>> ignoreLiftAlarm(@Url String path, @Body LiftAlarmIgnoreRequest request);

    /**
     * 查询处理异常信息
     */
    @POST
    Observable<CodeMsg<List<MsgInfo>>> queryProcessError(@Url String path);

    /**
     * 维保基本查询接口
     */
    @POST
    Observable<CodeMsg<WorkerListData>> workList(@Url String path, @Body WorkListRequest1 request);

    /**
     * 维保电梯分页搜索
     */
    @GET("bull-server/maint/order/app/getMaintLiftPageList")
    Observable<CodeMsg<WorkerListData>> getMaintLiftPageList(@Query("index") Integer index,
                                                             @Query("pageSize") Integer pageSize,
                                                             @Query("keyword") String keyword);

    /**
     * 电梯历年工单列表
     */
    @GET("bull-server/maint/order/app/liftHisYearWorkOrderList")
    Observable<CodeMsg<Pager<WbRecordBean>>> liftHisYearWorkOrderList(@Query("registerCode") String registerCode,
                                                                      @Query("index") Integer index,
                                                                      @Query("pageSize") Integer pageSize);

    /**
     * 维保待办：添加工单
     */
    @GET("bull-server/maint/order/app/worker/addMaintWork")
    Observable<CodeMsg<CommonOrder>> addTask(@Query("registerCode") String registerCode,
                                             @Query("orderNo") String orderNo,
                                             @Query("idCode") String idCode);

    /**
     * 维保代办：移除工单代办
     */
    @POST("bull-server/maint/order/app/worker/delMaintWork")
    Observable<CodeMsg<Object>> delTask(@Body DelMaintWorkRequest request);

    /**
     * 从今日任务移除
     */
    @POST("bull-server/maint/order/app/removeFromToday")
    Observable<CodeMsg<Object>> removeFromToday(@Body RemoveFromTodayRequest request);

    /**
     * 移除临时维保任务
     */
    @POST("bull-server/maint/order/app/removeTempTask")
    Observable<CodeMsg<Object>> removeTempMaintenanceTask(@Body RemoveTempMaintenanceTaskRequest request);

    /**
     * 维保日历信息
     */
    @GET("bull-server/maint/order/app/calendarInfo")
    Observable<CodeMsg<List<CalendarInfoDayBean>>> calendarInfo(@Query("startDate") String startDate,
                                                                @Query("endDate") String endDate);

    /**
     * 代办列表已经完成的维保记录
     * @return
     */
    @GET("bull-server/maint/order/app/examRecordPageList")
    Observable<CodeMsg<Pager<CommonOrder>>> examRecordPageList(@Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize);

    /**
     * 推送位置
     * @param addressRequest
     * @return
     */
    @POST("bull-server/alarm/updateAddress")
    Observable<CodeMsg<Object>> updateAddress(@Body UpdateAddressRequest addressRequest);

    /**
     * 通过用户id获取最近查看
     * @return
     */
    @GET("bull-server/getRecentWatch")
    Observable<CodeMsg<List<RecentWatch>>> getRecentWatch();

    /**
     * 添加最近查看
     * @return
     */
    @GET("bull-server/addRecentWatch")
    Observable<CodeMsg<Object>> addRecentWatch(@Query("registerCode") String register);

    /**
     * 查询救援处置日志
     * @return
     */
    @GET("bull-server/rescue/app/v1/queryHandleLogs")
    Observable<CodeMsg<RescueOrderInfo>> queryHandleLogs(@Query("orderNo") String orderNo);

    /**
     * 上传文件
     * @return
     */
    @Multipart
    @POST("pigeon-server/upLoadFile")
    Call<CodeMsg<Map<String, String>>> upLoadFile(@Part MultipartBody.Part file);

    /**
     * 批量上传文件
     * @param fileList 上传文件列表
     */
    @Multipart
    @POST("pigeon-server/upLoadFileList")
    Call<CodeMsg<Map<String, String>>> upLoadFileList(@Part List<MultipartBody.Part> fileList);

    /**
     * 批量上传文件V2
     * @param fileList 上传文件列表
     */
    @Multipart
    @POST("pigeon-server/upLoadFileList/v2")
    Call<CodeMsg<List<String>>> upLoadFileListV2(@Part List<MultipartBody.Part> fileList);

    /**
     * 上传图片
     * @param path 请求路径
     * @param removeList 需移除的图片
     * @param fileList 上传文件列表
     */
    @Multipart
    @POST
    Observable<CodeMsg<List<String>>> upImg(@Url String path, @Part("removeList") List<RequestBody> removeList,
                                            @Part List<MultipartBody.Part> fileList);

    /**
     * 创建自修工单
     */
    @POST("bull-server/wbRepair/createRepairOrder")
    Observable<CodeMsg<CreateSelfRepairOrderResponse>> createSelfRepairOrder(@Body CreateSelfRepairOrderRequest request);

    /**
     * 自修工单派单
     */
    @POST("bull-server/wbRepair/dispatch")
    Observable<CodeMsg<JsonElement>> dispatchSelfRepairOrder(@Body DispatchSelfRepairOrderRequest request);

    /**
     * 自修工单进度
     */
    @POST("bull-server/wbRepair/progress")
    Observable<CodeMsg<JsonElement>> progressSelfRepairOrder(@Body ProgressSelfRepairOrderRequest request);

    /**
     * 自修工单工程师列表
     */
    @GET("bull-server/wbRepair/getWorkerList")
    Observable<CodeMsg<Pager<SelfRepairWorkerDTO>>> getRepairWorkerList(@Query("index") Integer index,
                                                                        @Query("pageSize") Integer pageSize,
                                                                        @Query("keyword") String keyword,
                                                                        @Query("orderNo") String orderNo);

    /**
     * 自修电梯信息
     */
    @GET("bull-server/wbRepair/getLiftInfo")
    Observable<CodeMsg<SelfRepairLiftInfoDTO>> getSelfRepairLiftInfo(@Query("registerCode") String registerCode);

    /**
     * 自修工单详情
     */
    @GET("bull-server/wbRepair/getOrderDetail")
    Observable<CodeMsg<SelfRepairOrderDetailDTO>> getSelfRepairOrderDetail(@Query("orderNo") String orderNo);

    /**
     * 自修工单处理日志
     */
    @GET("bull-server/wbRepair/getLog")
    Observable<CodeMsg<List<SelfRepairProcessDTO>>> getSelfRepairOrderLog(@Query("orderNo") String orderNo);

    /**
     * 提交自修记录
     * @param request
     * @return
     */
    @POST("bull-server/wbRepair/submit")
    Observable<CodeMsg<JsonElement>> submitSelfRepairOrder(@Body SubmitSelfRepairOrderRequest request);

    /**
     * 上传物业签字图片
     * @param request
     * @return
     */
    @POST("bull-server/wbRepair/wb/uploadWySignPic")
    Observable<CodeMsg<JsonElement>> uploadWySignPic(@Body UploadWySignPicRequest request);
    /**
     * 自修处理日志
     * @param request
     * @return
     */
    @POST("bull-server/wbRepair/processLog")
    Observable<CodeMsg<JsonElement>> selfRepairProcessLog(@Body SelfRepairProcessLogRequest request);

    /**
     * 保存维保图片
     * @param request
     * @return
     */
    @POST("bull-server/maint/order/app/worker/saveMaintPic")
    Observable<CodeMsg<Object>> uploadImgToWeibaoServer(@Body UploadWeibaoImgRequest request);

    /**
     * 批量审核工单
     * @param request
     * @return
     */
    @POST("bull-server/maint/order/app/worker/batch/examOrder")
    Observable<CodeMsg<Object>> batchConfirmOrder(@Body BatchConfirmOrderRequest request);
    /**
     * 订阅实时数据
     * @param user
     * @param deviceNo
     * @return
     */
    @GET("bull-server/realData/addRealDataUser")
    Observable<CodeMsg<Object>> subscribeRealTimeData(@Query("user") String user, @Query("deviceNo") String deviceNo);

    /**
     * 点击填充维保要求
     * @param request
     * @return
     */
    @POST("bull-server/maint/order/app/worker/getMaintContent")
    Observable<CodeMsg<ContentResponse>> getMaintContent(@Body MaintOrderRequest request);

    /**
     * 维保合同例行保养费用查询接口
     * @param unitId
     * @param unitType
     * @param plotId
     * @param startTime
     * @param endTime
     * @param index
     * @param size
     * @return
     */
    @GET("bull-server/maint/order/app/maintBillInfo")
    Observable<CodeMsg<MaintBillInfoResponse>>getMaintBillInfo(@Query("unitId") int unitId,
                                                                @Query("unitType") int unitType,
                                                                @Query("plotId") int plotId,
                                                                @Query("startTime") String startTime,
                                                                @Query("endTime") String endTime,
                                                                @Query("index") int index,
                                                                @Query("size") int size
    );

    /**
     * 获取电梯基础信息
     * @param registerCode 注册码
     * @return
     */
    @GET("ant-server/lift/liftDetailInfo")
    Observable<CodeMsg<LiftDetail>> liftDetailInfo(@Query("registerCode") String registerCode);

    /**
     * 授权项目电梯详情
     * @param registerCode 注册码
     */
    @GET("bull-server/maint/order/app/getAuthPlotLiftDetail/v2")
    Observable<CodeMsg<AuthPlotLiftDetailDTO>> getAuthPlotLiftDetail(@Query("registerCode") String registerCode);

    /**
     * 无此项列表
     * @param registerCode 注册码
     */
    @GET("bull-server/maint/order/app/getNoSuchItems")
    Observable<CodeMsg<ArrayList<NoSuchItem>>> getNoSuchItems(@Query("registerCode") String registerCode);

    /**
     * 获取对讲记录
     */
    @GET
    Observable<CodeMsg<Pager<IntercomRecordDto>>> getIntercomRecord(@Url String path, @Query("index") int index , @Query("size") int size , @Query("errorNo") String errorNo);

    /**
     * 上报救援报告
     */
    @POST("bull-server/app/v1/rescue/report")
    Observable<CodeMsg<Object>> reportSubmit(@Body SubmitReportRequest report);

    /**
     * 物业报告
     * @param plotId 项目id
     */
    @GET("bull-server/property/reporter")
    Observable<CodeMsg<ReportDetail>> report(@Query("plotId") int plotId);

    /**
     * 撤回维保工单
     */
    @POST
    Observable<CodeMsg<Object>> withdrawMaintenance(@Url String path, @Body WithdrawMaintenanceRequest request);

    /**
     * 获取签到信息
     * @param qrCode
     * @return
     */
    @GET
    Observable<CodeMsg<String>> getSignInfo(@Url String qrCode);

    /**
     * 获取支付签名信息
     */
    @POST
    Observable<CodeMsg<String>> getSignPayInfo(@Url String path, @Body PayInfoRequest request);

    /**
     * 新增报修
     */
    @POST("bull-server/app/repair/add/v1")
    Observable<CodeMsg<String>> repairAdd(@Body AddRepairRequest request);

    /**
     * 报修记录查询
     */
    @GET("bull-server/app/repair/query/v1")
    Observable<CodeMsg<RepairResponse>> repairQuery(@Query("index") int index, @Query("size") int size);

    /**
     * Sends a GET to the caller-supplied matchUrl and always appends userId, because it is a
     * primitive int. Retrofit adds the parameter after any query string already present in
     * matchUrl. For example, matchUrl "worker/busy" with userId 42 becomes worker/busy?userId=42,
     * resolved against the base URL, while "worker/busy?type=1" becomes
     * worker/busy?type=1&userId=42.
     */
    @GET
    Observable<CodeMsg<WorkerBusyDetailResponse>> getWorkerBusyDetail(@Url String matchUrl,@Query("userId") int userId);

    /**
     * 维保延期列表
     */
    @GET("bull-server/maintDelay/app/pageList")
    Observable<CodeMsg<Pager<MaintDelayDTO>>> getMaintDelayList(@Query("status") String status,
                                                                @Query("pageIndex") Integer pageIndex,
                                                                @Query("pageSize") Integer pageSize);

    /**
     * 维保延期记录
     */
    @GET("bull-server/maintDelay/app/record")
    Observable<CodeMsg<MaintDelayDTO>> getMaintDelayRecord(@Query("id") int id);

    /**
     * 提交维保延期
     */
    @POST("bull-server/maintDelay/app/submit")
    Observable<CodeMsg<JsonElement>> submitMaintDelay(@Body SubmitMaintDelayRequest request);

    /**
     * 维保签字确认物业
     */
    @POST("bull-server/maint/order/v2/wbSignWy")
    Observable<CodeMsg<Object>> wbSignWy(@Body WbSignWyRequest request);

    /**
     * 页面跳转
     */
    @POST("bull-server/maint/order/app/api/jump")
    Observable<CodeMsg<TimJumpResponse>> timJump(@Body TimJumpRequest request);

    /**
     * APP钱包提现
     */
    @POST("bull-server/payment/v1/withdraw/account")
    Observable<CodeMsg<Object>> withdraw(@Body WithdrawRequest withdrawRequest);

    /**
     * APP钱包余额
     */
    @GET("bull-server/payment/v1/trade/balance")
    Observable<CodeMsg<Double>> getUserBalance();

    /**
     * 提现银行账户信息
     */
    @GET("bull-server/payment/v1/get/bankaccount")
    Observable<CodeMsg<WithdrawInfoDTO>> getWithdrawBankIno();

    /**
     * 交易记录
     */
    @GET("bull-server/payment/v1/trade/record")
    Observable<CodeMsg<TotalBalance>> getBalanceTradeRecord(@Query("plotId") Integer plotId, @Query("index") int index,
                                                            @Query("size") int size);

    /**
     * 交易详情
     */
    @GET("bull-server/payment/v1/trade/detail")
    Observable<CodeMsg<TradeDetailDTO>> getTradeDetail(@Query("payNo") String payNo, @Query("tradeId") String tradeId);

    /**
     * APP维保要求搜索接口
     */
    @GET
    Observable<CodeMsg<List<String>>> getMaintOrderFillDescription(@Url String url);

    /**
     * APP合同结算信息
     */
    @GET("bat-server/account/appBalanceInfo")
    Observable<CodeMsg<Pager<BalanceDetailItem>>> balanceDetailList(@Query("unitId") int unitId, @Query("unitType") int unitType, @Query("type") Integer type,
                                                                    @Query("index") Integer index, @Query("size") Integer size );

}

package com.torsaro.weibao.lib_network.ant;

import com.torsaro.weibao.lib_network.ant.request.PersonInfoRequest;
import com.torsaro.weibao.lib_network.ant.request.RemoveCollectReportFromToDoListRequest;
import com.torsaro.weibao.lib_network.ant.request.SubmitCollectLiftRequest;
import com.torsaro.weibao.lib_network.ant.request.SubmitFeedBackRequest;
import com.torsaro.weibao.lib_network.ant.request.UpdateLiftPropertyInfoRequest;
import com.torsaro.weibao.lib_network.ant.response.CollectLiftDTO;
import com.torsaro.weibao.lib_network.ant.response.CollectLiftTemplateResponse;
import com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response;
import com.torsaro.weibao.lib_network.ant.response.IntercomInfo;
import com.torsaro.weibao.lib_network.ant.response.LiftDetailResponse;
import com.torsaro.weibao.lib_network.ant.response.NewTaskRemindResponse;
import com.torsaro.weibao.lib_network.ant.response.PlayVideoResponse;
import com.torsaro.weibao.lib_network.ant.response.ServiceInfoResponse;
import com.torsaro.weibao.lib_network.ant.response.VideoUrlResponse;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.core.CodeMsg;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit interface of ant-server: server list, lift data, dictionaries, collect reports, video
 * URLs and user profile. Methods taking a @Url are sent to the URL the caller passes, usually the
 * one its permission lookup returns. Every reply is wrapped in CodeMsg.
 */
public interface AntService {

    /**
     * 服务器列表
     * @param type which list to return; splash asks for 99, the hidden server picker for 1
     */
    @GET("ant-server/app/serviceInfo")
    Observable<CodeMsg<ServiceInfoResponse>> serviceInfo(@Query("type") int type);

    /**
     * 新任务提醒
     */
    @GET
    Observable<CodeMsg<NewTaskRemindResponse>> newTaskRemind(@Url String url);

    /**
     * 实时视频地址
     * @param deviceId 设备号
     */
    @GET
    Observable<CodeMsg<VideoUrlResponse>> videoUrl(@Url String url, @Query("deviceId") String deviceId);

    /**
     * 回放视频地址
     * @param deviceId 设备号
     */
    @GET
    Observable<CodeMsg<PlayVideoResponse>> playVideo(@Url String url, @Query("deviceId") String deviceId);

    /**
     * 电梯对讲信息
     * @param registerCode 注册码
     * @param alarmNo 报警编号, the alarm the call is made for
     */
    @GET("ant-server/intercom/info")
    Observable<CodeMsg<IntercomInfo>> intercomInfo(@Query("registerCode") String registerCode, @Query("alarmNo") String alarmNo);

    /**
     * 按时间段查询回放视频地址; data is the URL to play.
     * @param registerCode 注册码
     * @param happenTime 开始时间, epoch milliseconds
     * @param endTime 结束时间, epoch milliseconds
     */
    @GET
    Observable<CodeMsg<String>> getVideoPlayBackUrl(@Url String url,
                                                    @Query("registerCode") String registerCode,
                                                    @Query("happenTime") long happenTime,
                                                    @Query("endTime") long endTime);

    /**
     * 修改个人信息
     */
    @POST
    Observable<CodeMsg<Object>> personInfo(@Url String url, @Body PersonInfoRequest request);

    /**
     * 解析电梯二维码; data is the register code. The value is passed as already encoded.
     */
    @GET("ant-server/lift/parseLiftCode")
    Observable<CodeMsg<String>> parseLiftCode(@Query(value = "unknownStr", encoded = true) String unknownStr);

    /**
     * 信息采集详情. Null arguments are left out of the query.
     */
    @GET("ant-server/collect/lift/detail/v2")
    Observable<CodeMsg<LiftDetailResponse>> collectLiftDetailV2(@Query("collectLiftId") Integer collectLiftId,
                                                                @Query("callNumber") String callNumber,
                                                                @Query("deviceId") String deviceId);

    /**
     * 从待办中移除信息采集
     */
    @POST("ant-server/collect/lift/removeFromToDoList")
    Observable<CodeMsg<Object>> removeCollectReportFromToDoList(@Body RemoveCollectReportFromToDoListRequest request);

    /**
     * 信息采集待办列表, newest first
     */
    @GET("ant-server/collect/lift/toDoList")
    Observable<CodeMsg<Pager<CollectLiftDTO>>> collectLiftToDoList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 信息采集模板: a new report of the lift with registerCode, or a copy of the report collectLiftId.
     * Null arguments are left out of the query.
     */
    @GET("ant-server/collect/lift/template")
    Observable<CodeMsg<CollectLiftTemplateResponse>> collectLiftTemplate(@Query("registerCode") String registerCode,
                                                                       @Query("collectLiftId") Integer collectLiftId);

    /**
     * 提交信息采集
     */
    @POST("ant-server/collect/lift/submit")
    Observable<CodeMsg<Object>> submitCollectLift(@Body SubmitCollectLiftRequest request);

    /**
     * 修改电梯使用单位联系人
     */
    @POST("ant-server/lift/updateLiftPropertyInfo")
    Observable<CodeMsg<Object>> updateLiftPropertyInfo(@Body UpdateLiftPropertyInfoRequest request);

    /**
     * 字典项, from a caller-supplied URL
     * @param dictCode 字典编码
     */
    @GET
    Observable<CodeMsg<DictionaryV2Response>> dictV2(@Url String url, @Query("dictCode") String dictCode);

    /**
     * 字典项
     * @param dictCode 字典编码
     */
    @GET("ant-server/dict/items")
    Observable<CodeMsg<DictionaryV2Response>> dict(@Query("dictCode") String dictCode);

    /**
     * 提交意见反馈
     */
    @POST
    Observable<CodeMsg<Object>> submitFeedBack(@Url String url, @Body SubmitFeedBackRequest request);
}

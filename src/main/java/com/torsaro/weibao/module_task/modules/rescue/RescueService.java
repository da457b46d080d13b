/*
 * Runs a foreground service that follows one assigned lift-rescue order and moves it forward
 * automatically from location updates. A start request carries an order number; the service
 * fetches the order and adopts it only if it is the user's own rescue in the Handling or OnTheWay
 * state. It then starts location reporting and refreshes the order every 30 seconds. A
 * local-broadcast receiver turns each position fix into an automatic departure report, an arrival
 * countdown or an out-of-range notice. The service stops itself when the order leaves the active
 * states, when a matching cancel or close notice arrives, or when an end request comes in.
 */
package com.torsaro.weibao.module_task.modules.rescue;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.Path;
import com.torsaro.log.WLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.bull.request.ProcessRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.lib_network.pigeon.inner.Notice;
import com.torsaro.weibao.module_task.modules.rescue.map.MapPresenter;
import com.torsaro.weibao.module_task.service.LocationService;
import com.torsaro.weibao.module_task.service.ReportLocationToYunBaService;
import com.torsaro.weibao.module_task.utils.NotificationUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RescueService extends Service {
    private static final String TAG = "RescueService";
    /**
     * Stops the service when a cancel or close notice names the adopted alarm.
     */
    private BroadcastReceiver resuceCancelCloseReceiver;
    /**
     * Handles the route-path and position broadcasts that drive the automatic departure and
     * arrival logic.
     */
    private BroadcastReceiver locationReceiver;
    /**
     * Subscription for the order re-check and arrival report started once the arrival countdown
     * ends.
     */
    Disposable arriveDisposable = null;
    /**
     * Arrival countdown; while it is non-null, later in-range fixes do not start another one.
     */
    Disposable timerDispose;
    Disposable departDisposable;
    /**
     * Holds the order query and the 30-second refresh subscriptions so that onDestroy can dispose
     * them.
     */
    private HashSet<Disposable> disposableSet;
    /**
     * firstPosition is the first fix received and stays the baseline for the departure distance;
     * lastPosition is the newest fix.
     */
    private LatLng lastPosition,firstPosition;
    /**
     * The adopted order; null until the fetched order passes the ownership and state check.
     */
    CommonAlarm commonAlarm;
    /**
     * Latest route from the map screen; its duration feeds the time estimate in progress reports.
     */
    Path path;
    /**
     * Once true, the distance check no longer triggers an automatic departure.
     */
    boolean autoNaviTry;
    /**
     * Length of the arrival countdown in seconds.
     */
    private final long AUTO_ARRIVAL_DELAY = 30;
    /**
     * Latch that keeps UN_ARRIVED from being broadcast on every out-of-range fix; each countdown
     * tick clears it.
     */
    boolean isSendUnArrive = false;

    public RescueService() {

    }

    /**
     * An empty order number is rejected before anything starts, so no foreground service runs
     * without an order.
     */
    public static void startResuceService(String orderNo){
        WLog.getInstance().i(TAG, String.format("%s【%s】救援服务开启. orderNo = %s", "【援】", TAG, orderNo));
        if (TextUtils.isEmpty(orderNo)) {
            WLog.getInstance().e(TAG, "startResuceService orderNo is Empty");
            return;
        }
        Intent i = new Intent(MyApp.getInstance(), RescueService.class);
        i.putExtra("flag", "start");
        i.putExtra("orderNo", orderNo);
        // The order number travels as an extra and is checked in onStartCommand under the "start"
        // flag.
        Utils.startForegroundService(MyApp.getInstance(), i);
    }

    /**
     * Stopping goes through a start request with the "end" flag; onCreate calls startForeground on
     * 8.0+ even when the service was not running, so the foreground start is satisfied before
     * stopSelf runs.
     */
    public static void stopResuceService(){
        WLog.getInstance().i(TAG, String.format("%s【%s】救援服务关闭.", "【援】", TAG));
        Intent end = new Intent();
        end.setAction("REPORT_END");
        // Tells the location-reporting side to stop before the service itself is asked to end.
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(end);
        LocationService.stopLocationService();
        Intent i = new Intent(MyApp.getInstance(), RescueService.class);
        i.putExtra("flag", "end");
        Utils.startForegroundService(MyApp.getInstance(), i);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    /**
     * Registers both receivers before any order is adopted, so position fixes that arrive early
     * are dropped while commonAlarm is null.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        WLog.getInstance().i(TAG, String.format("%s【%s】救援服务 onCreate.", "【援】", TAG));
        disposableSet = new HashSet<>();
        registerReceiver();
        // The route is completed and passed to the notification helper together with the channel
        // key and texts.
        Postcard postcard = ARouter.getInstance().build("/main/home");
        LogisticsCenter.completion(postcard);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0+ 必须加前台服务
            startForeground(100001, NotificationUtils.getRescueServiceNotification(this, postcard, "rescue", "困人救援", "困人救援服务"));
        }
    }

    /**
     * Registers two local receivers; onDestroy unregisters both.
     */
    private void registerReceiver() {
        resuceCancelCloseReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String content = intent.getStringExtra("bundle_data_key1");
                // The same extra is parsed as a JSON notice; a missing or unparsable notice gives
                // null, which never matches the alarm number.
                String taskId = getNoticeTaskId(intent.getStringExtra("bundle_data_key1"));
                // Notices about other tasks, or any notice before an order is adopted, are
                // ignored.
                if (commonAlarm != null && commonAlarm.getAlarmNo() != null && commonAlarm.getAlarmNo().equals(taskId)) {
                    WLog.getInstance().i(TAG, String.format("%s【%s】救援服务 接收到关闭广播. content = %s, errorNo = %s", "【援】", TAG, content, taskId));
                    stopSelf();
                }

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_rescue_task_cancelled");
        intentFilter.addAction("intent_rescue_task_closed");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(resuceCancelCloseReceiver, intentFilter);

        locationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(commonAlarm != null){
                    // The path is only stored here; process reads it later to work out the minutes
                    // estimate.
                    if("from_map".equals(intent.getAction())) {
                        path =  intent.getParcelableExtra("path");
                    }
                    if ("ACTION_WEIBAO_CHECK_LOCATION".equals(intent.getAction())) {
                        lastPosition = intent.getParcelableExtra("locationNow");
                        // Only the very first fix becomes the baseline, so departure is measured
                        // from where the service first saw the user.
                        if (firstPosition == null) {
                            firstPosition = lastPosition;
                        }
                        int isAutoGoCheck = commonAlarm.getIsAutoGoCheck();
                        if (isAutoGoCheck == 1) {
                            try {
                                // Departure fires only when the straight-line distance from the
                                // baseline exceeds the order's threshold while the order is still
                                // Handling; for example, with a threshold of 100 m, moving 120 m
                                // from the first fix calls autoNavi.
                                float distance = AMapUtils.calculateLineDistance(firstPosition, lastPosition);
                                if (distance > commonAlarm.getAutoGoDistance() && LiftRescueState.convertFrom(commonAlarm.getCurrentStatus()) == LiftRescueState.Handling && !autoNaviTry) {
                                    WLog.getInstance().i(TAG, String.format("%s【%s】救援服务 自动出动. first (%s), last (%s)", "【援】", TAG, firstPosition, lastPosition));
                                    autoNavi();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                WLog.getInstance().e(TAG, "locationPosition :" + lastPosition);
                            }
                        }

                        int isLocationCheck = commonAlarm.getIsLocationCheck();
                        // With the distance limit switched off, every fix sends UNCHECK_LOCATION
                        // and returns, so neither the countdown nor UN_ARRIVED runs.
                        if (isLocationCheck == 0) {
                            // 电梯不限制救援距离
                            WLog.getInstance().i(TAG, String.format("%s【%s】救援服务 电梯不限制救援距离", "【援】", TAG));
                            Intent i = new Intent();
                            i.setAction("UNCHECK_LOCATION");
                            i.putExtra("commonAlarm", commonAlarm);
                            LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(i);
                            return;
                        }

                        // 自动到达判断
                        if (commonAlarm.getIsAutoArriveCheck() == 1) {
                            if(checkArrivedDistance()){

                            // Being in range cancels any departure report still in flight.
                            if(departDisposable != null && !departDisposable.isDisposed()){
                                departDisposable.dispose();
                                departDisposable = null;
                            }
                            WLog.getInstance().d(TAG, "locationReceiver onReceive() checkArrivedDistance");
                                // 30秒倒计时处理
                                if (null == timerDispose) {
                                    // take(AUTO_ARRIVAL_DELAY + 1) gives 31 ticks, 0 to 30, so
                                    // remainSeconds counts 30 down to 0 and the last tick is the
                                    // one where it reaches 0.
                                    timerDispose = Observable.interval(0, 1, TimeUnit.SECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .take(AUTO_ARRIVAL_DELAY + 1)
                                            .doFinally(() -> {
                                                // The countdown is cleared only when the arrived
                                                // order saved in the cache differs from this order;
                                                // after a successful arrival for this order it stays
                                                // set and no new countdown starts.
                                                if (!TextUtils.equals(LocalCache.getRescueArrivedOrderId(), commonAlarm.getOrderId())) {
                                                    timerDispose.dispose();
                                                    timerDispose = null;

                                                }
                                            }).subscribe(aLong -> {
                                                // Clears the latch so that moving out of range again
                                                // sends a fresh UN_ARRIVED.
                                                isSendUnArrive = false;
                                                long remainSeconds = AUTO_ARRIVAL_DELAY - aLong;
                                                // While the rescue screen is open, each tick is
                                                // forwarded to that screen with the remaining
                                                // seconds and the service itself does not report
                                                // arrival.
                                                if (AppActivityManager.INSTANCE.isContainActivityType(RescueActivity.class)) {
                                                    Intent i = new Intent();
                                                    i.setAction("ARRIVED_AUTO");
                                                    i.putExtra("isArrive", true);
                                                    i.putExtra("commonAlarm", commonAlarm);
                                                    i.putExtra("seconds", remainSeconds);
                                                    LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(i);
                                                    WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】救援服务 救援页面开启 发送自动到达广播 seconds = %d", "【援】", TAG, remainSeconds));
                                                } else {
                                                    WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】救援服务 救援页面关闭 seconds = %d", "【援】", TAG, remainSeconds));
                                                    // With the screen closed, arrival is reported from
                                                    // here only on the final tick and only when the
                                                    // distance limit is on.
                                                    if (remainSeconds <= 0 && commonAlarm.getIsLocationCheck() == 1) {
                                                        tryChangeToArrivedState();
                                                    }

                                                }
                                            });
                                }
                            } else {
                                WLog.getInstance().d(TAG, "locationReceiver onReceive() unArrivedDistance");
                                // Out of range: the countdown already running is left alone, and
                                // only the latched UN_ARRIVED notice is sent.
                                sendUnArriveBoradcast();

                            }
                        } else {
                            // Automatic arrival is off for this order, so each fix only sends the
                            // latched out-of-range notice.
                            sendUnArriveBoradcast();
                        }

                    }

                }else{
                    WLog.getInstance().d(TAG, "common alarm is null");
                }
            }
        };
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("from_map");
        intentFilter2.addAction("Depart");
        intentFilter2.addAction("NAVI_WAY");
        intentFilter2.addAction("ACTION_WEIBAO_CHECK_LOCATION");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(locationReceiver, intentFilter2);
    }

    /**
     * Sends at most one UN_ARRIVED broadcast until a countdown tick clears isSendUnArrive; three
     * out-of-range fixes in a row give one broadcast.
     */
    private void sendUnArriveBoradcast(){
        if (!isSendUnArrive) {
            isSendUnArrive = true;
            Intent i = new Intent();
            i.setAction("UN_ARRIVED");
            i.putExtra("isArrive", false);
            i.putExtra("commonAlarm", commonAlarm);
            LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(i);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default return value from super is a sticky mode, so a restart can deliver a null
        // intent; it is skipped here.
        if (intent != null) {
            String flag = intent.getStringExtra("flag");
            if (!TextUtils.isEmpty(flag)) {
                if (flag.equals("start")) {
                    // A start for the order already adopted is ignored inside
                    // checkResuceTaskIfParticipate.
                    checkResuceTaskIfParticipate(intent.getStringExtra("orderNo"));
                    WLog.getInstance().i(TAG, String.format("%s【%s】救援服务 onStartCommand flag = start.", "【援】", TAG));
                } else if (flag.equals("end")) {
                    WLog.getInstance().i(TAG, String.format("%s【%s】救援服务 onStartCommand flag = end.", "【援】", TAG));
                    stopSelf();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        WLog.getInstance().i(TAG, String.format("%s【%s】救援服务 onDestroy.", "【援】", TAG));
        // Disposes every tracked stream first so that no callback can run stopSelf or send
        // broadcasts after teardown.
        for (Disposable disposable : disposableSet) {
            disposable.dispose();
        }
        if (departDisposable != null) {
            departDisposable.dispose();
        }
        if (timerDispose != null) {
            timerDispose.dispose();
        }
        if (arriveDisposable != null) {
            arriveDisposable.dispose();
        }
        LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(locationReceiver);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(resuceCancelCloseReceiver);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // true also removes the foreground notification.
            stopForeground(true);
        }
        LocationService.stopLocationService();

        // Tells the location reporter to stop, whichever path led to destroy.
        Intent end = new Intent();
        end.setAction("REPORT_END");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(end);

        super.onDestroy();
    }

    /**
     * 查询是否有被分配救援任务
     *
     * @param orderNo 工单号
     */
    private void checkResuceTaskIfParticipate(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        // A repeated start for the same order does nothing, so a second query or refresh loop is
        // not created for it.
        if (commonAlarm != null && commonAlarm.getOrderId().equals(orderNo)) {
            return;
        }
        String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
        if (TextUtils.isEmpty(url)) {
            WLog.getInstance().e(TAG, "您没有权限获取工单");
            // The service stops for lack of permission only if nothing has been adopted yet; an
            // order that is already running keeps going.
            if (commonAlarm == null) {
                stopSelf();
            }
            return;
        }
        // retry(3) resubscribes up to three more times after an error before the error handler
        // runs.
        Disposable disposable = ServerManagerV2.INS.getBullService().commonAlarm(url, new OrderRequest(orderNo, 1))
                .flatMap(new FlatMapFunction<>())
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((alarm) -> {
                    LiftRescueState state = LiftRescueState.convertFrom(alarm.getCurrentStatus());
                    WLog.getInstance().d(TAG, "checkResuceTaskIfParticipate() alarm orderNo1:" + orderNo + " isRescue:" + alarm.isMyRescue() + " state:" + state);
                    // 执行任务
                    if (!alarm.isMyRescue() || (state != LiftRescueState.Handling && state != LiftRescueState.OnTheWay)) {
                        return;
                    }
                    handleCommonAlarm(alarm);
                }, (e) -> {
                    // Both the error and completion paths stop the service only when no order was
                    // adopted.
                    stopSelfIfPossible();
                    CustomToast.showToast("暂时无法上报位置信息, 请稍后刷新列表");
                }, () -> {
                    stopSelfIfPossible();
                });
        // A subscription that is already disposed when subscribe returns is not tracked and leads
        // straight to the stop check.
        if (!disposable.isDisposed()) {
            disposableSet.add(disposable);
        } else {
            stopSelfIfPossible();
        }
    }

    /**
     * Adopting an order starts location checking, the reporting service, and a refresh loop whose
     * first tick runs at once.
     */
    private void handleCommonAlarm(CommonAlarm alarm) {
        commonAlarm = alarm;
        // 开始查询，上报位置信息
        LocationService.startCheckandReport();
        Intent intent = new Intent(this, ReportLocationToYunBaService.class);
        intent.setAction("REPORT_START");
        intent.putExtra("commonAlarm", commonAlarm);
        Utils.startForegroundService(this, intent);
        // 30秒刷新一次工单
        Disposable disposable = Observable.interval(0, 30, TimeUnit.SECONDS)
                .flatMap((tick) -> {
                    String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
                    // Reads commonAlarm each tick, so the request always uses the current adopted
                    // order number.
                    return ServerManagerV2.INS.getBullService().commonAlarm(url, new OrderRequest(commonAlarm.getOrderId(), 1));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((msg) -> {
                    switch (msg.getCode()) {
                        case 200:
                            CommonAlarm alarm1 = msg.getData();
                            LiftRescueState state = LiftRescueState.convertFrom(alarm1.getCurrentStatus());
                            WLog.getInstance().d(TAG, "checkResuceTaskIfParticipate() alarm orderNo2:" + alarm.getOrderId() + " isRescue:" + alarm1.isMyRescue() + " state:" + state);
                            // Stops when the refreshed order is no longer Handling, OnTheWay or
                            // Arrived; Arrived keeps the service alive after an automatic arrival.
                            if (alarm1.getOrderId().equals(commonAlarm.getOrderId())
                                    && state != LiftRescueState.Handling
                                    && state != LiftRescueState.OnTheWay
                                    && state != LiftRescueState.Arrived) {
                                // 任务不在进行中
                                stopSelf();
                            }
                            break;
                        // Code 5400 also ends the service; other response codes are ignored and
                        // the loop keeps going.
                        case 5400:
                            stopSelf();
                            break;
                    }
                });
        disposableSet.add(disposable);
    }

    /**
     * Stops only when no order has been adopted and at least one query subscription was recorded.
     */
    private void stopSelfIfPossible() {
        if (commonAlarm == null && disposableSet.size() > 0) {
            stopSelf();
        }
    }

    /**
     * A departure request still in flight blocks another one, so several fixes in quick succession
     * cause a single report.
     */
    private void autoNavi(){
        if(departDisposable!= null && !departDisposable.isDisposed()){
            return;
        }
        String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_EXECUTORPROCESS");
        if (TextUtils.isEmpty(url)) {
            WLog.getInstance().e(TAG, "您没有权限上报执行进度");
            Toast.makeText(this, "您没有权限上报执行进度", Toast.LENGTH_SHORT).show();
            return;
        }
        departDisposable  = process(url, LiftRescueState.OnTheWay, (obj) -> {
            WLog.getInstance().i(TAG, String.format("%s【%s】救援服务 自动出动成功.", "【援】", TAG));
            autoNaviTry = true;
            // Marking the local order OnTheWay ends the Handling condition that the departure
            // check needs.
            this.commonAlarm.setCurrentStatus(LiftRescueState.OnTheWay.getState());
        }, (e) -> {
            WLog.getInstance().i(TAG, String.format("%s【%s】救援服务 自动出动失败.(%s)", "【援】", TAG, e.getMessage()));
            autoNaviTry = true;
        }, 1);
    }
    /**
     * Sends a progress report for the adopted order; the arrival estimate is the route duration in
     * whole minutes, rounded up, at least 1: 125 s gives 2 with remainder 5, so 3; 120 s gives 2;
     * no path gives 0, raised to 1.
     */
    private Disposable process(String url, LiftRescueState step, Consumer<Object> cb, Consumer<? super Throwable> onError, int arrivedType) {
        long duration = path == null ?  0 : path.getDuration();
        long minutes = duration / 60;  // 向下取整
        long remain = duration % 60;
        if (remain != 0) {
            // 有余数进1
            minutes += 1;
        }
        if (minutes < 1) {
            minutes = 1;
        }
        String timeString = String.valueOf(minutes);
        ProcessRequest request = new ProcessRequest(commonAlarm.getAlarmNo(), commonAlarm.getOrderId(), step, timeString, null, null, null, arrivedType);
        // The report carries coordinates only once a fix has been received.
        if (lastPosition != null) {
            request.setLat(String.valueOf(lastPosition.latitude));
            request.setLon(String.valueOf(lastPosition.longitude));
        }
        return ServerManagerV2.INS.getBullService().process(url, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((obj) -> {
                    int code = obj.getCode();
                    String message = obj.getMessage();
                    switch (code) {
                        case 200:
                            // Only code 200 calls the success callback; 9098 is only logged and
                            // calls neither callback.
                            cb.accept(obj);
                            break;
                        case 9098:
                            WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】救援服务 %s", "【援】", TAG, message));
                            break;
                        case 50008:
                            WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】救援服务 %s", "【援】", TAG, message));
                            // Code 50008 ends the whole service.
                            stopSelf();
                            break;
                        default:
                            // Other codes reach onError as a "message(code)" exception, for
                            // example "x(500)", and are also shown as a toast, which the
                            // main-thread observer allows.
                            onError.accept(new Exception(String.format(Locale.CHINA, "%s(%d)", message, code)));
                            Toast.makeText(this, String.format(Locale.CHINA, "%s(%d)", message, code), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }, (e) -> {
                    onError.accept(e);
                    WLog.getInstance().e(TAG, "上报进度异常", e);
                });
    }

    /**
     * Both permission URLs are checked before the network call, so a missing one stops the attempt
     * with a toast and no request.
     */
    private void tryChangeToArrivedState() {
        String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
        if (TextUtils.isEmpty(url)) {
            WLog.getInstance().e(TAG, "您没有权限获取工单");
            Toast.makeText(this, "您没有权限获取工单", Toast.LENGTH_SHORT).show();
            return;
        }
        String executorUrl = UserPermissionUtil.getUrl("WB_TASK_RESCUE_EXECUTORPROCESS");
        if (TextUtils.isEmpty(executorUrl)) {
            WLog.getInstance().e(TAG, "您没有权限上报执行进度");
            Toast.makeText(this, "您没有权限上报执行进度", Toast.LENGTH_SHORT).show();
            return;
        }

        // Fetches the order again so that arrival is reported only if it is still the user's
        // rescue in Handling or OnTheWay.
        arriveDisposable = ServerManagerV2.INS.getBullService().commonAlarm(url, new OrderRequest(commonAlarm.getOrderId(), 1))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((t) -> {
                    LiftRescueState state = LiftRescueState.convertFrom(t.getCurrentStatus());
                    if (t.isMyRescue() && (state == LiftRescueState.Handling || state == LiftRescueState.OnTheWay)) {

                        process(executorUrl, LiftRescueState.Arrived, (obj) -> {
                            // Saving the arrived order number is what keeps the countdown from
                            // being cleared in its doFinally.
                            LocalCache.saveRescueArrivedOrderId(t.getOrderId());
                            t.setCurrentStatus(LiftRescueState.Arrived.getState());

                            Intent intent = new Intent(MyApp.getInstance(), RescueActivity.class);
                            // The flag is needed because the activity is started from a service
                            // context and not from an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("bundle_data_key1", t);
                            startActivity(intent);
                            WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】救援服务 自动到达成功", "【援】", TAG));
                        }, e -> {
                            WLog.getInstance().e(TAG, String.format(Locale.CHINA, "%s【%s】救援服务 自动到达失败", "【援】", TAG), e);
                        }, 1);

                    }
                }, (ex) -> {
                    ex.printStackTrace();
                });
    }

    /**
     * Arrival holds when the straight-line distance from the newest fix to the order's target
     * point is strictly less than the order's check distance: with a check distance of 200 m, 150
     * m is true and 200 m is false.
     */
    boolean checkArrivedDistance() {
        if (commonAlarm == null) return false;
        try {
            if (lastPosition != null) {
                int distance = commonAlarm.getCheckDistance();
                LatLng ll = MapPresenter.getLatLng(commonAlarm);
                final float distance2 = AMapUtils.calculateLineDistance(ll, lastPosition);
                WLog.getInstance().i( TAG, "checkArrivedDistance() called targetLatLng:" + ll + " lastPosition:" + lastPosition + " distance:" + distance2);
                if (distance2 < distance) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception while computing the distance counts as not arrived.
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Parses the notice JSON and returns its task id; empty content or a parse failure gives null.
     */
    public static String getNoticeTaskId(String content) {

        if (TextUtils.isEmpty(content)) {
            return null;
        }

        try {
            Notice notice = Utils.gson().fromJson(content, Notice.class);
            return notice.getTaskId();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


}

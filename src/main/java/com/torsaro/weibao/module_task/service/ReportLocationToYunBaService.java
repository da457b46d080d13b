/*
 * Keeps a foreground service alive during a rescue task and posts the latest location to the
 * track-report endpoint every five seconds. Location fixes, location failures, arrival signals and
 * stop signals arrive as local broadcasts, which only update fields. The interval timer reads
 * those fields on the main thread and decides whether to call reportPointToYunba. Reporting starts
 * only after onStartCommand receives REPORT_START with a CommonAlarm. It ends through stopSelf
 * from a stop broadcast, after which onDestroy disposes the timer and unregisters the receiver.
 */
package com.torsaro.weibao.module_task.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.torsaro.log.WLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.amap.CoordinateTransformUtil;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.pigeon.request.ReportTrackRequest;
import com.torsaro.weibao.lib_network.user.inner.UserInfo;
import com.torsaro.weibao.lib_network.util.JsonUtil;
import com.torsaro.weibao.module_task.modules.rescue.RescueService;
import com.torsaro.weibao.module_task.utils.NotificationUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReportLocationToYunBaService extends Service implements CallbackTCP {
    private static final String TAG = "ReportLo2Yun";

    private Disposable reportDisposable;

    BroadcastReceiver broadcastReceiver;

    /**
     * Newest fix from REPORT_LOCATION, treated as GCJ-02 because reportPointToYunba converts it
     * from that system to BD-09. It stays null until the first fix arrives, and no report is sent
     * while it is null.
     */
    private LatLng lastPosition;

    /**
     * Location type sent with each report. It is -1 until a fix supplies one, and also -1 when the
     * broadcast lacks the extra.
     */
    private int lastLocationType = -1;

    /**
     * 0 means the latest location event was a usable fix. A nonzero code from locateFail pauses
     * timer reports until the next REPORT_LOCATION resets it.
     */
    private int locationeErrorCode;

    /**
     * Point last handed to the server, plus how many consecutive ticks found the newest fix
     * identical to it. startReport uses this pair to stop repeating a stationary point.
     */
    private LatLng reportedLastPosition;
    private int samePositionCount;

    /**
     * Task being reported, set by REPORT_START and compared by alarm number against incoming stop
     * messages.
     */
    private CommonAlarm commonAlarm;

    private final String alias = "_wb";

    public ReportLocationToYunBaService() {
        // Built in the constructor but only registered in onCreate, so no broadcast is handled
        // before the service is created.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("REPORT_LOCATION".equals(intent.getAction())) {
                    LatLng locationNow = intent.getParcelableExtra("locationNow");
                    int locationType = intent.getIntExtra("locationType", -1);
                    WLog.getInstance().d(TAG, ">>>onReceive() called with: REPORT_LOCATION = " + locationNow + "]");
                    // A location broadcast without a point changes nothing, not even the error
                    // code.
                    if (locationNow == null) {
                        return;
                    }
                    lastPosition = locationNow;
                    lastLocationType = locationType;
                    // A fresh fix clears any earlier locateFail code, so timer reports resume on
                    // the next tick.
                    locationeErrorCode = 0;
                }
                if ("REPORT_END".equals(intent.getAction())) {
                    stopSelf();
                    WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】点位上报服务 onReceive END_BY_SELF", "【援】", TAG));
                }
                if ("REPORT_END_FROM_YUNBA".equals(intent.getAction())) {
                    // Stops only when the task id taken from the pushed message equals the current
                    // alarm number. Messages for other tasks, or messages that arrive before
                    // REPORT_START sets commonAlarm, are ignored.
                    String alarmNo = RescueService.getNoticeTaskId(intent.getStringExtra("bundle_data_key1"));
                    if (commonAlarm != null && commonAlarm.getAlarmNo() != null && commonAlarm.getAlarmNo().equals(alarmNo)) {
                        stopSelf();
                        WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】点位上报服务 onReceive END_BY_YUNBA", "【援】", TAG));
                    }
                }
                if ("locateFail".equals(intent.getAction())) {
                    locationeErrorCode = intent.getIntExtra("locationErrorCode", 0);
                }
                if ("ARRIVED_AUTO".equals(intent.getAction())) {
                    WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】点位上报服务 接收到自动到达消息，马上上报一次", "【援】", TAG));
                    // Reports at once instead of waiting for the next tick, under the same fix and
                    // task preconditions. This path skips the same-position counter but still
                    // updates reportedLastPosition.
                    if (locationeErrorCode == 0 && lastPosition != null && commonAlarm != null) {
                        reportPointToYunba();
                    }
                }
            }
        };
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The route is completed here so the notification can carry a resolved destination for the
        // home screen.
        Postcard rescuePostCard = ARouter.getInstance().build("/main/home");
        LogisticsCenter.completion(rescuePostCard);

        // Promotion to foreground, with notification id 100004, happens only on Android O and
        // later. On older versions the service runs as a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = NotificationUtils.getRescueServiceNotification(this,
                    rescuePostCard, "report", "困人救援上报", "困人救援上报服务");
            startForeground(100004, notification);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REPORT_LOCATION");
        intentFilter.addAction("REPORT_END");
        intentFilter.addAction("REPORT_END_FROM_YUNBA");
        intentFilter.addAction("locateFail");
        intentFilter.addAction("ARRIVED_AUTO");
        // Registered on the application instance; onDestroy unregisters through that same manager.
        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(broadcastReceiver, intentFilter);
        WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】点位上报服务 onCreate", "【援】", TAG));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service. In that case, as with any
        // other action or a missing alarm, nothing starts.
        if (intent != null && "REPORT_START".equals(intent.getAction())) {
            CommonAlarm commonAlarm = (CommonAlarm) intent.getSerializableExtra("commonAlarm");
            if (commonAlarm != null) {
                // A later REPORT_START replaces the alarm. Because startReport then returns early,
                // the timer already running uses the new alarm on its next tick.
                this.commonAlarm = commonAlarm;
                startReport();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始上报
     */
    private void startReport() {
        WLog.getInstance().d(TAG, "startReport() called.....");
        // 避免重复请求
        if (reportDisposable != null && !reportDisposable.isDisposed()) {
            return;
        }

        // 上报点位
        reportDisposable = Observable.interval(0, 5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (locationeErrorCode == 0) {
                        if (lastPosition != null && commonAlarm != null) {
                            if(reportedLastPosition != null ) {
                                // Compares coordinates for exact equality. Example: P is reported
                                // on tick 1; ticks 2 and 3 still see P and report with counts 1
                                // and 2; tick 4 reaches 3 and is skipped. Every later tick is
                                // skipped too, until a different point resets the count and is
                                // reported.
                                if(reportedLastPosition.latitude == lastPosition.latitude && reportedLastPosition.longitude == lastPosition.longitude){
                                    samePositionCount++;
                                    if(samePositionCount >= 3){
                                        WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】点位上报服务 连续几次和上次上报的点位相同，取消上报 count = %d", "【援】", TAG, samePositionCount));
                                        return;
                                    }
                                } else {
                                    samePositionCount = 0;
                                }
                            }
                            reportPointToYunba();
                        }
                    }
                    else{
                        WLog.getInstance().i(TAG, String.format("startReport: 定位失败 errorCode = %d", locationeErrorCode));
                    }
                });
    }

    /**
     * 上报点位
     */
    private void reportPointToYunba() {

        // Callers check that lastPosition and commonAlarm are non-null before calling. With no
        // cached user, nothing is sent and reportedLastPosition is left unchanged.
        UserInfo userInfo = LocalCache.getUserInfo();
        if(userInfo != null) {
            int uid = userInfo.getGuid();
            // The fix is converted from GCJ-02 to BD-09 with longitude passed first. The two
            // returned values are sent as strings in array order.
            double[] bdLatLng = CoordinateTransformUtil.gcj02tobd09(lastPosition.longitude, lastPosition.latitude);

            // 上报位置埋点
            ReportTrackRequest.Content content = new ReportTrackRequest.Content(
                    null,
                    commonAlarm.getAlarmNo(),
                    String.valueOf(bdLatLng[0]),
                    String.valueOf(bdLatLng[1]),
                    commonAlarm.getRegisterCode(),
                    uid,
                    lastLocationType
            );
            ReportTrackRequest request = new ReportTrackRequest("W2001", content);

            // Serialized only for the log line below; the request object itself is what gets sent.
            String json = JsonUtil.toJson(request);

            // Runs on the io scheduler, and success or failure is only logged, with no retry. The
            // returned Disposable is not kept, so onDestroy does not cancel a request that is
            // already in flight.
            ServerManagerV2.INS.getPigeonService().reportTrack(request)
                    .concatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】点位上报服务成功", "【援】", TAG));
                    }, throwable -> {
                        WLog.getInstance().e(TAG, String.format(Locale.CHINA, "%s【%s】点位上报服务失败", "【援】", TAG), throwable);
                    });

            // Set as soon as the request is issued rather than on success, so a failed upload
            // still counts as sent for the same-position check.
            reportedLastPosition = lastPosition;

            WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】点位上报服务 json = %s", "【援】", TAG, json));
        } else {
            WLog.getInstance().e(TAG, "user info is null!!!!!");
        }
    }

    @Override
    public void response(String s) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (reportDisposable != null) {
            // Disposing stops further ticks; a track request already in flight continues on its
            // own.
            reportDisposable.dispose();
            reportDisposable = null;
        }
        LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(broadcastReceiver);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the foreground notification.
            stopForeground(true);
        }
        
        WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】点位上报服务 onDestroy", "【援】", TAG));
    }
}

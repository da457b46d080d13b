/*
 * Runs a rescue location loop. Static helpers start or steer the service with a "flag" extra,
 * onStartCommand turns location on through MapHelper or stops the service, and MapHelper reports
 * back through onLocation or onLocateFail. A fix may first be echoed as a check broadcast; after
 * two warm-up fixes and an error-point filter it is sent as a REPORT_LOCATION local broadcast. The
 * command handler and the callbacks share the check flag, the fix counter and the first-fix state.
 */
package com.torsaro.weibao.module_task.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.torsaro.log.WLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.utils.NotificationUtils;

import java.util.Locale;

/**
 * 实时定位上报
 */
public class LocationService extends Service implements MapHelper.OnLocationListener {

    private static final String TAG = "LocationService";
    private MapHelper mapHelper;
    /**
     * When true, each fix is also broadcast as ACTION_WEIBAO_CHECK_LOCATION. It is set by
     * "checkLocation" and cleared by "end" or by a "start" that carries data.
     */
    private boolean checkLocation = false;
    /**
     * Counts every location callback since creation and is never reset, so only the service's
     * first two fixes are skipped.
     */
    private int locateTime = 0;

    /**
     * Set only once, from the first fix that gets past the warm-up skip.
     */
    AMapLocation lastLocation = null;
    /**
     * Lets that first reported fix bypass the error-point test.
     */
    boolean isFirstTime = true;

    public LocationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound; any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();

        mapHelper = new MapHelper(this);
        mapHelper.setOnLocationListener(this);

        // The route is completed here so the notification can point at the home screen.
        Postcard card = ARouter.getInstance().build("/main/home");
        LogisticsCenter.completion(card);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later the service must run in the foreground to keep receiving
            // fixes.
            startForeground(100002,
                    NotificationUtils.getRescueServiceNotification(this, card,
                            "location",
                            "困人救援定位",
                            "困人救援定位服务"));
        }
        WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】位置服务 onCreate", "【援】",TAG));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String flag = intent.getStringExtra("flag");
            if (!TextUtils.isEmpty(flag)) {
                if (flag.equals("start")) {
                    WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】位置服务 onStartCommand start", "【援】",TAG));
                    Object data = intent.getSerializableExtra("data");
                    if (data != null) {
                        // A "start" without data leaves any earlier check mode switched on.
                        checkLocation = false;
                    }
                    mapHelper.startLocation();
                } else if (flag.equals("end")) {
                    WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】位置服务 onStartCommand end", "【援】",TAG));
                    checkLocation = false;
                    // Stops the service; onDestroy then releases MapHelper.
                    stopSelf();
                } else if (flag.equals("checkLocation")) {
                    WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】位置服务 onStartCommand checkLocation", "【援】",TAG));
                    checkLocation = true;
                    mapHelper.startLocation();
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】位置服务 onDestroy", "【援】",TAG));

        // MapHelper is released before the service leaves the foreground.
        mapHelper.destroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        super.onDestroy();
    }

    //校验位置后广播返回组件，更新地图相关信息
    private void checkLocation(AMapLocation aMapLocation) {
        WLog.getInstance().d(TAG, "checkLocation() called with: aMapLocation = [" + aMapLocation + "]");
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        LatLng latLng = new LatLng(latitude, longitude);

        Intent intent = new Intent();
        intent.putExtra("locationNow", latLng);
        intent.putExtra("locationAddress", aMapLocation.getAddress());
        intent.setAction("ACTION_WEIBAO_CHECK_LOCATION");
        // Local broadcast, so only receivers in this app process see the checked position and
        // address.
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    /**
     * 检查定位后并上传
     */
    public static void startCheckandReport() {
        Intent intent = new Intent(MyApp.getInstance(), LocationService.class);
        intent.putExtra("flag", "checkLocation");
        Utils.startForegroundService(MyApp.getInstance(), intent);
    }

    /**
     * 停止上传位置
     */
    public static void endUploadLocation() {
        Intent intent = new Intent(MyApp.getInstance(), LocationService.class);
        intent.putExtra("flag", "end");
        // Sent as a command rather than through stopService, so the "end" branch clears check mode
        // before stopSelf.
        Utils.startForegroundService(MyApp.getInstance(), intent);
    }
    /**
     * 停止服务
     */
    public static void stopLocationService() {
        Intent intent = new Intent(MyApp.getInstance(), LocationService.class);
        // Stops the service directly without going through onStartCommand, so check mode is not
        // cleared here.
        MyApp.getInstance().stopService(intent);
    }

    @Override
    public void onLocation(AMapLocation location) {
        locateTime += 1;
        // The check broadcast runs before the warm-up skip, so even the first two fixes reach the
        // check receiver.
        if (checkLocation) {
            checkLocation(location);
        }
        // Example: callbacks 1 and 2 return here, and callback 3 is the first one that can be
        // reported.
        if (locateTime < 3) {
            //忽略前2个点位
            WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】位置服务 第%d个点位，不上传", "【援】",TAG,locateTime));
            return;
        }
        if (lastLocation == null && location != null) {
            isFirstTime = true;
            lastLocation = location;
        }
        // The third callback finds isFirstTime true, flips it and is reported unfiltered. Every
        // later callback goes through isErrorPoint.
        if (isFirstTime) {
            isFirstTime = false;
        } else {
            boolean errorPoint = mapHelper.isErrorPoint(location);
            if (errorPoint) {
                WLog.getInstance().d(TAG, "onLocation() called >>>>>>>isErrorPoint");
                return;//通过本次点位判断比较：当前点位存在误差，忽略。
            }
        }

        Intent intent = new Intent();
        intent.setAction("REPORT_LOCATION");
        intent.putExtra("locationNow",
                new LatLng(location.getLatitude(), location.getLongitude()));
        // The raw AMapLocation type is passed on so receivers can tell what kind of fix it is.
        intent.putExtra("locationType", location.getLocationType());
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

    @Override
    public void onLocateFail(int locationErrorCode) {
        // Failures are only forwarded; locateTime is left unchanged and no retry is started here.
        Intent intent = new Intent();
        intent.setAction("locateFail");
        intent.putExtra("locationErrorCode", locationErrorCode);
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }
}

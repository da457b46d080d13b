/*
 * Runs as a started service that collects device locations from the AMap location client and
 * uploads them as a track. onCreate goes foreground, creates the client and its options, and
 * registers a listener. Each onStartCommand resets the buffers and the counter and starts location
 * updates. The listener appends every successful fix to two parallel lists. When the count reaches
 * LOCATION_LIMIT, it converts the buffered points with MapHelper.gcj02tobd09, sends them in one
 * saveTracks request, and stops the service once that request ends. onDestroy disposes the upload
 * and tears down the client.
 */
package com.torsaro.weibao.ui.main.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_network.bull.request.SaveTracksRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.utils.NotificationUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VisualDispatchLocationService extends Service {

    private static final String TAG = "vdlservice";

    /**
     * With a value of 1, the first successful fix triggers the upload.
     */
    private static final int LOCATION_LIMIT = 1;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption;

    /**
     * Counts successful fixes since the last onStartCommand.
     */
    private int mLocationLimit;
    private Disposable disposable;
    private List<LatLng> latLngs;   // 一次上报的位置集合
    private List<SaveTracksRequest.TrackParam> trackParams;     // 一次上报的请求实体集合

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start commands.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification = NotificationUtils.getServiceNotification(this,
                null,
                "可视化派遣",
                "可视化派遣服务",
                "VisualDispatch",
                "可视化派遣",
                "可视化派遣服务");

        // Foreground mode is entered only on API 26 and above; below that the service runs without
        // it.
        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(100006, notification);
        }

        latLngs = new ArrayList<>();
        trackParams = new ArrayList<>();

        try {
            mlocationClient = new AMapLocationClient(this);
            Notification mapNotification = NotificationUtils.getServiceNotification(VisualDispatchLocationService.this,
                    null,
                    "可视化派遣定位",
                    "可视化派遣定位服务", "VisualDispatchMap"
                    , "可视化派遣定位", "可视化派遣定位服务");
            // Background location is given its own notification, under id 1.
            mlocationClient.enableBackgroundLocation(1,
                    mapNotification);

            //初始化AMapLocationClientOption对象

            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(aMapLocation -> {
                if (null != aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        int locationType = aMapLocation.getLocationType();

                        double latitude = aMapLocation.getLatitude();
                        double longitude = aMapLocation.getLongitude();
                        float accuracy = aMapLocation.getAccuracy();
                        // Formats the fix's own timestamp, not the current time, into the report
                        // time string.
                        SimpleDateFormat dateFormat
                                = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        String time = dateFormat.format(new Date(aMapLocation.getTime()));
                        WXBLog.INSTANCE.i(TAG, String.format("onLocationChanged: 定位成功(locationType, lat, long, accuracy, time) = (%d, %f, %f, %f, %s)",
                                locationType, latitude, longitude, accuracy, time));
                        // Index i in latLngs and index i in trackParams describe the same fix, and
                        // the upload loop relies on that pairing.
                        latLngs.add(new LatLng(latitude, longitude));

                        trackParams.add(new SaveTracksRequest.TrackParam(String.valueOf(latitude),
                                String.valueOf(longitude), time, locationType));

                        // The counter is pre-incremented, so with a limit of 1 the first fix gives
                        // 1 and uploads. Later fixes give 2, 3 and so on, which never match, so
                        // each start uploads only once.
                        if (++mLocationLimit == LOCATION_LIMIT) {
                            // Captures the current list, so onStartCommand swapping in a new list
                            // does not change what this upload reads.
                            List<SaveTracksRequest.TrackParam> params = trackParams;
                            // doFinally calls stopSelf after the request succeeds or fails, which
                            // ends location updates through onDestroy.
                            disposable = Observable.just(latLngs).flatMap(points -> {
                                List<SaveTracksRequest.TrackParam> bd09Params = new ArrayList<>();
                                for (int i = 0; i < points.size(); i++) {
                                    // Only the coordinates are converted; the report time and
                                    // location type are copied from the same index in params.
                                    LatLng bd09 = MapHelper.gcj02tobd09(points.get(i));
                                    bd09Params.add(new SaveTracksRequest.TrackParam(String.valueOf(bd09.latitude),
                                            String.valueOf(bd09.longitude), params.get(i).getReportTime(),
                                            params.get(i).getLocationType()));
                                }
                                SaveTracksRequest request = new SaveTracksRequest(bd09Params);
                                return ServerManagerV2.INS.getBullService().saveTracks(request);
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doFinally(VisualDispatchLocationService.this::stopSelf)
                                    .subscribe(codeMsg -> WXBLog.INSTANCE.i(TAG, "accept: 可视化派遣定位上报成功"), throwable -> WXBLog.INSTANCE.e(TAG, "accept: 可视化派遣定位上报失败", throwable));
                        }
                    } else {

                        // A failed fix is only logged; nothing is buffered and the counter does
                        // not move.
                        WXBLog.INSTANCE.e(TAG, String.format("onLocationChanged: 定位失败 error code = %d", aMapLocation.getErrorCode()));
                    }
                } else {
                    WXBLog.INSTANCE.e(TAG, "onLocationChanged: 定位失败 aMapLocation is null");
                }
            });
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(3000);

            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);

            //设置是否只定位一次
            mLocationOption.setOnceLocation(false);
            // With continuous mode and a 3000 ms interval, fixes keep arriving until stopLocation
            // runs in onDestroy.
            mLocationOption.setOnceLocationLatest(false);

            //设置定位请求超时时间，单位是毫秒
            mLocationOption.setHttpTimeOut(20000);

            //设置是否使用传感器
            mLocationOption.setSensorEnable(false);

            //设置是否开启定位缓存机制
            mLocationOption.setLocationCacheEnable(true);

            mLocationOption.setGpsFirst(true);

            //是否使用wifi进行定位
            mLocationOption.setWifiScan(true);

            //设置网络请求使用的协议
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        } catch (Exception e) {
            // If the client constructor throws, mlocationClient stays null and onStartCommand
            // stops the service. A later failure leaves a client whose options are only partly
            // set.
            Log.e(TAG, "定位失败", e);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start discards any buffered fixes and re-arms the upload.
        mLocationLimit = 0;
        latLngs = new ArrayList<>();
        trackParams = new ArrayList<>();
        if (mlocationClient != null) {
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        } else {
            // Without a client no location can be gathered, so the service stops at once.
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        // Mirrors the API 26 check in onCreate.
        if (Build.VERSION.SDK_INT >= 26) {
            stopForeground(true);
        }
        if (disposable != null) {
            // Cancels an upload still in flight if the service is destroyed before it ends.
            disposable.dispose();
        }

        if (mlocationClient != null) {
            // Removes the background-location notification, then stops updates, then destroys the
            // client.
            mlocationClient.disableBackgroundLocation(true);
            mlocationClient.stopLocation();//停止定位
            mlocationClient.onDestroy();//销毁定位客户端
        }

        super.onDestroy();
    }
}

/*
 * Wraps the AMap location client and an AMap map instance for a rescue map screen. It runs
 * continuous, background-capable location updates, filters out implausible fixes, draws route
 * lines and markers, moves the camera, and converts between Baidu and GCJ-02 coordinates. The
 * caller supplies the map through initAMap before any drawing or camera call, and sets an
 * OnLocationListener before startLocation because each fix is forwarded to that listener. Each
 * location callback increments a counter that isErrorPoint reads together with the last accepted
 * fix to judge drift, so the two share state. destroy stops and releases the client and clears all
 * of this state so the helper can be started again.
 */
package com.torsaro.weibao.module_task.modules.rescue.amap;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.orhanobut.logger.Logger;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.amap.CoordinateTransformUtil;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.utils.NotificationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapHelper {

    private static final String TAG = "MapHelper";

    // 定位间隔时间参数
    private static final int intervalTime = 1500;
    // 定位服务 通道名称
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";

    private OnLocationListener listener;
    /**
     * Created once in startLocation and reused by every later client; only destroy clears it.
     */
    private AMapLocationListener locationListener;

    // 导航最后一次定位信息
    private AMapLocation lastNaviLocation = null;
    // 导航定位间隔次数(有效)
    private long totalNaviIntervalTime = 0L;
    // 导航定位间隔距离(有效)
    private int totalNaviDistance = 0;

    /**
     * Non-null while locating; startLocation does nothing while it exists, so destroy must run
     * before a new client is built.
     */
    private AMapLocationClient locationClient = null;

    /**
     * Must be set through initAMap before drawing; the marker methods return null without it.
     */
    private AMap mAMap;

    private NotificationManager notificationManager;
    private boolean isCreateChannel = false;

    private Context context;

    public MapHelper(Context context){
        this.context = context;
    }

    /**
     * Resets every field, including the drift counters, and turns off background mode before
     * stopping and destroying the client; afterwards isLocating returns false and startLocation
     * builds a new client.
     */
    public void destroy() {
        listener = null;
        locationListener = null;
        lastNaviLocation = null;
        totalNaviIntervalTime = 0L;
        totalNaviDistance = 0;
        if (null != locationClient) {
            locationClient.disableBackgroundLocation(true);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        mAMap = null;
    }

    public void setOnLocationListener(OnLocationListener l) {
        WXBLog.INSTANCE.e(TAG, "setOnLocationListener() called with: " + "l = [" + l + "]");
        this.listener = l;
    }

    public void initAMap(AMap aMap){
        this.mAMap = aMap;
    }

    public void startLocation() {
        AMapLocationClientOption option = getDefaultOption();
        startLocation(option);
    }

    private void startLocation(AMapLocationClientOption option) {
        WXBLog.INSTANCE.d(TAG, "startLocation() called with: " + "option = [" + option + "]" +
                " locationClient:" + locationClient + " location:" + listener);
        if (locationClient != null) {
            return;
        }
        try {
            // The client is built on the application instance; the constructor's context is used
            // only for the notification below.
            locationClient = new AMapLocationClient(MyApp.getInstance());
            // Resets the drift filter so the first fix after a start only seeds isErrorPoint.
            lastNaviLocation = null;
            // Keeps locating in the background under the notification built by NotificationUtils.
            locationClient.enableBackgroundLocation(100003, NotificationUtils.getRescueServiceNotification(context, null, "map", "困人救援地图", "困人救援地图服务"));

            // Turns the sensor back on, overriding the false set in getDefaultOption.
            option.setSensorEnable(true);

            locationClient.setLocationOption(option);

            if (locationListener == null) {
                // Every callback, failed or not, counts toward totalNaviIntervalTime, which
                // isErrorPoint reads as the number of fixes since the last accepted point. Error
                // code 0 means success and goes to onLocation; any other code goes to
                // onLocateFail.
                locationListener = location -> {
                    if (location != null) {
                        totalNaviIntervalTime++;
                        if (location.getErrorCode() == 0) {
                            listener.onLocation(location);
                        } else {
                            listener.onLocateFail(location.getErrorCode());
                            startLocation();
                        }
                    } else {
                        startLocation();
                    }

                };
            }

            locationClient.setLocationListener(locationListener);

            locationClient.startLocation();
        } catch (Exception e) {
            // Failures are logged and not rethrown to the caller.
            Log.e(TAG, "定位失败", e);
        }
    }

    // 默认定位参数
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(20000);//设置网络请求超时时间
        mOption.setInterval(intervalTime);//设置定位间隔
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置持续定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // setLocationProtocol is static, so this setting applies to all location options, not just
        // this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }

    /**
     * Tied to the client field, so it is true from a successful client creation until destroy,
     * whether or not fixes arrive.
     */
    public boolean isLocating() {
        return locationClient != null;
    }

    public void addPolylines(final List<LatLng> latLngs) {
        // Draws with the grayText color resource.
        addPolylinesByColor(latLngs, R.color.grayText);
    }

    // 第二个参数是画笔的颜色。
    public void addPolylinesByColor(final List<LatLng> latLngs, int color) {
        if (latLngs == null || latLngs.size() == 0) {
            return;
        }

        final List<LatLng> temp = new ArrayList<>();
        long startTime = System.currentTimeMillis();

        for (int i = 0; i < latLngs.size(); i++) {
            if (i == 0) {
                temp.add(latLngs.get(i));
            } else {
                float distance = AMapUtils.calculateLineDistance(latLngs.get(i - 1), latLngs.get(i));
                temp.add(latLngs.get(i));
            }


        }

        WXBLog.INSTANCE.e(TAG, "addPolylines: time " + (System.currentTimeMillis() - startTime) + ", temp size:" + temp.size() + ", latLngs size: " + latLngs.size());

        PolylineOptions mOptions = new PolylineOptions();
        mOptions.width(Utils.dip2px(8));
        mOptions.addAll(latLngs);
        // 折线是否为大地曲线
        mOptions.geodesic(true);
        // 折线可见状态
        mOptions.visible(true);
        // 折线自定义颜色
        mOptions.color(MyApp.getInstance().getResources().getColor(color));

        mAMap.addPolyline(mOptions);
    }

    // 清除地图保存的数据。
    public void clearAllData() {
        mAMap.clear();
    }

    public void changeCamera(double lat, double lon) {

        LatLng temp = new LatLng(lat, lon);
        CameraPosition position = mAMap.getCameraPosition();
        // Keeps the current zoom when it is above 14, otherwise zooms to 14, and resets tilt and
        // bearing to 0: at zoom 12 the camera goes to 14, while at 16 it stays at 16.
        float zoom = position.zoom > 14 ? position.zoom : 14;
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(temp, zoom, 0, 0));
        if (mAMap != null){
            mAMap.moveCamera(update);
        }
    }

    public void changeCamera(List<LatLng> latLngs) {
        // A single point has no area to fit, so the camera centres on it using the zoom rule
        // above; otherwise it fits all points with 20dp padding.
        if (latLngs.size() == 1) {
            changeCamera(latLngs.get(0).latitude, latLngs.get(0).longitude);
            return;
        }

        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(getLatLngBounds(latLngs), Utils.dip2px(20));
        if (mAMap != null){
            mAMap.moveCamera(update);
        }
    }

    /**
     * Each point is copied into a new LatLng before it is included in the bounds.
     */
    private LatLngBounds getLatLngBounds(List<LatLng> baseParcelable) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < baseParcelable.size(); i++) {
            builder.include(new LatLng(baseParcelable.get(i).latitude, baseParcelable.get(i).longitude));
        }
        return builder.build();
    }

    public Marker addStartMarker(LatLng startPoint) {
        if (null == mAMap) return null;

        // Start and end icons are centred on their point; the current-position marker is anchored
        // at its bottom centre so the icon's lower tip sits on the point.
        return mAMap.addMarker(new MarkerOptions().position(startPoint).icon(getStartBitmapDescriptor()).anchor(0.5f, 0.5f));
    }

    public Marker addEndMarker(LatLng endPoint) {
        if (null == mAMap) return null;

        return mAMap.addMarker(new MarkerOptions().position(endPoint).anchor(0.5f, 0.5f).icon(getEndBitmapDescriptor()));
    }

    public Marker addCurrentMarker(LatLng currPoint) {
        if (null == mAMap) return null;

        return mAMap.addMarker(new MarkerOptions().position(currPoint).icon(getLocStartIcon()).anchor(0.5f, 1f));
    }

    private BitmapDescriptor getStartBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_start_location);
    }

    private BitmapDescriptor getLocStartIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_happen_location);
    }

    private BitmapDescriptor getEndBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_location);
    }

    /**
     * Returns true to reject a fix. The checks run in this order: null, seeding when there is no
     * reference fix, speed, acceleration, jump distance, then a frequency rule. Speed,
     * acceleration and distance rejections clear the reference, so the next fix is also rejected
     * while it reseeds it.
     */
    public boolean isErrorPoint(AMapLocation location) {
        // 判断当前GPS数据是否属于漂移点
        if (location == null) {
            WXBLog.INSTANCE.d(() -> Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 不通过 location = null", "【援】", TAG)));
            return true;
        }

        // 初始化最后导航点
        if (this.lastNaviLocation == null) {
            this.totalNaviIntervalTime = 0L;
            this.totalNaviDistance = 0;
            this.lastNaviLocation = location;
            WXBLog.INSTANCE.d(() -> Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 不通过 lastNaviLocation = null", "【援】", TAG)));
            return true;
        }

        // 速度阈值120km/h(33.3m/s)
        double speedThreshold = 120;
        // 120 km/h is about 33.33 m/s; dividing that by 12 below gives an acceleration limit of
        // about 2.78 m/s².
        double speedThresholdSec = (speedThreshold / 3.6);
        float speed = location.getSpeed();
        // getSpeed is in m/s and 3.6 converts it to km/h: 34 m/s is 122.4 km/h, so that fix is
        // rejected.
        if (speed * 3.6 > speedThreshold) {
            this.lastNaviLocation = null;
            WXBLog.INSTANCE.d(() -> Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 不通过 速度过大 speed = %fm/s %fkm/h", "【援】", TAG, speed, speed * 3.6)));
            return true;
        }
        // 距离阈值
        double distanceThreshold = 94.5;
        float lineDistance = AMapUtils.calculateLineDistance(new LatLng(location.getLatitude(), location.getLongitude()),
                new LatLng(this.lastNaviLocation.getLatitude(), this.lastNaviLocation.getLongitude()));
        // The compound assignment truncates the float sum into the int, so 2 plus 3.7 m stores 5.
        // The distance is added before the checks below, even for a fix they then reject.
        totalNaviDistance += lineDistance;
        // 加速度
        float accelerated = Math.abs((location.getSpeed() - this.lastNaviLocation.getSpeed()) / ((float)intervalTime / 1000f));
        // 加速度阈值
        if (speedThresholdSec / 12 < accelerated) {
            this.lastNaviLocation = null;
            WXBLog.INSTANCE.d(() -> Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 不通过 加速度过大 acceleration = %fm/s²", "【援】", TAG, accelerated)));
            return true;
        } else if (lineDistance > distanceThreshold) {
            this.lastNaviLocation = null;
            WXBLog.INSTANCE.d(() -> Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 不通过 距离过大 distance = %fm (time = %dms)", "【援】", TAG, lineDistance, intervalTime)));
            return true;
        } else {
            this.lastNaviLocation = location;
            // The fix becomes the new reference, but it is still rejected while at most 3
            // callbacks and at most 8 m have built up since the last accepted point. The 2nd
            // callback after 6 m is rejected, while 9 m passes and resets both counters.
            if (totalNaviIntervalTime <= 3 && totalNaviDistance <= 8) {
                WXBLog.INSTANCE.d(() -> Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 不通过 过于频繁(短距离8m或者短时间3次定位) times = %d, distance = %d", "【援】", TAG, totalNaviIntervalTime, totalNaviDistance)));
                return true;
            } else {
                this.totalNaviDistance = 0;
                this.totalNaviIntervalTime = 0L;
            }
            float finalAccelerated = accelerated;
            WXBLog.INSTANCE.d(() -> Logger.d(String.format(Locale.CHINA, "%s【%s】地图助手 点位判断 通过 speed = %fm/s acceleration = %fm/s² distance = %fm (time = %dms)", "【援】", TAG, speed, finalAccelerated, lineDistance, intervalTime)));
            return false;
        }
    }

    /**
     * Converts a Baidu coordinate to GCJ-02, the system AMap draws in.
     */
    public static LatLng bdTogcj02(LatLng map) {
        CoordinateConverter converter = new CoordinateConverter(MyApp.getInstance());
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(map);

        return  converter.convert();
    }

    /**
     * Same conversion for string coordinates parsed by getLatLng, so unparseable input converts
     * from 0 instead.
     */
    public static LatLng bdTogcj02(String lat, String lon) {
        CoordinateConverter converter = new CoordinateConverter(MyApp.getInstance());
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(getLatLng(lat,lon));

        return  converter.convert();
    }

    /**
     * Empty or unparseable values become 0 and are logged, not thrown: latitude "abc" with
     * longitude "120.1" yields (0, 120.1).
     */
    public static LatLng getLatLng(String latitude,String longitude){
        double lon = 0;
        if (!TextUtils.isEmpty(longitude)) {
            try {
                lon = Double.parseDouble(longitude);
            }catch (NumberFormatException e){
                WXBLog.INSTANCE.e(TAG, String.format("经度转化失败 lon = %s", longitude), e);
            }
        }

        double lat = 0;
        if (!TextUtils.isEmpty(latitude)) {
            try {
                lat = Double.parseDouble(latitude);
            }catch (NumberFormatException e){
                WXBLog.INSTANCE.e(TAG, String.format("纬度转换失败 lat = %s", latitude), e);
            }
        }
        return new LatLng(lat,lon);
    }


    public static LatLng gcj02tobd09(LatLng gcj) {
        // CoordinateTransformUtil takes longitude first, and its result is read as [longitude,
        // latitude], hence the swapped indexes.
        double[] map = CoordinateTransformUtil.gcj02tobd09(gcj.longitude,gcj.latitude);

        return  new LatLng(map[1], map[0]);
    }


    /**
     * Receives each successful fix and the error code of each failed one from the location
     * callback.
     */
    public interface OnLocationListener {
        void onLocation(AMapLocation location);

        void onLocateFail(int code);
    }
}

/*
 * Plans and draws a route between two points on an AMap map through one shared helper.
 * initRoutePlan stores the map, the context and the start and end points, and builds the
 * RouteSearch with this helper as its listener. searchRouteResult then sends an asynchronous walk,
 * ride or drive query. The matching callback clears the map, draws the first returned path with an
 * overlay and passes it to the registered OnRouteCalculateListener, or passes an error message
 * instead. initRoutePlan must run before searchRouteResult or initCamera, and a listener must be
 * set before any result arrives.
 */
package com.torsaro.weibao.module_task.modules.rescue.amap;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.module_task.modules.rescue.amap.overlay.DrivingRouteOverlay;
import com.torsaro.weibao.module_task.modules.rescue.amap.overlay.RideRouteOverlay;
import com.torsaro.weibao.module_task.modules.rescue.amap.overlay.WalkRouteOverlay;

public class MapRouteHelper implements RouteSearch.OnRouteSearchListener {

    private static final String TAG = "MapRouteHelper";

    /**
     * Created on first use by getInstance, so every caller shares the same map, points, listener
     * and start-icon flag.
     */
    private static MapRouteHelper instance;

    private AMap mAmap;          //相关地图对象
    private RouteSearch mRouteSearch;           //搜索模式

    // todo 该Point为高德SDK下的Point
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295, 116.335891);      //起点，39.942295,116.335891  116.481288,39.995576
    private LatLonPoint mEndPoint = new LatLonPoint(39.995576, 116.481288);        //终点，39.995576,116.481288

    private OnRouteCalculateListener listener;

    private Context context;

    /**
     * Passed to each overlay's addToMap to decide whether the start marker is drawn; initRoutePlan
     * resets it to true.
     */
    private boolean showStartIcon = true;

    private MapRouteHelper() {/* no implement */}

    public static MapRouteHelper getInstance() {
        if (instance == null) {
            instance = new MapRouteHelper();
        }
        return instance;
    }


    public void setOnRouteCalculateListener(OnRouteCalculateListener listener) {
        this.listener = listener;
    }

    /**
     * Centers the camera on the start point at zoom 14 with no tilt or bearing; needs mAmap from
     * initRoutePlan.
     */
    public void initCamera() {
        LatLng latLng = new LatLng(mStartPoint.getLatitude(), mStartPoint.getLongitude());
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,14,0,0));
        mAmap.moveCamera(mCameraUpdate);
    }

    /**
     * If RouteSearch construction throws, the error is only logged and mRouteSearch keeps its
     * previous value, which is null on a first call, so later searches return silently.
     */
    public void initRoutePlan(Context context, AMap amap, LatLonPoint start, LatLonPoint end) {
        this.mStartPoint = start;
        this.mEndPoint = end;
        this.context = context;
        this.mAmap = amap;
        try {
            //路径搜索初始化
            mRouteSearch = new RouteSearch(context);
            mRouteSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            Log.e(TAG, "路径搜索失败", e);
        }
        // 开启起点悬浮
        showStartIcon = true;
    }

    /**
     * Returns this for chaining; since initRoutePlan sets the flag back to true, call it after
     * initRoutePlan for false to take effect.
     */
    public MapRouteHelper setStartIcon(boolean show) {
        showStartIcon = show;
        return this;
    }

    /**
     * routeType 1 is drive, 2 is ride and 3 is walk, and mode is handed to the query of that type;
     * any other routeType sends no query, so no callback or listener call follows. Results arrive
     * later in the matching on...RouteSearched method.
     */
    public void searchRouteResult(int routeType, int mode) {
        if (mRouteSearch == null) {
            return;
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        if (routeType == 3) {// 步行路径规划
            final RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
            mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        } else if (routeType == 2) {// 骑行路径规划
            final RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, mode);
            mRouteSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
        } else if (routeType == 1) {// 驾车路径规划
            final RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * Pans to the start point and leaves the current zoom unchanged.
     */
    private void changeCamera() {
        CameraUpdate update;
        update = CameraUpdateFactory.changeLatLng(new LatLng(mStartPoint.getLatitude(), mStartPoint.getLongitude()));
        mAmap.moveCamera(update);
    }

    /**
     * Fits the camera to the strip built by getLatLngBounds around the given location, with 50
     * pixels of padding.
     */
    private void changeCamera(AMapLocation localPoint) {
        LatLngBounds latLngBounds = getLatLngBounds(localPoint.getLatitude(), localPoint.getLongitude());
        mAmap.moveCamera(CameraUpdateFactory
                .newLatLngBounds(latLngBounds, 50));
    }


    /**
     * 根据地图经纬度 创建可视区域
     */
    private LatLngBounds getLatLngBounds(double latitude, double longitude) {
        double lat = latitude;
        double lon = longitude;

        LatLngBounds.Builder builder = LatLngBounds.builder();

        LatLng southwest = new LatLng(lat, lon);

        // Both corners share one latitude, so the bounds have no height, e.g. lat 30, lon 120
        // gives corners (30, 120) and (30, 120.04).
        LatLng northeast = new LatLng(lat, lon + 0.04);
        builder.include(southwest);
        builder.include(northeast);
        LatLngBounds latLngBounds = builder.build();

        return latLngBounds;

    }


    /**
     * A null result fails, and so does a drive, ride or walk result with a null or empty path
     * list; any other non-null RouteResult subtype passes. The callbacks rely on this check before
     * calling getPaths().get(0).
     */
    private boolean isRouteFailed(RouteResult result) {
        if (result == null) return true;
        if (result instanceof DriveRouteResult) {
            DriveRouteResult r = (DriveRouteResult) result;
            if (r.getPaths() == null || r.getPaths().size() == 0) {
                return true;
            }
        }
        if (result instanceof RideRouteResult) {
            RideRouteResult r = (RideRouteResult) result;
            if (r.getPaths() == null || r.getPaths().size() == 0) {
                return true;
            }
        }
        if (result instanceof WalkRouteResult) {
            WalkRouteResult r = (WalkRouteResult) result;
            if (r.getPaths() == null || r.getPaths().size() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 驾车结果回调
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Runs before the success check, so earlier routes and markers are removed even when this
        // search fails.
        mAmap.clear();// 清理地图上的所有覆盖物
        // Success needs both code 1000 and at least one path; a 1000 result with no paths goes to
        // the failure branch.
        if (errorCode == 1000 && !isRouteFailed(result)) {
                // Only the first path is drawn and reported, even when the search returns several.
                final DrivePath drivePath = result.getPaths().get(0);
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                        context, mAmap, drivePath,
                        result.getStartPos(),
                        result.getTargetPos(), null);
                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
                // Removes whatever this overlay has placed before drawing, and addToMap then adds
                // or leaves out the start marker according to showStartIcon.
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap(showStartIcon);
                // The listener gets the DrivePath through the general Path type, the same as for
                // walk and ride paths.
                listener.onRouteCalculateSuccess(drivePath);
        } else {
            WXBLog.INSTANCE.e(TAG, "onDriveRouteSearched: " + errorCode);
            // The message comes from the error code alone, so a 1000 result with no paths is still
            // reported with the message for 1000.
            listener.onRouteCalculateFailed(MyAMapException.getErrorMessage(errorCode));
        }
    }

    /**
     * searchRouteResult never sends a bus query, so this callback does nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
        // no implement
    }

    /**
     * 步行结果回调
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // Follows the same clear, check and draw steps as the drive callback; the walk overlay has
        // no traffic-color setting and no fifth constructor argument.
        mAmap.clear();// 清理地图上的所有覆盖物
        if (errorCode == 1000 && !isRouteFailed(result)) {
                final WalkPath walkPath = result.getPaths().get(0);
                WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                        context, mAmap, walkPath,
                        result.getStartPos(),
                        result.getTargetPos());
                walkRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                walkRouteOverlay.removeFromMap();
                walkRouteOverlay.addToMap(showStartIcon);
                listener.onRouteCalculateSuccess(walkPath);
        } else {
            WXBLog.INSTANCE.e(TAG, "onWalkRouteSearched: " + errorCode);
            listener.onRouteCalculateFailed(MyAMapException.getErrorMessage(errorCode));
        }
    }

    /**
     * 骑行结果回调
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        // Follows the same clear, check and draw steps as the walk callback, using the ride
        // overlay and RidePath.
        mAmap.clear();// 清理地图上的所有覆盖物
        if (errorCode == 1000 && !isRouteFailed(result)) {
                final RidePath ridePath = result.getPaths().get(0);
                RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                        context, mAmap, ridePath,
                        result.getStartPos(),
                        result.getTargetPos());
                rideRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                rideRouteOverlay.removeFromMap();
                rideRouteOverlay.addToMap(showStartIcon);
                listener.onRouteCalculateSuccess(ridePath);
        } else {
            WXBLog.INSTANCE.e(TAG, "onRideRouteSearched: " + errorCode);
            listener.onRouteCalculateFailed(MyAMapException.getErrorMessage(errorCode));
        }
    }

    /**
     * Receives exactly one of these calls for each drive, ride or walk result that comes back.
     */
    public interface OnRouteCalculateListener {
        void onRouteCalculateSuccess(Path path);
        void onRouteCalculateFailed(String msg);
    }
}

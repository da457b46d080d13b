/*
 * Drives turn-by-turn navigation from a given start point to the alarm's location with the AMap
 * navigation engine, and pushes each maneuver and distance update to the view. created() gets the
 * shared AMapNavi instance and registers this presenter as its listener. initData() stores the
 * alarm, both endpoints and the travel mode. When the engine reports init success, a route is
 * calculated for the chosen mode; a successful calculation starts navigation, after which info
 * updates fill the view. setNaviWay restarts this cycle for a new mode, and detach stops
 * navigation and destroys the shared engine.
 */
package com.torsaro.weibao.module_task.modules.rescue.map_navi;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.torsaro.log.WLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.rescue.map.MapPresenter;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Serves both as the contract presenter and as the engine and navi-view listener. Only a few of
 * the callbacks do any work.
 */
class NaviMapPresenter implements NaviMapContract.Presenter, AMapNaviListener, AMapNaviViewListener {
    private final static String TAG = "NaviMapPresenter";
    private final NaviMapContract.View mView;

    /**
     * Source of the destination. onLocationChange re-reads it on every fix, so it must be set by
     * initData before location updates arrive.
     */
    private CommonAlarm commonAlarm;

    //记录当前选中的导航方式
    private int naviWay;
    protected AMapNavi mAMapNavi;

    private NaviLatLng mEndLatlng = null;
    private NaviLatLng mStartLatlng = null;

    /**
     * Counts location fixes within 200 m of the destination. It is never reset, so it keeps
     * growing across fixes and mode changes.
     */
    private int ln200Count = 0;

    @Inject
    NaviMapPresenter(NaviMapContract.View statisticsView) {
        this.mView = statisticsView;
    }

    @Override
    public void created() {
        try {
            // Gets the shared engine instance. If this throws, mAMapNavi stays null and every
            // later null check turns route and navigation calls into no-ops.
            mAMapNavi = AMapNavi.getInstance(MyApp.getInstance());
            mAMapNavi.setUseInnerVoice(true);
            // Navigation callbacks, including onInitNaviSuccess, reach this presenter only after
            // this registration.
            mAMapNavi.addAMapNaviListener(this);
        } catch (AMapException e) {
            Log.e(TAG, "导航失败", e);
        }
    }

    @Override
    public void initData(CommonAlarm commonAlarm, NaviLatLng naviLatLng, int naviWay) {
        this.commonAlarm = commonAlarm;
        // The destination is rebuilt from the alarm's coordinates through MapPresenter rather than
        // passed in.
        mEndLatlng = new NaviLatLng(MapPresenter.getLatitude(commonAlarm),
                MapPresenter.getLongitude(commonAlarm));
        mStartLatlng=naviLatLng;
        this.naviWay = naviWay;
    }

    public int getNaviWay() {
        return naviWay;
    }

    /**
     * Only an actual change acts. The current guidance is stopped first, and the route for the new
     * mode starts navigating again through onCalculateRouteSuccess.
     */
    public void setNaviWay(int naviWay) {
        if (this.naviWay != naviWay) {
            this.naviWay = naviWay;
            if (mAMapNavi != null) mAMapNavi.stopNavi();
            calculateRoute();
        }
    }

    /**
     * Stops guidance before the static destroy releases the shared engine. Nothing is done if the
     * instance was never obtained.
     */
    void detach(){
        if(mAMapNavi!=null) {
            mAMapNavi.stopNavi();
            AMapNavi.destroy();
        }
    }

    @Override
    public void onInitNaviFailure() {
        WLog.getInstance().e(TAG, "onInitNaviFailure: ");
    }

    /**
     * Start of the route cycle. initData must already have run here, because calculateRoute reads
     * both endpoints and the mode.
     */
    @Override
    public void onInitNaviSuccess() {
        WLog.getInstance().i(TAG, "onInitNaviSuccess: ");
        //初始化成功
        calculateRoute();

        mView.showAMapNaviView(true);
    }

    private void calculateRoute(){
        if (mAMapNavi != null) {
            if (naviWay == 2) {//骑行
                mAMapNavi.calculateRideRoute(mStartLatlng, mEndLatlng);
            } else if (naviWay == 3) {//步行
                mAMapNavi.calculateWalkRoute(mStartLatlng, mEndLatlng);
            } else {
                // Stays 0 if strategyConvert throws, so the drive route is still requested with
                // that fallback strategy.
                int strategy = 0;
                try {
                    strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
                } catch (Exception e) {
                    WLog.getInstance().e(TAG, "calculateRouteError", e);
                }
                // The start and end points are wrapped as single-element lists. Null is passed for
                // the waypoint list.
                mAMapNavi.calculateDriveRoute(Collections.singletonList(mStartLatlng), Collections.singletonList(mEndLatlng), null, strategy);
            }
        }
    }

    @Override
    public void onStartNavi(int type) {
        WLog.getInstance().i(TAG, "onStartNavi: ");
    }

    @Override
    public void onTrafficStatusUpdate() {
        WLog.getInstance().i(TAG, "onTrafficStatusUpdate: ");
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        WLog.getInstance().i(TAG, "onLocationChange: ");
        LatLng sp = new LatLng(aMapNaviLocation.getCoord().getLatitude(), aMapNaviLocation.getCoord().getLongitude());
        LatLng end = MapPresenter.getLatLng(commonAlarm);
        float distance = AMapUtils.calculateLineDistance(sp, end);
        // The 200 m boundary is inclusive.
        if (distance <= 200) {
            ln200Count++;
            if (ln200Count >= 2) {
                WLog.getInstance().i(TAG, "okhttp autoArrived: 到达倒计时30s ");
            }
        }
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // Distance left in the current step, formatted by Utils.getDistance for display.
        int dis = naviInfo.getCurStepRetainDistance();
        mView.setDistance(Utils.getDistance(dis));
        String nextRoadName = naviInfo.getNextRoadName();
        // An empty next-road name leaves the previous content text on screen.
        if (!TextUtils.isEmpty(nextRoadName)) {
            mView.setContent("即将进入" + nextRoadName);
        }
        // Each icon type from 2 to 9 picks a matching drawable and instruction title. Any other
        // value leaves the previous icon and title unchanged.
        switch (naviInfo.getIconType()) {
            case 2:
                mView.setIcon(R.drawable.left);
                mView.setTitle("请左转");
                break;
            case 3:
                mView.setIcon(R.drawable.right);
                mView.setTitle("请右转");
                break;
            case 4:
                mView.setIcon(R.drawable.left_f);
                mView.setTitle("请向左前方行驶");
                break;
            case 5:
                mView.setIcon(R.drawable.right_f);
                mView.setTitle("请向右前方行驶");
                break;
            case 6:
                mView.setIcon(R.drawable.left_b);
                mView.setTitle("请向左后方行驶");
                break;
            case 7:
                mView.setIcon(R.drawable.right_b);
                mView.setTitle("请向右后方行驶");
                break;
            case 8:
                mView.setIcon(R.drawable.back);
                mView.setTitle("请掉头");
                break;
            case 9:
                mView.setIcon(R.drawable.ahead);
                mView.setTitle("请直行");
                break;
        }
    }

    /**
     * The route-success path into startNavi. It runs after initial calculation and after each mode
     * change.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        if (mAMapNavi != null) {
            mAMapNavi.startNavi(1);
        }
    }

    /**
     * The empty callbacks from here on exist only to satisfy the two listener interfaces.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onArriveDestination() {

    }

    /**
     * Failed calculations are ignored. Navigation then does not start, because startNavi is
     * reached only through onCalculateRouteSuccess.
     */
    @Override
    public void onCalculateRouteFailure(int i) {

    }


    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    /**
     * The one view callback with a return value. It answers false and does nothing else.
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviCancel() {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    /**
     * Rerouting after leaving the route is left entirely to the engine, with no handling here.
     */
    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    /**
     * Last required listener method. Like the other camera callbacks, it is unused.
     */
    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }
}

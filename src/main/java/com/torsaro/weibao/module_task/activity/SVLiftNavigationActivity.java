/*
 * Runs turn-by-turn navigation with the AMap SDK to a destination passed in the launching intent.
 * onCreate reads the destination and registers the activity as the navigation listener before it
 * sets up the navigation view. When the SDK reports that initialization succeeded, a route is
 * calculated for the selected mode, and navigation starts once that calculation succeeds. The
 * spinner switches between car, ride and walk routing by stopping navigation and recalculating.
 * Meanwhile onNaviInfoUpdate keeps the turn icon, next road and remaining step distance on screen.
 * The activity forwards its lifecycle to the view, and onDestroy stops and destroys the navigator.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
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
import com.torsaro.weibao.module_task.databinding.ActivitySvliftNavigationBinding;

import java.util.Collections;
import java.util.Locale;

/**
 * Description: SV-电梯导航Activity
 */
public class SVLiftNavigationActivity extends ComponentActivity implements AMapNaviListener, AMapNaviViewListener {
    private static final String TAG = "SVLiftNaviAct";

    /**
     * Intent extra key for the destination LatLng, written by start() and read in initData().
     */
    private static final String KEY_LATLNG = "latlng";

    /**
     * Spinner positions for each travel mode; the selected position is stored and switched on as
     * it is, so the spinner's item order must match these values.
     */
    private static final int NAVI_TYPE_INDEX_CAR = 0;
    private static final int NAVI_TYPE_INDEX_BIKE = 1;
    private static final int NAVI_TYPE_INDEX_WALK = 2;

    private ActivitySvliftNavigationBinding binding;

    /**
     * Navigator instance; it stays null if getInstance throws, which is why every use below checks
     * it first.
     */
    AMapNavi mAMapNavi;

    /**
     * Route destination, built once from the intent extra; every route calculation targets it.
     */
    NaviLatLng mLatLng;

    /**
     * Mode of the current route; it starts as car, so index 0 needs no switch.
     */
    private int currentNaviType = NAVI_TYPE_INDEX_CAR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the binding is inflated; it touches only the navigator and the intent, not
        // any view.
        initData();
        binding = ActivitySvliftNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigation view gets the host lifecycle forwarded by hand, here and in onPause and
        // onDestroy.
        binding.naviView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.naviView.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        binding.naviView.onDestroy();

        if (mAMapNavi != null) {
            // Navigation is stopped before the shared instance is destroyed, and only when
            // getInstance succeeded.
            mAMapNavi.stopNavi();
            AMapNavi.destroy();
        }
    }

    private void initData() {
        try {
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            mAMapNavi.setUseInnerVoice(true, true);
            // Registering this activity as listener is what lets onInitNaviSuccess start the first
            // route calculation.
            mAMapNavi.addAMapNaviListener(this);
        } catch (AMapException e) {
            Log.e(TAG, "导航失败", e);
        }


        // Expects the LatLng extra that start() writes; the navigator works with NaviLatLng, so
        // the value is converted here.
        LatLng latlng = getIntent().getParcelableExtra(KEY_LATLNG);
        mLatLng = new NaviLatLng(latlng.latitude, latlng.longitude);
    }

    private void initView(Bundle savedInstanceState) {
        // The view gets the saved state before its options are read and before the layout's own
        // views are attached.
        binding.naviView.onCreate(savedInstanceState);

        AMapNaviViewOptions viewOptions = binding.naviView.getViewOptions();

        // 设置是否显示界面底部的导航透出的页面
        viewOptions.setLayoutVisible(false);
        binding.naviView.setViewOptions(viewOptions);

        // Hands the layout's overview, traffic and next-turn views to the navigation view to
        // drive.
        binding.naviView.setLazyOverviewButtonView(binding.btnOverview);
        binding.naviView.setLazyTrafficButtonView(binding.btnTraffic);
        binding.naviView.setLazyNextTurnTipView(binding.turnView);

        binding.clBack.setOnClickListener(v -> onBackPressed());

        binding.spNaviType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is used directly as the travel mode index.
                changeNaviType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this, "初始化导航失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
        // 初始化成功后开始算路
        calculateRoute();
    }


    private void changeNaviType(int index) {
        // Re-selecting the current mode returns without rerouting; an example is the spinner
        // reporting index 0 while car is already active.
        if (index == currentNaviType) {
            return;
        }

        currentNaviType = index;

        if (mAMapNavi != null) {
            // The running navigation is stopped before the new mode's route is calculated;
            // onCalculateRouteSuccess then starts it again.
            mAMapNavi.stopNavi();
            calculateRoute();
        }
    }

    private void calculateRoute() {
        if (mAMapNavi != null) {
            // Only the destination is passed for each mode; an index outside the three constants
            // matches no case and calculates nothing.
            switch (currentNaviType) {
                case NAVI_TYPE_INDEX_BIKE:
                    mAMapNavi.calculateRideRoute(mLatLng);
                    break;
                case NAVI_TYPE_INDEX_WALK:
                    mAMapNavi.calculateWalkRoute(mLatLng);
                    break;
                case NAVI_TYPE_INDEX_CAR:
                    // Driving takes a list of end points, no waypoints and strategy value 10.
                    mAMapNavi.calculateDriveRoute(Collections.singletonList(mLatLng), null, 10);
                    break;
            }
        }
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // A bitmap supplied by the SDK is preferred; otherwise the turn view draws from the icon
        // type.
        if (naviInfo.getIconBitmap() != null) {
            binding.turnView.setImageBitmap(naviInfo.getIconBitmap());
        } else {
            binding.turnView.setIconType(naviInfo.getIconType());
        }

        binding.tvNaviRoad.setText(String.format("下个路口: %s", naviInfo.getNextRoadName()));
        // The remaining distance of the current step, in meters, is formatted by formatKM.
        binding.tvNaviDistance.setText(String.format("下个路口距离: %s", formatKM(naviInfo.getCurStepRetainDistance())));
    }

    /**
     * 格式化距离为***米或者***公里
     *
     * @param distance 米
     * @return 格式化后的距离文字
     */
    public static String formatKM(int distance) {
        // Values below 1000 are shown as meters as they are, e.g. 350 gives 350米. Up to 9999 the
        // value is cut to tens and shown in km: 5678 becomes 5670 and then 5.67公里, while 1000
        // gives 1.0公里. Up to 99999 it is cut to hundreds, so 12345 gives 12.3公里. From 100000 up
        // only whole km are kept, so 150999 gives 150公里.
        if (distance == 0) {
            return "0米";
        } else if (distance < 100) {
            return distance + "米";
        } else if (distance < 1000) {
            return distance + "米";
        } else if (distance < 10000) {
            int distance1 = distance / 10 * 10;
            return distance1 / 1000.d + "公里";
        } else if (distance < 100000) {
            int distance1 = distance / 100 * 100;
            return distance1 / 1000.d + "公里";
        } else {
            int distance1 = distance / 1000;
            return distance1 + "公里";
        }
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        if (mAMapNavi != null) {
            // Each successful calculation, the first one or one after a mode change, starts
            // navigation of type 1 on that route.
            mAMapNavi.startNavi(1);
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // Shows the SDK's error code and description; Locale.CHINA fixes how the code number is
        // formatted.
        Toast.makeText(this, String.format(Locale.CHINA, "计算路径失败(%d, %s)", aMapCalcRouteResult.getErrorCode(), aMapCalcRouteResult.getErrorDescription()), Toast.LENGTH_SHORT).show();
    }


    /**
     * Packs the destination into the intent under KEY_LATLNG, which initData requires.
     */
    public static void start(Context context, LatLng latlng) {
        Intent intent = new Intent(context, SVLiftNavigationActivity.class);
        intent.putExtra(KEY_LATLNG, latlng);
        context.startActivity(intent);
    }


    @Override
    public void onNaviCancel() {
        // Cancelling navigation from the view leaves the activity, the same as the back button.
        onBackPressed();
    }


    // 下面的都不需要实现

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    /**
     * The result-object overload above handles failures; this int-code overload is left empty.
     */
    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }


    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    /**
     * Success is handled by the AMapCalcRouteResult overload; this one does nothing.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }
}

/*
 * Runs the rescue screen's logic for one order held in commonAlarm. It decides which fragments
 * show in the info, button and navigation-map containers, and swaps them as the order moves
 * through acceptance, navigation and arrival. A local broadcast receiver collects the route path,
 * the travel mode and the current location. Each location triggers a reverse geocode and then a
 * POI search, which together build an address string that is broadcast back out. Status changes
 * and remote arrivals go to the server through RxJava chains that share requestDisposable. The
 * constructor registers the receiver and creates the geocoder, and detach must be called to
 * unregister the receiver and dispose pending requests.
 */
package com.torsaro.weibao.module_task.modules.rescue;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.road.Crossroad;
import com.amap.api.services.route.Path;
import com.torsaro.log.WLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.exception.CertificationsException;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.AlertDialogUtil;
import com.torsaro.weibao.lib_base.utils.CertificationsUtil;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.FragmentUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.bull.request.ProcessRequest;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.lib_network.user.response.MaintAuthDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.modules.rescue.map.MapFragment;
import com.torsaro.weibao.module_task.modules.rescue.map_navi.NaviMapFragment;
import com.torsaro.weibao.module_task.modules.rescue.navi.NaviButtonFragment;
import com.torsaro.weibao.module_task.modules.rescue.outsite_arrive.OutSiteArriveFragment;
import com.torsaro.weibao.module_task.utils.TaskUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the screen's contract presenter and also as the POI search listener, so the last step of
 * the address lookup lands back in this class.
 */
public class RescuePresenter implements RescueContract.Presenter, PoiSearch.OnPoiSearchListener {
    private static final String TAG = "RescuePresenter";
    /**
     * onPoiSearched treats only this result code as success; any other code shows a failure toast.
     */
    public static final int SEARCH_RESULT_SUCCESS = 1000;

    private RescueActivity activity;
    private FragmentManager fragmentManager;
    private CommonAlarm commonAlarm;
    /**
     * requestDisposable holds the latest status or remote-arrival subscription; process reads it
     * to refuse a second request while one is still running, and detach disposes both fields.
     */
    private Disposable requestDisposable, orderDetailDisposable;
    public NaviMapFragment currentNaviMap;// 当前导航地图
    public MapFragment currentMap;// 当前普通地图
    private OutSiteArriveFragment outSiteArriveDialog;
    /**
     * Last device position from the ACTION_WEIBAO_CHECK_LOCATION broadcast; it is the navigation
     * start point, is passed to the remote-arrival dialog, and is converted with gcj02tobd09
     * before being sent as a status request's coordinates.
     */
    private LatLng lastPosition;

    /**
     * Whatever fragment currently fills button_container; it is set to a NaviButtonFragment on
     * accept or for Handling/OnTheWay, and cleared to null on arrival.
     */
    private Fragment bottomFragment;
    private CommonInfoFragment commonInfoFragment;

    /**
     * Travel mode from the local cache or the Depart broadcast, with 2 as the default;
     * getExceptDuration shortens the expected time only when it equals 2.
     */
    private int departType;
    /**
     * Route received from the map; while it is null the expected travel time reported to the
     * server is 0 minutes.
     */
    private Path path;
    private GeocodeSearch geocoderSearch;
    /**
     * Address text for lastPosition: it is first taken from the location broadcast and later
     * replaced by onPoiSearched once geocoding and POI search finish.
     */
    private String addressStr;

    /**
     * The reverse geocode callback fills these four fields, and onPoiSearched reads mAddress and
     * mTownship from them to build addressStr.
     */
    private String mAddress;
    private String mAddressDetail;
    private String mNeighborhood;
    private String mTownship;

    /**
     * Each of the four action checks is independent, and the action set must stay in step with
     * registerLocationReciver or an action is never delivered here.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("from_map".equals(intent.getAction())) {
                // The path is always stored for expected-time math, but it is passed on to the
                // info panel only while the order is waiting, handling or on the way.
                path = intent.getParcelableExtra("path");
                LiftRescueState state = LiftRescueState.convertFrom(commonAlarm.getCurrentStatus());
                if (path != null && (state == LiftRescueState.WaitingHandle || state == LiftRescueState.Handling || state == LiftRescueState.OnTheWay)) {
                    commonInfoFragment.setPath(path);
                }
            }
            if ("Depart".equals(intent.getAction())) {
                // Falls back to 2 when the extra is missing, the same default that init uses.
                departType = intent.getIntExtra("Depart_data", 2);
            }
            if ("NAVI_WAY".equals(intent.getAction())) {
                intent.getIntExtra("NAVI_WAY", 1);
            }
            if ("ACTION_WEIBAO_CHECK_LOCATION".equals(intent.getAction())) {
                lastPosition = intent.getParcelableExtra("locationNow");
                addressStr = intent.getStringExtra("locationAddress");
                // The 2000 here is the search radius of the reverse geocode query; its result
                // arrives in the listener set up in init.
                LatLonPoint latLonPoint = new LatLonPoint(lastPosition.latitude, lastPosition.longitude);
                WLog.getInstance().d(TAG, String.format("onCameraChanged: query point = %s", latLonPoint));
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 2000, "autonavi");
                // geocoderSearch stays null if creating it failed in init; the lookup is then
                // skipped and addressStr keeps the broadcast value.
                if (geocoderSearch != null) {
                    geocoderSearch.getFromLocationAsyn(query);
                }
            }
        }
    };

    /**
     * init runs inside the constructor, so fragments are attached and the receiver is registered
     * as soon as the presenter exists.
     */
    RescuePresenter(RescueActivity activity, FragmentManager fragmentManager, CommonAlarm commonAlarm) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.commonAlarm = commonAlarm;
        init();
    }

    private void init() {
        // The info panel is always attached first, whatever the order state is.
        commonInfoFragment = CommonInfoFragment.newInstance(commonAlarm);
        FragmentUtil.startFragment(fragmentManager, commonInfoFragment, R.id.info_container);

        // 普通地图
        if (currentMap == null) {
            currentMap = MapFragment.newInstance(commonAlarm);
        }

        // 导航相关
        DepartEntry entry = getDepartType(commonAlarm.getOrderId());
        // With no cached record for this order, the travel mode defaults to 2.
        departType = entry == null ? 2 : entry.getDepartType();
        LiftRescueState state = LiftRescueState.convertFrom(commonAlarm.getCurrentStatus());
        // Arrived only restarts reporting, Handling and OnTheWay also show the navigation buttons,
        // and any other state gets no bottom fragment until onAccepted runs.
        switch (state) {
            case Arrived:
                startReport();
                break;
            case Handling:
            case OnTheWay:
                NaviButtonFragment naviButtonFragment = NaviButtonFragment.newInstance(commonAlarm, departType, false);
                bottomFragment = naviButtonFragment;
                FragmentUtil.startFragment(fragmentManager, naviButtonFragment, R.id.button_container);
                startReport();
                break;
        }
        // 注册定位广播
        registerLocationReciver();

        try {
            // The GeocodeSearch constructor can throw AMapException; the catch below leaves
            // geocoderSearch null and location updates are then not geocoded.
            geocoderSearch = new GeocodeSearch(activity);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
                    WLog.getInstance().i(TAG, "onGeocodeSearched: code = " + code);
                    if (regeocodeResult != null) {
                        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                        if (address != null) {
                            String province = address.getProvince();
                            String city = address.getCity();
                            String district = address.getDistrict();
                            String township = address.getTownship();
                            List<Crossroad> crossroads = address.getCrossroads();
                            StreetNumber streetNumber = address.getStreetNumber();

                            // Province, city and district go into addressList in that order,
                            // skipping empty ones; crossroad names and then street plus number go
                            // into the detail list. For example, province A, city B, district C,
                            // crossroads X and Y, and street S number 1 give mAddress "ABC" and
                            // mAddressDetail "X-Y-S1".
                            List<String> addressList = new ArrayList<>();
                            List<String> addressDetailList = new ArrayList<>();
                            if (!TextUtils.isEmpty(province)) {
                                addressList.add(province);
                            }
                            if (!TextUtils.isEmpty(city)) {
                                addressList.add(city);
                            }
                            if (!TextUtils.isEmpty(district)) {
                                addressList.add(district);
                            }
                            if (crossroads != null) {
                                for (int i = 0; i < crossroads.size(); i++) {
                                    Crossroad crossroad = crossroads.get(i);
                                    String name = crossroad.getName();
                                    if (!TextUtils.isEmpty(name)) {
                                        addressDetailList.add(name);
                                    }
                                }
                            }
                            if (streetNumber != null) {
                                addressDetailList.add(String.format("%s%s", streetNumber.getStreet(), streetNumber.getNumber()));
                            }
                            String addressStr = TextUtils.join("", addressList);
                            // The parts are joined with no separator, so the three levels form one
                            // continuous address string.
                            String addressJoinStr = TextUtils.join("", addressList);
                            WLog.getInstance().d(TAG, String.format("onRegeocodeSearched: addressStr = %s", addressStr));
                            String addressDetailJoinStr = TextUtils.join("-", addressDetailList);
                            WLog.getInstance().d(TAG, String.format("onRegeocodeSearched: addressDetailStr = %s", addressDetailJoinStr));
                            mAddress = addressJoinStr;
                            mAddressDetail = addressDetailJoinStr;
                            mNeighborhood = address.getNeighborhood();
                            mTownship = township;
                            WLog.getInstance().d(TAG, String.format("onRegeocodeSearched: getNeighborhood = %s", address.getNeighborhood()));

                            // The formatted address is used as the POI keyword, with page 1 and at
                            // most 3 results. Results arrive in onPoiSearched because this
                            // presenter is registered as the listener.
                            PoiSearch.Query query = new PoiSearch.Query(address.getFormatAddress(), "", "0591");
                            query.setPageSize(3);
                            query.setPageNum(1);
                            try {
                                PoiSearch poiSearch = new PoiSearch(activity, query);
                                poiSearch.setOnPoiSearchListener(RescuePresenter.this);
                                poiSearch.searchPOIAsyn();
                            } catch (AMapException e) {
                                // If the POI search cannot be created, the failure is logged and
                                // no address broadcast follows for this location.
                                Log.e(TAG, "地理编码失败", e);
                            }
                        } else {
                            WLog.getInstance().e(TAG, "onRegeocodeSearched: RegeocodeAddress is null");
                        }
                    } else {
                        WLog.getInstance().e(TAG, "onRegeocodeSearched: regeocodeResult is null");
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });
        } catch (AMapException e) {
            Log.e(TAG, "地理编码失败", e);
        }
    }

    /**
     * Writes the new coordinates as strings into commonAlarm and refreshes the map with it. The
     * info panel's own alarm is updated as well, so both hold the new position even if they are
     * separate objects.
     */
    public void changeAddress(double latitude, double longitude) {
        // 更新地址信息
        commonAlarm.setLat(String.valueOf(latitude));
        commonAlarm.setLon(String.valueOf(longitude));

        if (this.currentMap != null) {
            this.currentMap.initData(commonAlarm);
        }

        if (commonInfoFragment != null) {
            CommonAlarm commonAlarm = commonInfoFragment.getCommonAlarm();
            if (commonAlarm != null) {
                commonAlarm.setLat(String.valueOf(latitude));
                commonAlarm.setLon(String.valueOf(longitude));
            }
        }
    }

    /**
     * Registered on the application-context LocalBroadcastManager; detach must unregister it on
     * the same instance.
     */
    private void registerLocationReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("from_map");
        filter.addAction("Depart");
        filter.addAction("NAVI_WAY");
        filter.addAction("ACTION_WEIBAO_CHECK_LOCATION");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(broadcastReceiver, filter);
    }

    /**
     * 获取本地Depart记录
     */
    public static DepartEntry getDepartType(String orderId) {
        // Returns null for an empty order id; a negative cached value is also treated as "no
        // record" and yields null.
        if (TextUtils.isEmpty(orderId)) {
            return null;
        }
        DepartEntry entry = null;
        int departType = LocalCache.getDepartType(orderId);
        if (departType >= 0) {
            entry = new DepartEntry(orderId, departType);
        }
        return entry;
    }

    /**
     * 接单
     */
    public void onAccepted() {
        startReport();

        NaviButtonFragment naviButtonFragment = NaviButtonFragment.newInstance(commonAlarm, departType, false);
        bottomFragment = naviButtonFragment;
        FragmentUtil.startFragment(fragmentManager, naviButtonFragment, R.id.button_container);
        if (currentMap != null) currentMap.showSearchCard(true);
    }

    @Override
    public void navi(boolean auto) {
        if (auto) {
            activity.changeVideoMapArea(true);
            goNavi(true);
        } else {
            goNavi(false);
        }
    }

    /**
     * @param needGuide 导航形式，false => 仅导航，true => 语音导航
     */
    private void goNavi(boolean needGuide) {
        // Re-attaches the info panel and the bottom fragment before choosing the navigation style;
        // bottomFragment may be null if the current state never set one.
        startReport();

        FragmentUtil.startFragment(fragmentManager, commonInfoFragment, R.id.info_container);
        FragmentUtil.startFragment(fragmentManager, bottomFragment, R.id.button_container);

        if (needGuide) useGuide();
        else useNoGuide();
    }

    private void useGuide() {
        // 使用语音导航
        try {
            // The navigation map starts from lastPosition with the current travel mode. Any
            // exception while building or attaching it is logged, and the screen keeps running
            // without a navigation map.
            currentNaviMap = NaviMapFragment.newInstance(commonAlarm, new NaviLatLng(lastPosition.latitude, lastPosition.longitude), departType);
            FragmentUtil.startFragment(fragmentManager, currentNaviMap, R.id.navi_map_container);
        } catch (Exception e) {
            WLog.getInstance().e(TAG, "useGuide: ", e);
        }
    }

    private void useNoGuide() {
        // 不使用语音导航
        removeNaviFragment();
    }

    @Override
    public void arrived(boolean auto) {
        // 自动到达
        if (auto) {
            if (outSiteArriveDialog != null
                    && outSiteArriveDialog.getDialog() != null
                    && outSiteArriveDialog.getDialog().isShowing()) {
                outSiteArriveDialog.dismiss();
            }
        }

        WLog.getInstance().i(TAG, String.format("%s【%s】救援页面 准备修改救援状态为到达 orderId = %s, status = %s, 自动到达？auto = %b.", "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus(), auto));

        // 1: 自动到达，2: 手动到达
        int type = auto ? 1 : 2;
        // The lambda holds the arrival UI changes: it stores the order id as arrived, drops the
        // navigation map and the buttons, switches the info panel to its arrived view, and hides
        // the search card.
        activity.process(LiftRescueState.Arrived, null, null, null, response -> {
            LocalCache.saveRescueArrivedOrderId(commonAlarm.getOrderId());

            removeNaviFragment();
            // 删除按钮容器父容器
            if (bottomFragment != null) FragmentUtil.deleteFragment(fragmentManager, bottomFragment);
            bottomFragment = null;
            // 填入信息
            commonInfoFragment.onArrived();
            if (auto) {
                CustomToast.showToast("已到达电梯附近，请进行救援");
            }

            if (currentMap != null && currentMap instanceof MapFragment) {
                currentMap.showSearchCard(false);
            }
        }, type);
    }

    /**
     * Nulls the reference after removal, so repeated calls do nothing.
     */
    private void removeNaviFragment() {
        if (currentNaviMap != null) {
            FragmentUtil.deleteFragment(fragmentManager, currentNaviMap);
            currentNaviMap = null;
        }
    }

    /**
     * 异地到达
     */
    @Override
    public void showOutSiteDialog() {

        int isLocationCheck = commonAlarm.getIsLocationCheck();
        LatLng point0 = MapHelper.bdTogcj02(commonAlarm.getLat(), commonAlarm.getLon());
        ArrayList<LatLng> pointList = new ArrayList<>(1);
        pointList.add(point0);
        outSiteArriveDialog = OutSiteArriveFragment.newInstance(0, commonAlarm.getOrderId(), pointList, lastPosition,
                addressStr, isLocationCheck == 1,
                commonAlarm.getCheckDistance());
        outSiteArriveDialog.show(activity.getSupportFragmentManager(), "OutSiteArriveFragment");
        outSiteArriveDialog.setOnOutSiteArriveListener(new OutSiteArriveFragment.OnOutSiteArriveListener() {
            @Override
            public void onArrivedOutSite(OutSiteArriveRequest outSiteArriveRequest) {
                outSiteArrive(outSiteArriveRequest);
            }

            @Override
            public void onArrivedInSite(boolean auto) {
                arrived(auto);
            }

            @Override
            public void onOutSiteDialogDismiss() {
            }

            // The position-error hint opens the collect detail page only when a register code
            // exists, but it closes this screen in either case.
            @Override
            public void onClickPositionErrorHint() {
                if (!TextUtils.isEmpty(commonAlarm.getRegisterCode())) {
                    ARouter.getInstance()
                            .build("/collect/detail")
                            .withInt("key_start_mode", 3)
                            .withString("key_register_code", commonAlarm.getRegisterCode())
                            .navigation(activity);
                }
                activity.finish();
            }
        });
    }

    /**
     * 异地到达(需要格式化时间)
     *
     * @param outSiteArriveRequest
     */
    @Override
    public void outSiteArrive(OutSiteArriveRequest outSiteArriveRequest) {
        String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_REMOTEARRIVAL");
        if (TextUtils.isEmpty(url)) {
            WLog.getInstance().e(TAG, "您没有权限上报异地到达进度");
            Toast.makeText(activity, "您没有权限上报异地到达进度", Toast.LENGTH_SHORT).show();
            return;
        }

        // Expected time is rounded up to whole minutes. Example: a 1000 s path with travel mode 2
        // becomes 750 s, which is 12 min with 30 s left over, so 13 is sent.
        long duration = getExceptDuration(path, departType);
        long rest = duration % 60;
        long min = duration / 60;
        if (rest != 0) {
            min += 1;
        }
        outSiteArriveRequest.setExpectTime(String.valueOf(min));

        // Type is 3 only when both fine and coarse location permissions are missing; otherwise it
        // is 1.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            outSiteArriveRequest.setType(3);
        } else {
            outSiteArriveRequest.setType(1);
        }

        // The blocking overlay shows on subscribe and hides in doFinally, so it closes after
        // success and after error alike.
        requestDisposable = ServerManagerV2.INS.getBullService().rescueOutSiteArrive(url, outSiteArriveRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(activity))
                .doFinally(() -> UnableHelper.Ins.hide())
                .subscribe(response -> {
                    int code = response.getCode();
                    String detail = response.getMessage();
                    if (code == 200) {
                        WLog.getInstance().i(TAG, String.format("%s【%s】救援页面 异地到达成功 orderId = %s, status = %s.", "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()));
                        onOutSiteArriveSuccess();
                    } else if (code == 9098) {
                        TaskUtil.showIfGoOnDialog(activity, commonAlarm.getOrderId(), detail, result -> {
                            WLog.getInstance().i(TAG, String.format("%s【%s】救援页面 继续救援成功 orderId = %s, status = %s.", "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()));
                            if (result != null) {
                                if (result) {
                                    Toast.makeText(activity, "继续救援成功，请重新点击到达", Toast.LENGTH_SHORT).show();
                                } else {
                                    activity.finish();
                                    updateRescueListPage();
                                }
                            }
                        }, throwable -> {
                            WLog.getInstance().e(TAG, String.format("%s【%s】救援页面 继续救援失败 orderId = %s, status = %s.", "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()), throwable);
                            WLog.getInstance().e(TAG, "确认单子失败", throwable);
                            Toast.makeText(activity, "确认单子失败", Toast.LENGTH_SHORT).show();
                        });
                    } else {
                        Toast.makeText(activity, String.format(Locale.CHINA, "%s(%d)", detail, code), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    WLog.getInstance().e(TAG, String.format("%s【%s】救援页面 异地到达失败 orderId = %s, status = %s.", "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()), throwable);
                    // MyException carries a message fit for the user; any other error shows a
                    // generic remote-arrival failure toast.
                    if (throwable != null && throwable instanceof MyException) {
                        CustomToast.showToast(((MyException) throwable).getMyMessage());
                    } else {
                        CustomToast.showToast("异地到达失败!");
                    }
                });
    }

    /**
     * Performs the same UI cleanup as a normal arrival, but unlike the arrived callback it neither
     * saves the arrived order id nor changes commonAlarm's status.
     */
    private void onOutSiteArriveSuccess() {
        updateRescueListPage();
        if (bottomFragment != null) {
            FragmentUtil.deleteFragment(fragmentManager, bottomFragment);
            bottomFragment = null;
        }
        if (currentMap != null) {
            currentMap.showSearchCard(false);
        }
        // 填入信息
        commonInfoFragment.onArrived();
    }

    /**
     * Sends the local update_main broadcast after successful status changes and whenever the user
     * leaves the order.
     */
    public void updateRescueListPage() {
        Intent intent = new Intent();
        intent.setAction("update_main");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Called from init, onAccepted and goNavi, so the reporting service can be started more than
     * once for the same order.
     */
    public void startReport() {
        RescueService.startResuceService(commonAlarm.getOrderId());
    }

    /**
     * Unregisters the receiver and disposes pending requests; it must be called when the screen is
     * torn down so callbacks stop touching the activity.
     */
    void detach() {
        LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(broadcastReceiver);
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        if (orderDetailDisposable != null) {
            orderDetailDisposable.dispose();
        }
    }


    /**
     * Returns seconds: the path duration, or 0 with no path, cut to three quarters by integer math
     * when the travel mode is 2. For example, 1001 s becomes 3003 / 4 = 750 s.
     */
    public static long getExceptDuration(Path path, int departType) {
        long duration;
        if (path == null) {
            duration = 0;
        } else {
            duration = path.getDuration();
        }
        if (departType == 2) {
            duration = duration * 3 / 4;
        }
        return duration;
    }

    public void process(final LiftRescueState state, String reasonCode, String reasonName, String reasonDetail, Consumer<Object> callback, int arriveType) {
        // Checks run in order: permission URL, request already running, expected minutes,
        // unchanged state. Only then is the request built and sent.
        String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_EXECUTORPROCESS");
        if (TextUtils.isEmpty(url)) {
            WLog.getInstance().e(TAG, "您没有权限上报执行进度");
            Toast.makeText(activity, "您没有权限上报执行进度", Toast.LENGTH_SHORT).show();
            return;
        }

        // A subscription that has already finished reports itself disposed, so only a request
        // still in flight blocks this one.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            CustomToast.showToast("正在请求该工单");
            return;
        }

        long duration = getExceptDuration(path, departType);
        long rest = duration % 60;
        long min = duration / 60;
        if (rest != 0) {
            min += 1;
        }

        String status = commonAlarm.getCurrentStatus();
        LiftRescueState originState = LiftRescueState.convertFrom(status);
        // Asking for the current state again returns silently, and the callback is not run.
        if (originState == state) {
            WLog.getInstance().i(TAG, String.format("process: 状态相同，不处理 status = (%s)", status));
            return;
        }

        ProcessRequest request = new ProcessRequest(commonAlarm.getAlarmNo(), commonAlarm.getOrderId(),
                state, String.valueOf(min), reasonCode, reasonName, reasonDetail, arriveType);
        // Coordinates are added only once a location has arrived, converted with gcj02tobd09
        // before being sent.
        if (lastPosition != null) {
            LatLng bdPoint = MapHelper.gcj02tobd09(lastPosition);
            request.setLat(String.valueOf(bdPoint.latitude));
            request.setLon(String.valueOf(bdPoint.longitude));
        }
        requestDisposable = ServerManagerV2.INS.getUserService().maintAuth()
                .flatMap(userRoleResponse -> {
                    int code = userRoleResponse.getCode();
                    String detail = userRoleResponse.getMessage();
                    if (code != 200) {
                        throw new Exception(detail);
                    } else {
                        MaintAuthDTO authDTO = userRoleResponse.getData();

                        if (authDTO != null) {
                            // 1: 有权限
                            int maintAuth = authDTO.getMaintEnable();
                            if (maintAuth != 1) {
                                throw new CertificationsException("请先更新资质证书");
                            }
                        } else {
                            throw new Exception("资质证书数据为空");
                        }
                    }
                    return ServerManagerV2.INS.getBullService().process(url, request);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(activity))
                .doFinally(() -> UnableHelper.Ins.hide())
                .subscribe(response -> {
                    int code = response.getCode();
                    String detail = response.getMessage();
                    // Code 200 applies the new state, and 9098 asks whether to continue, applying
                    // the same response when the user agrees. 50008 shows a notice whose button
                    // closes the screen, login-state errors go to ErrorHandlerUtil, and anything
                    // else is shown as "message(code)".
                    if (code == 200) {
                        WLog.getInstance().i(TAG, String.format(Locale.CHINA, "%s【%s】救援页面 请求修改救援状态成功 orderId = %s, state = %s, arriveType = %d.", "【援】", TAG, commonAlarm.getOrderId(), state.toReadableString(), arriveType));
                        onProcessSuccess(state, callback, response);
                    } else if (code == 9098) {
                        TaskUtil.showIfGoOnDialog(activity, commonAlarm.getOrderId(), detail, result -> {
                            WLog.getInstance().i(TAG, String.format("%s【%s】救援页面 继续救援成功 orderId = %s, status = %s.", "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()));
                            if (result != null) {
                                if (result) {
                                    onProcessSuccess(state, callback, response);
                                } else {
                                    activity.finish();
                                    updateRescueListPage();
                                }
                            }
                        }, throwable -> {
                            WLog.getInstance().e(TAG, String.format("%s【%s】救援页面 继续救援失败 orderId = %s, status = %s.", "【援】", TAG, commonAlarm.getOrderId(), commonAlarm.getCurrentStatus()), throwable);
                            WLog.getInstance().e(TAG, "确认单子失败", throwable);
                            Toast.makeText(activity, "确认单子失败", Toast.LENGTH_SHORT).show();
                        });
                    } else if (code == 50008) {
                        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.wxbDialog)
                                .setTitle("请注意")
                                .setMessage(detail)
                                .setPositiveButton("确定", (dialog, which) -> {
                                    dialog.dismiss();
                                    activity.finish();
                                    updateRescueListPage();
                                })
                                .create();
                        AlertDialogUtil.show(activity, alertDialog);
                    } else if (Utils.isLoginStateError(code)) {
                        ErrorHandlerUtil.handle(new MyException(response));
                    } else {
                        Toast.makeText(activity, String.format(Locale.CHINA, "%s(%d)", detail, code), Toast.LENGTH_SHORT).show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        WLog.getInstance().e(TAG, String.format(Locale.CHINA, "%s【%s】救援页面 请求修改救援状态失败 orderId = %s, state = %s, arriveType = %d.", "【援】", TAG, commonAlarm.getOrderId(), state.toReadableString(), arriveType), throwable);
                        if (throwable instanceof MyException) {
                            CustomToast.showToast(((MyException) throwable).getMyMessage());
                        } else if (throwable instanceof CertificationsException) {
                            CertificationsUtil.showStartMaintenanceConfirmDialog(activity);
                        } else {
                            CustomToast.showToast(String.format("进度上报失败(%s)", throwable.getMessage()));
                        }
                    }
                });
    }

    /**
     * Refreshes the list, then stores the new state on commonAlarm before running the callback, so
     * the callback already sees the new status. Callback exceptions propagate to the caller
     * because Consumer.accept may throw.
     */
    private void onProcessSuccess(LiftRescueState state, Consumer<Object> callback, CodeMsg<Object> response) throws Throwable {
        updateRescueListPage();
        commonAlarm.setCurrentStatus(state.getState());
        callback.accept(response);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

        // Only the first POI's title is used: addressStr becomes mAddress + mTownship + title,
        // with empty parts dropped. For example, "ABC", "T" and "P" give "ABCTP", which is
        // broadcast with lastPosition as ACTION_WEIBAO_OUT_CHECK_LOCATION; an empty result list
        // broadcasts nothing.
        if (i == SEARCH_RESULT_SUCCESS) {
            ArrayList<PoiItem> poiItemList = poiResult.getPois();
            if (poiItemList.size() > 0) {
                PoiItem poiItem = poiItemList.get(0);
                String pt = poiItem.getTitle();
                addressStr = String.format("%s%s%s",
                        StringUtil.emptyOrValue(mAddress),
                        StringUtil.emptyOrValue(mTownship),
                        StringUtil.emptyOrValue(pt));

                Intent intent = new Intent();
                intent.putExtra("locationNow", lastPosition);
                intent.putExtra("locationAddress", addressStr);
                intent.setAction("ACTION_WEIBAO_OUT_CHECK_LOCATION");
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
            }
        } else {
            Toast.makeText(activity, "查询列表失败", Toast.LENGTH_SHORT).show();
            WLog.getInstance().e(TAG, String.format("查询列表失败 code = %d", i));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }
}

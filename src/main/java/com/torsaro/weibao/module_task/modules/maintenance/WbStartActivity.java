/*
 * Lets a maintainer begin the maintenance order for one lift. The order comes from
 * MaintPageParameterShareUtil, and the screen shows its lift details. Each location fix is
 * compared with the lift's position to set a location state, which drives the start button. The
 * same fix is reverse-geocoded and then searched for a nearby point of interest to build an
 * address string. Tapping start runs three checks in turn: that the lift has been collected, that
 * the user has the maintenance permission, and a confirmation dialog. The location state then
 * decides whether the sheet lists load straight away or only after an off-site record is
 * completed. Every start path marks the order as in progress, posts an event, stores an arrival
 * record, sends a local broadcast and calls the server before the screen closes.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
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
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding4.view.RxView;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.entity.SubmitOrderTimeCalcCacheBean;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.AlertDialogUtil;
import com.torsaro.weibao.lib_base.utils.CertificationsUtil;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MaintFileUtil;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.amap.AMapUtil;
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.weex.util.WeexUtil;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest;
import com.torsaro.weibao.lib_network.bull.request.RemoveFromTodayRequest;
import com.torsaro.weibao.lib_network.bull.request.RemoveTempMaintenanceTaskRequest;
import com.torsaro.weibao.lib_network.bull.request.StartMaintRequest;
import com.torsaro.weibao.lib_network.bull.response.MaintCsdnPositionDTO;
import com.torsaro.weibao.lib_network.bull.response.MaintCsdnWorkItemDTO;
import com.torsaro.weibao.lib_network.bull.response.MaintenanceRemindMessageDTO;
import com.torsaro.weibao.lib_network.bull.response.PeriodicityWorkItemGroupDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.MaintItemState;
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState;
import com.torsaro.weibao.lib_network.user.response.MaintAuthDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.CollectReportDetailV2Activity;
import com.torsaro.weibao.module_task.activity.SelfRepairStartActivity;
import com.torsaro.weibao.module_task.bean.CSDNItemAB;
import com.torsaro.weibao.module_task.bean.CSDNPositionAB;
import com.torsaro.weibao.module_task.databinding.ActivityWbStartBinding;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.modules.rescue.outsite_arrive.OutSiteArriveFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 维保开始页面
 */
public class WbStartActivity extends BaseViewBindingActivity<ActivityWbStartBinding> implements PoiSearch.OnPoiSearchListener {
    private static final String TAG = "WbStartActivity";

    /**
     * Compared with the result code that onPoiSearched receives. Only this value counts as
     * success; any other code shows a failure toast.
     */
    public static final int SEARCH_RESULT_SUCCESS = 1000;

    /**
     * Location states. refreshUIByState maps each one to button text, a hint and an icon, and
     * startMaintenance branches on it. LS_START allows a normal start. LS_OUT, LS_NO_PERMISSION
     * and LS_FAIL all lead to the off-site check-in dialog.
     */
    private static final int LS_LOCATING = 0;
    private static final int LS_START = 1;
    private static final int LS_OUT = 2;
    private static final int LS_NO_PERMISSION = 3;
    private static final int LS_FAIL = 4;
    /**
     * -1 matches no state. Because refreshUIByState skips a value equal to the current one, this
     * start value makes sure the first LS_LOCATING from initView is applied. startMaintenance
     * sends -1 to its default branch, which shows the same "locating" snackbar as LS_LOCATING.
     */
    private int locationState = -1;

    /**
     * Ids for the items built in onClickMenuItemMore. Each item gets its own click listener, so
     * these ids never reach onOptionsItemSelected.
     */
    public static final int MENU_ITEM_ID_NOT_MINE_TASK = 100;
    public static final int MENU_ITEM_ID_REMOVE_FROM_TODAY = 200;
    public static final int MENU_ITEM_ID_RELOCATION = 300;

// =========================== 按需维保 ===========================================================
public static final int REQUEST_CODE_CSDN_ITEM_SELECT_V3 = 2001 ;


    /**
     * Created in initData before anything subscribes and disposed in onDestroy. This cancels
     * pending requests, the delayed relocation timer and the photo copy when the screen goes away.
     */
    CompositeDisposable compositeDisposable;
    /**
     * Written by the reverse-geocode callback for the latest fix. onPoiSearched uses mAddress and
     * mTownship, together with the first POI title, to build addressStr.
     */
    private String mTownship;
    private String mNeighborhood;
    private String mAddressDetail;
    private String mAddress;

    /**
     * Stays null if its constructor throws in initData. startRequest checks for null before asking
     * it for an address, so fixes still update the state without one.
     */
    private GeocodeSearch geocoderSearch;


    /**
     * Taken from the shared parameter store and changed in place when maintenance starts. When it
     * is null, initView returns before init(), so the start button, the location request and the
     * remind message are never set up.
     */
    MaintenanceOrder maintenanceOrder;

    /**
     * Created lazily in startRequest, and only while the field is null. stopLocation releases it
     * and sets it back to null, which is the only way a later startRequest can build a new client.
     */
    AMapLocationClient locationClient;


    /**
     * Latest successful fix, or null after a failed one. saveOutSiteArriveInfo converts it with
     * MapHelper.gcj02tobd09 before storing it; when it is null, the stored record uses "0"
     * coordinates.
     */
    LatLng currentlatLng;
    /**
     * The lift's position after MapHelper.bdTogcj02. The location callback measures the
     * straight-line distance from the current fix to this point.
     */
    private LatLng targetLatLng;
    /**
     * Result of the last distance test, whether or not the order enforces the location check. Each
     * start path records it on the order as located 1 (in range) or 2.
     */
    boolean isReallyArrival = false;

    PoiItem currentPoiItem;

    /**
     * Built only in onPoiSearched. It is null until the first successful POI search, and both the
     * off-site dialog and saveOutSiteArriveInfo may then receive null.
     */
    private String addressStr;

    /**
     * Kept so that a later in-range fix can dismiss the dialog while it is showing. Each off-site
     * start replaces it with a new fragment.
     */
    private OutSiteArriveFragment outSiteArriveDialog;

    /**
     * Non-null once outSiteArrive has stored an off-site record. saveOutSiteArriveInfo builds a
     * record from the current fix only while this is still null, so an off-site record is never
     * overwritten.
     */
    private OutSiteArriveRequest currentOutSiteArriveRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initData must run before initView: it creates compositeDisposable and loads
        // maintenanceOrder, and initView reads both.
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    /**
     * Fetches the remind text for this lift's register code. With code 200 and a non-empty
     * message, the text is shown prefixed with a note mark; an empty message leaves the view
     * unchanged. An exception thrown inside the success consumer is passed by RxJava to the error
     * consumer, so it ends as a toast.
     */
    private void requestRemindMessage() {
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .getMaintRemindMsg(maintenanceOrder.getRegistCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    final int code = response.getCode();
                    final String msg = response.getMessage();
                    if(code == 200) {
                        final MaintenanceRemindMessageDTO data = response.getData();
                        if(data != null) {
                            final String message = data.getMessage();
                            if(!TextUtils.isEmpty(message)) {
                                String remindMessage = String.format("*注:%s", message);
                                binding.tvMaintenanceRemind.setText(remindMessage);
                            }
                        } else {
                            throw new Exception("维保提醒为空");
                        }


                    } else if (Utils.isLoginStateError(code)) {
                        // Login-state error codes go to the shared error handler instead of the
                        // toast path, and nothing is thrown.
                        ErrorHandlerUtil.handle(new MyException(response));
                    } else {
                        throw new Exception(msg);
                    }

        }, error -> {
            WXBLog.INSTANCE.e(TAG, "获取维保提醒失败", error);
            Toast.makeText(getActivity(), String.format("获取维保提醒失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
        });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first stops pending network callbacks from touching the views. stopLocation
        // then ends fix callbacks, which would otherwise keep changing state and starting geocode
        // queries.
        compositeDisposable.dispose();
        stopLocation();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        maintenanceOrder = (MaintenanceOrder) MaintPageParameterShareUtil.get("key_maint_order");
        try {
            // The geocoder's listener links each fix to an address. A reverse-geocode result fills
            // the address fields, and the formatted address is then used as the keyword for a POI
            // search whose result arrives in onPoiSearched.
            geocoderSearch = new GeocodeSearch(getActivity());
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int position) {
                    WXBLog.INSTANCE.i(TAG, "onGeocodeSearched: code = " + position);
                    // A null result, or a null address inside it, only logs; the address fields
                    // keep whatever the previous fix produced.
                    if (regeocodeResult == null) {
                        WXBLog.INSTANCE.e(TAG, "onRegeocodeSearched: regeocodeResult is null");
                        return;
                    }
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    if (regeocodeAddress == null) {
                        WXBLog.INSTANCE.e(TAG, "onRegeocodeSearched: RegeocodeAddress is null");
                        return;
                    }
                    String province = regeocodeAddress.getProvince();
                    String city = regeocodeAddress.getCity();
                    String district = regeocodeAddress.getDistrict();
                    String township = regeocodeAddress.getTownship();
                    List<Crossroad> crossroads = regeocodeAddress.getCrossroads();
                    StreetNumber streetNumber = regeocodeAddress.getStreetNumber();
                    // Province, city and district go into addressList, and crossroad names plus
                    // street and number go into addressItems. Example: city "B", district "C", no
                    // province, crossroads "X" and "Y", street "S" with number "5" gives "BC" and
                    // "X-Y-S5".
                    List<String> addressList = new ArrayList<>();
                    List<String> addressItems = new ArrayList<>();
                    if (!TextUtils.isEmpty(province)) {
                        addressList.add(province);
                    }
                    if (!TextUtils.isEmpty(city)) {
                        addressList.add(city);
                    }
                    if (!TextUtils.isEmpty(district)) {
                        addressList.add(district);
                    }
                    if (crossroads != null)
                        for (int i = 0; i < crossroads.size(); i++) {
                            String name = crossroads.get(i).getName();
                            if (!TextUtils.isEmpty(name)) {
                                addressItems.add(name);
                            }
                        }
                    if (streetNumber != null) {
                        addressItems.add(String.format("%s%s", streetNumber.getStreet(), streetNumber.getNumber()));
                    }

                    // mAddress is set to the region parts joined with no separator; mAddressDetail
                    // is set to the items joined with "-".
                    String street = TextUtils.join("", addressList);
                    String addressStr = TextUtils.join("", addressList);
                    WXBLog.INSTANCE.d(TAG, String.format("onRegeocodeSearched: addressStr = %s", addressStr));

                    String detailAddress = TextUtils.join("-", addressItems);
                    WXBLog.INSTANCE.d(TAG, String.format("onRegeocodeSearched: addressDetailStr = %s", detailAddress));

                    mAddress = street;
                    mAddressDetail = detailAddress;
                    mNeighborhood = regeocodeAddress.getNeighborhood();
                    mTownship = township;
                    WXBLog.INSTANCE.d(TAG, String.format("onRegeocodeSearched: getNeighborhood = %s", regeocodeAddress.getNeighborhood()));

                    // 获取当前位置 对应的建筑物名称
                    PoiSearch.Query query = new PoiSearch.Query(regeocodeAddress.getFormatAddress(), "", "0591");
                    // The POI search asks for one page of three results, but onPoiSearched only
                    // uses the first. The activity itself is the listener, so the result arrives
                    // there.
                    query.setPageSize(3);
                    query.setPageNum(1);
                    // If the PoiSearch constructor throws, the error is only logged and addressStr
                    // keeps its value from the previous fix.
                    try {
                        PoiSearch poiSearch = new PoiSearch(getActivity(), query);
                        poiSearch.setOnPoiSearchListener(WbStartActivity.this);
                        poiSearch.searchPOIAsyn();
                    } catch (AMapException e) {
                        Log.e(TAG, "地理编码失败", e);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {}
            });
        } catch (AMapException e) {
            Log.e(TAG, "地理编码失败", e);
        }
    }


    private void init() {

        // The order's coordinates go through MapHelper.bdTogcj02 before they become the target.
        // startMaintenance applies the same conversion when it passes the lift position to the
        // off-site dialog.
        final LatLng latLng = MapHelper.bdTogcj02(maintenanceOrder.getLat(), maintenanceOrder.getLon());
        targetLatLng = new LatLng(latLng.latitude, latLng.longitude);

        // throttleFirst lets one tap through per second and drops the rest, so a quick double tap
        // cannot open two chains of dialogs and requests.
        Disposable disposable = RxView.clicks(binding.flStart)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((v) -> {
                    checkLiftCollection();
                }, ex -> WXBLog.INSTANCE.e(TAG, "RxView.clicks fail", ex));
        compositeDisposable.add(disposable);

        RxPermissions rxPermissions = new RxPermissions(this);

        // RxPermissions emits true only when both location permissions are granted. On true,
        // location tracking starts. On false, a settings dialog is shown, the state becomes
        // LS_NO_PERMISSION and any running client is stopped.
        Disposable disposable1 = rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        //允许
                        startRequest();
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.wxbDialog)
                                .setTitle("温馨提示")
                                .setMessage(R.string.permission_location_denied)
                                .setPositiveButton("去设置", (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                    startActivity(intent);
                                }).setNegativeButton("暂不设置", (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                }).create();
                        AlertDialogUtil.show(getActivity(), alertDialog);
                        // With this state a start can still go ahead through the off-site dialog;
                        // outSiteArrive then marks the record as type 3.
                        refreshUIByState(LS_NO_PERMISSION);
                        stopLocation();

                    }
                });
        compositeDisposable.add(disposable1);


    }

    /**
     * A collect flag of 0 blocks the start. Confirming opens the collection page with start mode 3
     * and this register code, and finishes this screen, so starting must be redone afterwards. Any
     * other flag value moves on to the permission check.
     */
    private void checkLiftCollection() {

        if(maintenanceOrder.getCollectFlag() == 0){
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.wxbDialog)
                    .setTitle("提示")
                    .setMessage("该电梯尚未进行采集，请先采集后才可以开始维保")
                    .setPositiveButton("去采集", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        Intent intent = new Intent(getActivity(), CollectReportDetailV2Activity.class);
                        intent.putExtra("key_start_mode", 3);
                        intent.putExtra("key_register_code", maintenanceOrder.getRegistCode());
                        startActivity(intent);
                        finish();
                    })
                    .setNegativeButton("取消", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    })
                    .create();
            AlertDialogUtil.show(getActivity(), alertDialog);
        } else {
            requestMaintAuth(getActivity());

        }


    }

    /**
     * Asks the server whether the user may maintain. With maintEnable 1 the confirmation dialog
     * opens; any other value shows the certification dialog instead. Null data or a non-200 code
     * is thrown into the error consumer, which toasts with the given context.
     */
    private void requestMaintAuth(Context context) {

        Disposable disposable = ServerManagerV2.INS.getUserService()
                .maintAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coreResponseDto -> {
                    String msg = coreResponseDto.getMessage();
                    int code = coreResponseDto.getCode();
                    if(code == 200) {
                        MaintAuthDTO maintAuthDTO = coreResponseDto.getData();
                        if (maintAuthDTO != null) {
                            int maintAuth = maintAuthDTO.getMaintEnable();
                            //如果有维保权限
                            if (maintAuth == 1) {
                                showStartMaintenanceConfirmDialog();
                            } else {
                                //这里需要弹出对话框，去申请;
                                CertificationsUtil.showStartMaintenanceConfirmDialog(getActivity());
                            }
                        } else {
                            throw new Exception("资质证书数据为空");
                        }
                    } else throw new Exception(msg);
        }, error -> {
            WXBLog.INSTANCE.e(TAG, "获取资质证书信息失败", error);
            Toast.makeText(context, String.format("获取资质证书信息失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
        });

        compositeDisposable.add(disposable);
    }

    private void stopLocation() {
        // Calling this twice is harmless, because the client is set to null after being destroyed,
        // and that also lets startRequest create a new one.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Public entry for location tracking, called after the permission grant and by the delayed
     * relocation timer. The isDestroyed check stops a late call from creating a client that
     * onDestroy would never release.
     */
    public void startRequest() {

        if(isDestroyed()) {
            return;
        }

        if (locationClient == null) {
            try {
                locationClient = AMapUtil.getAMapCoordinate(getApplicationContext(), aMapLocation -> {
                    // A null location or a non-zero error code counts as a failed fix. The state
                    // becomes LS_FAIL and currentlatLng is cleared, so a start at this point
                    // records "0" coordinates.
                    if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                        WXBLog.INSTANCE.d(TAG, "onLocationChanged aMapLocation is null");
                        refreshUIByState(LS_FAIL);
                        currentlatLng = null;
                        return;
                    }

                    currentlatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    // Distance in metres between the lift target and the current fix.
                    float currentDistance = AMapUtils.calculateLineDistance(targetLatLng, currentlatLng);


                    float checkDistance = maintenanceOrder.getCheckDistance();


                    // A check distance of zero or less falls back to 1000. Example: 800 m from the
                    // lift with check distance 0 gives 1000 and arrival true; the same spot with
                    // check distance 500 gives arrival false.
                    if (checkDistance <= 0) {
                        checkDistance = 1000;
                        WXBLog.INSTANCE.w(TAG, "CheckDistance is <=0, set default to 1000");
                    }
                    boolean arrival = currentDistance <= checkDistance;


                    WXBLog.INSTANCE.d(TAG, "onLocationChanged currentDistance:" + currentDistance + " checkDistance:"
                            + checkDistance + " arrival:" + arrival + " isDebug:" + false);


                    isReallyArrival = arrival;

                    // An in-range fix closes an off-site dialog that is still showing. The state
                    // then becomes LS_START, so the next tap takes the normal start path.
                    if (isReallyArrival && outSiteArriveDialog != null && outSiteArriveDialog.getDialog() != null && outSiteArriveDialog.getDialog().isShowing()) {
                        outSiteArriveDialog.dismiss();
                    }

                    // 更新UI：未开启定位校验时直接正常签到
                    if (maintenanceOrder.getIsLocationCheck() == 0)
                        refreshUIByState(LS_START);
                    else
                        refreshUIByState(arrival ? LS_START : LS_OUT);

                    // Every successful fix sends a reverse-geocode query with a 200 radius in the
                    // geocoder's AMAP coordinate type. Its result, and the POI search after it,
                    // refresh addressStr.
                    LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    WXBLog.INSTANCE.d(TAG, String.format("initData: query point = %s", latLonPoint));
                    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                    if (geocoderSearch != null) {
                        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
                    }
                });
                // If building or starting the client throws, the error is only logged, and the
                // state stays as it was, usually LS_LOCATING.
                locationClient.startLocation();
            } catch (Exception e) {
                Log.e(TAG, "定位失败", e);
            }
        }


    }

    private void refreshUIByState(int locationState) {
        // Repeated fixes in the same state leave the views untouched. This early return is also
        // why the initial value -1 matters.
        if (this.locationState == locationState)
            return;
        this.locationState = locationState;
        switch (locationState) {
            case LS_LOCATING:
                binding.tvStart.setText("定位中");
                binding.tvLocationInfo.setText("定位中");
                binding.ivStart.setImageResource(R.drawable.shape_maint_start_normal);
                break;
            case LS_START:
                // %n in String.format adds the platform line separator, so the button shows two
                // lines.
                binding.tvStart.setText(String.format("正常签到%n开始维保"));
                binding.tvLocationInfo.setText("定位成功，点击开始维保");
                binding.ivStart.setImageResource(R.drawable.shape_maint_start_normal);
                break;
            case LS_OUT:
                // LS_OUT, LS_NO_PERMISSION and LS_FAIL share the off-site label and the exception
                // icon, and differ only in their hint text.
                binding.tvStart.setText(String.format("异地签到%n开始维保"));
                binding.tvLocationInfo.setText("您当前不在电梯定位范围内，请重新定位；\n或点击“异地签到”反馈定位错误后开始维保。");
                binding.ivStart.setImageResource(R.drawable.shape_maint_start_exception);
                break;
            case LS_NO_PERMISSION:
                binding.tvStart.setText(String.format("异地签到%n开始维保"));
                binding.tvLocationInfo.setText("定位权限未开启，无法定位去开启");
                binding.ivStart.setImageResource(R.drawable.shape_maint_start_exception);
                break;
            case LS_FAIL:
                binding.tvStart.setText(String.format("异地签到%n开始维保"));
                binding.tvLocationInfo.setText("抱歉，获取定位失败，请重新定位");
                binding.ivStart.setImageResource(R.drawable.shape_maint_start_exception);
                break;
        }

    }

    private void showStartMaintenanceConfirmDialog() {


        // The final confirmation before startMaintenance. Cancelling leaves the state and the
        // order unchanged.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.wxbDialog)
                .setTitle("开始维保")
                .setMessage("为避免错误维保电梯，请确认电梯信息后再进行维保作业")
                .setPositiveButton("确认", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    startMaintenance();
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .create();
        AlertDialogUtil.show(getActivity(), alertDialog);
    }

    private void startMaintenance() {
        // The path depends on locationState at the moment of confirmation, not on a fresh fix.
        switch (locationState) {
            default:
                Snackbar.make(binding.getRoot(), "定位中...", Snackbar.LENGTH_SHORT).show();
                break;
            case LS_LOCATING:
                Snackbar.make(binding.getRoot(), "定位中...", Snackbar.LENGTH_SHORT).show();
                break;
            case LS_START:
                // A maintenance type of 5 sends the order to the on-demand work-item flow; every
                // other type uses the regular sheet list.
                if (maintenanceOrder.getMaintType() == 5) {
                    requestCsdnMaintSheetListV3();
                } else {
                    requestMaintSheetList();
                }
                break;
            case LS_OUT:
            case LS_NO_PERMISSION:
            case LS_FAIL:
                // The dialog receives the order number and a one-element target list. It also gets
                // the current fix, which may be null, the last addressStr, whether the check is
                // enforced (isLocationCheck == 1), and the check distance.
                int isLocationCheck = maintenanceOrder.getIsLocationCheck();
                LatLng latLng = MapHelper.bdTogcj02(maintenanceOrder.getLat(), maintenanceOrder.getLon());
                ArrayList<LatLng> latLngs = new ArrayList<>(1);
                latLngs.add(latLng);
                outSiteArriveDialog = OutSiteArriveFragment.newInstance(1,
                        maintenanceOrder.getOrderNo(), latLngs, currentlatLng, addressStr, isLocationCheck == 1, maintenanceOrder.getCheckDistance());
                outSiteArriveDialog.show(getSupportFragmentManager(), "OutSiteArriveFragment");
                outSiteArriveDialog.setOnOutSiteArriveListener(new OutSiteArriveFragment.OnOutSiteArriveListener() {
                    @Override
                    public void onArrivedInSite(boolean isFootMarkActionNow) {

                    }

                    @Override
                    public void onArrivedOutSite(OutSiteArriveRequest request) {
                        // When there is a photo, it is copied on the io thread with
                        // MaintFileUtil.copyOutSitePhoto, and the request's image path is replaced
                        // by the copy's path before outSiteArrive runs. A failed copy only toasts,
                        // and maintenance does not start.
                        String imgPath = request.getImgUrl();

                        if (TextUtils.isEmpty(imgPath)) {

                            outSiteArrive(request);
                        } else {
                            Disposable disposable = Observable.just(imgPath)
                                    .map(path -> {
                                        File copyFile = MaintFileUtil.copyOutSitePhoto(getActivity(), maintenanceOrder, path);
                                        String filePath = copyFile.getAbsolutePath();
                                        request.setImgUrl(filePath);
                                        return request;
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(outSiteArriveRequest -> {
                                        outSiteArrive(request);
                                    }, error -> {
                                        WXBLog.INSTANCE.e(TAG, "获取保养单错误", error);
                                        Toast.makeText(getActivity(), String.format("复制图片异常(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
                                    });
                            compositeDisposable.add(disposable);
                        }
                    }

                    @Override
                    public void onOutSiteDialogDismiss() {

                    }

                    @Override
                    public void onClickPositionErrorHint() {
                        // Opens the collection detail route in start mode 3 when a register code
                        // exists, and finishes this screen either way.
                        if(!TextUtils.isEmpty(maintenanceOrder.getRegistCode())){
                            ARouter.getInstance()
                                    .build("/collect/detail")
                                    .withInt("key_start_mode", 3)
                                    .withString("key_register_code", maintenanceOrder.getRegistCode())
                                    .navigation(getActivity());
                        }

                        finish();
                    }
                });
                break;
        }


    }

    private void outSiteArrive(OutSiteArriveRequest request) {
        // The remote-arrival permission is taken to be present when its URL lookup is non-empty.
        // Without it, nothing is stored and the start stops here.
        if (TextUtils.isEmpty(UserPermissionUtil.getUrl("WB_TASK_WEIBAO_REMOTEARRIVAL"))) {
            WXBLog.INSTANCE.e(TAG, "您没有权限异地到达");
            Toast.makeText(this, "您没有权限异地到达", Toast.LENGTH_SHORT).show();
            return;
        }

        currentOutSiteArriveRequest = request;
        // The expected time is cleared on the request before it is stored.
        currentOutSiteArriveRequest.setExpectTime(null);

        String platStr = currentOutSiteArriveRequest.getPlat();
        String plonStr = currentOutSiteArriveRequest.getPlon();

        // Coordinates that fail to parse stay 0. Example: plat "26.1" with plon "abc" leaves plat
        // 26.1 and plon 0, so the request gets type 2.
        double plat = 0;
        double plon = 0;
        try {
            plat = Double.parseDouble(platStr);
            plon = Double.parseDouble(plonStr);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // 类型：3-定位权限未开启，1-已获取坐标，2-未获取坐标

        if (locationState == LS_NO_PERMISSION) {
            // No permission takes priority: type 3 is set even if the request carries coordinates.
            currentOutSiteArriveRequest.setType(3);
        } else {
            if (plat != 0 && plon != 0)
                currentOutSiteArriveRequest.setType(1);
            else
                currentOutSiteArriveRequest.setType(2);
        }


        // Storing the record here makes currentOutSiteArriveRequest non-null, so the later
        // saveOutSiteArriveInfo on the start path keeps this record. Sheet loading then continues
        // exactly as for an in-range start.
        LocalCache.saveOutSiteArriveInfo(currentOutSiteArriveRequest);

        if (maintenanceOrder.getMaintType() == 5) {
            requestCsdnMaintSheetListV3();
        } else {
            requestMaintSheetList();
        }

    }

    private void requestMaintSheetList() {
        // The permission lookup returns the URL the sheet list is fetched from. An empty URL means
        // no permission, and the method stops before any request.
        String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINITEMLIST");
        if (TextUtils.isEmpty(url)) {
            WXBLog.INSTANCE.e(TAG, "您没有权限获取保养单");
            Toast.makeText(getActivity(), "您没有权限获取保养单", Toast.LENGTH_SHORT).show();
            return;
        }

        // Runs on the io thread: the response is checked, the sheets are stored, and the type list
        // for this order is read back. The selection dialog then opens on the main thread, and a
        // blocking overlay covers the screen until the chain ends.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .getMaintSheetList(url, "")
                .flatMap(new FlatMapFunction<>())
                .map(maintSheetResponse -> {
                    // A null response, a null list or an empty list each throw, which sends the
                    // chain to the fallback in the error consumer.
                    if (maintSheetResponse == null) {
                        throw new Exception("获取保养单错误(服务端返回为空)");
                    }

                    List<MaintSheet> maintSheetList = maintSheetResponse.getMaintSheetList();
                    if (maintSheetList == null) {
                        throw new Exception("获取保养单错误(列表为空)");
                    }
                    if (maintSheetList.size() == 0) {
                        throw new Exception("获取保养单错误(列表为0)");
                    }

                    for (MaintSheet maintSheet : maintSheetList) {
                        maintSheet.addItemSheetId();
                    }
                    //存入数据库
                    MaintDaoAccess.getInstance().clearMaintSheet();
                    MaintDaoAccess.getInstance().insertOrUpdateSheetList(maintSheetList);

                    List<MaintenanceItem.MaintTypeInfo> maintTypeInfoList = MaintDaoAccess.getInstance().loadMaintTypeListFromMaintSheet(maintenanceOrder).first;
                    // The order-filtered type list comes first. When it is empty, the list from
                    // all stored sheets is used. When both are empty, the chain throws.
                    if (maintTypeInfoList == null || maintTypeInfoList.size() == 0) {
                        List<MaintenanceItem.MaintTypeInfo> maintTypeInfoAllList = MaintDaoAccess.getInstance().loadMaintTypeListFromMaintSheetAll(maintenanceOrder).first;
                        if (maintTypeInfoAllList == null || maintTypeInfoAllList.size() == 0) {
                            throw new Exception("无法获取维保项信息");
                        }
                        maintTypeInfoList = maintTypeInfoAllList;
                    }
                    return maintTypeInfoList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(this::selectMaintType, error -> {
                    // On any failure the same two-level lookup runs against whatever the local
                    // database holds. If the failure came before clearMaintSheet, that is the
                    // previous stored sheets. A toast appears only when neither list has entries.
                    WXBLog.INSTANCE.e(TAG, "获取保养单错误", error);
                    List<MaintenanceItem.MaintTypeInfo> maintTypeInfoList = MaintDaoAccess.getInstance().loadMaintTypeListFromMaintSheet(maintenanceOrder).first;
                    if (maintTypeInfoList != null && maintTypeInfoList.size() != 0) {
                        selectMaintType(maintTypeInfoList);
                    } else {
                        List<MaintenanceItem.MaintTypeInfo> maintTypeInfoAllList = MaintDaoAccess.getInstance().loadMaintTypeListFromMaintSheetAll(maintenanceOrder).first;
                        if (maintTypeInfoAllList != null && maintTypeInfoAllList.size() != 0) {
                            selectMaintType(maintTypeInfoAllList);
                        } else {
                            Toast.makeText(getActivity(), "暂时无法获取保养单列表，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }

                });
        compositeDisposable.add(disposable);

    }

    private void selectMaintType(List<MaintenanceItem.MaintTypeInfo> maintTypeInfoList) {
        // The dialog shows with no preselection (-1). The chosen type's fields are written to the
        // order on the io thread, then the server call and finish follow on the main thread.
        MaintTypeSelectUtil.selectMaintType(getActivity(), "选择维保类型", maintTypeInfoList, -1, (maintTypeInfo, which) -> {
            Disposable disposable = Observable.just(maintTypeInfo)
                    .observeOn(Schedulers.io())
                    .map(mti -> {
                        // 设置工单信息
                        maintenanceOrder.setMaintType(mti.maintType);
                        // Sheet-based starts use maintenance model "1"; periodic on-demand starts
                        // use "2" and targeted ones "3".
                        maintenanceOrder.setMaintTypeName(mti.maintTypeName);
                        maintenanceOrder.setMaintModel("1");
                        // The start time is stored before the status becomes DOING, so the time
                        // record exists by the time the state event is posted.
                        setStartTime();
                        maintenanceOrder.setStatus(MaintOrderState.Maint_TYPE_DOING.getmState());
                        // 1 when the last distance test was in range, otherwise 2. This holds even
                        // when the order does not enforce the location check.
                        maintenanceOrder.setLocated(isReallyArrival ? 1L : 2L);

                        // 设置所选 保养单 信息
                        maintenanceOrder.setMaintSheetId(mti.sheetId);
                        maintenanceOrder.setMaintSheetName(mti.sheetName);

                        // 发送 工单的状态 事件
                        MaintRelativeEntityConvertHelp.MaintStateChangeEvent event = new MaintRelativeEntityConvertHelp.MaintStateChangeEvent(getApplicationContext(), maintenanceOrder.getOrderNo(), MaintOrderState.Maint_TYPE_DOING, maintenanceOrder.getMaintTypeName());
                        // Posted through EventBus's default bus from the io thread; subscribers
                        // see the order number, the DOING state and the chosen type name.
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);

                        // Creates and stores an arrival record from the current fix only when the
                        // off-site flow has not already stored one.
                        saveOutSiteArriveInfo();

                        // The sheet-based variant gets the activity and the order. The on-demand
                        // paths call the overload that takes an explicit position list.
                        MaintRelativeEntityConvertHelp.generateDefaultDoingMaintRelatedInfo(getActivity(), maintenanceOrder);
                        sendStartBroad();
                        return maintenanceOrder;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(order -> {
                        // The server request starts before finish(). Its doFinally then opens the
                        // doing screen, whether the server call succeeds or fails.
                        requestStartMaint(order);
                        finish();
                    }, ex -> {
                        Toast.makeText(getActivity(), "执行维保单失败", Toast.LENGTH_SHORT).show();
                        WXBLog.INSTANCE.e(TAG, "doing maintenance fail", ex);
                    });
            compositeDisposable.add(disposable);

        });
    }

// =========================== 按需维保 ===========================================================

    private void requestCsdnMaintSheetListV3() {
        // Fetches both the periodic and the targeted on-demand work items for this lift. The kinds
        // that have items are offered for choice; with neither, a toast is shown.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .getMaintCsdnWorkItemListV3(maintenanceOrder.getRegistCode())
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(response -> {

                    // Two item sets come back: a periodic group with its own item list, and a
                    // targeted list grouped by position. Each counts as present only when it holds
                    // at least one entry.
                    PeriodicityWorkItemGroupDTO periodicityWorkItemGroup = response.getPeriodicityWorkitemGroup();
                    ArrayList<MaintCsdnPositionDTO> pertinenceWorkitemList = response.getPertinenceWorkitemList();

                    boolean periodicityEmpty = true;
                    boolean pertinenceEmpty = true;

                    // The periodic group counts only when the group and its item list are both
                    // non-null and the list is non-empty.
                    if (periodicityWorkItemGroup != null && periodicityWorkItemGroup.getItemList() != null && periodicityWorkItemGroup.getItemList().size() != 0) {
                        periodicityEmpty = false;
                    }
                    if (pertinenceWorkitemList != null && pertinenceWorkitemList.size() != 0) {
                        pertinenceEmpty = false;
                    }
                    if (periodicityEmpty && pertinenceEmpty) {
                        Toast.makeText(getActivity(), "暂时无法获取保养单列表，请稍后再试", Toast.LENGTH_SHORT).show();
                    } else {
                        showCsdnMaintTypeSelectDialog(periodicityWorkItemGroup, pertinenceWorkitemList, periodicityEmpty, pertinenceEmpty);
                    }

                }, error -> {
                    WXBLog.INSTANCE.e(TAG, "获取按需维保列表失败", error);
                    Toast.makeText(getActivity(), "暂时无法获取保养单列表，请稍后再试", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void showCsdnMaintTypeSelectDialog(PeriodicityWorkItemGroupDTO periodicityWorkItemGroup, ArrayList<MaintCsdnPositionDTO> pertinenceWorkitemList, boolean periodicityEmpty, boolean pertinenceEmpty) {

        // The choice list has one or two entries, in a fixed order: periodic first, then targeted.
        List<String> items = new ArrayList<>();
        if(!periodicityEmpty) {
            items.add("按需维保-周期性");
        }
        if(!pertinenceEmpty) {
            items.add("按需维保-针对性");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), com.torsaro.weibao.lib_base.R.style.wxbDialog);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item);
        arrayAdapter.addAll(items);
        builder.setTitle("请选择维保类型");
        builder.setNegativeButton(com.torsaro.weibao.lib_base.R.string.cancel, (dialog, which) ->dialog.dismiss());
        builder.setSingleChoiceItems(arrayAdapter, -1, (dialog, which) -> {
            // With only one kind present, the tapped index is ignored and the present kind runs.
            // Example: only targeted items gives a single entry at index 0, which still opens the
            // targeted selection.
            if(periodicityEmpty || pertinenceEmpty) {
                if(!periodicityEmpty) {
                    // 仅是周期性
                    onSelectPeriodicity(periodicityWorkItemGroup);
                } else {
                    // 仅是针对性
                    MaintenanceItemSelectV3Activity.startForResult(getActivity(), REQUEST_CODE_CSDN_ITEM_SELECT_V3, getCSDNPositionABList(pertinenceWorkitemList));
                }
            } else {
                // With both kinds present, index 0 is periodic and index 1 is targeted.
                if(which == 0) {
                    // 周期性
                    onSelectPeriodicity(periodicityWorkItemGroup);
                } else if(which == 1) {
                    // The targeted choice opens the item selection screen for a result;
                    // onActivityResult handles the outcome.
                    MaintenanceItemSelectV3Activity.startForResult(getActivity(), REQUEST_CODE_CSDN_ITEM_SELECT_V3, getCSDNPositionABList(pertinenceWorkitemList));
                }
            }
            // The dialog closes after the action has started, including when onSelectPeriodicity
            // has already called finish().
            dialog.dismiss();
        });
        builder.show();

    }

    private ArrayList<CSDNPositionAB> getCSDNPositionABList(ArrayList<MaintCsdnPositionDTO> pertinenceWorkitemList) {
        // Each position DTO becomes a bean that starts unselected and collapsed, so the selection
        // screen opens with nothing chosen.
        ArrayList<CSDNPositionAB> positionAbs = new ArrayList<>();
        for (MaintCsdnPositionDTO positionDTO : pertinenceWorkitemList) {
            positionAbs.add(getCsdnPositionAB(positionDTO));
        }
        return positionAbs;
    }
    private CSDNPositionAB getCsdnPositionAB(MaintCsdnPositionDTO positionDTO) {
        String positionCode = positionDTO.getPositionCode();
        String positionName = positionDTO.getPositionName();
        ArrayList<MaintCsdnWorkItemDTO> workitemDTOList = positionDTO.getWorkitemDTOList();

        CSDNPositionAB csdnPositionAB = new CSDNPositionAB();
        csdnPositionAB.setPositionName(positionName);
        csdnPositionAB.setPositionCode(positionCode);
        ArrayList<CSDNItemAB> items = new ArrayList<>();
        // A position whose work-item list is null gets an empty item list rather than null.
        if(workitemDTOList != null) {
            for (MaintCsdnWorkItemDTO maintCsdnWorkItemDTO : workitemDTOList) {
                items.add(getCsdnItemAB(maintCsdnWorkItemDTO));
            }
        }
        csdnPositionAB.setItems(items);
        csdnPositionAB.setSelected(false);
        csdnPositionAB.setExpand(false);
        return csdnPositionAB;
    }
    private CSDNItemAB getCsdnItemAB(MaintCsdnWorkItemDTO maintCsdnWorkItemDTO) {
        // Copies the work-item fields one to one and marks the item unselected.
        CSDNItemAB csdnItemAB = new CSDNItemAB();
        csdnItemAB.setId(maintCsdnWorkItemDTO.getId());
        csdnItemAB.setIsNeedPhoto(maintCsdnWorkItemDTO.getIsNeedPhoto());
        csdnItemAB.setItemCode(maintCsdnWorkItemDTO.getItemCode());
        csdnItemAB.setItemName(maintCsdnWorkItemDTO.getItemName());
        csdnItemAB.setMaintType(maintCsdnWorkItemDTO.getMaintType());
        csdnItemAB.setMaintTypeName(maintCsdnWorkItemDTO.getMaintTypeName());
        csdnItemAB.setMark(maintCsdnWorkItemDTO.getMark());
        csdnItemAB.setPhotoNum(maintCsdnWorkItemDTO.getPhotoNum());
        csdnItemAB.setPositionCode(maintCsdnWorkItemDTO.getPositionCode());
        csdnItemAB.setPositionName(maintCsdnWorkItemDTO.getPositionName());
        csdnItemAB.setRemark(maintCsdnWorkItemDTO.getRemark());
        csdnItemAB.setSelected(false);
        return csdnItemAB;
    }

    /**
     * Runs on the main thread and writes the order, event, arrival record, related info and
     * broadcast in the same order as the sheet-list path, then closes this screen.
     */
    private void onSelectPeriodicity(PeriodicityWorkItemGroupDTO periodicityWorkItemGroup) {

        // 按需维保，MaintType 为 5
        maintenanceOrder.setMaintType(5);
        maintenanceOrder.setMaintTypeName("按需维保");
        // Periodic on-demand starts use maintenance model "2".
        maintenanceOrder.setMaintModel("2");
        setStartTime();
        maintenanceOrder.setStatus(MaintOrderState.Maint_TYPE_DOING.getmState());
        maintenanceOrder.setLocated(isReallyArrival ? 1L : 2L);
        // 设置所选 保养单 信息
        maintenanceOrder.setMaintSheetId(periodicityWorkItemGroup.getId());
        // The periodic group's id and name take the place of the sheet id and sheet name.
        maintenanceOrder.setMaintSheetName(periodicityWorkItemGroup.getName());

        // addCsdnItems fills this list with one position per distinct position code, and the
        // related-info generator below receives it.
        ArrayList<MaintenancePosition> positions = new ArrayList<>();


        addCsdnItems(positions, periodicityWorkItemGroup.getItemList());

        // 发送 工单的状态 事件
        MaintRelativeEntityConvertHelp.MaintStateChangeEvent event = new MaintRelativeEntityConvertHelp.MaintStateChangeEvent(getApplicationContext(), maintenanceOrder.getOrderNo(), MaintOrderState.Maint_TYPE_DOING, maintenanceOrder.getMaintTypeName());
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        saveOutSiteArriveInfo();
        // Related info is generated from these positions instead of from a stored sheet.
        MaintRelativeEntityConvertHelp.generateDefaultDoingMaintRelatedInfo(maintenanceOrder, positions);
        sendStartBroad();

        requestStartMaint(maintenanceOrder);
        finish();

    }

    /**
     * Builds the order's positions from the beans returned by the selection screen and starts
     * maintenance with model "3". It writes the order and the records in the same order as the
     * periodic path, then calls the server and closes the screen.
     */
    private void onSelectPertinence(ArrayList<CSDNPositionAB> positionABList) {

        // 按需维保，MaintType 为 5
        maintenanceOrder.setMaintType(5);
        // 修改工单的维保类型 为 5 按需维保
        maintenanceOrder.setMaintTypeName("按需维保");
        maintenanceOrder.setMaintModel("3");
        setStartTime();
        maintenanceOrder.setStatus(MaintOrderState.Maint_TYPE_DOING.getmState());
        maintenanceOrder.setLocated(isReallyArrival ? 1L : 2L);

        List<MaintenancePosition> positionList = new ArrayList<>();


        // Each returned bean becomes one position holding all of that bean's items, with the
        // position code and name copied onto every item.
        for (CSDNPositionAB positionAB : positionABList) {
            MaintenancePosition maintenancePosition = new MaintenancePosition();
            String positionCode = positionAB.getPositionCode();
            String positionName = positionAB.getPositionName();
            ArrayList<CSDNItemAB> items = positionAB.getItems();
            maintenancePosition.setOrderNo(maintenanceOrder.getOrderNo());
            maintenancePosition.setPositionCode(positionCode);
            maintenancePosition.setPositionName(positionName);

            ArrayList<MaintenanceItem> maintenanceItemList = new ArrayList<>();
            for (CSDNItemAB item : items) {
                MaintenanceItem maintenanceItem = new MaintenanceItem();
                maintenanceItem.setOrderNo(maintenanceOrder.getOrderNo());
                maintenanceItem.setPositionCode(positionCode);
                maintenanceItem.setPositionName(positionName);
                maintenanceItem.setItemCode(item.getItemCode());
                maintenanceItem.setItemName(item.getItemName());
                maintenanceItem.setMaintType(item.getMaintType());
                maintenanceItem.setMaintTypeName(item.getMaintTypeName());
                maintenanceItem.setRemark(item.getRemark());
                maintenanceItem.setState(-1);
                maintenanceItem.setStateName(null);
                maintenanceItem.setDescription(null);
                maintenanceItem.setItemValue(null);
                maintenanceItem.setPhotoNum(item.getPhotoNum());

                // Every item starts in the OK state with its localized name; the -1 and null
                // values above are replaced.
                maintenanceItem.setState(MaintItemState.Maint_ITEM_STATE_OK.getmState());
                maintenanceItem.setStateName(getString(com.torsaro.weibao.module_task.R.string.maint_item_state_ok));

                maintenanceItemList.add(maintenanceItem);
            }
            maintenancePosition.setMaintItem(maintenanceItemList);
            positionList.add(maintenancePosition);
        }

        // 发送 维保单状态 为正在维保的事件
        MaintRelativeEntityConvertHelp.MaintStateChangeEvent event = new MaintRelativeEntityConvertHelp.MaintStateChangeEvent(getApplicationContext(), maintenanceOrder.getOrderNo(), MaintOrderState.Maint_TYPE_DOING, maintenanceOrder.getMaintTypeName());
        // The remaining steps match onSelectPeriodicity: event, arrival record, related info,
        // broadcast, server call, then finish().
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        saveOutSiteArriveInfo();
        MaintRelativeEntityConvertHelp.generateDefaultDoingMaintRelatedInfo(maintenanceOrder, positionList);
        sendStartBroad();

        requestStartMaint(maintenanceOrder);
        finish();


    }


// ==============================================================================================================================================

    private void requestStartMaint(MaintenanceOrder order) {
        // Tells the server the order is now being executed. The result is only logged, and
        // doFinally opens the doing screen through CommonOrderClickHelp either way.
        StartMaintRequest request = new StartMaintRequest(order.getOrderNo());

        ServerManagerV2.INS.getBullService()
                .startMaint(request)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> CommonOrderClickHelp.startDoingWbOrder(getActivity(), order, false))
                .subscribe(o -> {
                    WXBLog.INSTANCE.i(TAG, "开始维保 修改状态为执行中成功");
                }, error -> {
                    WXBLog.INSTANCE.e(TAG, "开始维保 修改状态为执行中失败", error);
                });
        // Not added to compositeDisposable: finish() follows at once, and onDestroy would cancel
        // the request before the server has it.
    }

    /**
     * Sent through the app-wide LocalBroadcastManager, so only receivers in this process
     * registered for this action string get it.
     */
    private void sendStartBroad() {
        Intent intent = new Intent("start_maintenance_start");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
    }

// ==============================================================================================================================================

    private void saveOutSiteArriveInfo() {

        // With no off-site record yet: no fix gives "0" coordinates and a placeholder address. A
        // fix gives coordinates converted with gcj02tobd09 and the current addressStr, which may
        // still be null.
        if (currentOutSiteArriveRequest == null) {
            if (currentlatLng == null) {
                currentOutSiteArriveRequest = new OutSiteArriveRequest("0", "0", maintenanceOrder.getOrderNo(), null, null);
                currentOutSiteArriveRequest.setAddress("无法获取地址信息");
            } else {
                LatLng bdLatlng = MapHelper.gcj02tobd09(currentlatLng);
                currentOutSiteArriveRequest = new OutSiteArriveRequest(String.valueOf(bdLatlng.latitude), String.valueOf(bdLatlng.longitude), maintenanceOrder.getOrderNo(), null, null);
                currentOutSiteArriveRequest.setAddress(addressStr);
            }

            // Stored in LocalCache in the same way as the off-site record, so later steps read one
            // arrival record whichever path was taken.
            LocalCache.saveOutSiteArriveInfo(currentOutSiteArriveRequest);
        }
    }

    /* 按需维保-周期性 */
    private void addCsdnItems(List<MaintenancePosition> positions, List<MaintCsdnWorkItemDTO> workItemDTOList) {

        // Groups work items by position code and keeps the order in which codes first appear.
        // Example: codes A, B, A give [A with 2 items, B with 1 item]. The first item seen for a
        // code supplies that position's name.
        HashMap<String, MaintenancePosition> hashMap = new HashMap<>();
        for (MaintCsdnWorkItemDTO wi : workItemDTOList) {
            String positionCode = wi.getPositionCode();
            String positionName = wi.getPositionName();
            MaintenancePosition position = hashMap.get(positionCode);
            if (position == null) {
                position = getMaintenancePosition(positionCode, positionName);
                hashMap.put(positionCode, position);
                positions.add(position);
            }
            position.getMaintItem().add(getMaintenanceItem(wi, positionCode, positionName));
        }
    }

    private MaintenancePosition getMaintenancePosition(String positionCode, String positionName) {
        // A new position with an empty, mutable item list, so addCsdnItems can append to it
        // directly.
        MaintenancePosition maintenancePosition = new MaintenancePosition();
        maintenancePosition.setOrderNo(maintenanceOrder.getOrderNo());
        maintenancePosition.setPositionCode(positionCode);
        maintenancePosition.setPositionName(positionName);
        maintenancePosition.setMaintItem(new ArrayList<>());
        return maintenancePosition;
    }

    private MaintenanceItem getMaintenanceItem(MaintCsdnWorkItemDTO wi, String positionCode, String positionName) {
        // Converts one periodic work item for the given position and presets its state to OK, the
        // same way onSelectPertinence does.
        MaintenanceItem maintenanceItem = new MaintenanceItem();
        maintenanceItem.setOrderNo(maintenanceOrder.getOrderNo());
        maintenanceItem.setPositionCode(positionCode);
        maintenanceItem.setPositionName(positionName);
        maintenanceItem.setItemCode(wi.getItemCode());
        maintenanceItem.setItemName(wi.getItemName());
        maintenanceItem.setMaintType(wi.getMaintType());
        maintenanceItem.setMaintTypeName(wi.getMaintTypeName());
        maintenanceItem.setRemark(wi.getRemark());
        maintenanceItem.setState(-1);
        maintenanceItem.setStateName(null);
        maintenanceItem.setDescription(null);
        maintenanceItem.setItemValue(null);
        maintenanceItem.setPhotoNum(wi.getPhotoNum());

        maintenanceItem.setState(MaintItemState.Maint_ITEM_STATE_OK.getmState());
        maintenanceItem.setStateName(getString(R.string.maint_item_state_ok));
        return maintenanceItem;
    }

    private void setStartTime() {
        // Wall-clock start time formatted in the CHINA locale.
        String startTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        maintenanceOrder.setStartTime(startTime);
        SubmitOrderTimeCalcCacheBean timeCalcBean = new SubmitOrderTimeCalcCacheBean();
        timeCalcBean.setAppStartTime(startTime);
        // elapsedRealtime counts from boot and is not changed when the wall clock is set. The
        // cache entry keyed by order number holds both readings.
        timeCalcBean.setAppStartElapsedRealtime(SystemClock.elapsedRealtime());
        LocalCache.saveSubmitOrderTimeCalcBean(maintenanceOrder.getOrderNo(), timeCalcBean);
    }

    // ---------------------------------------------------------------------------------------------------------------------------------

    private void onClickLiftInfo() {
        WeexUtil.gotoLiftInfo(this, maintenanceOrder.getRegistCode());
    }

    private void initView() {
        // The toolbar is set up before the null check, so the back action still works when the
        // order is missing.
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        if (maintenanceOrder == null) {
            Snackbar.make(binding.getRoot(), "参数缺失", Snackbar.LENGTH_SHORT).show();
            return;
        }
        String plotName = maintenanceOrder.getPlotName();
        String liftName = maintenanceOrder.getLiftName();
        String registCode = maintenanceOrder.getRegistCode();
        String useUnitName = maintenanceOrder.getUseUnitName();
        String lastMaintTime = maintenanceOrder.getLastMaintTime();
        String planTimeStr = maintenanceOrder.getPlanTimeStr();
        String nextCheckDate = maintenanceOrder.getNextCheckDate();


        String useUnitContacter =  maintenanceOrder.getUseUnitContacter();
        String useUnitPhone =  maintenanceOrder.getUseUnitPhone();

        // The lift title comes from Utils.getLiftDescription, built from the plot name and lift
        // name.
        String displayLiftInfo = Utils.getLiftDescription(plotName, liftName);
        binding.tvLiftName.setText(displayLiftInfo);

        binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(registCode)));
        binding.tvUseUnitName.setText(String.format("使用单位：%s", StringUtil.emptyOrValue(useUnitName)));
        binding.tvLastMaintenanceDate.setText(String.format("上次维保日期：%s", StringUtil.emptyOrValue(lastMaintTime)));
        binding.tvUseUnitContact.setText(String.format("使用单位联系人-采集：%s", StringUtil.emptyOrValue(useUnitContacter)));
        binding.tvUseUnitPhone.setText(String.format("使用单位联系人手机-采集：%s", StringUtil.emptyOrValue(useUnitPhone)));


        String nextMaintTimeStr = null;
        // The plan time is parsed with the pattern yyyy-MM-dd and formatted again. A value that
        // does not fit the pattern throws, is logged, and leaves "--" on screen.
        if (!TextUtils.isEmpty(planTimeStr)) try {
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime nextMaintTime = DateTime.parse(planTimeStr, dateTimeFormatter);
            nextMaintTimeStr = nextMaintTime.toString(dateTimeFormatter);
        } catch (Exception e) {
            WXBLog.INSTANCE.e(TAG, "planTime parse error", e);
        }
        binding.tvNextMaintenanceDate.setText(StringUtil.defaultOrValue(nextMaintTimeStr, "--"));
        binding.tvNextCheckDate.setText(StringUtil.defaultOrValue(nextCheckDate, "--"));

        binding.llLiftInfo.setOnClickListener(v -> onClickLiftInfo());

        // Opens the order record list for this register code.
        binding.llMaintenanceContainer.setOnClickListener(v -> WbOrderRecordActivity.start(WbStartActivity.this, registCode));



        // init wires the start button and asks for permission. LS_LOCATING is then applied;
        // because the state starts at -1, this call is never skipped.
        init();
        refreshUIByState(LS_LOCATING);

        requestRemindMessage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu's item_more opens the popup built in onClickMenuItemMore.
        getMenuInflater().inflate(R.menu.maint_maintenance_start, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.item_more) {
            onClickMenuItemMore();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onClickMenuItemMore() {
        // Without an order, the popup is not built, since every action needs its order number.
        if (maintenanceOrder == null) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(getActivity(), binding.appbar.toolbar, Gravity.END);
        // "Not my task" is offered only for temporary orders whose refuse type is null; the other
        // two items are always added.
        if(maintenanceOrder.isTemp()
                && maintenanceOrder.getRefuseType() == null
                ) {
            popupMenu.getMenu()
                    .add(Menu.NONE, MENU_ITEM_ID_NOT_MINE_TASK, Menu.NONE, "不是我的任务")
                    .setOnMenuItemClickListener(mi -> {
                        onClickTaskActionWeibaoNotMine();
                        return true;
                    });
        }
        popupMenu.getMenu()
                .add(Menu.NONE, MENU_ITEM_ID_REMOVE_FROM_TODAY, 1, "从今日维保移除")
                .setOnMenuItemClickListener(mi -> {
                    onClickTaskActionWeibaoDeleteFromToday();
                    return true;
                });
        popupMenu.getMenu()
                .add(Menu.NONE, MENU_ITEM_ID_RELOCATION, 2, "重新定位")
                .setOnMenuItemClickListener(item -> {
                    // Relocation waits 3000 ms, then calls startRequest. While a client exists
                    // that call does nothing, so a new client starts only after stopLocation has
                    // cleared it, for example after a permission denial.
                    Disposable disposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(l -> {
                                startRequest();
                            });
                    compositeDisposable.add(disposable);
                    return true;
                });
        popupMenu.show();
    }

    private void onClickTaskActionWeibaoNotMine() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.wxbDialog)
                .setTitle("请注意")
                .setMessage("您确定不是您的任务吗？")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    requestDeleteTempOrder();
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .create();
        AlertDialogUtil.show(getActivity(), alertDialog);
    }

    /**
     * Asks the server to remove this temporary task, then deletes the local order on the io
     * thread. A local delete failure is only logged, so the success toast and finish() still
     * follow.
     */
    private void requestDeleteTempOrder() {

        RemoveTempMaintenanceTaskRequest request = new RemoveTempMaintenanceTaskRequest(maintenanceOrder.getOrderNo());
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .removeTempMaintenanceTask(request)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .map(o -> {

                    try {
                        MaintenanceUtil.deleteOrder(getActivity(), maintenanceOrder.getOrderNo());
                    } catch (Exception e) {
                        WXBLog.INSTANCE.e(TAG, "移除维保单失败", e);
                    }
                    return o;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Toast.makeText(getActivity(), "移除维保单成功", Toast.LENGTH_SHORT).show();
                    finish();
                }, error -> {
                    WXBLog.INSTANCE.e(TAG, "移除维保单失败", error);
                    Toast.makeText(getActivity(), String.format("移除维保单失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void onClickTaskActionWeibaoDeleteFromToday() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.wxbDialog)
                .setTitle("请注意")
                .setMessage("确认从今日移除维保任务吗？")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    requestDeleteMaintenanceFromToday();
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .create();
        AlertDialogUtil.show(getActivity(), alertDialog);
    }

    private void requestDeleteMaintenanceFromToday() {

        // Same flow as requestDeleteTempOrder, but the server call is the remove-from-today
        // request.
        RemoveFromTodayRequest request = new RemoveFromTodayRequest(maintenanceOrder.getOrderNo());
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .removeFromToday(request)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .map(o -> {

                    try {
                        MaintenanceUtil.deleteOrder(getActivity(), maintenanceOrder.getOrderNo());
                    } catch (Exception e) {
                        WXBLog.INSTANCE.e(TAG, "移除维保单失败", e);
                    }
                    return o;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Toast.makeText(getActivity(), "移除维保单成功", Toast.LENGTH_SHORT).show();
                    finish();
                }, error -> {
                    WXBLog.INSTANCE.e(TAG, "移除维保单失败", error);
                    Toast.makeText(getActivity(), String.format("移除维保单失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }


    @Override
    protected ActivityWbStartBinding initBinding(LayoutInflater inflater) {
        // Supplies the view binding that the base class inflates and keeps in binding.
        return ActivityWbStartBinding.inflate(inflater);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int position) {

        // Only the success code is accepted; any other code shows a toast and logs the code.
        if (position == SEARCH_RESULT_SUCCESS) {
            ArrayList<PoiItem> pois = poiResult.getPois();
            // An empty POI list changes nothing, and addressStr keeps its earlier value.
            if (pois.size() > 0) {

                currentPoiItem = pois.get(0);
                // Example: mAddress "ABC", township "T" and POI title "P" give addressStr "ABCTP".
                // Each part goes through StringUtil.emptyOrValue first.
                addressStr = String.format("%s%s%s", StringUtil.emptyOrValue(mAddress), StringUtil.emptyOrValue(mTownship), StringUtil.emptyOrValue(currentPoiItem.getTitle()));

                // The current fix and the new address go out as a local broadcast for receivers
                // registered on this action.
                Intent intent = new Intent();
                intent.putExtra("locationNow", currentlatLng);
                intent.putExtra("locationAddress", addressStr);
                intent.setAction("ACTION_WEIBAO_OUT_CHECK_LOCATION");
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
            }
        } else {
            Toast.makeText(getActivity(), "查询列表失败", Toast.LENGTH_SHORT).show();
            WXBLog.INSTANCE.e(TAG, String.format("查询列表失败 code = %d", position));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the targeted on-demand selection result is handled. A cancelled result or missing
        // data leaves the screen as it is.
        if (requestCode == REQUEST_CODE_CSDN_ITEM_SELECT_V3) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int resultAction = data.getIntExtra("result_action", 0);

                switch (resultAction) {
                    // Action 200 opens the self-repair start screen for this register code and
                    // closes this one; action 100 carries the chosen positions.
                    case 200:
                        SelfRepairStartActivity.start(WbStartActivity.this, maintenanceOrder.getRegistCode());
                        finish();
                        break;
                    case 100:


                        // A missing position list does nothing; otherwise the targeted start runs
                        // and finishes the screen.
                        ArrayList<CSDNPositionAB> positionABList = data.getParcelableArrayListExtra("result_position_list");
                        // 开始保养前处理 按需维保 针对性
                        if(positionABList != null) {
                            onSelectPertinence(positionABList);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}

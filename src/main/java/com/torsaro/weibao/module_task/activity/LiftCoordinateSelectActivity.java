/*
 * Lets the user pick a spot by panning a map, where the map's center is the selection, and returns
 * that point with an address. On start, a Baidu-system lift coordinate from the intent is
 * converted and shown if AMap has data for it; otherwise a one-shot device location centers the
 * map. Each finished camera move records the center, starts a reverse geocode, and bounces the
 * center marker. The geocode result fills the address fields and starts a POI search, and the
 * first POI found labels the address. Submit converts the center back to BD-09 and returns it with
 * the latest address fields and the echoed caller parameters.
 */
package com.torsaro.weibao.module_task.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.road.Crossroad;
import com.torsaro.log.WLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class LiftCoordinateSelectActivity extends BaseActivity
        implements LocationSource
        ,PoiSearch.OnPoiSearchListener
{
    private static final String TAG = "LiftCoordinateSelectAct";

    /**
     * Result code that onPoiSearched accepts as success; any other code only shows a toast and
     * logs, leaving the previous POI and address text in place.
     */
    public static final int SEARCH_RESULT_SUCCESS = 1000;

    /**
     * Intent key for the starting coordinate, which onCreate treats as Baidu-system; when absent,
     * liftLatLng is null and the device location is used instead.
     */
    public static final String EXTRA_LIFT_LATLNG = "extra_lift_latlng";


    private LatLng liftLatLng;
    /**
     * Set once the camera has been moved to the lift; after that, location fixes no longer move
     * the camera or start their own reverse geocode.
     */
    private boolean liftPositionShown;
    private MapView mv_map_area;
    private TextView tv_address;
    private ImageView iv_center_marker;

    private AMap aMap;
    private GeocodeSearch geocoderSearch;

    /**
     * 当前定位结果
     */
    private AMapLocation currentLocation;

    private CompositeDisposable compositeDisposable;


    /**
     * Supplied by the map in activate; successful fixes are forwarded to it so the map can draw
     * the location dot.
     */
    private OnLocationChangedListener onLocationChangedListener;
    /**
     * Stays null if the constructor in initData throws, which is why every use is null-checked.
     */
    public AMapLocationClient mlocationClient;//定位服务
    public AMapLocationClientOption mLocationOption; // 定位参数

    /**
     * GCJ-02 target of the last finished camera move; null until the first move finishes, and
     * submit is refused while it is null.
     */
    private LatLng currentCenterPoint;
    private Marker currentCenterMarker;

    /**
     * First POI of the latest successful search, or null when that search found none; sent back as
     * "poi" and used for "plotName".
     */
    PoiItem currentPoiItem;

    /**
     * 业务参数，返回给上一页
     */
    private String mAddress, mAddressDetail;
    /**
     * Copied straight from the latest reverse geocode result and overwritten by each new one.
     */
    private String mNeighborhood, mTownship;
    /**
     * Read from the intent and echoed back unchanged so the caller can tell which of its fields
     * the result belongs to; both positions default to 0 when absent.
     */
    private String mFieldProperty;
    private int mGroupPosition, mItemPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lift_coordinate_select);
        // initData runs first so the location client and geocoder exist, and initView sets aMap;
        // location is started only after both, because the location listener moves aMap.
        initData();
        initView(savedInstanceState);
        if (liftLatLng != null) {
            // Converts the Baidu-system input into AMap's GCJ-02 system before checking and
            // showing it.
            CoordinateConverter converter = new CoordinateConverter(getActivity());
            converter.from(CoordinateConverter.CoordType.BAIDU);
            converter.coord(liftLatLng);
            LatLng converted = converter.convert();
            // 如果电梯位置有效
            if (CoordinateConverter.isAMapDataAvailable(converted.latitude,converted.longitude)) {
                /**
                 * 直接移动到指定位置
                 */
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(converted, 18);
                aMap.moveCamera(cameraUpdate);
                // Keeps later location fixes from recentering the camera away from the lift.
                liftPositionShown = true;
            }
            else {
                // The converted point has no AMap data, so locate the device instead.
                if (mlocationClient != null) {
                    mlocationClient.startLocation();
                }
            }
        }
        else {
            if (mlocationClient != null) {
                mlocationClient.startLocation();
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView does not observe the activity lifecycle, so each lifecycle call is forwarded to
        // it by hand.
        mv_map_area.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_map_area.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mv_map_area.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mv_map_area.onDestroy();

        //AMapLocationClient用完一定要销毁，（不销毁会一直在后台定位耗电）
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        Intent intent = getIntent();
        liftLatLng = intent.getParcelableExtra(EXTRA_LIFT_LATLNG);
        mFieldProperty = intent.getStringExtra("fieldProperty");
        mGroupPosition = intent.getIntExtra("groupPosition", 0);
        mItemPosition = intent.getIntExtra("itemPosition", 0);

        // 以下是关于定位的处理
        try {
            // If this constructor throws, the catch below only logs and mlocationClient stays
            // null, so the map opens without any automatic centering.
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();

            //设置定位监听
            mlocationClient.setLocationListener(aMapLocation -> {
                if (aMapLocation != null) {
                    int errorCode = aMapLocation.getErrorCode();
                    if (errorCode == AMapLocation.LOCATION_SUCCESS) {
                        double longitude = aMapLocation.getLongitude();
                        double latitude = aMapLocation.getLatitude();
                        currentLocation = aMapLocation;
                        if (!liftPositionShown) {
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 18);
                            aMap.moveCamera(cameraUpdate);
                            LatLonPoint point = new LatLonPoint(latitude, longitude);
                            WLog.getInstance().i(TAG, String.format("initData: query point = %s", point));
                            // The 200 m radius here is narrower than the 2000 m one used for
                            // camera centers in onCameraChanged.
                            RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP); // 第一个参数表示坐标点，第二参数表示范围多少米，第三个参数表示坐标系类型
                            // 逆地理编码：根据坐标查询对应的地址信息
                            if (geocoderSearch != null) {
                                geocoderSearch.getFromLocationAsyn(query);
                            }
                        }

                        if (onLocationChangedListener != null) {
                            onLocationChangedListener.onLocationChanged(aMapLocation);
                        }
                    } else {
                        //记录错误码
                        WLog.getInstance().e(TAG, String.format("onLocationChanged: aMapLocation.errorCode = %d", errorCode));
                    }
                } else {
                    WLog.getInstance().e(TAG, "onLocationChanged: aMapLocation is null");
                }
            });

            //设置单次定位，定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置扫描间隔的时间
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

        } catch (Exception e) {
            WLog.getInstance().e(TAG, "定位失败", e);
        }

        /**
         * 逆地理编码，将坐标转换成地址
         */
        try {
            // One geocoder serves both the location listener and onCameraChanged, so this single
            // callback handles results from either source.
            geocoderSearch = new GeocodeSearch(this);
            // Builds two strings from the result. With province A, city B and an empty district,
            // mAddress is "A-B". With crossroads R1 and R2, street S and number N, mAddressDetail
            // is "R1-R2-SN". Empty parts are skipped, and each part is joined with "-".
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // i返回码
                    WLog.getInstance().i(TAG, "onGeocodeSearched: code = " + i);
                    if (regeocodeResult != null) {
                        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                        if (address != null) {
                            String province = address.getProvince();
                            String city = address.getCity();
                            String district = address.getDistrict();
                            String township = address.getTownship();
                            List<Crossroad> crossroads = address.getCrossroads();
                            StreetNumber streetNumber = address.getStreetNumber();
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
                                for (int i1 = 0; i1 < crossroads.size(); i1++) {
                                    String crossRoadName = crossroads.get(i1).getName();
                                    if (!TextUtils.isEmpty(crossRoadName)) {
                                        addressDetailList.add(crossRoadName);
                                    }
                                }
                            }
                            if (streetNumber != null) {
                                addressDetailList.add(String.format("%s%s", streetNumber.getStreet(), streetNumber.getNumber()));
                            }
                            String addressStr = TextUtils.join("-", addressList);
                            TextUtils.join("", addressList);
                            WLog.getInstance().d(TAG, String.format("onRegeocodeSearched: addressStr = %s", addressStr));
                            String addressDetailStr = TextUtils.join("-", addressDetailList);
                            WLog.getInstance().d(TAG, String.format("onRegeocodeSearched: addressDetailStr = %s", addressDetailStr));
                            // These fields are set before the POI search starts, so submit returns
                            // them even if that search fails.
                            mAddress = addressStr;
                            mAddressDetail = addressDetailStr;
                            mNeighborhood = address.getNeighborhood();
                            mTownship = township;
                            WLog.getInstance().d(TAG, String.format("onRegeocodeSearched: getNeighborhood = %s", address.getNeighborhood()));
                            // 根据结构化地址搜索附近的POI，取第一个作为小区名
                            PoiSearch.Query query = new PoiSearch.Query(address.getFormatAddress(), "", "0591");
                            query.setPageSize(3);
                            query.setPageNum(1);

                            try {
                                // PoiSearch construction can throw AMapException; in that case
                                // only the log below runs, and currentPoiItem keeps its earlier
                                // value.
                                PoiSearch poiSearch = new PoiSearch(LiftCoordinateSelectActivity.this, query);
                                poiSearch.setOnPoiSearchListener(LiftCoordinateSelectActivity.this);
                                poiSearch.searchPOIAsyn();
                            } catch (AMapException e) {
                                WLog.getInstance().e(TAG, "地理编码失败", e);
                            }

                        } else {
                            // 非正常
                            WLog.getInstance().e(TAG, "onRegeocodeSearched: RegeocodeAddress is null");
                        }

                    } else {
                        WLog.getInstance().e(TAG, "onRegeocodeSearched: regeocodeResult is null");
                    }
                }

                // Forward geocoding is not requested anywhere, so this callback is left empty.
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });

        } catch (AMapException e) {
            WLog.getInstance().e(TAG, "地理编码失败", e);
        }
    }

    private void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        setActionBarHomeBackStyle();
        mv_map_area = findViewById(R.id.mv_map_area);
        tv_address = findViewById(R.id.tv_address);
        iv_center_marker = findViewById(R.id.iv_center_marker);

        TextView tvSubmitBtn = findViewById(R.id.tv_submit_btn);
        // Submit works only after a camera move has finished; before that, it shows a toast and
        // the activity stays open.
        tvSubmitBtn.setOnClickListener(v -> {

            if (currentCenterPoint != null) {
                // 高德地图的坐标系是 GCJ-02，转换为百度的 BD-09 坐标
                LatLng transformedPoint = MapHelper.gcj02tobd09(currentCenterPoint);
                WLog.getInstance().i(TAG, "SelectedOriginalMapGeo: " + transformedPoint);
                WLog.getInstance().i(TAG, "SelectedTransformerMapGeo: " + transformedPoint);

                /**
                 * 地址信息，返回到上一层
                 */
                Intent intent = new Intent();
                // The point is sent both as a LatLng under "coordinate" and as separate latitude
                // and longitude doubles.
                intent.putExtra("coordinate", transformedPoint);
                intent.putExtra("Latitude", transformedPoint.latitude);
                intent.putExtra("Longitude", transformedPoint.longitude);
                intent.putExtra("poi", currentPoiItem);
                intent.putExtra("address", mAddress);
                intent.putExtra("addressDetail", mAddressDetail);
                intent.putExtra("neighborhood", mNeighborhood);
                intent.putExtra("township", mTownship);
                // "plotName" is added only when a POI was found, so a caller reading it gets no
                // value otherwise.
                if (currentPoiItem != null) {
                    intent.putExtra("plotName", currentPoiItem.getTitle());
                }
                if (!TextUtils.isEmpty(mFieldProperty)) {
                    intent.putExtra("fieldProperty", mFieldProperty);
                }
                intent.putExtra("groupPosition", mGroupPosition);
                intent.putExtra("itemPosition", mItemPosition);
                setResult(RESULT_OK, intent);
                finish();

            } else {
                WLog.getInstance().e(TAG, "还没有获取到坐标，请稍等");
                Toast.makeText(getActivity(), "还没有获取到坐标，请稍等", Toast.LENGTH_SHORT).show();
            }
        });

        // MapView's onCreate must receive the saved state before getMap is used to set up the map.
        mv_map_area.onCreate(savedInstanceState);
        aMap = mv_map_area.getMap();
        UiSettings uiSettings = aMap.getUiSettings();

        // Only the finish event is handled, so a pan starts one reverse geocode when it stops
        // rather than one per frame.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng latLng = cameraPosition.target;
                LiftCoordinateSelectActivity.this.onCameraChanged(latLng);
            }
        });

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // Registering this activity as the location source makes the map call activate, which
        // starts a location request and wires up the dot.
        aMap.setLocationSource(this);// 设置定位监听

        uiSettings.setMyLocationButtonEnabled(true);// 显示默认的定位按钮
    }

    /**
     * Runs for every finished camera move, including the first positioning. It records the new
     * center, starts a 2000 m reverse geocode whose result replaces the address fields, and
     * bounces the center marker.
     */
    private void onCameraChanged(LatLng latLng) {
        currentCenterPoint = latLng;
        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
        WLog.getInstance().d(TAG, String.format("onCameraChanged: query point = %s", point));
        RegeocodeQuery query = new RegeocodeQuery(point, 2000, GeocodeSearch.AMAP); // 第一个参数表示坐标点，第二参数表示范围多少米，第三个参数表示坐标系类型
        // 逆地理编码：根据地图中心坐标查询对应的地址信息
        if (geocoderSearch != null) {
            geocoderSearch.getFromLocationAsyn(query);
        }

        // 中心标记跳动动画：先上移，再落回原位
        iv_center_marker.animate()
                .translationYBy(-20)
                .setDuration(200)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // ViewPropertyAnimator keeps its listener across animate() calls, so it is
                        // cleared first; otherwise the downward move's end would start another
                        // bounce without end.
                        iv_center_marker.animate().setListener(null);
                        // Moving by +20 after the earlier -20 returns the marker to where it
                        // started; each leg takes 200 ms.
                        iv_center_marker.animate()
                                .translationYBy(20)
                                .setDuration(200)
                                .start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map calls this when the location layer is enabled; storing the listener is what lets
        // fixes from mlocationClient reach the location dot.
        this.onLocationChangedListener = onLocationChangedListener;
        // With setOnceLocation(true), each startLocation delivers a single fix. This call and the
        // ones in onCreate can each trigger one camera move and one reverse geocode, unless the
        // lift's own position is shown.
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }

    /**
     * Nothing is stopped here; the location client is stopped and destroyed only in onDestroy.
     */
    @Override
    public void deactivate() {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(com.amap.api.services.poisearch.PoiResult poiResult, int resultCode) {
        // This callback serves searches started by reverse geocodes from both location fixes and
        // camera moves; the last one to arrive sets currentPoiItem.
        if (resultCode == SEARCH_RESULT_SUCCESS) {// poiResult 和 resultCode 为 query 对应的查询结果和返回码
            //获取返回的数据
            List< PoiItem> list = poiResult.getPois();
            // With no POIs, currentPoiItem is cleared, so no plotName from an earlier center point
            // is returned.
            if (list.size() > 0) {
                // The first POI is taken as the place name. The shown text is mAddress followed by
                // its title, so "A-B" with a POI titled T reads "A-BT"; mAddressDetail is not
                // shown.
                currentPoiItem = list.get(0);
                tv_address.setText(String.format("%s%s", mAddress, currentPoiItem.getTitle()));
            } else {
                currentPoiItem = null;
            }
        } else {
            // A failed search leaves currentPoiItem and the address text as they were for the
            // previous point.
            Toast.makeText(getActivity(), "查询列表失败", Toast.LENGTH_SHORT).show();
            WLog.getInstance().e(TAG, String.format("查询列表失败 code = %d", resultCode));
        }
    }
}

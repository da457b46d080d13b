/*
 * Shows an elevator accident or fault order passed in the intent, tracks the device's position and
 * lets the worker sign in to the order. The sign-in is normal when the device is close to the
 * fault point, or goes through an out-of-site dialog when it is not. onCreate reads the order,
 * builds the location client and the reverse geocoder, fills the detail labels, and only then asks
 * for fine location permission before starting location. Each successful fix updates the button
 * state from the distance to the fault point and starts a reverse-geocode; that result starts a
 * POI search, and the first hit forms the address string that is broadcast locally and given to
 * the out-of-site dialog. Tapping the button sends a sign-in request with status 1 or 2 and, on
 * success, opens the submit screen and closes this one.
 */
package com.torsaro.weibao.module_task.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.torsaro.common.util.WXBLog
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest
import com.torsaro.weibao.lib_network.core.CsdnCodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.request.SignCsdnAccidentRequest
import com.torsaro.weibao.lib_network.user.response.SVLiftFaultDTO
import com.torsaro.weibao.module_task.databinding.ActivitySvliftFaultStartBinding
import com.torsaro.weibao.module_task.modules.rescue.outsite_arrive.OutSiteArriveFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 梯联网项目，梯联网电梯事故故障单(出发)
 */
class SVLiftFaultStartActivity : BaseActivity(), GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener  {
    companion object {
        private val TAG = "SVLiftFaultStartActivit"
        const val KEY_ORDER = "order"

        /**
         * Shared formatter that turns accidentHappenTime, read as epoch milliseconds, into the
         * "发生时间" label text.
         */
        private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

        /**
         * Values held in locationState; refreshUIByState maps each one to a button label and tint,
         * and onClickStart acts only on LS_START and LS_OUT.
         */
        const val LS_LOCATING = 0
        const val LS_START = 1 //可以签到
        const val LS_OUT = 2 //不可以签到
        const val LS_NO_PERMISSION = 3 //没有定位权限
        const val LS_FAIL = 4 // 定位失败。异常
    }
    /**
     * Order read from the intent extra KEY_ORDER; null if the extra is missing, in which case the
     * labels show empty text and requestArrive does nothing.
     */
    private var order: SVLiftFaultDTO? = null
    /**
     * Address built by onPoiSearched from province/city/district, township and the first POI
     * title; it is handed to the out-of-site dialog only when that dialog is first created.
     */
    private var addressStr: String? = null
    lateinit var binding: ActivitySvliftFaultStartBinding
    //故障点定位与自己的定位
    private var targetLatLng: LatLng? = null
    /**
     * Last successful fix, replaced on every location callback; null until the first fix arrives.
     */
    private var currentlatLng: LatLng? = null
    /**
     * Starts equal to LS_NO_PERMISSION, so the first refreshUIByState call with that same value
     * returns without changing the button.
     */
    var locationState = LS_NO_PERMISSION

    //权限管理，用来处理权限的回调
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Permission just granted: location can start now because initData has already built
            // the client.
            startLocation()
        } else {
            Toast.makeText(this, "需要定位权限来执行任务", Toast.LENGTH_SHORT).show()
        }
    }

    /***
     * 定位类
     */
    var mlocationClient: AMapLocationClient? = null

    /**
     * Created lazily on the first out-of-site tap and kept for reuse; dismissed automatically when
     * a later fix falls inside the sign-in radius.
     */
    private var outSiteArriveFragment: OutSiteArriveFragment? = null
    /**
     * The transfer screen returning RESULT_OK means the order was handed to another worker, so
     * this screen closes.
     */
    private val startTransLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * 地理编码搜索类，逆地理编码用
     */
    var geocodeSearch: GeocodeSearch? = null

    /**
     * Filled by onRegeocodeSearched; mAddress and mTownship are combined with the POI title in
     * onPoiSearched.
     */
    private var mAddress: String? = null
    private var mAddressDetail: String? = null
    private var mNeighborhood: String? = null
    private var mTownship: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySvliftFaultStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: initData loads the order that initView displays and creates the location
        // client that checkPermission may start.
        initData()
        initView()
        checkPermission()
        refreshUIByState(LS_NO_PERMISSION)
    }

    /**
     * 检查定位权限等权限
     */
    private fun checkPermission() {
        // Below API 23 the permission is granted at install time, so location starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查应用的权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // 已经有权限，可以获取位置信息
                startLocation()
            } else {
                // 请求权限
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Toast.makeText(this, "需要定位权限来执行任务", Toast.LENGTH_SHORT).show()
                }
                // The result arrives in requestPermissionLauncher, which either starts location or
                // shows a toast.
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        } else {
            startLocation()
        }
    }

    private fun initData() {
        //初始化需要用到的数据
        order = intent.getSerializableExtra(KEY_ORDER) as SVLiftFaultDTO?

        //初始化定位客户端.用来检测是否第一次到达，以及之后的定位
        try {
            // Continuous high-accuracy updates every 2000 ms; the client is only started later by
            // startLocation, after geocodeSearch below has been created.
            mlocationClient = AMapLocationClient(this)

            val option = AMapLocationClientOption().apply {
                isOnceLocation = false  // 是否为一次性定位
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                interval = 2000
            }

            mlocationClient?.setLocationOption(option)

            // Runs on every fix. A non-zero errorCode switches the button to the failure state and
            // skips the distance check and geocoding.
            mlocationClient?.setLocationListener { location ->
                if (location.errorCode == 0) {
                    //定位结果实时更新
                    currentlatLng = LatLng(location.latitude, location.longitude)
                    // targetLatLng falls back to 0.0 for a missing or non-numeric lat/lon, so such
                    // an order always measures far away and lands in LS_OUT.
                    val distance = AMapUtils.calculateLineDistance(targetLatLng, currentlatLng)
                    // The threshold is the order's signDistanceTh, or 500 when absent. For
                    // example, with 500: a distance of 320 gives LS_START, and a distance of 800
                    // gives LS_OUT.
                    if (distance <= (order?.signDistanceTh ?: 500)) {
                        refreshUIByState(LS_START)
                        //如果用户处于围栏范围内，就全部把这个异地签到弹窗给关闭了。
                        if (outSiteArriveFragment != null){
                            // Entering the radius closes the out-of-site dialog, so the normal
                            // sign-in button is used instead.
                            outSiteArriveFragment?.dismiss()
                        }
                    } else {
                        refreshUIByState(LS_OUT)
                    }
                    //开始地理编码
                    if (geocodeSearch != null) {
                        // Reverse-geocodes the same fix within a 200 radius; the answer comes back
                        // asynchronously in onRegeocodeSearched.
                        val regeocodeQuery = RegeocodeQuery(LatLonPoint(location.latitude, location.longitude), 200f, GeocodeSearch.AMAP)
                        geocodeSearch?.getFromLocationAsyn(regeocodeQuery)
                    }
                } else {
                    // Because refreshUIByState ignores repeated states, consecutive failures only
                    // relabel the button once, but each one is logged.
                    refreshUIByState(LS_FAIL)
                    WXBLog.e(
                        TAG,
                        "定位失败(errorCode = ${location.errorCode}, errorInfo = ${location.errorInfo})"
                    )
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "AMapLocationClient初始化失败", e)
        }

        //初始化地理编码查询类
        try {
            // The activity itself is the listener, so results arrive in onRegeocodeSearched. If
            // construction throws, geocodeSearch stays null and the location listener skips
            // geocoding.
            geocodeSearch = GeocodeSearch(this)
            geocodeSearch?.setOnGeocodeSearchListener(this)
        } catch (e: Exception) {
            Log.e(TAG, "GeocodeSearch初始化失败", e)
        }

        //故障点定位数据转换
        targetLatLng = LatLng(
            order?.lat?.toDoubleOrNull() ?: 0.0,
            order?.lon?.toDoubleOrNull() ?: 0.0
        )
    }

    private fun startLocation() {
        //开始定位
        mlocationClient?.startLocation()
    }

    /**
     * 刷新循环到达本页面的UI部分
     */
    private fun refreshUIByState(state: Int) {
        // Skips the redraw when the state is unchanged, which matters because fixes arrive every
        // two seconds.
        if (locationState == state) return else locationState = state

        val outColor = ContextCompat.getColor(this, R.color.wb_outsite_color)
        val inColor = ContextCompat.getColor(this, R.color.default_blue_color)
        val outColorList = ColorStateList.valueOf(outColor)
        val inColorList = ColorStateList.valueOf(inColor)

        // Only LS_START uses the blue tint; every other state, including LS_FAIL through the else
        // branch, uses the out-of-site colour.
        when (state) {
            LS_LOCATING -> {
                binding.btnStart.text = "定位中"
                binding.btnStart.backgroundTintList = outColorList
            }
            LS_START -> {
                binding.btnStart.text = "签到"
                binding.btnStart.backgroundTintList = inColorList
            }
            LS_OUT -> {
                binding.btnStart.text = "异地签到"
                binding.btnStart.backgroundTintList = outColorList
            }
            LS_NO_PERMISSION -> {
                binding.btnStart.text = "无定位权限"
                binding.btnStart.backgroundTintList = outColorList
            }
            else -> {
                binding.btnStart.text = "定位失败"
                binding.btnStart.backgroundTintList = outColorList
            }
        }
    }

    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Missing text fields show as empty strings after their label prefix; a null
        // accidentHappenTime likewise shows as empty.
        val status = order?.taskStatusName.orEmpty()
        val no = order?.taskNo.orEmpty()
        val registerCode = order?.registerCode.orEmpty()
        val useRegisterCode = order?.useRegisterCode.orEmpty()
        val handleTypeName = order?.handleTypeName.orEmpty()
        val accidentHappenTime = order?.accidentHappenTime
        val locationName = order?.locationName.orEmpty()
        val innerNo = order?.innerNo.orEmpty()
        val useUnitName = order?.useUnitName.orEmpty()
        val maintenanceUnitName = order?.maintenanceUnitName.orEmpty()
        val liftTypeName = order?.liftTypeName.orEmpty()
        val exFactoryCode = order?.exfactoryCode.orEmpty()
        val happenTime = when (accidentHappenTime) {
            null -> ""
            else -> sdf.format(Date(accidentHappenTime))
        }
        binding.tvStatus.text = "状态: $status"
        binding.tvTaskNo.text = "任务编号: $no"
        binding.tvRegisterCode.text = "注册代码: $registerCode"
        binding.tvUseRegisterCode.text = "使用登记证号: $useRegisterCode"
        binding.tvHandleType.text = "处置类别: $handleTypeName"
        binding.tvHappenTime.text = "发生时间: $happenTime"
        binding.tvLocationName.text = "场所名称: $locationName"
        binding.tvInnerNo.text = "设备自编号: $innerNo"
        binding.tvUseUnitName.text = "使用单位: $useUnitName"
        binding.tvMaintenanceUnitName.text = "维保单位: $maintenanceUnitName"
        binding.tvLiftType.text = "电梯类型: $liftTypeName"
        binding.tvExFactoryCode.text = "出厂编号: $exFactoryCode"

        binding.btnStart.setOnClickListener {
            onClickStart()
        }
        binding.btnTransfer.setOnClickListener {
            // Passes the order id as a string, or null when there is no order; the outcome is
            // handled by startTransLauncher.
            SVTransFaultWorkerSelectActivity.startForResult(this, startTransLauncher, order?.id?.toString())
        }
    }
    /**
     * 点击按钮的逻辑处理(是异地签到还是在到达)
     */
    private fun onClickStart() {
        // Decided solely from the last state set by the location listener, not from a fresh fix.
        when (locationState) {
            // Status 1 is sent for an in-range sign-in; the out-of-site path sends 2.
            LS_START -> requestArrive(1)
            LS_OUT -> {
                if (outSiteArriveFragment == null) {
                    // Receives the fault point as a single-element list, the last fix, the current
                    // address and the same distance threshold used by the location listener.
                    outSiteArriveFragment = OutSiteArriveFragment.newInstance(
                        5, null,
                        arrayListOf(targetLatLng),
                        currentlatLng,
                        addressStr,
                        true,
                        order?.signDistanceTh ?: 500
                    )
                    outSiteArriveFragment?.setOnOutSiteArriveListener(object : OutSiteArriveFragment.OnOutSiteArriveListener{
                        override fun onArrivedOutSite(outSiteArriveRequest: OutSiteArriveRequest?) {
                            // Only the out-of-site confirmation triggers a request; the other
                            // callbacks are left empty.
                            requestArrive(2)
                        }
                        override fun onArrivedInSite(isArrivedInSite: Boolean) {
                        }
                        override fun onClickPositionErrorHint() {
                        }
                        override fun onOutSiteDialogDismiss() {
                        }

                    })
                    outSiteArriveFragment?.show(this.supportFragmentManager, "OutSiteArriveFragment")
                } else {
                    // Reuses the existing dialog instance, so it keeps the position and address it
                    // was created with.
                    outSiteArriveFragment?.show(this.supportFragmentManager, "OutSiteArriveFragment")
                }
            }
            else -> {
                Toast.makeText(this, "请先确认定位状态", Toast.LENGTH_SHORT).show()
            }
        }
    }


    private val compositeDisposable = CompositeDisposable()
    /**
     * Sends the sign-in for the current order on an IO thread and handles the reply on the main
     * thread. A blocking overlay is shown from subscription until the request completes or fails.
     */
    fun requestArrive(status: Int) {
        order?.let { od ->
            val disposable = ServerManagerV2.INS.userService.signCsdnAccident(
                SignCsdnAccidentRequest(od.id, status)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{ UnableHelper.Ins.show(getActivity()) }
                .doFinally { UnableHelper.Ins.hide() }
                .subscribe(
                    { msg: CsdnCodeMsg<*> ->
                        val status = msg.status
                        val message = msg.message
                        // Status 100 is the success code. The submit screen gets the same order,
                        // and FLAG_ACTIVITY_FORWARD_RESULT passes its result back to whoever
                        // started this activity.
                        if (status == 100) {
                            val intent = Intent(getActivity(), SVLiftFaultSubmitActivity::class.java)
                            intent.putExtra(KEY_ORDER, od)
                            intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                            startActivity(intent)
                            // Reports success to the caller before closing, so the caller sees
                            // RESULT_OK even though the submit screen is still open.
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            // Login-state errors log the user out instead of showing an error.
                            if (Utils.isCsdnLoginStateError(status)) {
                                MyApp.getInstance().handleLogout()
                            } else {
                                // An exception thrown inside the success consumer is routed by
                                // RxJava to the error consumer below, so the server message
                                // appears in the failure toast.
                                throw Exception(message)
                            }
                        }
                    },
                    { e: Throwable ->
                        Log.e(TAG, "签到事故故障单失败", e)
                        Toast.makeText(
                            getActivity(),
                            "签到事故故障单失败(%s)".format(e.message),
                            Toast.LENGTH_SHORT
                        ).show()
                    })
            // Collected so that onDestroy can cancel a request that is still pending.
            compositeDisposable.add(disposable)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops updates and releases the client so no further fixes reach this destroyed activity;
        // disposing also drops pending sign-in callbacks.
        mlocationClient?.stopLocation()
        mlocationClient?.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

    }

    /**
     * Called for each reverse-geocode started by the location listener. It stores address parts
     * and then chains a POI search on the formatted address.
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            //返回的是一个result
            if (regeocodeResult == null) {
                Log.e(TAG, "onRegeocodeSearched: result = null")
                return
            }

            //拿地理位置解析出来的结果数据，比如地址字符串，地址行政编号，地址绑定的城市编号，区域编码
            val address: RegeocodeAddress? = regeocodeResult.regeocodeAddress
            if (address == null) {
                Log.e(TAG, "onRegeocodeSearched: regeocodeAddress = null")
                return
            }

            // Two lists are joined separately. Given province P, city C, district D, roads R1 and
            // R2, street S and number N, the address is "PCD" and the detail is "R1-R2-SN"; empty
            // names are skipped.
            val addressList = mutableListOf<String>()
            val addressDetailList = mutableListOf<String>()
            val province = address.province
            val city = address.city
            val district = address.district
            val township = address.township
            val roads = address.crossroads
            val streetNumber = address.streetNumber
            if (!TextUtils.isEmpty(province)) {
                addressList.add(province)
            }
            if (!TextUtils.isEmpty(city)) {
                addressList.add(city)
            }
            if (!TextUtils.isEmpty(district)) {
                addressList.add(district)
            }
            if (roads != null) {
                val size = roads.size
                for (i in 0 until size) {
                    val road = roads[i]
                    val roadName = road.name
                    if (!TextUtils.isEmpty(roadName)) {
                        addressDetailList.add(roadName)
                    }
                }
            }
            if (streetNumber != null) {
                val fullAddressDetail = String.format(
                    "%s%s",
                    streetNumber.street,
                    streetNumber.number
                )
                addressDetailList.add(fullAddressDetail)
            }

            // This local addressStr is separate from the field; the field is only set in
            // onPoiSearched.
            val addressStr = TextUtils.join("", addressList)
            val s = TextUtils.join("", addressList)
            Log.d(TAG, String.format("onRegeocodeSearched: addressStr = %s", addressStr))

            val addressDetailStr = TextUtils.join("-", addressDetailList)
            Log.d(TAG, String.format("onRegeocodeSearched: addressDetailStr = %s", addressDetailStr))

            mAddress = addressStr
            mAddressDetail = addressDetailStr
            mNeighborhood = address.neighborhood // POI 扩展字段
            mTownship = township // 乡镇街道
            Log.d(
                TAG,
                String.format(
                    "onRegeocodeSearched: getNeighborhood = %s",
                    address.neighborhood
                )
            )

            // The formatted address is the keyword, with an empty type and a fixed city argument.
            // Only the first page of up to three results is requested, and only the first result
            // is used.
            val query = PoiSearch.Query(address.formatAddress, "", "0591")
            query.pageSize = 3
            query.pageNum = 1
            try {
                val poiSearch = PoiSearch(getActivity(), query)
                poiSearch.setOnPoiSearchListener(this@SVLiftFaultStartActivity)
                poiSearch.searchPOIAsyn()
            } catch (exception: com.amap.api.services.core.AMapException) {
                Log.e(TAG, "地理编码失败", exception)
            }
        } else {
            Log.e(TAG, "onRegeocodeSearched: code = " + rCode)
        }
    }

    /**
     * Called asynchronously after each POI search; a failure code or an empty result leaves
     * addressStr unchanged and sends no broadcast.
     */
    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult == null) {
                Log.e(TAG, "onPoiSearched: result = null")
                return
            }
            val pois = poiResult.pois
            if (pois == null) {
                Log.e(TAG, "onPoiSearched: pois = null")
                return
            }
            if (pois.size > 0) {
                val nearestPoi: PoiItem = pois[0]

                // Null parts become empty strings. For example, mAddress "PCD", township T and POI
                // title X give "PCDTX".
                addressStr = (mAddress ?: "") + (mTownship ?: "") + (nearestPoi.title ?: "")

                val intent = Intent()
                intent.putExtra("locationNow", currentlatLng)
                intent.putExtra("locationAddress", addressStr)
                intent.action = "ACTION_WEIBAO_OUT_CHECK_LOCATION"

                // Sends the current position and address on the app-wide local broadcast manager
                // under action ACTION_WEIBAO_OUT_CHECK_LOCATION, once per successful POI search.
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent)
            }
        } else {
            Log.e(TAG, "onPoiSearched: code = " + rCode)
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, i: Int) {

    }
}

/*
 * Lets a worker sign in to a lift inspection task by comparing the device's live position with the
 * lift's recorded coordinates. onCreate reads the order and lift from the intent, builds a
 * repeating AMap location client and a geocoder, then starts locating once permission is held.
 * Each location fix moves a state field that drives the start button: within the order's sign
 * distance the sign-in is sent directly, and beyond it the out-of-site dialog must be confirmed
 * first. Each fix also triggers reverse geocoding and then a POI search, whose result forms an
 * address string that is broadcast locally. A successful sign-in opens the submit screen and
 * finishes this one.
 */
package com.torsaro.weibao.module_task.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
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
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.torsaro.common.util.WXBLog
import com.torsaro.common.util.gcj02toBd09
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.request.SignCsdnInspectRequest
import com.torsaro.weibao.lib_network.user.response.SVLiftCheckDTO
import com.torsaro.weibao.lib_network.user.response.SVLiftDetailResponse
import com.torsaro.weibao.module_task.databinding.ActivitySvliftCheckStartBinding
import com.torsaro.weibao.module_task.modules.rescue.outsite_arrive.OutSiteArriveFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Acts as its own listener for reverse geocoding and POI search, so the callbacks below form a
 * chain: location fix, then onRegeocodeSearched, then onPoiSearched.
 */
class SVLiftCheckStartActivity : BaseActivity(),
    GeocodeSearch.OnGeocodeSearchListener,
    PoiSearch.OnPoiSearchListener {

    lateinit var binding: ActivitySvliftCheckStartBinding
    /**
     * Order passed in by the caller. It is null when the extra is missing; the labels then show
     * empty values and requestArrive returns without sending anything.
     */
    private var order: SVLiftCheckDTO? = null
    /**
     * Lift details from the caller. Its lat and lon strings give the target point, and the object
     * is forwarded to the submit screen.
     */
    private var liftInfo: SVLiftDetailResponse? = null

    /**
     * Holds one of the LS_ constants. refreshUIByState keeps it in step with the button, and
     * onClickStart branches on it.
     */
    var locationState: Int = LS_NO_PERMISSION
    /**
     * Latest successful fix in AMap's GCJ-02 coordinates; null until the first fix arrives.
     */
    private var currentlatLng: LatLng? = null
    private var targetLatLng: LatLng? = null
    /**
     * Holds the sign-in request subscription so that onDestroy can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Null if construction threw in initData, so every use goes through a safe call.
     */
    var mlocationClient: AMapLocationClient? = null
    var geocodeSearch: GeocodeSearch? = null

    /**
     * Province, city and district joined together; set by onRegeocodeSearched and used as the
     * prefix of addressStr.
     */
    private var mAddress: String? = null
    private var mAddressDetail: String? = null
    /**
     * Address handed to the out-of-site dialog and broadcast; it is filled only after a POI search
     * returns at least one item.
     */
    private var addressStr: String? = null
    private var mNeighborhood: String? = null
    private var mTownship: String? = null

    /**
     * Created on the first out-of-range tap and kept for reuse.
     */
    private var outSiteArriveFragment: OutSiteArriveFragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySvliftCheckStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run before initView so the labels can read the order and lift. It must
        // also run before checkPermission so the location client exists when startLocation is
        // called.
        initData()
        initView()
        checkPermission()
        // locationState already starts as LS_NO_PERMISSION, so this call takes the early return.
        // The button changes only once a location callback reports a different state.
        refreshUIByState(LS_NO_PERMISSION)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stopping and releasing the client ends the 2-second updates. Disposing the subscriptions
        // keeps a late server reply from starting the next screen after destruction.
        mlocationClient?.stopLocation()
        mlocationClient?.onDestroy()
        compositeDisposable.dispose()
    }

    private fun checkPermission() {
        // Below API 23 location permission is granted at install time, so locating starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionGranted: Boolean =
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

            if (permissionGranted) {
                startLocation()
            } else {
                //上次拒绝后，显示说明
                val shouldShowRequestRationale =
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)

                // When a rationale is due, the toast is shown before the permission request is
                // launched.
                when (shouldShowRequestRationale) {
                    // The same request is launched in both branches; the rationale case only shows
                    // the toast first.
                    true -> {
                        Toast.makeText(this, "需要定位权限来执行任务", Toast.LENGTH_SHORT).show()
                        requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                    else -> requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        } else {
            startLocation()
        }
    }

    private fun initData() {
        // Both extras are read as Serializable and cast to nullable types, so a missing extra
        // yields null rather than an exception.
        order = intent.getSerializableExtra(KEY_ORDER) as SVLiftCheckDTO?
        liftInfo = intent.getSerializableExtra(KEY_LIFT_INFO) as SVLiftDetailResponse?

        try {
            AMapLocationClient(this).also {
                mlocationClient = it
                val option = AMapLocationClientOption().apply {
                    // Continuous high-accuracy locating with a fix every 2000 ms, so the state and
                    // address keep refreshing while the screen is open.
                    isOnceLocation = false
                    locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    interval = 2000
                }
                it.setLocationOption(option)
                it.setLocationListener { location ->
                    if (location.errorCode == 0) {
                        //定位成功回调信息，设置相关消息

                        currentlatLng = LatLng(location.latitude, location.longitude)

                        // Straight-line distance in metres between the lift and the fix. With
                        // signDistanceTh at 500 (also the default when the order or field is
                        // missing), a fix 320 m away gives LS_START and closes any shown
                        // out-of-site dialog. A fix 650 m away gives LS_OUT.
                        val distance = AMapUtils.calculateLineDistance(targetLatLng, currentlatLng)
                        val signDistanceTh = order?.signDistanceTh ?: 500
                        if (distance <= signDistanceTh) {
                            refreshUIByState(LS_START)
                            outSiteArriveFragment?.dismiss()
                        } else {
                            refreshUIByState(LS_OUT)
                        }

                        // The reverse-geocoding query covers 200 m around the fix in AMap
                        // coordinates; its answer arrives asynchronously in onRegeocodeSearched.
                        geocodeSearch?.let {
                            //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
                            val latLonPoint =
                                LatLonPoint(location.latitude, location.longitude)
                            //范围值单位：米
                            val query =
                                RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
                            //异步查询
                            it.getFromLocationAsyn(query)
                        }

                    } else {
                        //定位失败
                        refreshUIByState(LS_FAIL)
                        // Any non-zero error code moves the button to the failure state; the next
                        // successful fix can switch it back.
                        WXBLog.e(
                            TAG, "定位失败" +
                                    "(errorCode = ${location.errorCode}" +
                                    ", errorInfo = ${location.errorInfo})"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // A failed construction leaves mlocationClient null, so the screen receives no
            // location updates.
            Log.e(TAG, "AMapLocationClient初始化失败", e)
        }

        try {
            GeocodeSearch(this).also {
                geocodeSearch = it
                it.setOnGeocodeSearchListener(this)
            }
        } catch (e: Exception) {
            Log.e(TAG, "GeocodeSearch初始化失败", e)
        }

        // Missing or non-numeric coordinates fall back to 0.0, which puts the target at the point
        // 0,0 for every distance check.
        val lifLat = liftInfo?.lat?.toDoubleOrNull() ?: 0.0
        val lifLon = liftInfo?.lon?.toDoubleOrNull() ?: 0.0
        // Set before checkPermission starts locating, so the first fix already has a target to
        // compare with.
        targetLatLng = LatLng(lifLat, lifLon)
    }

    //申请权限
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // Registered as a property initializer, so registration happens during construction,
            // before the activity starts, as the Activity Result API requires. A grant starts
            // locating.
            startLocation()
        } else {
            // A denial only shows the toast; checkPermission is called only from onCreate, so this
            // screen does not ask again.
            Toast.makeText(this, "需要定位权限来执行任务", Toast.LENGTH_SHORT).show()
        }
    }

    private fun startLocation() {
        mlocationClient?.startLocation()
    }

    private fun refreshUIByState(state: Int) {
        // Repeated fixes in the same state return here, so the button is restyled only when the
        // state actually changes.
        if (locationState == state) return
        locationState = state
        val color1 = ContextCompat.getColor(this, R.color.wb_outsite_color)
        val color2 = ContextCompat.getColor(this, R.color.default_blue_color)
        val colorStateList1 = ColorStateList.valueOf(color1)
        val colorStateList2 = ColorStateList.valueOf(color2)
        // Only LS_START uses the default blue tint; every other state uses the out-of-site colour.
        // LS_FAIL and any unlisted value fall through to the failure text.
        when (state) {
            LS_LOCATING -> {
                binding.btnStart.text = "定位中"
                binding.btnStart.backgroundTintList = colorStateList1
            }

            LS_START -> {
                binding.btnStart.text = "签到"
                binding.btnStart.backgroundTintList = colorStateList2
            }

            LS_OUT -> {
                binding.btnStart.text = "异地签到"
                binding.btnStart.backgroundTintList = colorStateList1
            }

            LS_NO_PERMISSION -> {
                binding.btnStart.text = "无定位权限"
                binding.btnStart.backgroundTintList = colorStateList1
            }

            else -> {
                binding.btnStart.text = "定位失败"
                binding.btnStart.backgroundTintList = colorStateList1
            }

        }
    }

    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val tvRegisterCode = binding.tvRegisterCode
        val tvIdCode = binding.tvIdCode
        val tvPlotName = binding.tvPlotName
        val tvLiftName = binding.tvLiftName
        val tvUseUnitName = binding.tvUseUnitName
        val tvMaintenanceUnitName = binding.tvMaintenanceUnitName
        val tvLiftType = binding.tvLiftType
        val tvExFactoryCode = binding.tvExFactoryCode

        // Each value falls back to an empty string, so the labels never show "null".
        val registerCode = order?.registerCode ?: ""
        val equipmentCode = liftInfo?.equipmentCode ?: ""
        val locationName = order?.locationName ?: ""
        val innerNo = order?.innerNo ?: ""
        val useUnitName = order?.useUnitName ?: ""
        val maintenanceUnitName = order?.maintenanceUnitName ?: ""
        val liftCategoryName = order?.liftCategoryName ?: ""
        val exFctoryCode = order?.exfactoryCode ?: ""

        tvRegisterCode.text = "注册代码: $registerCode"
        // This label reads equipmentCode from the lift details, while the other labels read the
        // order.
        tvIdCode.text = "96333救援码: $equipmentCode"
        tvPlotName.text = "场所名称: $locationName"
        tvLiftName.text = "设备自编号： $innerNo"
        tvUseUnitName.text = "使用单位: $useUnitName"
        tvMaintenanceUnitName.text = "维保单位: $maintenanceUnitName"
        tvLiftType.text = "电梯类型: $liftCategoryName"
        tvExFactoryCode.text = "出厂编号: $exFctoryCode"



        binding.btnStart.setOnClickListener { onClickStart() }
        // The transfer screen receives the task number; if it returns RESULT_OK,
        // startTransLauncher finishes this activity.
        binding.btnTransfer.setOnClickListener {
            SVTransInspectWorkerSelectActivity.startForResult(
                this, startTransLauncher, order?.taskNo
            )
        }
    }

    private fun onClickStart() {
        when (locationState) {
            // Inside the sign distance the sign-in is sent immediately with status 1.
            LS_START -> {
                requestArrive(1)
            }

            LS_OUT -> {
                // The dialog receives the lift point, current fix, current addressStr and
                // threshold as they stand at first creation. Later taps reshow the same instance
                // with those arguments.
                if (outSiteArriveFragment == null) {
                    outSiteArriveFragment = OutSiteArriveFragment.newInstance(
                        4,
                        null,
                        arrayListOf(
                            targetLatLng
                        ),
                        currentlatLng,
                        addressStr,
                        true,
                        order?.signDistanceTh ?: 500
                    ).also {
                        it.setOnOutSiteArriveListener(
                            object : OutSiteArriveFragment.OnOutSiteArriveListener {
                                override fun onArrivedOutSite(request: OutSiteArriveRequest) {
                                    // Confirming the out-of-site dialog sends the sign-in with
                                    // status 2; the request object built by the dialog is not
                                    // passed on.
                                    requestArrive(2)
                                }

                                override fun onArrivedInSite(isAutoArrived: Boolean) {}

                                override fun onOutSiteDialogDismiss() {}

                                override fun onClickPositionErrorHint() {}
                            }
                        )
                        it.show(supportFragmentManager, "OutSiteArriveFragment")
                    }
                } else {
                    outSiteArriveFragment?.show(supportFragmentManager, "OutSiteArriveFragment")
                }
            }

            else -> {
                // The locating, no-permission and failure states all block sign-in.
                Toast.makeText(this, "请先确认定位状态", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun requestArrive(status: Int) {
        // Without an order nothing is sent.
        val currentOrder = order ?: return
        //高德定位转百度定位
        val bdLatLng = currentlatLng?.gcj02toBd09()

        val request = SignCsdnInspectRequest().also {
            it.id = currentOrder.id
            it.signStatus = status
            it.signLat = bdLatLng?.latitude.toString()
            it.signLon = bdLatLng?.longitude.toString()
        }

        val dis = ServerManagerV2.INS.userService.signCsdnInspect(
            request
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UnableHelper.Ins.show(activity) }
            .doFinally { UnableHelper.Ins.hide() }
            .subscribe(
                { codeMsg ->
                    when (codeMsg.status) {
                        // Status 100 is success. The submit screen opens only if lift details
                        // exist, but this activity sets RESULT_OK and finishes either way.
                        100 -> {
                            liftInfo?.let { info ->
                                startActivity(
                                    Intent(
                                        activity,
                                        SVLiftCheckSubmitActivity::class.java
                                    ).apply {
                                        putExtra(KEY_ORDER, currentOrder)
                                        putExtra(KEY_LIFT_INFO, info)
                                        // FLAG_ACTIVITY_FORWARD_RESULT passes the submit screen's
                                        // result to whoever started this activity.
                                        flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                                    }
                                )
                            }
                            setResult(RESULT_OK)
                            finish()
                        }

                        else -> {
                            // A login-state error logs the user out. Any other status is thrown;
                            // RxJava routes the exception from the success consumer to the error
                            // consumer below, so the server message appears in the toast.
                            if (Utils.isCsdnLoginStateError(codeMsg.status)) {
                                MyApp.getInstance().handleLogout()
                            } else {
                                throw Exception(codeMsg.message)
                            }
                        }
                    }
                },
                {
                    Log.e(TAG, "签到监督检查单失败", it)
                    // The toast includes the throwable's message, which for a rejected status is
                    // the server's message.
                    val msg = String.format("签到监督检查单失败(%s)", it.message)
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                }
            )

        compositeDisposable.add(dis)

    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
        // 1000 is AMap's success code; any other code is only logged.
        if (code == 1000) {
            if (result == null) {
                Log.e(TAG, "onRegeocodeSearched: result = null")
                return
            }
            val regeocodeAddress = result.regeocodeAddress
            if (regeocodeAddress == null) {
                Log.e(TAG, "onRegeocodeSearched: regeocodeAddress = null")
                return
            }

            val province = regeocodeAddress.province
            val city = regeocodeAddress.city
            val district = regeocodeAddress.district
            val township = regeocodeAddress.township
            val crossroads = regeocodeAddress.crossroads
            val streetNumber = regeocodeAddress.streetNumber

            // addressList collects province, city and district for the short address. list
            // collects crossroad names and street plus number for the detail string.
            val addressList = ArrayList<String>()
            val list = ArrayList<String>()
            if (!TextUtils.isEmpty(province)) {
                addressList.add(province)
            }
            if (!TextUtils.isEmpty(city)) {
                addressList.add(city)
            }
            if (!TextUtils.isEmpty(district)) {
                addressList.add(district)
            }

            crossroads?.forEach { crossroad ->
                val name = crossroad.name
                if (!TextUtils.isEmpty(name)) {
                    list.add(name)
                }
            }

            // Unlike crossroad names, the street and number are added without an emptiness check.
            streetNumber?.let {
                val street = it.street
                val number = it.number
                list.add(
                    String.format("%s%s", street, number)
                )
            }

            // Parts are joined with no separator, so province, city and district become one
            // continuous string.
            val addressStr: String = TextUtils.join("", addressList)
            addressStr.run {
                TextUtils.join("", addressList)
            }
            Log.d(TAG, String.format("onRegeocodeSearched: addressStr = %s", addressStr))

            // Detail parts are joined with dashes; for example, two crossroad names and one street
            // entry give "A-B-C".
            val addressDetailStr: String = TextUtils.join("-", list)
            Log.d(
                TAG,
                String.format("onRegeocodeSearched: addressDetailStr = %s", addressDetailStr)
            )

            // mAddress and mTownship feed addressStr once the POI search answers.
            mAddress = addressStr
            mAddressDetail = addressDetailStr
            mNeighborhood = regeocodeAddress.neighborhood
            mTownship = township
            Log.d(
                TAG,
                String.format("onRegeocodeSearched: getNeighborhood = %s",
                    regeocodeAddress.neighborhood)
            )
            //下面根据查询地址查询POI
            val query =
                PoiSearch.Query(regeocodeAddress.formatAddress, "",
                    "0591") //第一个参数表示查询关键字，第二个表示poi搜索类型，第三个表示poi搜索区域（空字符串代表全国）
            //设置每页最多返回多少条poiitem
            query.pageSize = 3
            //设置查询页码
            query.pageNum = 1
            // Searches with the formatted address as the keyword, asking for page 1 of at most 3
            // items; only the first item is used later. A construction failure is logged and
            // leaves addressStr unchanged.
            try {
                val poiSearch = PoiSearch(activity, query)
                poiSearch.setOnPoiSearchListener(this)
                poiSearch.searchPOIAsyn()
            } catch (e: AMapException) {
                Log.e(TAG, "地理编码失败", e)
            }
        } else {
            Log.e(TAG, "onRegeocodeSearched: code = $code")
        }
    }

    /**
     * Forward geocoding is never requested here, so this callback is left empty.
     */
    override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {

    }

    override fun onPoiSearched(result: PoiResult?, code: Int) {
        // SEARCH_RESULT_SUCCESS equals the 1000 success code checked in onRegeocodeSearched.
        if (code == SEARCH_RESULT_SUCCESS) {
            if (result == null) {
                Log.e(TAG, "onPoiSearched: result = null")
                return
            }
            val pois = result.pois
            if (pois == null) {
                Log.e(TAG, "onPoiSearched: pois = null")
                return
            }
            if (pois.size > 0) {
                val poItem = pois[0]
                // For example, mAddress "XY", a null township and POI title "P" give "XYP"; each
                // missing part contributes an empty string.
                addressStr = (mAddress ?: "") + (mTownship ?: "") + (poItem.title ?: "")
                val updateLocationIntent = Intent()
                updateLocationIntent.putExtra("locationNow", currentlatLng)
                updateLocationIntent.putExtra("locationAddress", addressStr)
                updateLocationIntent.action = "ACTION_WEIBAO_OUT_CHECK_LOCATION"
                // Sent through the app-wide LocalBroadcastManager, so any in-process receiver
                // registered for this action gets the latest fix and address.
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(updateLocationIntent)
            }
        } else {
            Log.e(TAG, "onPoiSearched: code = $code")
        }
    }

    /**
     * Single-POI lookups are never started here, so this callback is left empty.
     */
    override fun onPoiItemSearched(result: PoiItem?, code: Int) {}

    companion object {
        private const val TAG = "SVLiftCheckStartActivit"

        /**
         * Extra keys shared with the submit screen, which receives the same order and lift under
         * these names.
         */
        const val KEY_ORDER = "order"
        const val KEY_LIFT_INFO = "lift_info"

        /**
         * Values for locationState. Only LS_START allows an immediate sign-in, and LS_OUT goes
         * through the dialog.
         */
        const val LS_LOCATING = 0
        const val LS_START = 1

        /**
         * 异地状态
         */
        const val LS_OUT = 2

        /**
         * 没有定位权限
         */
        const val LS_NO_PERMISSION = 3

        /**
         * 定位失败状态
         */
        const val LS_FAIL = 4

        /**
         * 搜索成功
         */
        const val SEARCH_RESULT_SUCCESS = 1000


    }

    /**
     * Registered during construction, like the permission launcher. A RESULT_OK from the transfer
     * screen closes this screen, and any other result leaves it open.
     */
    private val startTransLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            finish()
        }
    }

}

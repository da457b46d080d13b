/*
 * Shows a read-only detail screen for one incident record passed in through the launching Intent.
 * start() puts the record into the extras under KEY_ORDER. onCreate inflates the view binding,
 * then initData reads the record back and initView fills labelled text views and three photo
 * grids. Each grid starts bound to an empty list and switches to parsed image URLs only when the
 * record's matching JSON field decodes to a non-empty list. Missing fields show as empty text or
 * zero rather than stopping the screen.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.entity.UploadBean
import com.torsaro.weibao.lib_network.user.response.SVLiftFaultDTO
import com.torsaro.weibao.lib_network.util.JsonUtil
import com.torsaro.weibao.module_task.databinding.ActivitySvliftFaultViewBinding
import com.torsaro.weibao.module_task.modules.maintenance.ImagePickerPreviewAdapter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class SVLiftFaultViewActivity : BaseActivity() {
    companion object {
        private const val TAG = "SVLiftFaultViewActivity"
        private const val KEY_ORDER: String = "order"

        @JvmStatic
        fun start(context: Context, order: SVLiftFaultDTO) {
            val intent =
                Intent(context, SVLiftFaultViewActivity::class.java).putExtra(KEY_ORDER, order)
            context.startActivity(intent)
        }

        /**
         * The formatter is shared by every instance and is only used from initView on the main
         * thread. It turns epoch milliseconds into a numeric year-month-day hour:minute:second
         * string in the device's default time zone.
         */
        private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }

    lateinit var binding: ActivitySvliftFaultViewBinding

    private var order: SVLiftFaultDTO? = null

    /**
     * These start empty so each grid can get its adapter before any JSON is parsed. After parsing,
     * the field is reassigned to a new list rather than filled in place, and that new list is
     * passed to the adapter through replaceListData.
     */
    private var siteImageList = arrayListOf<String>()
    private var techImageList = arrayListOf<String>()
    private var omImageList = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySvliftFaultViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData must run first because initView reads order; in the other order every label
        // would render blank.
        initData()
        initView()
    }

    private fun initData() {
        // The cast is to a nullable type, so a missing extra gives null instead of throwing. Every
        // later read goes through ?. and falls back to a default.
        order = intent.getSerializableExtra(KEY_ORDER) as SVLiftFaultDTO?
    }

    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.let {
            val status = order?.taskStatusName ?: ""
            val taskNo = order?.taskNo ?: ""
            val registerCode = order?.registerCode ?: ""
            val useRegisterCode = order?.useRegisterCode ?: ""
            val handleType = order?.handleTypeName ?: ""
            val happenTime = order?.accidentHappenTime
            val locationName = order?.locationName ?: ""
            val innerNo = order?.innerNo ?: ""
            val useUnitName = order?.useUnitName ?: ""
            val maintainUnitName = order?.maintenanceUnitName ?: ""
            val liftType = order?.liftTypeName ?: ""
            val exFactoryCode = order?.exfactoryCode ?: ""
            // A null time gives an empty string; otherwise the Long is treated as epoch
            // milliseconds, passed to Date, then formatted with sdf.
            val happenTimeStr = if (happenTime == null) {
                ""
            } else {
                sdf.format(Date(happenTime))
            }

            it.tvStatus.text = "状态: $status"
            it.tvTaskNo.text = "任务编号: $taskNo"
            it.tvRegisterCode.text = "注册代码: $registerCode"
            it.tvUseRegisterCode.text = "使用登记证号: $useRegisterCode"
            it.tvHandleType.text = "处置类别: $handleType"
            it.tvHappenTime.text = "发生时间: $happenTimeStr"
            it.tvLocationName.text = "场所名称: $locationName"
            it.tvInnerNo.text = "设备自编号: $innerNo"
            it.tvUseUnitName.text = "使用单位: $useUnitName"
            it.tvMaintenanceUnitName.text = "维保单位: $maintainUnitName"
            it.tvLiftType.text = "电梯类型: $liftType"
            it.tvExFactoryCode.text = "出厂编号: $exFactoryCode"

            // The counts default to 0, so a missing value shows as "0" rather than blank, unlike
            // the text fields above.
            val injuredNum = order?.injuredNum ?: 0
            val deathNum = order?.deathNum ?: 0
            val handleResult = order?.handleResult ?: ""
            val accidentDescribe = order?.accidentDescribe ?: ""
            val checkRemark = order?.checkRemarks ?: ""
            val handleMeasure = order?.handlingMeasures ?: ""
            val checkPerson = order?.checkUserName ?: ""

            it.tvInjuredNum.text = "受伤人数: $injuredNum"
            it.tvDeathNum.text = "死亡人数: $deathNum"
            it.tvHandleResult.text = "处置结果: $handleResult"
            it.tvAccidentDescribe.text = "事件描述: $accidentDescribe"
            it.tvCheckNote.text = "检查备注: $checkRemark"
            it.tvTreatMeasure.text = "处理措施: $handleMeasure"
            it.tvCheckPerson.text = "检查人员: $checkPerson"

            // Each grid has three columns and scrolls vertically. Its adapter is built in preview
            // mode with a null third argument. The casts in the parse blocks below rely on these
            // adapters being ImagePickerPreviewAdapter.
            it.recyclerSitePhoto.layoutManager =
                GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
            it.recyclerSitePhoto.adapter =
                ImagePickerPreviewAdapter(
                    this,
                    siteImageList,
                    null,
                    ImagePickerPreviewAdapter.DisplayMode.TYPE_PREVIEW,
                    5,
                    ImagePickerPreviewAdapter.AddPlaceHolderMode.ONE
                )

            it.recyclerTechPhoto.layoutManager =
                GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
            it.recyclerTechPhoto.adapter =
                ImagePickerPreviewAdapter(
                    this,
                    techImageList,
                    null,
                    ImagePickerPreviewAdapter.DisplayMode.TYPE_PREVIEW,
                    5,
                    ImagePickerPreviewAdapter.AddPlaceHolderMode.ONE
                )

            it.recyclerOtherMaterialPhoto.layoutManager =
                GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
            it.recyclerOtherMaterialPhoto.adapter =
                ImagePickerPreviewAdapter(
                    this,
                    omImageList,
                    null,
                    ImagePickerPreviewAdapter.DisplayMode.TYPE_PREVIEW,
                    5,
                    ImagePickerPreviewAdapter.AddPlaceHolderMode.ONE
                )

            // Each photo field is parsed in its own try block, so malformed JSON in one field only
            // logs an error and leaves that grid empty. The other grids still load. For example, a
            // sitePhotoUrl holding a JSON array of two upload objects yields two URL strings and a
            // grid of two images. A null field, or an empty array, leaves the grid unchanged.
            try {
                order?.sitePhotoUrl?.let { json ->
                    val urls =
                        JsonUtil.fromJson<MutableList<UploadBean>>(
                            json,
                            object : TypeToken<List<UploadBean>>() {}.type
                        )
                    if (urls != null && urls.isNotEmpty()) {
                        // Only the url of each UploadBean is kept; the rest of the parsed object
                        // is dropped.
                        siteImageList = ArrayList(urls.map { uploadBean -> uploadBean.url })
                        (it.recyclerSitePhoto.adapter as ImagePickerPreviewAdapter).replaceListData(
                            siteImageList
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "parse url error", e)
            }

            try {
                // Same parse-and-replace flow as for site photos, applied to the technical report
                // field and its grid.
                order?.technicalReportUrl?.let { json ->
                    val urls =
                        JsonUtil.fromJson<MutableList<UploadBean>>(
                            json,
                            object : TypeToken<List<UploadBean>>() {}.type
                        )
                    if (urls != null && urls.isNotEmpty()) {
                        techImageList = ArrayList(urls.map { uploadBean -> uploadBean.url })
                        (it.recyclerTechPhoto.adapter as ImagePickerPreviewAdapter).replaceListData(
                            techImageList
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "parse url error", e)
            }

            try {
                // Same flow again for the other-materials field. A failure here is logged under
                // the same message, so the log alone does not say which of the three fields
                // failed.
                order?.otherMaterialsUrl?.let { json ->
                    val urls =
                        JsonUtil.fromJson<MutableList<UploadBean>>(
                            json,
                            object : TypeToken<List<UploadBean>>() {}.type
                        )
                    if (urls != null && urls.isNotEmpty()) {
                        omImageList = ArrayList(urls.map { uploadBean -> uploadBean.url })
                        (it.recyclerOtherMaterialPhoto.adapter as ImagePickerPreviewAdapter).replaceListData(
                            omImageList
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "parse url error", e)
            }
        }
    }
}

/*
 * Shows one lift check record as a read-only screen. `start` packs the record and the lift details
 * into intent extras. `onCreate` inflates the binding, `initData` reads both extras back, and
 * `initView` fills the text labels and two three-column image grids from them. `initData` must run
 * before `initView`, because the view code reads `order` and `liftInfo`. Tapping an image opens a
 * preview of the list it came from, at the index that was tapped.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_network.user.response.SVLiftCheckDTO
import com.torsaro.weibao.lib_network.user.response.SVLiftDetailResponse
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.adapter.ImageViewAdapter
import com.torsaro.weibao.module_task.bean.CollectTempImageBean
import com.torsaro.weibao.module_task.databinding.ActivitySvliftCheckViewBinding
import kotlin.jvm.JvmStatic

class SVLiftCheckViewActivity : BaseActivity() {
    /**
     * Holds the check record from the intent. It is null when the extra is missing, and then every
     * label it feeds shows its prefix with no value.
     */
    private var order: SVLiftCheckDTO? = null
    lateinit var binding: ActivitySvliftCheckViewBinding

    /**
     * Only `equipmentCode` is read from it, to fill the rescue-code label.
     */
    private var liftInfo: SVLiftDetailResponse? = null

    companion object {
        private const val TAG = "SVLiftCheckViewActivity"
        private const val KEY_ORDER = "order"
        private const val KEY_LIFT_INFO = "lift_info"

        @JvmStatic
        fun start(context: Context, order: SVLiftCheckDTO, liftInfo: SVLiftDetailResponse ) {
            val intent = Intent(context, SVLiftCheckViewActivity::class.java).putExtra(KEY_ORDER, order).putExtra(
                KEY_LIFT_INFO, liftInfo
            )
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySvliftCheckViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This order matters: if `initView` ran first, `order` and `liftInfo` would still be null
        // and every field would render blank.
        initData()
        initView()
    }

    private fun initData() {
        order = intent.getSerializableExtra(KEY_ORDER) as SVLiftCheckDTO?
        liftInfo = intent.getSerializableExtra(KEY_LIFT_INFO) as SVLiftDetailResponse?
    }

    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Each value falls back to an empty string. A missing field then shows as its label alone,
        // so `tvRegisterCode` reads "注册代码: " when `registerCode` is null.
        val registerCode = order?.registerCode ?: ""
        val idCode = liftInfo?.equipmentCode ?: ""
        val placeName: String = order?.locationName ?: ""
        val name = order?.innerNo ?: ""
        val useUName = order?.useUnitName ?: ""
        val handleUName = order?.maintenanceUnitName ?: ""
        val liftTypeName: String = order?.liftCategoryName ?: ""
        val code = order?.exfactoryCode ?: ""
        val note = order?.checkRemarks ?: ""
        val treatMeasure = order?.handlingMeasures ?: ""
        val checkPersonName = order?.inspectUserName ?: ""
        binding.apply {
            tvRegisterCode.text = String.format("注册代码: %s", registerCode)
            tvIdCode.text = String.format("96333救援码: %s", idCode)
            tvPlotName.text = String.format("场所名称: %s", placeName)
            tvLiftName.text = String.format("设备自编号： %s", name)
            tvUseUnitName.text = String.format("使用单位: %s", useUName)
            tvMaintenanceUnitName.text = String.format("维保单位: %s", handleUName)
            tvLiftType.text = String.format("电梯类型: %s", liftTypeName)
            tvExFactoryCode.text = String.format("出厂编号: %s", code)
            tvCheckNote.text = String.format("检查备注: %s", note)
            tvTreatMeasure.text = String.format("处理措施: %s", treatMeasure)
            tvCheckPerson.text = String.format("检查人员: %s", checkPersonName)
            // Each grid builds its own `GridLayoutManager`, because a RecyclerView layout manager
            // cannot be attached to two views at once.
            GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false).let {
                recyclerRemarkPhoto.layoutManager = it
                recyclerRemarkPhoto.adapter = ImageViewAdapter(
                    convertAdapterList(order?.localCheckRecords), R.layout.item_image_view_v2,
                    object : ImageViewAdapter.Callback {
                        override fun onClickItemImage(view: View?, index: Int) {
                            // The adapter index lines up with this list because
                            // `convertAdapterList` builds exactly one bean per path, in the same
                            // order.
                            PictureHelper.previewPicture(activity, order?.localCheckRecords as ArrayList<String>?, index, false)
                        }
                    })
            }
            GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false).let {
                recyclerPhoto.layoutManager = it
                recyclerPhoto.adapter = ImageViewAdapter(
                    convertAdapterList(order?.localCheckReports), R.layout.item_image_view_v2,
                    object : ImageViewAdapter.Callback {
                        override fun onClickItemImage(view: View?, index: Int) {
                            // Same pairing as the remark grid, but with the report photo list. If
                            // either list changes, its adapter source and its preview source must
                            // change together.
                            PictureHelper.previewPicture(activity, order?.localCheckReports as ArrayList<String>?, index, false)
                        }
                    })
            }
        }
    }

    /**
     * Wraps each path in one `CollectTempImageBean`, keeping the input order. A null list gives an
     * empty result, so its grid shows no images.
     */
    private fun convertAdapterList(checkReports: List<String>?): List<CollectTempImageBean> {
        return ArrayList<CollectTempImageBean>().apply {
            checkReports?.forEach {
                this.add(
                    CollectTempImageBean(null, it, 1)
                )
            }
        }
    }
}

/*
 * Runs the screen that starts a supplementary maintenance record for one lift, using the
 * StartPatchMaintResponse passed in by start. Tapping the type button fetches the lift's
 * maintenance sheets on an IO thread, keeps them in mMaintSheetList and shows a type picker whose
 * choice fills selectedMaintType and the type label. After a type and a start time are chosen,
 * onClickStart builds a MaintenanceOrder, looks up the chosen sheet in mMaintSheetList, groups and
 * filters its items into positions, then opens MSOrderActivity and closes this screen. All Rx work
 * goes into compositeDisposable, which initView creates and onDestroy disposes.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.torsaro.common.util.WXBLog
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition
import com.torsaro.weibao.lib_network.bull.response.StartPatchMaintResponse
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityMsstartBinding
import com.torsaro.weibao.module_task.modules.maintenance.MaintTypeSelectUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.HashSet

class MSStartActivity : BaseActivity() {

    companion object {
        private const val TAG = "MSStartActivity"
        private const val KEY_ORDER_INFO = "order_info"

        var dateTimeFormat: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

        @JvmStatic
        fun start(context: Context, orderInfo: StartPatchMaintResponse) {
            val intent = Intent(context, MSStartActivity::class.java)
            intent.putExtra(KEY_ORDER_INFO, orderInfo)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityMsstartBinding

    //订阅管理器，用于统一销毁订阅（防止内存泄露）
    lateinit var compositeDisposable: CompositeDisposable

    /**
     * Null only until initData runs. The later null checks keep each handler from acting without
     * order data.
     */
    private var orderInfo: StartPatchMaintResponse? = null

    /**
     * Set only by the picker callback in selectMaintType. onClickStart does nothing when it is
     * still null.
     */
    private var selectedMaintType: MaintenanceItem.MaintTypeInfo? = null
    /**
     * The IO thread writes this list in requestMaintSheetList and reads it in onClickStart. Both
     * sides lock on the list itself, so a lookup never sees it half replaced.
     */
    private val mMaintSheetList: MutableList<MaintSheet> = ArrayList<MaintSheet>()

    /**
     * Set by the pickers but not read by onClickStart, which sends the displayed start-time text
     * instead.
     */
    private var startTimeMillis: Long = 0
    private var endTimeMillis: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMsstartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData must run first, because initView reads orderInfo and creates
        // compositeDisposable, which the click handlers use.
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose() // 用于销毁所有 Disposable 的方法，调用 dispose() 后，CompositeDisposable 将处于已释放的状态，不再处理新的订阅。
    }

    private fun initData() {
        // The non-null cast throws if the activity was opened without the KEY_ORDER_INFO extra, so
        // launching through start is required.
        orderInfo = intent.getSerializableExtra(KEY_ORDER_INFO) as StartPatchMaintResponse
    }

    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        //创建 CompositeDisposable 实例，用于统一管理所有的订阅
        compositeDisposable = CompositeDisposable()

        orderInfo?.let {
            // Each nullable field shows as an empty value after its label rather than as "null".
            binding.tvLiftName.text = orderInfo!!.locationLiftName

            binding.tvRegisterCode.text = "注册代码: " + (orderInfo!!.registerCode ?: "")
            binding.tvUseUnit.text = "使用单位: " + (orderInfo!!.useUnitName ?: "")
            binding.tvUseUnitContactPerson.text =
                "使用单位联系人: " + (orderInfo!!.useUnitContacter ?: "")
            binding.tvUseUnitContactPhone.text =
                "使用单位联系电话: " + (orderInfo!!.useUnitPhone ?: "")

            // Only a claimed value of 1 shows 是; any other value shows 否.
            binding.tvClaim.text =
                if (orderInfo!!.claimed == 1) "是否已认领: 是" else "是否已认领: 否"
            binding.tvLastMaintUnit.text =
                "最近一次维保单位: " + (orderInfo!!.lastMaintUnitName ?: "")
            binding.tvLastMaintTime.text =
                "最近一次维保日期: " + (orderInfo!!.lastTime ?: "")
            binding.tvLastMaintType.text =
                "最近一次维保类型: " + (orderInfo!!.lastMaintTypeName ?: "")
        }

        binding.btnSupplyType.setOnClickListener { onClickTypeSelect() }
        binding.btnSupplyStartTime.setOnClickListener { onClickStartTime() }
        binding.btnSupplyEndTime.setOnClickListener { onClickEndTime() }
        binding.btnStart.setOnClickListener { onClickStart() }
    }

    private fun onClickStartTime() {
        // Offers any date and time from now up to 1000·60·60·24·365·100 = 3,153,600,000,000 ms
        // ahead, about 100 years of 365 days. The callback rejects any time later than the moment
        // of confirmation.
        val dialog = TimePickerDialog.Builder()
            .setCallBack { timePickerView, millSeconds ->
                if (System.currentTimeMillis() < millSeconds) {
                    Toast.makeText(activity, "输入时间大于当前时间,请核查。", Toast.LENGTH_SHORT).show()
                    return@setCallBack
                }

                startTimeMillis = millSeconds
                val format = Utils.convertDate(millSeconds, "yyyy-MM-dd HH:mm:ss")
                // onClickStart checks and sends this label text, in "yyyy-MM-dd HH:mm:ss" form.
                binding.tvSupplyStartTimeContent.text = format
            }
            .setCancelStringId("取消")
            .setSureStringId("确认")
            .setTitleStringId("请选择时间")
            .setYearText("年")
            .setMonthText("月")
            .setDayText("日")
            .setHourText("时")
            .setMinuteText("分")
            .setCyclic(false)
            .setMaxMillseconds(System.currentTimeMillis() + (1000L * 60 * 60 * 24 * 365 * 100))
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(ContextCompat.getColor(this, R.color.default_blue_color))
            .setType(Type.ALL)
            .setWheelItemTextNormalColor(
                ContextCompat.getColor(
                    this,
                    R.color.timetimepicker_default_text_color
                )
            )
            .setWheelItemTextSelectorColor(
                ContextCompat.getColor(
                    this,
                    R.color.font_strong_black_content_color
                )
            )
            .setWheelItemTextSize(12)
            .build()

        dialog.show(supportFragmentManager, "start_time")
    }

    private fun onClickEndTime() {
        // Same picker setup as the start-time picker. This callback accepts any picked time
        // without checking it against now.
        val dialog = TimePickerDialog.Builder()
            .setCallBack { timePickerView, millSeconds ->
                endTimeMillis = millSeconds
                val format = Utils.convertDate(millSeconds, "yyyy-MM-dd HH:mm:ss")
                binding.tvSupplyEndTimeContent.text = format
            }
            .setCancelStringId("取消")
            .setSureStringId("确认")
            .setTitleStringId("请选择时间")
            .setYearText("年")
            .setMonthText("月")
            .setDayText("日")
            .setHourText("时")
            .setMinuteText("分")
            .setCyclic(false)
            .setMaxMillseconds(System.currentTimeMillis() + (1000L * 60 * 60 * 24 * 365 * 100))
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(ContextCompat.getColor(this, R.color.default_blue_color))
            .setType(Type.ALL)
            .setWheelItemTextNormalColor(
                ContextCompat.getColor(
                    this,
                    R.color.timetimepicker_default_text_color
                )
            )
            .setWheelItemTextSelectorColor(
                ContextCompat.getColor(
                    this,
                    R.color.font_strong_black_content_color
                )
            )
            .setWheelItemTextSize(12)
            .build()

        dialog.show(supportFragmentManager, "end_time")
    }

    private fun onClickStart() {
        // Both checks use the displayed labels. In this code the type label is written only by the
        // selectMaintType callback.
        val type: String = binding.tvSupplyTypeContent.text.toString()
        val startTime: String = binding.tvSupplyStartTimeContent.text.toString()

        if (type.isEmpty()) {
            Toast.makeText(this, "请选择类型", Toast.LENGTH_SHORT).show()
            return
        }
        if (startTime.isEmpty()) {
            Toast.makeText(this, "请选择维保开始时间", Toast.LENGTH_SHORT).show()
            return
        }

        // Local copies let Kotlin smart-cast the mutable properties to non-null.
        val orderInfo = orderInfo
        if (orderInfo == null) {
            Toast.makeText(this, "补录单为空", Toast.LENGTH_SHORT).show()
            return
        }

        val selectedMaintType = this.selectedMaintType
        if (selectedMaintType != null) {
            val order = MaintenanceOrder()
            order.liftName = orderInfo.locationLiftName
            order.registCode = orderInfo.registerCode
            order.useUnitName = orderInfo.useUnitName
            order.useUnitContacter = orderInfo.useUnitContacter
            order.useUnitPhone = orderInfo.useUnitPhone
            order.lastMaintTime = orderInfo.lastTime
            order.maintSheetId = selectedMaintType.sheetId
            order.maintSheetName = selectedMaintType.sheetName
            order.maintType = selectedMaintType.maintType
            order.maintTypeName = selectedMaintType.maintTypeName
            //补录任务的开始时间和结束时间是同一个时间
            order.startTime = startTime
            order.endTime = startTime

            // Both map steps run on an IO thread because of subscribeOn. The result or error comes
            // back on the main thread. An exception thrown in either step skips straight to the
            // error handler, which shows its message in a toast.
            compositeDisposable.add(Observable.just(order)
                .map {
                    var sheet: MaintSheet? = null
                    // The lookup matches on the sheetId of the chosen type. If the sheet list was
                    // never fetched, or the id is not in it, sheet stays null and the error below
                    // is raised.
                    synchronized(mMaintSheetList) {
                        for (s in mMaintSheetList) {
                            if (s.id == it.maintSheetId) {
                                sheet = s
                                break
                            }
                        }
                    }
                    if (sheet == null) {
                        throw Exception("维保列表匹配失败")
                    }

                    val list = sheet.itemList
                    // The sort changes the sheet's own itemList in place, in ascending maintType
                    // order. The grouping below keeps this order inside each group.
                    list.sortWith { o1, o2 -> o1.maintType - o2.maintType }
                    //按 positionCode 分组
                    val map = LinkedHashMap<String, MutableList<MaintSheet.MaintSheetItem>>()
                    // The LinkedHashMap keeps positions in order of first appearance after the
                    // sort. For example, sorted items with position codes A, B, A give A with the
                    // first and third items, then B with the second. Items with a null
                    // positionCode are left out.
                    for (item in list) {
                        val position = item.positionCode ?: continue
                        var itemList = map[position]
                        // A group list is created just before its first add, so every list in the
                        // map holds at least one item. This is why freeItems[0] below cannot fail.
                        if (itemList == null) {
                            itemList = ArrayList()
                            map[position] = itemList
                        }
                        itemList.add(item)
                    }
                    val positions = ArrayList<MaintenancePosition>()
                    for (itemList in map.values) {
                        val position = MaintenancePosition()
                        val freeItems = ArrayList<MaintenanceItem>()
                        for (item in itemList) {
                            // Copies each sheet item into a fresh MaintenanceItem, so the order
                            // screen receives objects separate from the cached sheet items.
                            val freeItem = MaintenanceItem()
                            freeItem.positionCode = item.positionCode
                            freeItem.positionName = item.positionName
                            freeItem.itemCode = item.itemCode
                            freeItem.itemName = item.itemName
                            freeItem.maintType = item.maintType
                            freeItem.maintTypeName = item.maintTypeName
                            freeItem.remark = item.remark
                            freeItem.photoNum = item.photoNum
                            freeItems.add(freeItem)
                        }
                        position.positionCode = freeItems[0].positionCode
                        position.positionName = freeItems[0].positionName
                        position.maintItem = freeItems
                        positions.add(position)
                    }
                    return@map positions
                }
                .map {
                    //遍历 positions 列表，对每个 position.maintItem 进行过滤，移除 maintType 小于当前 order.maintType 的项
                    //当前 order.maintType 来源于用户选择
                    val iterator = it.iterator()
                    while (iterator.hasNext()) {
                        val position = iterator.next()
                        val itemIterator = position.maintItem.iterator()
                        while (itemIterator.hasNext()) {
                            // Example: when the chosen type has maintType 2, items of type 1 are
                            // removed and items of type 2 and 3 stay. A position left with no
                            // items is then dropped from the list.
                            if (itemIterator.next().maintType < order.maintType) {
                                itemIterator.remove()
                            }
                        }
                        if (position.maintItem.size == 0) {
                            iterator.remove()
                        }
                    }
                    return@map it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    // MSOrderActivity.start方法是一个 静态方法，它是定义在 MSOrderActivity 类内部的一个 伴生对象（companion object） 中的方法。
                    MSOrderActivity.start(this, order, t)
                    // Closing this screen after launching the order screen means going back does
                    // not return to the start form.
                    finish()
                }, { e ->
                    Toast.makeText(this, "维保补录开始失败(${e.message})", Toast.LENGTH_SHORT).show()
                    WXBLog.e(TAG, "维保补录开始失败", e)
                }))
        }
    }

    /**
     * Each tap starts a new fetch, so the sheet list and the type choices always come from the
     * latest server response.
     */
    private fun onClickTypeSelect() {
        val orderInfo = orderInfo
        if (orderInfo != null) {
            val registerCode = orderInfo.registerCode ?: run {
                Toast.makeText(this, "注册代码为空", Toast.LENGTH_SHORT).show()
                return
            }
            requestMaintSheetList(registerCode)
        } else {
            Toast.makeText(this, "维保单信息为空", Toast.LENGTH_SHORT).show()
        }
    }

    private fun requestMaintSheetList(registerCode: String) {
        // Being in compositeDisposable means a reply that arrives after onDestroy is not delivered
        // to the disposed screen.
        compositeDisposable.add(ServerManagerV2.INS.bullService.getMaintSheetListPath(registerCode)
            .map {
                // A non-200 code uses the server message as the error text. A null data object or
                // a null or empty sheet list each fail with their own message.
                if (it.code != 200) throw Exception(it.message)
                val maintSheetResponse = it.data ?: throw Exception("维保列表为空(data is null)")
                val maintSheetList = maintSheetResponse.maintSheetList

                if (maintSheetList == null) {
                    throw Exception("维保列表为空(list is empty)")
                } else {
                    when {
                        maintSheetList.size > 0 -> {
                            for (sheet in maintSheetList) {
                                sheet.addItemSheetId()
                            }
                            // The old list is cleared and refilled inside one lock, so any earlier
                            // sheets are replaced rather than merged. An empty response leaves the
                            // old list as it was, since the empty case throws before reaching
                            // here.
                            synchronized(mMaintSheetList) {
                                this.mMaintSheetList.clear()
                                this.mMaintSheetList.addAll(maintSheetList)
                            }

                            // The call runs on the IO thread, and its result is handed to
                            // selectMaintType as the type list and an index. An empty or null type
                            // list is treated as an error instead of opening an empty picker.
                            val pair = MaintDaoAccess.getInstance().loadMaintTypeListCommon(
                                null,
                                ArrayList(),
                                HashSet(),
                                maintSheetList
                            )
                            if (pair.first == null || pair.first.isEmpty()) {
                                throw Exception("无法获取维保项信息")
                            } else {
                                pair
                            }
                        }
                        else -> {
                            throw Exception("维保列表为空(list is empty)")
                        }
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            //在主线程
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //it 是 .map 处理后返回的维保类型列表和默认选中位置
                selectMaintType(it)
            }, { e ->
                WXBLog.e(TAG, "获取保养单错误", e)
                Toast.makeText(activity, "获取保养单错误(${e.message})", Toast.LENGTH_SHORT).show()
            }))

    }

    private fun selectMaintType(it: Pair<List<MaintenanceItem.MaintTypeInfo>, Int>) {
        // The callback stores the chosen type before writing the label, so once onClickStart sees
        // a non-empty label it can also read the chosen type. The label is written as the sheet
        // name, "-", then the type name, and a null part shows as empty.
        MaintTypeSelectUtil.selectMaintType(this, "维保类型", it.first, it.second)
        { item, selectIndex ->
            selectedMaintType = item
            binding.tvSupplyTypeContent.text =
                (item.sheetName ?: "") + "-" + (item.maintTypeName ?: "")
        }
    }

}

/*
 * Shows a maintenance order's positions as swipeable tabbed pages, lets the user toggle an order
 * detail panel, and checks every maintenance item before opening the summary screen. The order and
 * position list arrive as intent extras through start(), are copied into activity state by
 * initData, and then fill the header text, the pager adapter and the tab titles in initView. The
 * finish button runs checkOrderAndSet. If any item has no chosen state, it shows a warning dialog;
 * if any item needs a remark, it shows a check dialog fragment whose callbacks scroll the pager
 * and click that item on its page. Only when both checks pass are the state counts written onto
 * the order and MSSummaryActivity opened.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.weex.util.WeexUtil
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition
import com.torsaro.weibao.lib_network.core.constants.MaintItemState
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.bean.WbOrderItemCheckAB
import com.torsaro.weibao.module_task.databinding.ActivityMsorderBinding
import com.torsaro.weibao.module_task.fragment.MSOrderPageFragment
import com.torsaro.weibao.module_task.modules.maintenance.WbOrderItemCheckDialogFragment

/**
 * 维保保养操作
 */
class MSOrderActivity : BaseActivity(),
    WbOrderItemCheckDialogFragment.OnFragmentInteractionListener {

    /**
     * Inflated in onCreate before initData and initView run, so nothing may touch it earlier.
     */
    lateinit var binding: ActivityMsorderBinding

    // 是否展开维保详情
    var maintenanceInfoExpand = false

    /**
     * Read from the intent in initData; the header, the detail panel click and the finish flow all
     * read it through a null-safe let.
     */
    private var order: MaintenanceOrder? = null

    // 部位列表
    private val mMaintPositionList = ArrayList<MaintenancePosition>()
    /**
     * Filled by the pager adapter as pages are created, keyed by page position, and read first by
     * findPageFragment.
     */
    private val fragmentMap = SparseArray<MSOrderPageFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsorderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initData must run first because initView builds the adapter and tab titles from
        // mMaintPositionList.
        initData()
        initView()
    }

    private fun initData() {
        order = intent.getSerializableExtra(KEY_ORDER) as MaintenanceOrder
        if (order == null) {
            Toast.makeText(this, "参数异常(维保单为空)", Toast.LENGTH_SHORT).show()
            finish()
        }

        val maintPositionList =
            intent.getSerializableExtra(KEY_MAINT_POSITION_LIST) as ArrayList<MaintenancePosition>?
        if (maintPositionList != null) {
            mMaintPositionList.addAll(maintPositionList)
        }
        // A missing or empty list closes the screen, but onCreate still goes on into initView,
        // which is why initView checks the size again.
        if (mMaintPositionList.size == 0) {
            Toast.makeText(this, "参数异常(维保列表为空)", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        order?.let { order ->
            binding.tvLiftName.text = order.liftName
            binding.tvLiftRegisterCode.text = "注册代码: ${order.registCode}"
            binding.tvUseUnitName.text = "使用单位: ${order.useUnitName}"
            binding.tvLastMaintenanceDate.text = "上次维保日期: ${order.lastMaintTime}"
            binding.tvMaintenanceType.text = "维保类型: ${order.maintTypeName}"
            binding.tvMaintenancePlanDate.text = "补录日期: ${order.planTime}"
        }

        if (mMaintPositionList.size > 0) {
            // One page per position; if the adapter recreates a page, createFragment runs again
            // and replaces that position's map entry.
            binding.vpContainer.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return mMaintPositionList.size
                }

                override fun createFragment(position: Int): Fragment {
                    val maintenancePosition = mMaintPositionList[position]
                    val fragment =
                        MSOrderPageFragment.newInstance(position, maintenancePosition)
                    fragmentMap.put(position, fragment)
                    return fragment
                }
            }

            // Titles are taken once, so tab i shows the positionName of list entry i; the true
            // flag lets the mediator rebuild tabs when the adapter data changes.
            val titleList = mMaintPositionList.map { it.positionName }
            TabLayoutMediator(binding.tlTab, binding.vpContainer, true) { tab, position ->
                tab.text = titleList[position]
            }.attach()
        }

        binding.btnFinish.setOnClickListener {
            if (mMaintPositionList.size == 0) {
                Toast.makeText(this, "保养列表为空", Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            // On failure checkOrderAndSet has already shown its own dialog, so the click only
            // stops here.
            if (!checkOrderAndSet()) {
                return@setOnClickListener
            }

            order?.let { order ->
                MSSummaryActivity.start(this, order, mMaintPositionList)
                // Closing this screen means back from the summary does not return to it.
                finish()
            }
        }

        // 注意界面默认是收起

        binding.llMaintenanceInfo.visibility = View.GONE


        // The panel starts hidden with maintenanceInfoExpand false, so the first tap expands it.
        binding.llMaintenanceStatusSwitch.setOnClickListener {
            onClickMaintenanceInfoExpand()
        }

        binding.llMaintenanceInfo.setOnClickListener {
            // Tapping the expanded panel opens the lift information page for the order's
            // registration code.
            order?.let { WeexUtil.gotoLiftInfo(getActivity(), it.registCode) }
        }
    }

    private fun onClickMaintenanceInfoExpand() {
        // The flag, the panel visibility, the arrow icon and the label text must all be flipped
        // together to stay in step.
        maintenanceInfoExpand = !maintenanceInfoExpand
        binding.llMaintenanceInfo.visibility = if (maintenanceInfoExpand) View.VISIBLE else View.GONE
        binding.ivMaintenanceStatusSwitch.setImageResource(if (maintenanceInfoExpand) R.drawable.list_up_click else R.drawable.list_down_click)
        binding.tvMaintenanceStatusSwitch.setText(if (maintenanceInfoExpand) "收起详情" else "展开详情")
    }

    /**
     * 检查是否每项都定义了状态
     */
    private fun checkOrderAndSet(): Boolean {
        // Totals across all positions; they are written onto the order only if both checks below
        // pass.
        var normalCount = 0
        var maintCount = 0
        var errorCount = 0
        var nothingCount = 0
        var item: MaintenanceItem
        val unknownSet: MutableSet<String> = mutableSetOf()
        for (maintenancePosition in mMaintPositionList) {
            val maintItems = maintenancePosition.maintItem
            for (i in maintItems.indices) {
                item = maintItems[i]
                // For example, a position with items in states OK, OK and EXCEPTION adds 2 to
                // normalCount and 1 to errorCount.
                val state = MaintItemState.convertFromInt(item.state)
                when (state) {
                    MaintItemState.Maint_ITEM_STATE_OK -> normalCount++
                    MaintItemState.Maint_ITEM_STATE_MAINT -> maintCount++
                    MaintItemState.Maint_ITEM_STATE_EXCEPTION -> errorCount++
                    MaintItemState.Maint_ITEM_STATE_NONE -> nothingCount++
                    MaintItemState.Maint_ITEM_STATE_UNKONWN -> {
                        // A set, so a position with several unchosen items is named once;
                        // joinToString separates the names with ", ".
                        unknownSet.add(item.positionName)
                    }
                }
            }
        }
        if (unknownSet.size > 0) {
            val dialog =
                AlertDialog.Builder(this)
                    .setTitle("警告")
                    .setMessage("您在以下保养部位仍有未选择状态的维保项，请返回并进行选择：\n" + unknownSet.joinToString())
                    .setPositiveButton("返回") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    .show()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(resources.getColor(R.color.calendar_select_bg))
            // Returns before the remark check, so the user must choose every state before remark
            // problems are listed.
            return false
        }
        // 判断必填说明
        val abList: ArrayList<WbOrderItemCheckAB> = ArrayList()
        for (i in mMaintPositionList.indices) {
            val maintenancePosition = mMaintPositionList[i]
            val maintItems = maintenancePosition.maintItem
            for (j in maintItems.indices) {
                item = maintItems[j]
                // True only for the EXCEPTION and MAINT states; only these items need a
                // description.
                val hasNoOk: Boolean = MaintItemState.Maint_ITEM_STATE_EXCEPTION.getmState() == item.state
                        || MaintItemState.Maint_ITEM_STATE_MAINT.getmState() == item.state
                if ((hasNoOk == true
                            && TextUtils.isEmpty(item.description))
                ) {
                    // For example, item 3 of position 1 in MAINT state with an empty description
                    // gives the title "positionName-itemName", positionIndex 1 and itemIndex 3.
                    val title = maintenancePosition.positionName + "-" + item.itemName
                    val ab = WbOrderItemCheckAB()
                    ab.title = title
                    ab.positionIndex = i
                    ab.itemIndex = j
                    ab.totalPhotoNum = item.photoNum
                    // Inside this branch hasNoOk is always true, so remarkOk is always false,
                    // while photoOk is always true.
                    ab.remarkOk = (hasNoOk == false)
                    ab.photoOk = true
                    abList.add(ab)
                }
            }
        }
        if (abList.size > 0) {
            val fragment: WbOrderItemCheckDialogFragment =
                WbOrderItemCheckDialogFragment.newInstance(abList)
            // The dialog reports the user's choice through the two onWbOrderItemCheck callbacks
            // below, which use the stored indices.
            fragment.show(supportFragmentManager, "checkItemDialog")
            return false
        }
        // Reached only when no item has an unchosen state and no item is missing a required
        // remark.
        order?.let {
            it.normalCount = normalCount
            it.maintCount = maintCount
            it.errorCount = errorCount
            it.nothingCount = nothingCount
        }
        return true
    }

    override fun onWbOrderItemCheckFragmentInteractionActionPhoto(
        view: View,
        position: Int,
        itemAB: WbOrderItemCheckAB
    ) {
        // The animated scroll moves the pager to the page for the item's position before the
        // delayed lookup.
        binding.vpContainer.setCurrentItem(itemAB.positionIndex, true)
        // Runs after a delay so the pager can scroll to the page and create it first.
        // The page lookup still returns null if the page is not there, and the click is then
        // skipped.
        binding.vpContainer.postDelayed({
            val pageFragment = findPageFragment(itemAB.positionIndex)
            // true is passed for the photo action; the remark action passes false.
            pageFragment?.performItemClick(itemAB.itemIndex, true)
        }, 200)
    }

    override fun onWbOrderItemCheckFragmentInteractionActionRemark(
        view: View,
        position: Int,
        itemAB: WbOrderItemCheckAB
    ) {
        binding.vpContainer.setCurrentItem(itemAB.positionIndex, true)
        // Same lookup as the photo handler, but with a 500 ms delay, and it skips the click if no
        // page is found.
        binding.vpContainer.postDelayed({
            val pageFragment = findPageFragment(itemAB.positionIndex)
            pageFragment?.performItemClick(itemAB.itemIndex, false)
        }, 500)
    }

    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id, and by default the item id
     * equals the position, so this finds a page the map does not hold.
     */
    private fun findPageFragment(index: Int): MSOrderPageFragment? =
        fragmentMap.get(index)
            ?: supportFragmentManager.findFragmentByTag("f$index") as? MSOrderPageFragment

    companion object {
        private const val KEY_ORDER = "order"
        private const val KEY_MAINT_POSITION_LIST = "maint_position_list"

        /**
         * Lets Java callers use MSOrderActivity.start(...); the extra keys match the ones initData
         * reads.
         */
        @JvmStatic
        fun start(
            context: Context,
            order: MaintenanceOrder,
            maintPositionList: ArrayList<MaintenancePosition>
        ) {
            val intent = Intent(context, MSOrderActivity::class.java)
                .putExtra(KEY_ORDER, order)
                .putExtra(KEY_MAINT_POSITION_LIST, maintPositionList)
            context.startActivity(intent)
        }
    }
}

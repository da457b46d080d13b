/*
 * Shows a maintenance order's header details, plus one tab and ViewPager2 page for each
 * maintenance position passed in. start() puts the order and the position list into the intent,
 * and initData() restores them, closing the screen if the list is empty. initView() binds the
 * header fields, builds one MSOrderViewPageFragment per position with a matching tab title, and
 * wires up a collapsible info block. Tapping that block opens the lift's info page using the
 * order's register code.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.weex.util.WeexUtil
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityMsorderViewBinding
import com.torsaro.weibao.module_task.fragment.MSOrderViewPageFragment

class MSOrderViewActivity : BaseActivity() {


    companion object {

        private const val TAG = "MSOrderViewActivity"

        /**
         * The keys are private, so start() is the only way to build a valid launch intent.
         */
        private const val KEY_ORDER = "order"
        private const val KEY_MAINT_POSITION_LIST = "maint_position_list"

        @JvmStatic
        fun start(context: Context, order: MaintenanceOrder, maintPositionList: ArrayList<MaintenancePosition>) {
            val intent = Intent(context, MSOrderViewActivity::class.java)
                .putExtra(KEY_ORDER, order)
                .putExtra(KEY_MAINT_POSITION_LIST, maintPositionList)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityMsorderViewBinding

    private var order: MaintenanceOrder? = null
    /**
     * This is the single source for the page count, each page's data and the tab titles.
     */
    var mMaintPositionList = ArrayList<MaintenancePosition>()

    /**
     * Starts false to match the info block being set to GONE in initView().
     */
    var maintenanceInfoExpand = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsorderViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initView()
    }

    private fun initData() {
        order = intent.getSerializableExtra(KEY_ORDER) as MaintenanceOrder
        if (order == null) {
            Toast.makeText(this, "参数异常(维保单为空)", Toast.LENGTH_SHORT).show()
            finish()
        }

        // A missing extra gives null, which leaves mMaintPositionList empty and trips the check
        // below.
        val list = intent.getSerializableExtra(KEY_MAINT_POSITION_LIST) as ArrayList<MaintenancePosition>?
        if (list != null) {
            mMaintPositionList.addAll(list)
        }
        // finish() does not stop initView() from running afterwards, so the pager setup is guarded
        // by its own size check.
        if (mMaintPositionList.size == 0) {
            Toast.makeText(this, "参数异常(维保列表为空)", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        order?.let { order ->
            binding.apply {
                tvLiftName.text = order.liftName                                        // 电梯名称

                tvLiftRegisterCode.text = "注册代码: ${order.registCode}"                // 注册代码

                tvUseUnitName.text = "使用单位: ${order.useUnitName}"                    // 使用单位

                tvLastMaintenanceDate.text = "上次维保日期: ${order.lastMaintTime}"      // 上次维保日期

                tvMaintenanceType.text = "维保类型: ${order.maintTypeName}"              // 维保类型

                tvMaintenancePlanDate.text = "补录日期: ${order.planTime}"               // 补录日期
            }
        }

        if (mMaintPositionList.size > 0) {
            // Pages are created lazily. Page n receives index n and mMaintPositionList[n], so the
            // list must not be reordered while the pager is showing.
            binding.vpContainer.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return mMaintPositionList.size
                }

                override fun createFragment(position: Int): Fragment {
                    return MSOrderViewPageFragment.newInstance(position, mMaintPositionList[position])
                }
            }

            // Titles are computed once, in the same order as the pages. Three positions give three
            // tabs, each labelled with its positionName.
            val tabTitleList = mMaintPositionList.map {
                it.positionName
            }
            // With autoRefresh set to true, the mediator rebuilds the tabs whenever the adapter's
            // data changes.
            TabLayoutMediator(binding.tlTab, binding.vpContainer, true) { tab, position ->
                tab.text = tabTitleList[position]
            }.attach()
        }

        binding.apply {
            // The block starts hidden, so the first tap on the switch expands it.
            llMaintenanceInfo.visibility = View.GONE
            llMaintenanceStatusSwitch.setOnClickListener {
                onClickMaintenanceInfoExpand()
            }
            llMaintenanceInfo.setOnClickListener {
                // The click only does anything while the block is visible and an order has been
                // loaded.
                order?.let {
                    WeexUtil.gotoLiftInfo(activity, it.registCode)
                }
            }
        }
    }

    private fun onClickMaintenanceInfoExpand() {
        // Each tap flips the flag and then updates visibility, the arrow icon and the label
        // together, so all three always agree.
        maintenanceInfoExpand = !maintenanceInfoExpand
        binding.apply {
            llMaintenanceInfo.visibility = if (maintenanceInfoExpand) View.VISIBLE else View.GONE

            ivMaintenanceStatusSwitch.setImageResource(if (maintenanceInfoExpand) R.drawable.list_up_click else R.drawable.list_down_click)

            tvMaintenanceStatusSwitch.text = if (maintenanceInfoExpand) "收起详情" else "展开详情"
        }
    }
}

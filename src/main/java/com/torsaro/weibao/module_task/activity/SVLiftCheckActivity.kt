/*
 * Shows a paged, filterable list of supervision inspection orders fetched from the server, and
 * sends a tapped order to a view, start or submit screen based on its status. requestListData
 * turns three status flags and the trimmed keyword into a query for 20 rows per page. It appends
 * each row to two parallel lists: raw DTOs used for navigation and display beans fed to the
 * adapter. Tapping a row first fetches lift details by the row's register code and then opens the
 * next screen; an OK result from the start or submit screen reloads page 1 and returns OK to this
 * activity's caller. Every Rx subscription goes into a CompositeDisposable that initData creates
 * in onCreate before the first request and that onDestroy disposes.
 */
package com.torsaro.weibao.module_task.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.torsaro.common.util.WXBLog
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.response.SVLiftCheckDTO
import com.torsaro.weibao.lib_network.user.response.SVLiftCheckPagerDTO
import com.torsaro.weibao.lib_network.user.response.SVLiftDetailResponse
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.adapter.SVLiftCheckAdapter
import com.torsaro.weibao.module_task.bean.SVLiftCheckAB
import com.torsaro.weibao.module_task.databinding.ActivitySvliftCheckBinding
import com.torsaro.weibao.module_task.databinding.PopupSvLiftCheckFilterBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 监督检查列表
 */
class SVLiftCheckActivity : BaseActivity() {

    /**
     * These status codes are compared against the status of each row returned by the list request,
     * both for its label and for choosing the screen to open.
     */
    companion object {
        private const val TAG = "SVLiftCheckActivity"

        /** 已完成 */
        const val STATUS_FINISH = 1

        /** 待处理 */
        const val STATUS_TODO = 2

        /** 处理中 */
        const val STATUS_DOING = 3

        /** 尚未签到 */
        const val SIGN_STATUS_NONE = 0

        /** 正常签到 */
        const val SIGN_STATUS_NORMAL = 1

        const val SIGN_STATUS_OUT = 2

        /**
         * 获取状态名称
         */
        @JvmStatic
        fun getStatusName(status: Int): String {
            // Known codes map to their labels; any other value, including the -1 that
            // requestListData passes for a null status, gets the unknown label.
            return when(status) {
                STATUS_FINISH -> "已完成"
                STATUS_TODO -> "待处理"
                STATUS_DOING -> "处理中"
                else -> "未知状态"
            }
        }

        const val STATUS_NAME_FINISH = "已完成"
        const val STATUS_NAME_TODO = "待处理"
        const val STATUS_NAME_DOING = "处理中"
    }

    lateinit var binding: ActivitySvliftCheckBinding

    lateinit var compositeDisposable: CompositeDisposable

    /**
     * The last page that loaded successfully, starting at 1; load-more asks for currentIndex + 1,
     * and the value only moves after a code-100 response, so a failed page is retried with the
     * same number.
     */
    var currentIndex = 1

    private var filterPopupWindow: PopupWindow? = null

    var cpStatusFinishChecked = true
    var cpStatusTodoChecked = false
    var cpStatusDoingChecked = false

    /**
     * The two lists are always cleared and appended together in the same order, so an adapter
     * position is also a valid index into the DTO list.
     */
    private val liftCheckDTOList: MutableList<SVLiftCheckDTO> = ArrayList()
    private val liftCheckABList: MutableList<SVLiftCheckAB> = ArrayList()
    private val liftCheckCallback: SVLiftCheckAdapter.Callback = object : SVLiftCheckAdapter.Callback {
        override fun onClickItem(view: View, position: Int, bean: SVLiftCheckAB) {
            val dto = liftCheckDTOList[position]
            requestLiftInfo(dto, object : RequestLiftInfoCallback {
                override fun onGetLiftInfo(checkDTO: SVLiftCheckDTO, liftDetail: SVLiftDetailResponse) {
                    when(dto.status) {
                        STATUS_FINISH -> {
                            SVLiftCheckViewActivity.start(activity, checkDTO, liftDetail)
                        }

                        STATUS_TODO -> {
                            val intent = Intent(activity, SVLiftCheckStartActivity::class.java)
                            intent.putExtra("order", checkDTO)
                            intent.putExtra("lift_info", liftDetail)
                            checkStartLauncher.launch(intent)
                        }

                        STATUS_DOING -> {
                            val intent = Intent(activity, SVLiftCheckSubmitActivity::class.java)
                            intent.putExtra("order", checkDTO)
                            intent.putExtra("lift_info", liftDetail)
                            checkSubmitLauncher.launch(intent)
                        }

                        else -> {
                            // Any other status, including null, only shows a toast with the raw
                            // value, and no screen opens.
                            Toast.makeText(activity, "状态异常(${dto.status})", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
        }
    }
    private val liftCheckAdapter = SVLiftCheckAdapter(liftCheckABList, liftCheckCallback)

    /**
     * 查看电梯详情并控制下一步
     */
    private fun requestLiftInfo(checkDTO: SVLiftCheckDTO, callback: RequestLiftInfoCallback) {
        // The overlay is shown on subscribe and hidden in doFinally, which runs after success,
        // error or disposal, so it never stays on screen.
        val d = ServerManagerV2.INS.userService
            .getCsdnLiftInfoByCode(checkDTO.registerCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UnableHelper.Ins.show(activity) }
            .doFinally { UnableHelper.Ins.hide() }
            .subscribe(
                {
                    val code = it.status
                    val msg = it.message
                    // Code 100 means success; a null data or any other non-login code throws
                    // inside onNext, which RxJava routes to the error consumer below, so both
                    // cases end in the same logged toast.
                    if (code == 100) {
                        val data = it.data ?: throw Exception("data is null")
                        callback.onGetLiftInfo(checkDTO, data)
                    } else if (Utils.isCsdnLoginStateError(code)) {
                        // On a login-state error the user is logged out, the callback is not
                        // called and no toast appears.
                        MyApp.getInstance().handleLogout()
                    } else {
                        throw Exception(msg)
                    }
                },
                {
                   WXBLog.e(TAG, "获取电梯详情失败", it)
                    Toast.makeText(
                        activity,
                        String.format("获取电梯详情失败(%s)", it.message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        compositeDisposable.add(d)
    }

    /**
     * 请求列表数据
     */
    private fun requestListData(index: Int) {
        // 构造状态
        val status: List<Int> = mutableListOf<Int>().apply {
            // For example, finish and doing checked gives "1,3"; with no flag checked the joined
            // string is empty and is sent as is.
            if (cpStatusFinishChecked) add(STATUS_FINISH)
            if (cpStatusTodoChecked) add(STATUS_TODO)
            if (cpStatusDoingChecked) add(STATUS_DOING)
        }
        val strStatus = status.joinToString(",")

        // 构造关键字
        val keyword = binding.etKeyword.text.toString().trim()

        val d = ServerManagerV2.INS.userService
            .getCsdnInspectList(strStatus, keyword, index, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UnableHelper.Ins.show(activity) }
            .doFinally {
                // Overlay, keyboard and both swipe indicators are reset on every outcome, so a
                // failed request never leaves the refresh layout spinning.
                UnableHelper.Ins.hide()
                Utils.softInputFromWindow(activity, false)
                binding.srlRefresh.finishRefresh()
                binding.srlRefresh.finishLoadMore()
            }
            .subscribe(
                {
                    val code = it.status
                    val msg = it.message
                    if (code == 100) {
                        val pager: SVLiftCheckPagerDTO = it.data ?: throw Exception("数据为空")
                        val pageInfo = pager.pageInfo
                        val list = pager.result
                        if (pageInfo == null || list == null) {
                            throw Exception("列表为空")
                        }

                        // 是否能加载更多
                        binding.srlRefresh.setEnableLoadMore(list.size > 0)

                        // Page 1 replaces both lists, and only page 1 updates the empty view, so
                        // an empty later page keeps the rows already shown.
                        if (index == 1) {
                            liftCheckABList.clear()
                            liftCheckDTOList.clear()
                            if (list.size == 0) {
                                binding.llEmpty.visibility = View.VISIBLE
                            } else {
                                binding.llEmpty.visibility = View.GONE
                            }
                        }
                        currentIndex = index
                        liftCheckDTOList.addAll(list)
                        for (row in list) {
                            // The title joins location name and inner number with null parts as
                            // empty, and a null status becomes -1 so it gets the unknown label.
                            val ab = SVLiftCheckAB(
                                "${row.locationName ?: ""}${row.innerNo ?: ""}",
                                getStatusName(row.status ?: -1),
                                row.registerCode,
                                row.taskBeginTime,
                                row.taskEndTime,
                                row.locationName,
                                row.useUnitName,
                                row.detailAddress,
                                row.maintenanceUnitName
                            )
                            liftCheckABList.add(ab)
                        }
                        // The inserted range starts at the new size minus the added count; with 40
                        // rows loaded and 20 more added, it starts at 40 with a count of 20.
                        if (currentIndex == 1) {
                            liftCheckAdapter.notifyDataSetChanged()
                        } else {
                            liftCheckAdapter.notifyItemRangeInserted(
                                liftCheckDTOList.size - list.size, list.size
                            )
                        }
                    } else if (Utils.isCsdnLoginStateError(code)) {
                        MyApp.getInstance().handleLogout()
                    } else {
                        throw Exception(msg)
                    }
                },
                {
                    WXBLog.e(TAG, "获取监督检查列表失败", it)
                    Toast.makeText(
                        activity,
                        String.format("获取监督检查列表失败(%s)", it.message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        compositeDisposable.add(d)
    }

    /**
     * Both launchers are registered as property initializers, so registration happens while the
     * activity is being created, as the Activity Result API requires.
     */
    val checkStartLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Passing OK upward tells this activity's caller that an order changed, and the list
            // then reloads from page 1 with the current filter and keyword.
            setResult(Activity.RESULT_OK)
            requestListData(1)
        }
    }

    val checkSubmitLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            requestListData(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySvliftCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        // currentIndex is still 1 here, so the first load is page 1 and clears the lists.
        requestListData(currentIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops delivery of in-flight responses, so no callback touches this activity's
        // views after it is destroyed.
        compositeDisposable.dispose()
    }

    private fun initData() {
        compositeDisposable = CompositeDisposable()
    }

    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.srlRefresh.setOnRefreshListener {
            requestListData(1)
        }
        binding.srlRefresh.setOnLoadMoreListener {
            requestListData(currentIndex + 1)
        }
        binding.llEmpty.setOnClickListener {
            requestListData(1)
        }
        binding.tvFilterButton.text = "筛选"
        binding.tvFilterButton.setOnClickListener { onClickFilter() }

        // 监听回车搜索
        binding.etKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requestListData(1)
                true
            } else {
                false
            }
        }

        // RecyclerView
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(
            this, R.drawable.shape_divider_normal_transparent)
        // The divider is added only when the drawable resolves; otherwise the list has no
        // decoration.
        if (dividerDrawable != null) {
            divider.setDrawable(dividerDrawable)
            binding.rvList.addItemDecoration(divider)
        }
        binding.rvList.adapter = liftCheckAdapter
    }

    /**
     * The popup is built on the first tap and then reused, so its chip selection stays between
     * openings.
     */
    private fun onClickFilter() {
        val win = filterPopupWindow
        if (win == null) {
            filterPopupWindow = initFilter()
            filterPopupWindow?.let { showFilter(it) }
        } else {
            showFilter(win)
        }
    }

    private fun initFilter(): PopupWindow {
        val bd = PopupSvLiftCheckFilterBinding.inflate(layoutInflater, binding.clContent, false)
        // A focusable popup with the background set below is dismissed by outside touches, which
        // also resets the filter button label through the dismiss listener.
        val win = PopupWindow(bd.root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)

        bd.btnReset.setOnClickListener { onClickPopupReset(bd) }
        bd.btnConfirm.setOnClickListener { onClickPopupConfirm(bd) }
        win.setOnDismissListener { binding.tvFilterButton.text = "筛选" }
        win.animationStyle = R.style.ManagePopupWindowAnimation
        win.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.white))

        return win
    }

    private fun showFilter(win: PopupWindow) {
        win.showAsDropDown(binding.clSearchBar)
        binding.tvFilterButton.text = "取消"
    }

    /**
     * Uses the chip group's single checked id; after a reset no chip is checked, all three flags
     * stay false, and the request sends an empty status string.
     */
    private fun onClickPopupConfirm(bd: PopupSvLiftCheckFilterBinding) {
        cpStatusFinishChecked = false
        cpStatusTodoChecked = false
        cpStatusDoingChecked = false
        when(bd.cgStatus.checkedChipId) {
            R.id.cp_status_finish -> cpStatusFinishChecked = true
            R.id.cp_status_todo -> cpStatusTodoChecked = true
            R.id.cp_status_doing -> cpStatusDoingChecked = true
        }
        requestListData(1)
        filterPopupWindow?.dismiss()
    }

    /**
     * Clears only the chips in the popup; the flags and the list stay unchanged until confirm is
     * pressed.
     */
    private fun onClickPopupReset(bd: PopupSvLiftCheckFilterBinding) {
        bd.cgStatus.clearCheck()
    }

    /**
     * Called on the main thread only after a code-100 response with non-null lift detail.
     */
    interface RequestLiftInfoCallback {

        fun onGetLiftInfo(checkDTO: SVLiftCheckDTO, liftDetail: SVLiftDetailResponse)
    }
}

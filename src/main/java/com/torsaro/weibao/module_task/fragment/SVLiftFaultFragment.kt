/*
 * Shows a paged list of accident/fault tasks that can be searched by keyword, filtered by status
 * in a popup, refreshed by pull and extended by load-more. Each request fetches 20 records into
 * two index-aligned lists: raw DTOs kept for clicks, and display beans shown by the adapter. A tap
 * opens a view-only screen, or for a pending task a sign-in or submit screen depending on its sign
 * status. Either of the last two returning RESULT_OK reloads page one. Requests live in a
 * CompositeDisposable created in onViewCreated and disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.torsaro.common.util.WXBLog
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.response.SVLiftFaultDTO
import com.torsaro.weibao.lib_network.user.response.SVLiftFaultPagerDTO
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.activity.SVLiftFaultStartActivity
import com.torsaro.weibao.module_task.activity.SVLiftFaultSubmitActivity
import com.torsaro.weibao.module_task.activity.SVLiftFaultViewActivity
import com.torsaro.weibao.module_task.adapter.SVLiftFaultAdapter
import com.torsaro.weibao.module_task.bean.SVLiftFaultAB
import com.torsaro.weibao.module_task.databinding.FragmentSvliftFaultBinding
import com.torsaro.weibao.module_task.databinding.PopupSvLiftFaultFilterBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 事故故障页面
 */
class SVLiftFaultFragment : Fragment() {
    /**
     * Set in onCreateView; requestListData and every listener read it, so none may run before the
     * view exists.
     */
    lateinit var binding: FragmentSvliftFaultBinding
    /**
     * Created by initData in onViewCreated; requestListData adds to it, so it must exist before
     * the first request.
     */
    lateinit var compositeDisposable: CompositeDisposable

    //状态筛选
    var cpStatusPassChecked = false
    var cpStatusRefuseChecked = false
    var cpStatusTodoChecked = false
    var cpStatusVerifyChecked = false

    /**
     * Built on the first filter tap and reused afterwards, so chip selections survive between
     * openings.
     */
    private var filterPopupWindow: PopupWindow? = null

    //当前加载页数
    var currentIndex = 1
    /**
     * Raw records in the same order and count as liftFaultABList; a click position indexes this
     * list, so both must always be cleared and filled together.
     */
    private val liftFaultDTOList = ArrayList<SVLiftFaultDTO>()
    /**
     * The adapter holds this same list, so clearing or adding here followed by a notify call is
     * what updates the rows.
     */
    private val liftFaultABList = ArrayList<SVLiftFaultAB>()
    /**
     * Assigned in init rather than inline because it needs liftFaultCallback, whose initializer
     * runs first by declaration order; moving init above the callback would pass null.
     */
    private val liftFaultAdapter: SVLiftFaultAdapter
    private val liftFaultCallback: SVLiftFaultAdapter.Callback = object : SVLiftFaultAdapter.Callback {
        override fun onClickItem(view: View, position: Int, bean: SVLiftFaultAB) {
            // The adapter position is used on the DTO list, relying on both lists being aligned.
            val liftFaultDTO = liftFaultDTOList[position]
            val taskStatus = liftFaultDTO.taskStatus
            /**
             * 目前app操作这边的场景如下
             * 1.当任务状态为待处理时（0），才能进入签到和提交的页面
             * 2.其余情况只能查看
             */
            if (taskStatus == null || taskStatus != 0) {
                //跳转到查看页面
                SVLiftFaultViewActivity.start(requireContext(), liftFaultDTO)
                return
            }

            // Only reached for pending tasks; sign status decides between signing in first or
            // going straight to submission.
            val appSignStatus = liftFaultDTO.appSignStatus
            when (appSignStatus) {
                // Not signed in yet: open the sign-in screen, whose result arrives in
                // faultStartLauncher.
                SIGN_STATUS_NONE -> {
                    //跳转到签到页面
                    val intent = Intent(activity, SVLiftFaultStartActivity::class.java)
                    intent.putExtra("order", liftFaultDTO)
                    faultStartLauncher.launch(intent)
                }

                // Signed in, normally or while off post: open the submit screen, whose result
                // arrives in faultSubmitLauncher.
                SIGN_STATUS_NORMAL, SIGN_STATUS_OUT -> {
                    //跳转到提交页面
                    val intent = Intent(activity, SVLiftFaultSubmitActivity::class.java)
                    intent.putExtra("order", liftFaultDTO)
                    faultSubmitLauncher.launch(intent)
                }

                else -> Toast.makeText(activity, "签到状态异常", Toast.LENGTH_SHORT).show()
            }
        }
    }

    init {
        // Builds the adapter over liftFaultABList once per fragment instance; initView attaches it
        // to the RecyclerView.
        liftFaultAdapter = SVLiftFaultAdapter(liftFaultABList, liftFaultCallback)
    }

    /**
     * 跳转签到页面返回
     */
    val faultStartLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            //编辑成功，更新列表
            activity?.setResult(Activity.RESULT_OK)
            // Marks the host activity's result OK and reloads from page one, so the task's new
            // status replaces the old rows.
            requestListData(1)
        }
    }

    /**
     * 跳转提交页面返回
     */
    val faultSubmitLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            //编辑成功，更新列表
            activity?.setResult(Activity.RESULT_OK)
            // Same handling as after sign-in: set the activity result and reload page one.
            requestListData(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        binding = FragmentSvliftFaultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the disposable container and listeners must exist before the first
        // request adds a subscription.
        initData()
        initView()
        // currentIndex is 1 on a fresh fragment, so the first load replaces the (empty) list.
        requestListData(currentIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any request still in flight, so its callbacks no longer touch the
        // binding.
        compositeDisposable.dispose()
    }

    /**
     * Loads one page of 20. Index 1 replaces both lists; a larger index appends, and currentIndex
     * changes only on success.
     */
    private fun requestListData(index: Int) {
        val taskStatusSplit = ArrayList<Int>()
        if (cpStatusTodoChecked) {
            taskStatusSplit.add(SVLiftFaultFragment.STATUS_TODO)
        }

        if (cpStatusVerifyChecked) {
            taskStatusSplit.add(STATUS_VERIFY)
        }

        if (taskStatusSplit.isEmpty()) {
            taskStatusSplit.add(STATUS_TODO)
            taskStatusSplit.add(STATUS_VERIFY)
        }

        val taskStatus = taskStatusSplit.joinToString(",")
        // The trimmed keyword is sent with every request, including load-more, so paging stays
        // within the current search.
        val keyword = binding.etKeyword.text.toString().trim()
        // Null when no auth response is cached; it is passed through as is.
        val userId = LocalCache.getCsdnAuthResponse()?.userId

        val subscribe = ServerManagerV2.INS.userService
            .getCsdnAccidentList(taskStatus, keyword, index, 20, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable: Disposable? -> UnableHelper.Ins.show(activity) }
            .doFinally {
                // Runs after success or error alike: hides the loading overlay, closes the
                // keyboard and stops both the refresh and the load-more indicators, whichever
                // started.
                UnableHelper.Ins.hide()
                Utils.softInputFromWindow(activity, false)
                binding.srlRefresh.finishRefresh()
                binding.srlRefresh.finishLoadMore()
            }
            .subscribe(
                { codeMsg ->
                    val status = codeMsg.status
                    val message = codeMsg.message
                    // 100 is the success status; other codes are either a login-state error or
                    // reported through the message.
                    if (status == 100) {
                        val svLiftFaultPagerDTO: SVLiftFaultPagerDTO? = codeMsg.data
                        if (svLiftFaultPagerDTO == null) {
                            // Thrown before any list is touched, so the rows already shown stay as
                            // they were.
                            throw Exception("数据为空")
                        }
                        val pageInfo = svLiftFaultPagerDTO.pageInfo
                        val list: List<SVLiftFaultDTO>? = svLiftFaultPagerDTO.result
                        if (pageInfo == null || list == null) {
                            throw Exception("列表为空")
                        }
                        //如果列表为空，就禁止加载更多
                        binding.srlRefresh.setEnableLoadMore(list.size > 0)
                        // Page one clears both lists together to keep them aligned, and only page
                        // one decides whether the empty view shows.
                        if (index == 1) {
                            liftFaultABList.clear()
                            liftFaultDTOList.clear()

                            if (list.size == 0) {
                                binding.llEmpty.visibility = View.VISIBLE
                            } else {
                                binding.llEmpty.visibility = View.GONE
                            }
                        }

                        // Recorded only after a good response, so a failed load-more retries the
                        // same next page.
                        this@SVLiftFaultFragment.currentIndex = index
                        liftFaultDTOList.addAll(list)

                        for (insDTO in list) {
                            var timeString: String? = null
                            val happenDate = insDTO.accidentHappenTime
                            if (happenDate != null) {
                                // accidentHappenTime is read as epoch milliseconds and formatted
                                // with the shared pattern.
                                timeString = sdf.format(Date(happenDate))
                            }
                            // The first display field joins locationName and innerNo, with null as
                            // empty, e.g. "B2" and "07" give "B207".
                            var code = insDTO.locationName
                            if (code == null) {
                                code = ""
                            }
                            var innerNo = insDTO.innerNo
                            if (innerNo == null) {
                                innerNo = ""
                            }
                            code += innerNo
                            liftFaultABList.add(
                                SVLiftFaultAB(
                                    code,
                                    insDTO.taskStatusName,
                                    insDTO.registerCode,
                                    timeString,
                                    insDTO.handleTypeName,
                                    insDTO.locationName,
                                    insDTO.useUnitName,
                                    insDTO.detailAddress,
                                    insDTO.maintenanceUnitName
                                )
                            )
                        }
                        // Page one redraws everything; later pages insert only the new range, e.g.
                        // 20 rows plus 20 new gives notifyItemRangeInserted(20, 20).
                        if (this@SVLiftFaultFragment.currentIndex == 1) {
                            liftFaultAdapter.notifyDataSetChanged()
                        } else {
                            liftFaultAdapter.notifyItemRangeInserted(
                                liftFaultDTOList.size - list.size,
                                list.size
                            )
                        }
                    } else if (Utils.isCsdnLoginStateError(status)) {
                        // A login-state status logs the user out instead of showing an error.
                        MyApp.getInstance().handleLogout()
                    } else {
                        // Any other status surfaces the server message.
                        throw Exception(message)
                    }
                }
            ) { throwable: Throwable ->
                WXBLog.e(TAG, "获取事故故障列表失败", throwable)
                // The toast shows the throwable's message inside the fixed text, so a thrown
                // server message reaches the user.
                Toast.makeText(
                    activity,
                    String.format("获取事故故障列表失败(%s)", throwable.message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        // Kept here so onDestroy can cancel the request.
        compositeDisposable.add(subscribe)
    }

    private fun initData() {
        compositeDisposable = CompositeDisposable()
    }

    private fun initView() {
        // Pull-to-refresh always restarts at page one.
        binding.srlRefresh.setOnRefreshListener { refreshLayout: RefreshLayout? -> requestListData(1) }
        // Load-more asks for the page after the last one that loaded successfully.
        binding.srlRefresh.setOnLoadMoreListener { refreshLayout: RefreshLayout? ->
            requestListData(
                currentIndex + 1
            )
        }
        // Tapping the empty view retries from page one.
        binding.llEmpty.setOnClickListener { v: View? -> requestListData(1) }
        binding.tvFilterButton.setOnClickListener { view: View? -> onClickFilter() }
        // The IME Done action runs a new search from page one and consumes the event; other
        // actions fall through.
        binding.etKeyword.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requestListData(1)
                return@setOnEditorActionListener true
            }
            false
        }
        // The divider is added only when the drawable resolves; otherwise the list has no
        // decoration.
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_normal_transparent)
        if (divider != null) {
            itemDecoration.setDrawable(divider)
            binding.rvList.addItemDecoration(itemDecoration)
        }
        binding.rvList.adapter = liftFaultAdapter
    }

    private fun onClickFilter() {
        // The first tap builds the popup, and later taps reuse it.
        if (filterPopupWindow == null) {
            filterPopupWindow = initFilter()
            showFilter(filterPopupWindow!!)
        } else if (filterPopupWindow != null) {
            showFilter(filterPopupWindow!!)
        }
    }

    private fun initFilter(): PopupWindow {
        // clContent supplies layout params for inflation without attaching the view.
        val bd = PopupSvLiftFaultFilterBinding.inflate(layoutInflater, binding.clContent, false)
        // The last argument makes the popup focusable, so touching outside dismisses it.
        val window = PopupWindow(bd.root, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true)
        bd.cpStatusPass.visibility = View.GONE
        bd.cpStatusRefuse.visibility = View.GONE
        bd.btnReset.setOnClickListener { v: View -> onClickPopupReset(bd) }
        bd.btnConfirm.setOnClickListener { v: View -> onClickPopupConfirm(bd) }
        // Every dismissal, whether by confirm or by touching outside, restores the button label.
        window.setOnDismissListener { binding.tvFilterButton.setText("筛选") }
        window.animationStyle = R.style.ManagePopupWindowAnimation
        window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.color.white
            )
        )
        return window
    }

    private fun showFilter(win: PopupWindow) {
        // The popup drops down below the search bar while the button reads as cancel.
        win.showAsDropDown(binding.clSearchBar)
        binding.tvFilterButton.setText("取消")
    }

    private fun onClickPopupConfirm(bd: PopupSvLiftFaultFilterBinding) {
        // All flags are reset before reading the chip group. With no chip checked, the ID matches
        // no branch, every flag stays false, and the request falls back to both statuses.
        cpStatusTodoChecked = false
        cpStatusPassChecked = false
        cpStatusRefuseChecked = false
        cpStatusVerifyChecked = false
        val checkedChip = bd.cgStatus.checkedChipId
        if (checkedChip == R.id.cp_status_todo) {
            cpStatusTodoChecked = true
        } else if (checkedChip == R.id.cp_status_pass) {
            cpStatusPassChecked = true
        } else if (checkedChip == R.id.cp_status_refuse) {
            cpStatusRefuseChecked = true
        } else if (checkedChip == R.id.cp_status_verify) {
            cpStatusVerifyChecked = true
        }
        // The list reloads from page one with the new filter, then the popup closes.
        requestListData(1)
        if (filterPopupWindow != null) {
            filterPopupWindow!!.dismiss()
        }
    }

    private fun onClickPopupReset(bd: PopupSvLiftFaultFilterBinding) {
        // Only clears the chips; the flags and the list stay unchanged until Confirm.
        bd.cgStatus.clearCheck()
    }

    companion object {
        private const val TAG = "SVLiftFaultActivity"
        fun newInstance(registerCode: String): SVLiftFaultFragment {
            val fragment = SVLiftFaultFragment()
            val bundle = Bundle()
            return fragment
        }

        /**
         * Shared by every instance; it is used only in the subscribe callback, which runs on the
         * main thread.
         */
        private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

        //待处理
        const val STATUS_TODO =
            0

        //审核中
        const val STATUS_VERIFY =
            3

        //审核拒绝
        const val STATUS_REFUSE =
            2

        //审核通过
        const val STATUS_PASS =
            1

        //待签到
        const val SIGN_STATUS_NONE = 0

        //签到正常
        const val SIGN_STATUS_NORMAL = 1

        //签到脱岗
        const val SIGN_STATUS_OUT = 2
    }
}

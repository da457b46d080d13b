/*
 * Shows a paged, searchable list of lift supervision-check orders and sends a tapped order to a
 * start, submit or view screen based on its status. requestListData builds a status filter and
 * keyword, loads one page of 20 rows off the main thread, and on the main thread mirrors each DTO
 * into a display bean at the same index in two parallel lists that back the adapter. A tap fetches
 * lift details through requestLiftInfo and then opens the screen for that status; an OK result
 * from start or submit reloads page 1. compositeDisposable is created in onViewCreated before any
 * request and is disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import com.torsaro.common.util.WXBLog
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.response.SVLiftCheckDTO
import com.torsaro.weibao.lib_network.user.response.SVLiftDetailResponse
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.activity.SVLiftCheckStartActivity
import com.torsaro.weibao.module_task.activity.SVLiftCheckSubmitActivity
import com.torsaro.weibao.module_task.activity.SVLiftCheckViewActivity
import com.torsaro.weibao.module_task.adapter.SVLiftCheckAdapter
import com.torsaro.weibao.module_task.bean.SVLiftCheckAB
import com.torsaro.weibao.module_task.databinding.FragmentSvliftCheckBinding
import com.torsaro.weibao.module_task.databinding.PopupSvLiftCheckFilterBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class SVLiftCheckFragment : Fragment() {
    companion object {
        private const val TAG = "SVLiftCheckActivity"

        fun newInstance(registerCode: String): SVLiftCheckFragment {
            val fragment = SVLiftCheckFragment()
            val args = Bundle()
            return fragment
        }
        /**
         * Codes as carried in SVLiftCheckDTO.status; the STATUS_NAME_* strings are their list
         * labels.
         */
        const val STATUS_FINISH = 1
        const val STATUS_NAME_FINISH = "已完成"
        const val STATUS_TODO = 2
        const val STATUS_NAME_TODO = "待处理"
        const val STATUS_DOING = 3
        const val STATUS_NAME_DOING = "处理中"

        const val SIGN_STATUS_NONE = 0
        const val SIGN_STATUS_NORMAL = 1
        const val SIGN_STATUS_OUT = 2

        /**
         * Maps a status code to its label; any other code, including the -1 used for a null
         * status, gets the unknown-status label.
         */
        @JvmStatic
        fun getStatusName(status: Int): String {
            return when(status) {
                STATUS_FINISH -> STATUS_NAME_FINISH
                STATUS_TODO -> STATUS_NAME_TODO
                STATUS_DOING -> STATUS_NAME_DOING
                else -> "未知状态"
            }
        }
    }

    lateinit var binding: FragmentSvliftCheckBinding
    lateinit var compositeDisposable: CompositeDisposable
    private var filterPopupWindow: PopupWindow? = null
    /**
     * Last page loaded, 1-based; it only moves after a page arrives with status 100, so a failed
     * load-more asks for the same page again next time.
     */
    var currentIndex = 1

    //复选框属性
    var cpStatusTodoChecked = false //待处理
    /**
     * These flags persist across requests and change only in onClickPopupConfirm.
     */
    var cpStatusDoingChecked = false//处理中
    var cpStatusFinishChecked = false//已完成（不做筛选选项）

    /**
     * Kept parallel with liftCheckABList: index i in both is the same order, which the click
     * handler relies on; both are cleared only when page 1 arrives.
     */
    private val liftCheckDTOList = mutableListOf<SVLiftCheckDTO>()
    private val liftCheckABList = mutableListOf<SVLiftCheckAB>()

    private val liftCheckCallback = object : SVLiftCheckAdapter.Callback {
        override fun onClickItem(view: View, position: Int, bean: SVLiftCheckAB) {
            // position comes from the adapter, whose data is liftCheckABList, so it indexes the
            // matching DTO here.
            val checkDTO = liftCheckDTOList[position]
            requestLiftInfo(checkDTO, object : RequestLiftInfoCallback {
                override fun onGetLiftInfo(
                    checkDTO: SVLiftCheckDTO,
                    liftDetail: SVLiftDetailResponse
                ) {
                    // For example, a DTO with status 2 opens the start screen, 3 the submit
                    // screen, 1 the read-only view, anything else a toast.
                    when(checkDTO.status) {
                        STATUS_TODO -> {
                            // 监检作业，开始
                            val intent = Intent(activity, SVLiftCheckStartActivity::class.java)
                            intent.putExtra("order", checkDTO)
                            intent.putExtra("lift_info", liftDetail)
                            // Started through a launcher so an OK result can refresh the list.
                            checkStartLauncher.launch(intent)
                        }

                        STATUS_DOING -> {
                            val intent = Intent(activity, SVLiftCheckSubmitActivity::class.java)
                            intent.putExtra("order", checkDTO)
                            intent.putExtra("lift_info", liftDetail)
                            checkSubmitLauncher.launch(intent)
                        }

                        STATUS_FINISH -> {
                            // 查看详情
                            SVLiftCheckViewActivity.start(requireContext(), checkDTO, liftDetail)
                        }

                        else -> {
                            Toast.makeText(activity, "状态异常(${checkDTO.status})", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
        }
    }
    /**
     * The adapter keeps a reference to liftCheckABList, so requestListData mutates that list in
     * place and then notifies.
     */
    private val liftCheckAdapter = SVLiftCheckAdapter(liftCheckABList, liftCheckCallback)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSvliftCheckBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first: requests add to the lateinit compositeDisposable, which would
        // throw if read before it is set.
        initData()
        initView()

        // A fresh fragment starts at page 1.
        requestListData(currentIndex)
    }

    private fun requestLiftInfo(checkDTO: SVLiftCheckDTO, callback: RequestLiftInfoCallback) {
        // Looks up lift details by the order's registerCode.
        val d= ServerManagerV2.INS.userService.getCsdnLiftInfoByCode(checkDTO.registerCode)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The blocking overlay stays up for the call; doFinally hides it on success, error
                // or disposal.
                UnableHelper.Ins.show(activity)
            }.doFinally {
                UnableHelper.Ins.hide()
        }.subscribe({
            val status = it.status
            val msg = it.message
            // 100 is the success code; exceptions thrown in this lambda are passed by RxJava to
            // the error lambda below, so they end as a toast and the callback is not called.
            if (status == 100) {
                val data = it.data
                    ?: throw Exception("data is null")

                callback.onGetLiftInfo(checkDTO, data)
            } else if (Utils.isCsdnLoginStateError(status)) {
                //登录状态失效，触发重新登录逻辑
                MyApp.getInstance().handleLogout()
            } else {
                throw Exception(msg)
            }
        }, {
            WXBLog.e(TAG, "获取电梯详情失败", it)
            Toast.makeText(activity, "获取电梯详情失败(%s)".format(it.message), Toast.LENGTH_SHORT).show()
        })

        // Tracked so onDestroy can cancel it.
        compositeDisposable.add(d)
    }

    private fun requestListData(index: Int) {
        // Example: only doing checked gives "3"; nothing checked falls back to "2,3". Finished
        // orders are never requested.
        val cpStatusTempList = mutableListOf<Int>()
        if (cpStatusTodoChecked) cpStatusTempList.add(STATUS_TODO)
        if (cpStatusDoingChecked) cpStatusTempList.add(STATUS_DOING)

        if (cpStatusTempList.isEmpty()) {
            cpStatusTempList.add(STATUS_TODO)
            cpStatusTempList.add(STATUS_DOING)
        }

        val cpStatus = cpStatusTempList.joinToString(separator = ",")
        // The keyword is read from the box at request time, so refresh and load-more reuse
        // whatever text is there.
        val searchValue = binding.etKeyword.text.toString().trim()

        // Page size is 20.
        val d = ServerManagerV2.INS.userService.getCsdnInspectList(cpStatus, searchValue, index, 20)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                UnableHelper.Ins.show(activity)
            }.doFinally {
                UnableHelper.Ins.hide()
                // Runs after every outcome: hides the keyboard and ends both refresh and
                // load-more, since one method serves both gestures.
                Utils.softInputFromWindow(activity, false)
                binding.srlRefresh.finishRefresh()
                binding.srlRefresh.finishLoadMore()
            }.subscribe({
                val status = it.status
                val msg = it.message
                if (status == 100) {
                    val data = it.data ?: throw Exception("数据为空")
                    val page = data.pageInfo
                    val list = data.result
                    if (page == null || list == null) throw Exception("列表为空")
                    // Load-more stays enabled while the last page had any rows; an empty page
                    // turns it off.
                    val hasMore = list.size > 0
                    binding.srlRefresh.setEnableLoadMore(hasMore)

                    // Page 1 replaces the lists; later pages append.
                    if (index == 1) {
                        liftCheckABList.clear()
                        liftCheckDTOList.clear()

                        // The empty view is only updated on page 1, so an empty later page leaves
                        // it as it was.
                        if (list.size == 0) binding.llEmpty.visibility = View.VISIBLE
                        else binding.llEmpty.visibility = View.GONE
                    }
                    currentIndex = index

                    liftCheckDTOList.addAll(list)
                    for (dto in list) {
                        // Title is locationName followed by innerNo, each null taken as empty; a
                        // null status shows the unknown label.
                        val ab = SVLiftCheckAB(
                            (dto.locationName?:"") + (dto.innerNo?:""),
                            getStatusName(dto.status?: -1),
                            dto.registerCode,
                            dto.taskBeginTime,
                            dto.taskEndTime,
                            dto.locationName,
                            dto.useUnitName,
                            dto.detailAddress,
                            dto.maintenanceUnitName
                        )
                        liftCheckABList.add(ab)
                    }
                    if (currentIndex == 1) {
                        liftCheckAdapter.notifyDataSetChanged()
                    } else {
                        // Example: 20 rows held, a page of 15 arrives, size is 35, so 15 rows are
                        // inserted starting at 20.
                        liftCheckAdapter.notifyItemRangeInserted(liftCheckDTOList.size-list.size, list.size)
                    }
                } else if (Utils.isCsdnLoginStateError(status)) {
                    //登录状态失效，触发重新登录逻辑
                    MyApp.getInstance().handleLogout()
                } else {
                    throw Exception(msg)
                }
            }, {
                WXBLog.e(TAG, "获取监督检查列表失败", it)
                Toast.makeText(activity, "获取监督检查列表失败(%s)".format(it.message), Toast.LENGTH_SHORT).show()

            })
        compositeDisposable.add(d)
    }

    /**
     * Lets requestLiftInfo hand the order and its lift details back to the caller once the lookup
     * succeeds.
     */
    interface RequestLiftInfoCallback {
        fun onGetLiftInfo(checkDTO: SVLiftCheckDTO, liftDetail: SVLiftDetailResponse)
    }

    // 监检作业，开始
    val checkStartLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // On OK the host activity also reports OK and page 1 is reloaded so the order shows its
        // new status; other results change nothing.
        if (it.resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            requestListData(1)
        }
    }
    // 监检作业， 提交
    val checkSubmitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            requestListData(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending requests so their callbacks do not touch the binding after the fragment
        // is gone.
        compositeDisposable.dispose()
    }

    private fun initData() {
        compositeDisposable = CompositeDisposable()
    }

    private fun initView() {
        // Pull-to-refresh and the empty view both restart at page 1; load-more asks for the page
        // after currentIndex.
        binding.srlRefresh.setOnRefreshListener {
            requestListData(1)
        }
        binding.srlRefresh.setOnLoadMoreListener {
            requestListData(currentIndex+1)
        }
        binding.llEmpty.setOnClickListener { requestListData(1) }
        binding.tvFilterButton.setOnClickListener { onClickFilter() }

        binding.etKeyword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Only the Done action searches; other actions return false so default handling
                // goes on.
                requestListData(1)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // 列表分割线
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_normal_transparent)
        // The divider is only added if the drawable resolves.
        if (drawable != null) {
            divider.setDrawable(drawable)
            binding.rvList.addItemDecoration(divider)
        }

        binding.rvList.adapter = liftCheckAdapter
    }

    private fun onClickFilter() {
        // The popup is built once and reused, so the chip selection survives between openings.
        if (filterPopupWindow == null) {
            filterPopupWindow = initFilter()
            showFilter(filterPopupWindow!!)
        } else {
            if (filterPopupWindow != null)
                showFilter(filterPopupWindow!!)
        }
    }

    private fun initFilter(): PopupWindow {
        // Inflated with clContent for layout params but not attached to it.
        val bd = PopupSvLiftCheckFilterBinding.inflate(layoutInflater, binding.clContent, false)
        val view = bd.root
        // Focusable so touches outside close it.
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The finished chip is hidden, so only to-do and in-progress can be picked.
        bd.cpStatusFinish.visibility = View.GONE
        bd.btnReset.setOnClickListener {
            onClickPopupReset(bd)
        }
        bd.btnConfirm.setOnClickListener {
            onClickPopupConfirm(bd)
        }

        // Restores the button label on any dismissal.
        popupWindow.setOnDismissListener {
            binding.tvFilterButton.text = "筛选"
        }
        popupWindow.animationStyle = R.style.ManagePopupWindowAnimation
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.color.white))
        return popupWindow
    }

    private fun showFilter(win: PopupWindow) {
        win.showAsDropDown(binding.clSearchBar)
        // The button shows the cancel label while the popup is open.
        binding.tvFilterButton.text = "取消"
    }

    private fun onClickPopupConfirm(bd: PopupSvLiftCheckFilterBinding) {
        // All flags are cleared, then at most one set from the single checked chip; with no chip
        // checked all stay false, which requestListData treats as to-do plus in-progress.
        cpStatusFinishChecked = false
        cpStatusTodoChecked = false
        cpStatusDoingChecked = false

        val checkedId = bd.cgStatus.checkedChipId
        if (checkedId == R.id.cp_status_todo) {
            cpStatusTodoChecked = true
        } else if (checkedId == R.id.cp_status_doing) {
            cpStatusDoingChecked = true
        } else if (checkedId == R.id.cp_status_finish) {
            cpStatusFinishChecked = true
        }
        requestListData(1)
        filterPopupWindow?.dismiss()
    }

    private fun onClickPopupReset(bd: PopupSvLiftCheckFilterBinding) {
        // Only clears the chips; the flags and the list stay as they were until confirm is
        // pressed.
        bd.cgStatus.clearCheck()
    }
}

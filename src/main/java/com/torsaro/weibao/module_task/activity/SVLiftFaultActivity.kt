/*
 * Shows a paged, keyword-searchable list of accident and fault records loaded from the server,
 * with a popup to filter them by status. requestListData builds the status filter from the
 * checkbox flags and fetches one page off the main thread. On the main thread it maps each
 * SVLiftFaultDTO to an SVLiftFaultAB row and keeps the two lists index-aligned, so a tapped row's
 * position finds its DTO. When the start or submit screens return RESULT_OK, the activity sets
 * RESULT_OK for its own caller and reloads page 1. Subscriptions live in compositeDisposable,
 * which initData creates before the first request and onDestroy disposes.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.torsaro.common.util.WXBLog
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.response.SVLiftFaultDTO
import com.torsaro.weibao.lib_network.user.response.SVLiftFaultPagerDTO
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.adapter.SVLiftFaultAdapter
import com.torsaro.weibao.module_task.bean.SVLiftFaultAB
import com.torsaro.weibao.module_task.databinding.ActivitySvliftFaultBinding
import com.torsaro.weibao.module_task.databinding.PopupSvLiftFaultFilterBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 职责:
 * 事故故障列表
 *
 */
class SVLiftFaultActivity : BaseActivity() {

    companion object{
        private const val TAG = "SVLiftFaultActivity"
        /**
         * Shared formatter for accident times; it is only called inside the subscribe success
         * callback, which runs on the main thread.
         */
        private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        /**
         * 待处理
         */
        const val STATUS_TODO = 0

        /**
         * 已通过
         */
        const val STATUS_PASS = 1

        /**
         * 已拒绝
         */
        const val STATUS_REFUSE = 2

        /**
         * 待确认
         */
        const val STATUS_VERIFY = 3

        /** 签到状态 */
        const val SIGN_STATUS_NONE = 0
        /**
         * Compared with appSignStatus: NONE opens the start screen, while NORMAL and OUT open the
         * submit screen.
         */
        const val SIGN_STATUS_NORMAL = 1
        const val SIGN_STATUS_OUT = 2
    }
    lateinit var binding: ActivitySvliftFaultBinding
    lateinit var compositeDisposable: CompositeDisposable

    /**
     * One-based number of the last page loaded successfully; it changes only on a success
     * response, and load-more asks for this value plus one.
     */
    var currentIndex = 1

    /**
     * Set by onClickPopupConfirm, where at most one flag is true; requestListData reads only the
     * pass and refuse flags.
     */
    var cpStatusTodoChecked = false
    var cpStatusPassChecked = false
    var cpStatusRefuseChecked = false
    var cpStatusVerifyChecked = false

    /**
     * Kept parallel to liftFaultABList, with the same size and order, so adapter positions index
     * both lists.
     */
    private val liftFaultDTOList = ArrayList<SVLiftFaultDTO>()
    /**
     * The adapter holds this same list instance, so changing it and then notifying the adapter
     * updates the view.
     */
    private val liftFaultABList = ArrayList<SVLiftFaultAB>()
    private val liftFaultCallback = object: SVLiftFaultAdapter.Callback{
        override fun onClickItem(view: View, position: Int, bean: SVLiftFaultAB) {
            // The adapter position is used directly as an index here, which depends on the two
            // lists staying aligned.
            val item = liftFaultDTOList[position]
            // 判断任务状态
            when (item.taskStatus) {
                //待处理
                STATUS_TODO -> {
                    // A pending record that is already signed in (normal or out of range) goes to
                    // submission, an unsigned one goes to the start screen, and any other value
                    // only shows a toast.
                    when (item.appSignStatus) {
                        SIGN_STATUS_NORMAL, SIGN_STATUS_OUT -> {
                            faultSubmitLauncher.launch(Intent(activity, SVLiftFaultSubmitActivity::class.java).apply {
                                putExtra("order", item)
                            })
                        }
                        SIGN_STATUS_NONE -> {
                            faultStartLauncher.launch(Intent(activity, SVLiftFaultStartActivity::class.java).apply {
                                putExtra("order", item)
                            })
                        }
                        else -> {
                            Toast.makeText(activity, "签到状态异常", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                else -> {
                    // Every status other than pending opens the view screen for the record.
                    SVLiftFaultViewActivity.start(activity, item)
                }
            }
        }
    }
    /**
     * Property initializers run in declaration order, so liftFaultCallback above is already set
     * when the adapter is built.
     */
    private val liftFaultAdapter: SVLiftFaultAdapter = SVLiftFaultAdapter(liftFaultABList, liftFaultCallback)

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, which
     * the Activity Result API requires.
     */
    val faultStartLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == RESULT_OK){
            setResult(RESULT_OK)
            requestListData(1)
        }
    }
    /**
     * Behaves like faultStartLauncher: a successful submission is passed to the caller and the
     * list reloads from page 1.
     */
    val faultSubmitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == RESULT_OK){
            setResult(RESULT_OK)
            requestListData(1)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySvliftFaultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Has to run before requestListData, because that call adds its subscription to
        // compositeDisposable.
        initData()
        initView()
        requestListData(currentIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels an in-flight request, so its callbacks do not touch the binding after
        // destroy.
        compositeDisposable.dispose()
    }

    private fun requestListData(index: Int){
        // Example: if no flag is set, statusName is "1,2"; if only pass is set, it is "1"; if only
        // refuse is set, it is "2".
        val statusList = ArrayList<Int>()
        if(cpStatusPassChecked){
            statusList.add(STATUS_PASS)
        }
        if(cpStatusRefuseChecked){
            statusList.add(STATUS_REFUSE)
        }
        if(statusList.isEmpty()){
            statusList.add(STATUS_PASS)
            statusList.add(STATUS_REFUSE)
        }
        val statusName = statusList.joinToString(",")
        // The trimmed keyword is sent as is, so an empty field sends an empty string.
        val name = binding.etKeyword.text.toString().trim()
        // Requests pages of 20 items; userId is null when no auth response is cached.
        val disposable = ServerManagerV2.INS.userService.getCsdnAccidentList(
            statusName, name, index, 20, LocalCache.getCsdnAuthResponse()?.userId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Shows the blocking overlay while the request runs; doFinally hides it.
                UnableHelper.Ins.show(activity)
            }
            .doFinally {
                // Runs on success and on error alike, so the overlay, the soft keyboard and both
                // refresh-layout spinners are always reset.
                UnableHelper.Ins.hide()
                Utils.softInputFromWindow(activity, false)
                binding.srlRefresh.finishRefresh()
                binding.srlRefresh.finishLoadMore()
            }
            .subscribe({
                val code = it.status
                val msg = it.message
                // Only status 100 counts as success; the thrown exceptions below stop processing
                // of this response before the lists are touched.
                if (code == 100) {
                    val resPager: SVLiftFaultPagerDTO? = it.data
                    if(resPager == null){
                        throw Exception("数据为空")
                    }
                    val pager = resPager.pageInfo
                    val list: List<SVLiftFaultDTO>? = resPager.result
                    if (pager == null || list == null) {
                        throw Exception("列表为空")
                    }
                    // Load-more stays enabled after any non-empty page; a later empty page
                    // disables it.
                    binding.srlRefresh.isEnableLoadMore = list.size > 0
                    // Page 1 replaces the list contents and decides whether the empty placeholder
                    // is shown; later pages only append.
                    if (index == 1) {
                        liftFaultABList.clear()
                        liftFaultDTOList.clear()
                        if (list.isEmpty()) {
                            // 显示无数据
                            binding.llEmpty.visibility = View.VISIBLE
                        } else {
                            binding.llEmpty.visibility = View.GONE
                        }
                    }
                    // Example: a successful load of page 3 sets currentIndex to 3, so the next
                    // load-more asks for page 4.
                    currentIndex = index
                    liftFaultDTOList.addAll(list)
                    for (item in list) {
                        // The accident time is taken as epoch milliseconds; if it is null, dateStr
                        // is null too.
                        val date = item.accidentHappenTime?.let {
                            Date(it)
                        }
                        val dateStr = date?.let {
                            sdf.format(date)
                        }
                        // The title joins the location name and the inner number, with nulls
                        // treated as empty; for example "A" and "5" give "A5".
                        val ab = SVLiftFaultAB(
                            "${item.locationName ?: ""}${item.innerNo ?: ""}",
                            item.taskStatusName,
                            item.registerCode,
                            dateStr,
                            item.handleTypeName,
                            item.locationName,
                            item.useUnitName,
                            item.detailAddress,
                            item.maintenanceUnitName,
                        )
                        liftFaultABList.add(ab)
                    }
                    // A first page redraws everything; a later page inserts at the old end, for
                    // example start 20 and count 20 when 20 rows were already shown.
                    if(currentIndex == 1){
                        liftFaultAdapter.notifyDataSetChanged()
                    } else {
                        liftFaultAdapter.notifyItemRangeInserted(liftFaultDTOList.size - list.size, list.size)
                    }
                } else {
                    // Login-state error codes log the user out instead of showing an error toast.
                    if (Utils.isCsdnLoginStateError(code)) {
                        MyApp.getInstance().handleLogout()
                    } else {
                        throw Exception(msg)
                    }
                }
            }, {
                // Shows the exception's message in the toast; doFinally has already cleared the
                // loading state.
                WXBLog.e(TAG, "获取事故故障列表失败", it)
                Toast.makeText(activity, String.format("获取事故故障列表失败(%s)", it.message), Toast.LENGTH_SHORT).show()
            })
        compositeDisposable.add(disposable)
    }

    private fun initData(){
        compositeDisposable = CompositeDisposable()
    }

    private fun initView(){
        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setSupportActionBar(binding.appbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Pull-to-refresh reloads page 1, and load-more requests the page after currentIndex.
        binding.srlRefresh.setOnRefreshListener {
            requestListData(1)
        }
        binding.srlRefresh.setOnLoadMoreListener {
            requestListData(currentIndex + 1)
        }
        // Tapping the empty placeholder retries from page 1.
        binding.llEmpty.setOnClickListener {
            requestListData(1)
        }
        binding.tvFilterButton.setOnClickListener {
            onClickFilter()
        }
        // Pressing the keyboard's done action searches from page 1; returning true consumes the
        // action, and other actions pass through.
        binding.etKeyword.setOnEditorActionListener { view, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE){
                requestListData(1)
                true
            } else {
                false
            }
        }
        // 分割线
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The divider is added only if the drawable resolves.
        ContextCompat.getDrawable(this, R.drawable.shape_divider_normal_transparent)?.let {
            divider.setDrawable(it)
            binding.rvList.addItemDecoration(divider)
        }
        // 适配器
        binding.rvList.adapter = liftFaultAdapter
    }

    private fun onClickFilter(){
        // The popup is built once and then reused, so chip selections stay in place between
        // openings.
        val win = filterPopupWindow
        if(win == null){
            filterPopupWindow = initFilter()
            showFilter(filterPopupWindow!!)
        } else {
            showFilter(win)
        }
    }

    private var filterPopupWindow: PopupWindow? = null

    private fun initFilter(): PopupWindow{
        // clContent is passed only so layout params can be resolved; the view is not attached to
        // it.
        val bd = PopupSvLiftFaultFilterBinding.inflate(layoutInflater, binding.clContent, false)
        // Created as focusable at full width and wrapped height.
        val win = PopupWindow(bd.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // 隐藏待处理、待确认选项
        bd.cpStatusTodo.visibility = View.GONE
        // With these chips hidden, only pass or refuse can be chosen.
        bd.cpStatusVerify.visibility = View.GONE

        bd.btnReset.setOnClickListener {
            onClickPopupReset(bd)
        }
        bd.btnConfirm.setOnClickListener {
            onClickPopupConfirm(bd)
        }
        // Dismissing the popup restores the button label that showFilter changed to "取消".
        win.setOnDismissListener {
            binding.tvFilterButton.text = "筛选"
        }
        win.animationStyle = R.style.ManagePopupWindowAnimation
        win.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.white))
        return win
    }

    private fun showFilter(win: PopupWindow){
        // Opens just below the search bar.
        win.showAsDropDown(binding.clSearchBar)
        binding.tvFilterButton.text = "取消"
    }

    private fun onClickPopupConfirm(bd: PopupSvLiftFaultFilterBinding){
        // 选择结果
        cpStatusTodoChecked = false
        cpStatusPassChecked = false
        cpStatusRefuseChecked = false
        cpStatusVerifyChecked = false

        when (bd.cgStatus.checkedChipId) {
            R.id.cp_status_todo -> {
                cpStatusTodoChecked = true
            }
            R.id.cp_status_pass -> {
                cpStatusPassChecked = true
            }
            R.id.cp_status_refuse -> {
                cpStatusRefuseChecked = true
            }
            R.id.cp_status_verify -> {
                cpStatusVerifyChecked = true
            }
        }

        // Reloads from page 1 with the new filter, then closes the popup.
        requestListData(1)

        filterPopupWindow?.dismiss()
    }

    private fun onClickPopupReset(bd: PopupSvLiftFaultFilterBinding){
        // Only clears the chips; the flags and the list do not change until confirm is pressed.
        bd.cgStatus.clearCheck()
    }


}

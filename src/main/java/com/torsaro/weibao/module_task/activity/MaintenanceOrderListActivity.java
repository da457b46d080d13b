/*
 * Shows a paged, searchable list of maintenance plans fetched from the server, for a query type
 * and a source type read from the launching intent. onCreate runs initData, then initView, then
 * loads page 1. Pull-to-refresh, the search button, load-more and the overdue filter popup all
 * call requestListData. On page 1 it replaces the two parallel lists; on later pages it appends to
 * them. The server DTO list and the adapter's view-model list are filled together, one entry each,
 * so positions match. Each list request and each start-task request is added to one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.adapter.MaintenanceOrderAdapter;
import com.torsaro.weibao.module_task.bean.MaintenanceOrderAB;
import com.torsaro.weibao.module_task.databinding.ActivityMaintenanceOrderListBinding;
import com.torsaro.weibao.module_task.databinding.PopupOverdueStatusFilterBinding;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceOrderListActivity extends BaseViewBindingActivity<ActivityMaintenanceOrderListBinding> {

    private static final String TAG = "MaintenanceOrderListAct";

    /**
     * Intent extra keys that start writes and initData reads; both values default to 1 when the
     * extra is absent.
     */
    private static final String KEY_QUERY_TYPE = "query_type";
    private static final String KEY_SOURCE_TYPE = "source_type";

    /**
     * 查询类型（1 从未保养；2 超期未保养；3 即将超期）； 默认从未保养
     */
    private int mParamQueryType = 1;
    /**
     * Passed to the adapter, and chooses which server endpoint requestListData calls: 1 uses the
     * unit endpoint, and any other value uses the personal one.
     */
    private int mParamSourceType = 1; // 1 按照单位查询， 其他 按照个人查询

    private CompositeDisposable compositeDisposable;
    /**
     * Page index taken from the last successful response, not from the requested index; load-more
     * asks for currentIndex + 1.
     */
    private int currentIndex = 1;
    /**
     * Keyword of the last successful request, reused by load-more so that appended pages match the
     * current search; refresh and filter confirm pass null instead.
     */
    private String currentKeyword;

    private MaintenanceOrderAdapter maintenanceOrderAdapter;

    /**
     * Raw server items, kept index-aligned with orderABList; requestListData always adds to or
     * clears both lists together.
     */
    private List<CommonOrder> orderDTOList;
    private List<MaintenanceOrderAB> orderABList;

    private PopupWindow popOverdueStatusWindow;
    /**
     * The three filter flags are set only by onClickPopupConfirm; in each request a true flag is
     * sent as 1 and a false flag as null.
     */
    private boolean cpUnExpiredDelayStatus = false;// 有效延期 - 未超期
    private boolean cpExpiredDelayStatus = false;// 有效延期 - 已超期
    private boolean cpNoDelayStatus = false;// 无延期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置数据
        initData();

        // 设置界面
        initView();

        // 查询列表
        requestListData(currentIndex, null);
    }

    /**
     * 初始化数据
     */
    private void initData() {

        Intent intent = getIntent();
        mParamQueryType = intent.getIntExtra(KEY_QUERY_TYPE, 1);
        mParamSourceType = intent.getIntExtra(KEY_SOURCE_TYPE, 1);

        // These must exist before initView runs, because initListView hands
        // maintenanceOrderAdapter to the RecyclerView; onCreate calls initData first for this
        // reason.
        compositeDisposable = new CompositeDisposable();
        orderDTOList = new ArrayList<>();
        orderABList = new ArrayList<>();

        // The adapter receives orderABList; requestListData changes that same list in place and
        // then calls notify methods, rather than handing the adapter a new list.
        maintenanceOrderAdapter = new MaintenanceOrderAdapter(orderABList, mParamSourceType, mParamQueryType,
                new MaintenanceOrderAdapter.Callback() {

                    // Taps on the item body do nothing here; only the start button is handled.
                    @Override
                    public void onClickItem(View view, int index, MaintenanceOrderAB data) {
                    }

                    @Override
                    public void onClickItemStart(View view, int index, MaintenanceOrderAB data) {
                        // 开始维保
                        Disposable disposable = MaintenanceUtil.requestAddTask(getActivity(),
                                data.getRegisterCode(), null, null, msg -> {
                                    CommonOrderClickHelp.onClickWeibaoItem(getActivity(), msg.getData(), false);
                                    // 提示并发送广播
                                    successAddTask();
                                });
                        compositeDisposable.add(disposable);
                    }
                });
    }

    /**
     * 添加任务成功后的操作
     */
    public void successAddTask() {
        Toast.makeText(getActivity(), "任务添加成功", Toast.LENGTH_SHORT).show();
        // Stores 0 as the latest add-task way in the local cache before notifying other screens.
        LocalCache.setLatestAddTaskWay(0);
        // Receivers must register for this exact action string. It is sent through
        // LocalBroadcastManager, so only receivers inside this app process get it. The broadcast
        // is skipped when getActivity returns null.
        Intent broadIntent = new Intent("MAINTENANCE_CALENDAR_ADD_MAINTENANCE");
        if (getActivity() == null) {
            return;
        }
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(broadIntent);
    }

    /**
     * 设置界面
     */
    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        // Only query type 2 shows the overdue filter bar. For a value outside 1 to 3, no title is
        // set and the filter bar keeps its layout visibility.
        switch (mParamQueryType) {
            case 1:
                setTitle("从未保养");
                showOverDuePopShow(false);
                break;
            case 2:
                setTitle("超期未保养");
                showOverDuePopShow(true);
                break;
            case 3:
                setTitle("即将超期");
                showOverDuePopShow(false);
                break;
        }

        initListView();

        binding.ivOverdueFilter.setOnClickListener(v -> showFilterWindow());

        // 下拉刷新
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestListData(1, null));

        // 上提加载
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestListData(currentIndex + 1, currentKeyword));

        // 点击搜索
        binding.tvSearchButton.setOnClickListener(v -> {
            // Search restarts from page 1 with the trimmed text; an empty field sends an empty
            // string, not null.
            requestListData(1, binding.etKeyword.getText().toString().trim());
        });
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider_normal_transparent);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(divider);
        binding.rvList.setAdapter(maintenanceOrderAdapter);
    }

    /**
     * 刷新列表数据
     *
     * @param loadIndex 需要刷新的 index
     * @param keyword   查询词
     */
    private void requestListData(int loadIndex, String keyword) {

        Observable<CodeMsg<Pager<CommonOrder>>> observable;
        // Both endpoints take the same arguments: page index, a fixed page size of 20, query type,
        // keyword and the three delay-status flags.
        if (mParamSourceType == 1) {
            // 单位
            observable = ServerManagerV2.INS.getBullService().getUnitMaintPlanPageList(loadIndex, 20, mParamQueryType,
                    keyword, cpUnExpiredDelayStatus ? 1 : null,
                    cpExpiredDelayStatus ? 1 : null,
                    cpNoDelayStatus ? 1 : null);
        } else {
            // 个人
            observable = ServerManagerV2.INS.getBullService().getMaintPlanPageList(loadIndex, 20, mParamQueryType,
                    keyword, cpUnExpiredDelayStatus ? 1 : null,
                    cpExpiredDelayStatus ? 1 : null,
                    cpNoDelayStatus ? 1 : null);
        }

        // The request runs on the io scheduler and its result is handled on the main thread. A
        // blocking overlay is shown on subscribe. doFinally hides the overlay and stops both the
        // refresh and the load-more animations, whether the request succeeds or fails.
        Disposable disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                    UnableHelper.Ins.hide();
                })
                .subscribe(codeMsg -> {

                    int code = codeMsg.getCode();
                    String msg = codeMsg.getMessage();
                    // On code 200 the pager and all four of its fields must be non-null. Otherwise
                    // the exception thrown here goes to the error consumer below and is shown as a
                    // toast.
                    if (code == 200) {
                        Pager<CommonOrder> pager = codeMsg.getData();

                        if (pager == null) {
                            throw new Exception("数据为空 pager");
                        }

                        Integer index = pager.getIndex();
                        Integer size = pager.getSize();
                        Integer total = pager.getTotal();
                        List<CommonOrder> list = pager.getList();

                        if (index == null || size == null || total == null
                                || list == null) {
                            throw new Exception("数据为空 list");
                        }

                        // currentIndex and currentKeyword change only after a valid response, so a
                        // failed load-more retries the same next page.
                        currentIndex = index;
                        currentKeyword = keyword;
                        // Page 1 replaces all content, and only page 1 decides whether the empty
                        // layout shows; an empty later page leaves the layout as it is.
                        if (currentIndex == 1) {
                            orderDTOList.clear();
                            orderABList.clear();
                            // 如果是刷新并且没有数据，显示空布局
                            if (list.size() == 0) {
                                binding.llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                binding.llEmpty.setVisibility(View.GONE);
                            }
                            for (CommonOrder orderDTO : list) {
                                orderDTOList.add(orderDTO);
                                MaintenanceOrderAB maintenanceOrderAB = getOrderAB(orderDTO);
                                orderABList.add(maintenanceOrderAB);
                            }
                            maintenanceOrderAdapter.notifyDataSetChanged();
                        } else {
                            // 如果是上拉加载，显示加载出来的数据
                            for (CommonOrder orderDTO : list) {
                                orderDTOList.add(orderDTO);
                                MaintenanceOrderAB maintenanceOrderAB = getOrderAB(orderDTO);
                                orderABList.add(maintenanceOrderAB);
                            }
                            // New rows take the last list.size() positions. For example, with 20
                            // rows already shown and 5 arriving, the list grows to 25 and the
                            // range inserted starts at 20 with a count of 5.
                            maintenanceOrderAdapter.notifyItemRangeInserted(orderABList.size() - list.size(), list.size());
                        }
                    } else {
                        // Login-state error codes go to ErrorHandlerUtil without a toast. Any
                        // other non-200 code is thrown with the server message so that the error
                        // consumer shows it.
                        if (Utils.isLoginStateError(code)) {
                            MyException myException = new MyException(codeMsg);
                            ErrorHandlerUtil.handle(myException);
                        } else {
                            throw new Exception(msg);
                        }
                    }
                }, throwable -> {
                    // On failure the list keeps its previous contents; only a log entry and a
                    // toast carrying the throwable's message are produced.
                    WXBLog.INSTANCE.e(TAG, "获取维保列表失败", throwable);
                    Toast.makeText(getActivity(),
                            String.format("获取维保列表失败(%s)", throwable.getMessage()),
                            Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 得到 MaintenanceOrderAB
     */
    private MaintenanceOrderAB getOrderAB(CommonOrder dto) {
        // Copies the DTO fields into the adapter's view model; the argument order must follow the
        // MaintenanceOrderAB constructor.
        return new MaintenanceOrderAB(dto.getPlotName(), dto.getLiftName(),
                dto.getRegistCode(), dto.getTimeLabel(), dto.getHappenTime(), dto.getOverdue(),
                dto.getErrorCount(), dto.getMaintTypeName(), dto.getUseUnitName(),
                dto.getIdCode(),
                dto.getValidDelayStatusName(), dto.getValidDelayStatus(), dto.getFactPlanTime());
    }


    /**
     * 显示筛选 popup
     */
    private void showFilterWindow() {
        // Create a PopupWindow
        if (popOverdueStatusWindow == null) {
            // The popup is built once, on first open, and then reused, so chip selections stay
            // between openings. It is inflated against clContent without being attached to it.
            PopupOverdueStatusFilterBinding popupOverdueStatusFilterBinding = PopupOverdueStatusFilterBinding.inflate(getLayoutInflater(), binding.clContent, false);
            popupOverdueStatusFilterBinding.btnConfirm.setOnClickListener(v -> {
                onClickPopupConfirm(popupOverdueStatusFilterBinding);
            });
            popupOverdueStatusFilterBinding.btnReset.setOnClickListener(v -> {
                onClickPopupReset(popupOverdueStatusFilterBinding);
            });
            popOverdueStatusWindow = new PopupWindow(popupOverdueStatusFilterBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);

            popOverdueStatusWindow.setAnimationStyle(com.torsaro.weibao.module_task.R.style.ManagePopupWindowAnimation);
            popOverdueStatusWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, com.torsaro.weibao.module_task.R.color.white));
        }

        // 检查 popup 是否已显示
        if (popOverdueStatusWindow.isShowing()) {
            // 如果 popup 已显示关闭它
            popOverdueStatusWindow.dismiss();
        } else {
            popOverdueStatusWindow.showAsDropDown(binding.clOverdueFilter);
        }
    }

    private void showOverDuePopShow(boolean isShowFilterButton) {
        if (isShowFilterButton) {
            binding.clOverdueFilter.setVisibility(View.VISIBLE);
        } else {
            binding.clOverdueFilter.setVisibility(View.GONE);
        }
    }

    /**
     * All flags are cleared first so that unchecked chips turn them off, and then each checked
     * chip id sets its flag. For example, if only cpNoDelay is checked, the request sends null,
     * null and 1. The list then reloads page 1 with a null keyword.
     */
    private void onClickPopupConfirm(PopupOverdueStatusFilterBinding bd) {
        cpUnExpiredDelayStatus = false;
        cpExpiredDelayStatus = false;
        cpNoDelayStatus = false;
        List<Integer> checkedChipIds = bd.cgStatus.getCheckedChipIds();
        if (checkedChipIds != null && !checkedChipIds.isEmpty()) {
            if (checkedChipIds.contains(bd.cpNoExpiredDelay.getId())) {
                cpUnExpiredDelayStatus = true;
            }
            if (checkedChipIds.contains(bd.cpExpiredDelay.getId())) {
                cpExpiredDelayStatus = true;
            }
            if (checkedChipIds.contains(bd.cpNoDelay.getId())) {
                cpNoDelayStatus = true;
            }
        }
        requestListData(1, null);
        popOverdueStatusWindow.dismiss();
    }

    private void onClickPopupReset(PopupOverdueStatusFilterBinding bd) {
        // Reset only clears the chip checks; the flags and the list stay unchanged until Confirm
        // is pressed.
        bd.cgStatus.clearCheck();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing cancels pending requests so that their callbacks no longer touch the destroyed
        // views.
        compositeDisposable.dispose();
    }

    @Override
    protected ActivityMaintenanceOrderListBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityMaintenanceOrderListBinding.inflate(layoutInflater);
    }

    /**
     * Entry point for other screens: queryType is 1, 2 or 3 as listed on mParamQueryType, and
     * sourceType 1 selects the unit endpoint.
     */
    public static void start(Context context, int queryType, int sourceType) {
        Intent intent = new Intent(context, MaintenanceOrderListActivity.class);
        intent.putExtra(KEY_QUERY_TYPE, queryType);
        intent.putExtra(KEY_SOURCE_TYPE, sourceType);
        context.startActivity(intent);
    }
}

/*
 * Shows a paged list of completed maintenance records for one elevator, chosen by the register
 * code passed in the launching Intent. onCreate runs initData to build the shared lists and
 * adapter, then initView to wire refresh, load-more and the empty view, then requests page 1. Each
 * response is mapped from record DTOs into display beans, and both go into two lists kept in the
 * same order, so one item position indexes both. Pull-to-refresh and a tap on the empty view
 * reload page 1, load-more asks for currentIndex + 1, and currentIndex follows the page number the
 * server reports. Every request is added to one CompositeDisposable, which onDestroy disposes.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.PageInfoDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.GetCsdnMaintenanceRecordRequest;
import com.torsaro.weibao.lib_network.user.response.SVLiftMaintenanceRecordDTO;
import com.torsaro.weibao.lib_network.user.response.SVMaintenanceRecordDTO;
import com.torsaro.weibao.lib_network.user.response.SVMaintenanceRecordWorkerDTO;
import com.torsaro.weibao.module_task.adapter.SVLiftMaintenanceRecordAdapter;
import com.torsaro.weibao.module_task.bean.SVLiftMaintenanceRecordAB;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftCommonListBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：电梯维保记录列表
 */
public class SVLiftMaintenanceRecordActivity extends BaseActivity {

    private static final String TAG = "SVLiftMtRecordAc";
    
    /**
     * Intent extra key written by start() and read by initData(); both must use this same key.
     */
    private static final String KEY_REGISTER_CODE = "register_code";

    private ActivitySvliftCommonListBinding binding;

    private CompositeDisposable compositeDisposable;
    private String mRegisterCode;//电梯注册代码
    
    private SVLiftMaintenanceRecordAdapter svLiftMaintenanceRecordAdapter;

    /**
     * Kept the same length and order as svLiftMaintenanceRecordDTOS, because the click handler
     * uses a position in this list to index that one.
     */
    private List<SVLiftMaintenanceRecordAB> svLiftMaintenanceRecordABS; // 列表item显示的数据
    private List<SVMaintenanceRecordDTO> svLiftMaintenanceRecordDTOS; // 原始数据

    /**
     * Last page index the server confirmed, starting at 1; load-more requests this value plus one.
     */
    private int currentIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySvliftCommonListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must run first: initView attaches the adapter it creates, and requestListData
        // uses its lists and compositeDisposable.
        initData();
        initView();

        requestListData(currentIndex);
    }

    private void requestListData(int pageIndex) {
        // 请求数据
        GetCsdnMaintenanceRecordRequest request = new GetCsdnMaintenanceRecordRequest();
        request.setRegisterCode(mRegisterCode);
        request.setPageIndex(pageIndex);
        // Page size is fixed at 20 records per request.
        request.setPageSize(20);
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getCsdnMaintenanceRecord(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(msg -> {
                    int status = msg.getStatus();
                    String message = msg.getMessage();
                    // Status 100 is the only success path; a login-state error logs out; any other
                    // status throws the server message so the error handler below shows it.
                    if (status == 100) {
                        SVLiftMaintenanceRecordDTO data = msg.getData();
                        if (data == null) {
                            // An exception thrown inside this onNext lambda is routed by RxJava to
                            // the error consumer, which shows it in a toast.
                            throw new Exception("电梯详情为空");
                        }
                        List<SVMaintenanceRecordDTO> list = data.getResult();
                        PageInfoDTO pageInfo = data.getPageInfo();
                        if (pageInfo == null || list == null) {
                            throw new Exception("列表为空");
                        }
                        // Load-more stays enabled only while the server reports that more pages
                        // exist.
                        binding.srlRefresh.setEnableLoadMore(!pageInfo.isLastPage);// 是否有下一页

                        // The page number comes from the server's pageInfo, not from the request;
                        // page 1 replaces both lists, and only page 1 updates the empty view.
                        if (pageInfo.pageIndex == 1) { // 是第一页，则清空数据
                            svLiftMaintenanceRecordDTOS.clear();
                            svLiftMaintenanceRecordABS.clear();
                            if (list.size() == 0) {
                                binding.llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                binding.llEmpty.setVisibility(View.GONE);
                            }
                        }
                        currentIndex = pageInfo.pageIndex;
                        for (SVMaintenanceRecordDTO item : list) {
                            SVLiftMaintenanceRecordAB ab = new SVLiftMaintenanceRecordAB();

                            String locationName = item.getLocationName();// 地点名称，作为电梯名称显示
                            String innerNo = item.getInnerNo();// 电梯内部编号
                            String submiteTime = item.getSubmiteTime();// 提交时间
                            String wbzqTypeName = item.getWbzqTypeName();// 维保周期名称
                            String equipmentCode= item.getEquipmentCode();// 设备代码
                            String useUnitName = item.getUseUnitName();// 使用单位名称
                            String maintenanceUnitName = item.getMaintenanceUnitName();// 维保单位名称
                            // Location name and inner number are joined with one space, for
                            // example "A" and "3" give "A 3".
                            ab.setLiftName(String.format("%s %s",
                                            StringUtil.emptyOrValue(locationName),
                                            StringUtil.emptyOrValue(innerNo)));
                                    
                            ab.setSubmitTime(submiteTime);
                            ab.setRegisterCode(mRegisterCode);
                            // Every item gets the same fixed status label, whatever the record
                            // holds.
                            ab.setStatusName("已完成");
                            ab.setMaintenanceType(wbzqTypeName);
                            ab.setEquipmentCode(equipmentCode);
                            ab.setUseUnitName(useUnitName);
                            ab.setMaintenanceUnitName(maintenanceUnitName);
                            ab.setSignTime(item.getSignTime());// 开始时间
                            ab.setCompleteTime(item.getCompleteTime());// 结束时间

                            List<SVMaintenanceRecordWorkerDTO> workerList = item.getWorkerList();
                            // Only the first worker's name is shown; a null or empty worker list
                            // leaves the person unset.
                            if (workerList != null && workerList.size() > 0) {
                                // 取第一个维保人员的信息
                                ab.setMaintenancePerson(workerList.get(0).getMaintenanceWorkerName());
                            }

                            svLiftMaintenanceRecordABS.add(ab);
                            svLiftMaintenanceRecordDTOS.add(item);
                        }

                        // Page 1 redraws the whole list; later pages report only the appended
                        // range, e.g. 20 old plus 20 new items gives size 40, so the range starts
                        // at 40 - 20 = 20 with count 20.
                        if (currentIndex == 1) {
                            svLiftMaintenanceRecordAdapter.notifyDataSetChanged();
                        } else {
                            svLiftMaintenanceRecordAdapter.notifyItemRangeInserted(svLiftMaintenanceRecordABS.size() - list.size(), list.size());
                        }

                    } else if (Utils.isCsdnLoginStateError(status)) {
                        // 登录状态失效，退出登录
                        MyApp.getInstance().handleLogout();
                    } else {
                        throw new Exception(message);
                    }
                }, throwable -> {
                    // Logs the failure and shows a toast with the exception message in
                    // parentheses, e.g. "获取电梯详情失败(列表为空)" when the list is missing.
                    WXBLog.INSTANCE.e(TAG, "获取电梯详情失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取电梯详情失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        // Held so onDestroy can cancel the request before its callbacks touch views of a destroyed
        // activity.
        compositeDisposable.add(disposable);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        // getStringExtra returns null when the extra is missing; the value is passed to the
        // request unchanged.
        mRegisterCode = getIntent().getStringExtra(KEY_REGISTER_CODE);

        svLiftMaintenanceRecordDTOS = new ArrayList<>();
        svLiftMaintenanceRecordABS = new ArrayList<SVLiftMaintenanceRecordAB>();
        // The click handler looks up the raw DTO by position and passes it to the detail screen;
        // this depends on the two lists staying parallel.
        svLiftMaintenanceRecordAdapter = new SVLiftMaintenanceRecordAdapter(svLiftMaintenanceRecordABS, (view, position, item) -> {
            // 点击进入详情页
            SVLiftMaintenanceRecordDetailActivity.start(getActivity(), svLiftMaintenanceRecordDTOS.get(position));
        });
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        // 初始化刷新布局
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts from page 1, which clears both lists once the response
            // arrives.
            requestListData(1);
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Requests the page after the last one confirmed by the server.
            requestListData(currentIndex + 1);
        });

        initListView();

        // Tapping the empty view repeats the first-page request.
        binding.llEmpty.setOnClickListener(v -> {
            // 重新加载数据
            requestListData(1);
        });

    }

    private void initListView() {
        binding.rvList.setAdapter(svLiftMaintenanceRecordAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still in flight and stops its callbacks.
        compositeDisposable.dispose();
    }

    /**
     * Opens the list for the given register code, which becomes the request's register code.
     */
    public static void start(Context context, String registerCode) {
        Intent intent = new Intent(context, SVLiftMaintenanceRecordActivity.class);
        intent.putExtra(KEY_REGISTER_CODE, registerCode);
        context.startActivity(intent);
    }
}

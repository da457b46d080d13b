/*
 * Shows a paged list of approval records loaded from examRecordPageList, with pull-to-refresh and
 * load-more. onCreate runs initData, then initView, then requests page 1. requestListData checks
 * each response, replaces the two parallel lists on page 1 or appends to them on later pages, and
 * turns load-more on or off from the server totals. Every request is added to one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.torsaro.weibao.module_task.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.adapter.MtApproveRecordAdapter;
import com.torsaro.weibao.module_task.bean.MtApproveRecordAB;
import com.torsaro.weibao.module_task.databinding.ActivityMtApproveRecordBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批记录
 */
public class MtApproveRecordActivity extends BaseViewBindingActivity<ActivityMtApproveRecordBinding> {

    private static final String TAG = "MtApproveRecordActivity";

    /**
     * Both lists are filled together, one entry each, so that index i in the raw list matches
     * index i in the adapter list.
     */
    private ArrayList<CommonOrder> mtApproveDTOS; // 实体类列表
    private ArrayList<MtApproveRecordAB> recordABS; // 页面对象列表

    private MtApproveRecordAdapter recordAdapter;

    private CompositeDisposable compositeDisposable;

    /**
     * Page index from the last successful response; load-more requests currentIndex + 1.
     */
    private int currentIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置数据
        initData();

        // 设置界面
        initView();

        // 查询列表
        requestListData(currentIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels pending requests so that their callbacks no longer touch views after
        // destruction.
        compositeDisposable.dispose();
    }

    private void requestListData(int loadIndex) {
        // Page size is fixed at 20, and it must match the size the server reports for the
        // remaining-count check below to work.
        Disposable disposable = ServerManagerV2.INS.getBullService().examRecordPageList(loadIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(() -> {
                    UnableHelper.Ins.hide();

                    // The animation to stop is chosen by the requested page: page 1 came from a
                    // refresh, and any other page came from load-more.
                    if (loadIndex == 1) {
                        binding.srlRefresh.finishRefresh();
                    } else {
                        binding.srlRefresh.finishLoadMore();
                    }
                })
                .subscribe(codeMsg -> {
                    int code = codeMsg.getCode();
                    String msg = codeMsg.getMessage();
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

                        // Remaining items are computed from the server totals. For example, total
                        // 45 at index 2 with size 20 leaves 5, so load-more stays on; at index 3
                        // the value is -15 and load-more is turned off. Page 1 sets this too, so a
                        // refresh turns load-more back on.
                        int netSurplus = total - index * size;// 剩余的数据量
                        boolean isHaveLoadMore = netSurplus > 0;
                        binding.srlRefresh.setEnableLoadMore(isHaveLoadMore);

                        // currentIndex changes only after a valid response, so a failed load-more
                        // retries the same page.
                        currentIndex = index;
                        if (currentIndex == 1) {
                            mtApproveDTOS.clear();
                            recordABS.clear();
                            // 如果是刷新并且没有数据，显示空布局
                            if (list.size() == 0) {
                                binding.llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                binding.llEmpty.setVisibility(View.GONE);
                            }
                            for (CommonOrder orderDto : list) {
                                mtApproveDTOS.add(orderDto);
                                MtApproveRecordAB recordAB = getMtApproveRecordAB(orderDto);
                                recordABS.add(recordAB);
                            }
                            recordAdapter.notifyDataSetChanged();
                        } else {
                            // 如果是上拉加载，显示加载出来的数据
                            for (CommonOrder orderDto : list) {
                                mtApproveDTOS.add(orderDto);
                                MtApproveRecordAB recordAB = getMtApproveRecordAB(orderDto);
                                recordABS.add(recordAB);
                            }
                            // New rows take the last list.size() positions. For example, 20
                            // existing rows plus 20 new ones give an insert starting at 20 with a
                            // count of 20.
                            recordAdapter.notifyItemRangeInserted(recordABS.size() - list.size(), list.size());
                        }
                    } else {
                        // Login-state error codes go to ErrorHandlerUtil without a toast; other
                        // non-200 codes are thrown so that the error consumer below shows the
                        // server message.
                        if (Utils.isLoginStateError(code)) {
                            MyException myException = new MyException(codeMsg);
                            ErrorHandlerUtil.handle(myException);
                        } else {
                            throw new Exception(msg);
                        }
                    }
                }, throwable -> {
                    // On failure the list keeps its previous contents.
                    WXBLog.INSTANCE.e(TAG, "获取审批记录失败", throwable);
                    Toast.makeText(getActivity(),
                            String.format("获取审批记录失败(%s)", throwable.getMessage()),
                            Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 根据 CommonOrder 获得 MtApproveRecordAB 对象
     */
    private MtApproveRecordAB getMtApproveRecordAB(CommonOrder dto) {
        // Only five fields are copied, and the submit time shown is the DTO's end time.
        MtApproveRecordAB record = new MtApproveRecordAB();

        record.setPlotName(dto.getPlotName());
        record.setLiftName(dto.getLiftName());
        record.setRegisterCode(dto.getRegistCode());
        record.setSubmitTime(dto.getEndTime());
        record.setMaintenanceTypeName(dto.getMaintTypeName());
        return record;
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        // 实体类列表
        mtApproveDTOS = new ArrayList<>();
        // 页面对象列表
        recordABS = new ArrayList<>();

        // The item click callback is empty, so tapping a record does nothing.
        recordAdapter = new MtApproveRecordAdapter(recordABS,
                (view, index) -> {
                });
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        initListView();

        // 下拉刷新
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestListData(1));

        // 上提加载
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            requestListData(currentIndex + 1);
        });
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setAdapter(recordAdapter);
    }

    @Override
    protected ActivityMtApproveRecordBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityMtApproveRecordBinding.inflate(layoutInflater);
    }
}

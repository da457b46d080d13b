/*
 * Lists orders awaiting an approval page by page and, for the maintenance unit's approval, lets
 * the user tick rows and pass them. requestListData fetches a page of 20 for the current exam and
 * source types and turns each CommonOrder into an MtApproveRecordAB row, so orders and rows are
 * kept as parallel lists. onClickApprove reads the ticked rows back to order numbers by index
 * through that pairing. The options menu starts approval or opens the record screen, and a
 * successful approval reloads from page 1. Both kinds of request go into one CompositeDisposable
 * that is disposed with the activity.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import com.torsaro.weibao.lib_network.bull.request.BatchConfirmOrderRequest;
import com.torsaro.weibao.lib_network.bull.request.ConfirmOrderRequest;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.MtApproveRecordAdapter;
import com.torsaro.weibao.module_task.bean.MtApproveRecordAB;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftCommonListBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders waiting for an approval (getPropertyExamOrderList), of the unit (source type 1) or of the
 * worker (2). Exam type 1 is the maintenance unit's approval: its orders can be ticked and passed,
 * one with confirmOrder or several with batchConfirmOrder, and the approval records open from
 * here. Other exam types (the use unit's) are only shown.
 */
public class MaintenanceApproveActivity extends BaseViewBindingActivity<ActivitySvliftCommonListBinding> {

    private static final String TAG = "MaintenanceApproveAct";
    /**
     * Intent extra keys, package-visible so MaintenanceApproveViewActivity can fill them when it
     * launches itself.
     */
    static final String KEY_EXAM_TYPE = "exam_type";
    static final String KEY_SOURCE_TYPE = "source_type";
    /** The maintenance unit's approval, the one this app passes. */
    private static final int EXAM_TYPE_MAINTENANCE_UNIT = 1;

    /**
     * Read once in onCreate. examType selects the list that is requested, and through isApprover
     * it also decides whether rows can be ticked and whether the menu is shown.
     */
    private int examType;
    private int sourceType;
    /**
     * Holds the page index the server last returned, not the one requested; load more asks for the
     * page after it.
     */
    private int currentIndex = 1;
    /**
     * orders and rows are filled together and cleared together, so index i in one always matches
     * index i in the other. onClickApprove relies on this to map a ticked row to its order number.
     */
    private final List<CommonOrder> orders = new ArrayList<>();
    private final List<MtApproveRecordAB> rows = new ArrayList<>();
    private MtApproveRecordAdapter adapter;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to exam type 1 and source type 1, so a plain launch opens the
        // maintenance unit's approval list.
        examType = getIntent().getIntExtra(KEY_EXAM_TYPE, EXAM_TYPE_MAINTENANCE_UNIT);
        sourceType = getIntent().getIntExtra(KEY_SOURCE_TYPE, 1);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle(isApprover() ? "维保单位审核" : "使用单位审核");

        // Tapping a row flips its tick, but a row that is not selectable always ends up unticked,
        // so nothing can be ticked in view-only lists.
        adapter = new MtApproveRecordAdapter(rows, (view, index) -> {
            MtApproveRecordAB row = rows.get(index);
            row.setSelected(row.isSelectable() && !row.isSelected());
            adapter.notifyItemChanged(index);
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestListData(1));
        // Load more requests the page after currentIndex; refresh and a tap on the empty view both
        // restart at page 1.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestListData(currentIndex + 1));
        binding.llEmpty.setOnClickListener(v -> requestListData(1));
        requestListData(1);
    }

    private boolean isApprover() {
        return examType == EXAM_TYPE_MAINTENANCE_UNIT;
    }

    private void requestListData(int loadIndex) {
        // Each call shows the blocking UnableHelper overlay until it ends. doFinally stops both
        // the refresh spinner and the load-more spinner, whichever one started the call, and it
        // does so on errors too.
        compositeDisposable.add(ServerManagerV2.INS.getBullService().getPropertyExamOrderList(loadIndex, 20, examType, sourceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(codeMsg -> {
                    int code = codeMsg.getCode();
                    if (code == 200) {
                        Pager<CommonOrder> pager = codeMsg.getData();
                        // A missing pager, index or list is thrown as an error. An exception
                        // thrown in this consumer reaches the error consumer below, which logs it
                        // and toasts the message.
                        if (pager == null || pager.getIndex() == null || pager.getList() == null) {
                            throw new Exception("数据为空");
                        }
                        currentIndex = pager.getIndex();
                        // Only a page index of 1 replaces the lists; any other page is appended
                        // after the rows already shown.
                        if (currentIndex == 1) {
                            orders.clear();
                            rows.clear();
                        }
                        for (CommonOrder order : pager.getList()) {
                            orders.add(order);
                            MtApproveRecordAB row = new MtApproveRecordAB();
                            row.setPlotName(order.getPlotName());
                            row.setLiftName(order.getLiftName());
                            row.setRegisterCode(order.getRegistCode());
                            row.setSubmitTime(order.getEndTime());
                            row.setMaintenanceTypeName(order.getMaintTypeName());
                            // Selectability is fixed when the row is built and comes from the exam
                            // type.
                            row.setSelectable(isApprover());
                            rows.add(row);
                        }
                        // Load more stays on while the server's total is above the number of rows
                        // held. With a total of 45 it is on after page 1 (20 rows) and off after
                        // page 3 (45 rows); a null total turns it off.
                        binding.srlRefresh.setEnableLoadMore(pager.getTotal() != null && pager.getTotal() > rows.size());
                        binding.llEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    } else if (Utils.isLoginStateError(code)) {
                        ErrorHandlerUtil.handle(new MyException(codeMsg));
                    } else {
                        throw new Exception(codeMsg.getMessage());
                    }
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "获取审核列表失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取审核列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    /** Passes the ticked orders: one through confirmOrder, several through batchConfirmOrder. */
    private void onClickApprove() {
        // Walks rows by index and takes the order at the same index, which works only because the
        // two lists are parallel.
        List<String> orderNos = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isSelected()) {
                orderNos.add(orders.get(i).getOrderNo());
            }
        }
        // When nothing is ticked, no request is made.
        if (orderNos.isEmpty()) {
            Toast.makeText(this, "请选择要审核的工单", Toast.LENGTH_SHORT).show();
            return;
        }
        // A single ticked order goes through confirmOrder, and two or more go through
        // batchConfirmOrder; both requests carry the exam type.
        Observable<CodeMsg<Object>> request = orderNos.size() == 1
                ? ServerManagerV2.INS.getBullService().confirmOrder(new ConfirmOrderRequest(orderNos.get(0), examType))
                : ServerManagerV2.INS.getBullService().batchConfirmOrder(new BatchConfirmOrderRequest(orderNos, examType));
        compositeDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(codeMsg -> {
                    int code = codeMsg.getCode();
                    if (code == 200) {
                        // On success the number of passed orders is shown, and the list reloads
                        // from page 1, which rebuilds every row.
                        Toast.makeText(getActivity(), String.format("已审核通过%d个工单", orderNos.size()), Toast.LENGTH_SHORT).show();
                        requestListData(1);
                    } else if (Utils.isLoginStateError(code)) {
                        ErrorHandlerUtil.handle(new MyException(codeMsg));
                    } else {
                        throw new Exception(codeMsg.getMessage());
                    }
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "审核工单失败", throwable);
                    Toast.makeText(getActivity(), String.format("审核工单失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the maintenance unit's approval inflates the menu, so other exam types show no menu
        // items from this activity.
        if (isApprover()) {
            getMenuInflater().inflate(R.menu.menu_maintenance_approve, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_approve) {
            onClickApprove();
            return true;
        } else if (item.getItemId() == R.id.item_record) {
            startActivity(new Intent(this, MtApproveRecordActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels requests that are still running, so their callbacks no longer reach
        // this activity's views.
        compositeDisposable.dispose();
    }

    @Override
    protected ActivitySvliftCommonListBinding initBinding(LayoutInflater inflater) {
        return ActivitySvliftCommonListBinding.inflate(inflater);
    }

    /**
     * Launches the list for the given exam and source types; exam type 1 makes it the approving
     * list.
     */
    public static void startForWb(Context context, int examType, int sourceType) {
        Intent intent = new Intent(context, MaintenanceApproveActivity.class);
        intent.putExtra(KEY_EXAM_TYPE, examType);
        intent.putExtra(KEY_SOURCE_TYPE, sourceType);
        context.startActivity(intent);
    }
}

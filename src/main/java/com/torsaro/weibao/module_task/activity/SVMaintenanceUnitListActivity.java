/*
 * Searches maintenance units by keyword and shows the results in a paged, pull-to-refresh list.
 * Refresh, the search button, the keyboard's done action and the empty view each request page 1,
 * while load-more requests the page after currentIndex. Each request runs on an IO thread and
 * shows a blocking overlay. On success it either replaces the list for page 1 or appends to it,
 * and tapping an item opens SVMaintenanceUnitDetailActivity. Every subscription is kept in a
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.PageInfoDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.SVMaintenanceUnitInfoDTO;
import com.torsaro.weibao.lib_network.user.response.SVMaintenanceUnitInfoPagerDTO;
import com.torsaro.weibao.module_task.adapter.SVMaintenanceUnitListAdapter;
import com.torsaro.weibao.module_task.databinding.ActivitySvmaintenanceUnitListBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SVMaintenanceUnitListActivity extends BaseActivity {
    private static final String TAG = "SVMaintUnitListAct";

    private ActivitySvmaintenanceUnitListBinding binding;

    /**
     * Backing list shared with the adapter; it is changed here, and the adapter is notified after
     * each change.
     */
    private List<SVMaintenanceUnitInfoDTO> svMaintenanceUnitInfoDTOS;
    private SVMaintenanceUnitListAdapter svMaintenanceUnitListAdapter;
    private CompositeDisposable compositeDisposable;

    /**
     * Last page loaded successfully; it changes only in the success branch, so a failed load-more
     * asks for the same page again.
     */
    private int currentIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySvmaintenanceUnitListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
    }


    private void initData() {
        // Created before initView, because requests triggered from the views add to it.
        compositeDisposable = new CompositeDisposable();
        svMaintenanceUnitInfoDTOS = new ArrayList<>();
        // The list is handed to the adapter before any data arrives; the click callback opens the
        // detail screen for the tapped unit.
        svMaintenanceUnitListAdapter = new SVMaintenanceUnitListAdapter(svMaintenanceUnitInfoDTOS, (view, position, dto) -> {
            SVMaintenanceUnitDetailActivity.start(getActivity(), dto);
        });
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestListData(1));
        // Paging continues from the last successful page, e.g. after page 2 this asks for page 3.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestListData(currentIndex + 1));

        initListView();

        binding.llEmpty.setOnClickListener(v -> requestListData(1));

        binding.tvSearchButton.setOnClickListener(v -> requestListData(1));
        binding.etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            // Only the done action starts a search and consumes the event; other actions are
            // passed on.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requestListData(1);
                return true;
            }
            return false;
        });
    }

    private void initListView() {
        Context context = binding.getRoot().getContext();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable shape = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        // The default divider is kept if the drawable cannot be loaded.
        if (shape != null) {
            dividerItemDecoration.setDrawable(shape);
        }
        binding.rvList.addItemDecoration(dividerItemDecoration);

        binding.rvList.setAdapter(svMaintenanceUnitListAdapter);
    }


    private void requestListData(int pageIndex) {
        String keyword = binding.etKeyword.getText().toString().trim();
        // Nothing is requested without a keyword; a toast is shown and the indicators end.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getActivity(), "请输入维保单位名称", Toast.LENGTH_SHORT).show();
            binding.srlRefresh.finishRefresh();
            binding.srlRefresh.finishLoadMore();
            return;
        }

        // Requests 20 rows per page for the trimmed keyword.
        Disposable disposable = ServerManagerV2.INS.getUserService().searchCsdnMaintenanceUnitInfoList(keyword, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    // Runs after success, error or disposal alike, so the overlay, keyboard and
                    // both indicators are reset in each case.
                    UnableHelper.Ins.hide();
                    Utils.softInputFromWindow(getActivity(), false);
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(response -> {
                    int code = response.getStatus();
                    String msg = response.getMessage();
                    // Only status 100 reads the data; a login-state code logs out, and any other
                    // code throws its message to the error handler.
                    if (code == 100) {
                        SVMaintenanceUnitInfoPagerDTO data = response.getData();
                        if (data == null) {
                            // RxJava routes exceptions thrown inside this consumer to the error
                            // consumer below, which logs them and shows a toast.
                            throw new Exception("数据为空");
                        }
                        PageInfoDTO pageInfoDTO = data.getPageInfo();
                        List<SVMaintenanceUnitInfoDTO> rows = data.getResult();
                        if (pageInfoDTO == null || (rows == null)) {
                            throw new Exception("列表为空");
                        }
                        int nextIndex = pageIndex;
                        // An empty page turns load-more off, and a later page-1 request with rows
                        // turns it back on.
                        binding.srlRefresh.setEnableLoadMore(rows.size() > 0);
                        // Page 1 replaces the list and shows the empty view only when it has no
                        // rows.
                        if (pageIndex == 1) {
                            svMaintenanceUnitInfoDTOS.clear();
                            if (rows.size() == 0) {
                                binding.llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                binding.llEmpty.setVisibility(View.GONE);
                            }
                        }
                        currentIndex = nextIndex;
                        svMaintenanceUnitInfoDTOS.addAll(rows);
                        if (currentIndex == 1) {
                            svMaintenanceUnitListAdapter.notifyDataSetChanged();
                        } else {
                            // New rows occupy the tail of the list, e.g. 20 existing rows plus 20
                            // new ones give a start of 20 and a count of 20.
                            svMaintenanceUnitListAdapter.notifyItemRangeInserted(svMaintenanceUnitInfoDTOS.size() - rows.size(), rows.size());
                        }
                    } else if (Utils.isCsdnLoginStateError(code)) {
                        MyApp.getInstance().handleLogout();
                    } else {
                        throw new Exception(msg);
                    }
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取维保单位失败", e);
                    Toast.makeText(getActivity(), String.format("获取维保单位失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });

        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any request still running, so its callbacks no longer reach the views of this
        // destroyed activity.
        compositeDisposable.dispose();
    }
}

/*
 * Shows a searchable, paged list of maintenance workers from the user service and returns the
 * tapped worker to the caller as an activity result. onCreate reads the launch extras, builds the
 * adapter over a shared list, wires the views, then loads page one. Refresh, search and load-more
 * each set currentIndex and call requestListData, which either replaces or appends to that list.
 * Picking a row returns RESULT_OK with the worker and a true flag, while the optional select-none
 * menu item returns RESULT_OK with the flag false. All requests are held in one
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO;
import com.torsaro.weibao.module_task.adapter.MaintenanceWorkerSelectAdapter;
import com.torsaro.weibao.module_task.databinding.ActivityMaintenanceWorkerSelectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceWorkerSelectActivity extends BaseViewBindingActivity<ActivityMaintenanceWorkerSelectBinding> {

    private static final String TAG = "MaintenanceWorkerSelect";

    /**
     * Int extra naming the user to mark as selected in the list; read as -1 when absent.
     */
    public static final String KEY_SELECTED_USER_ID = "selected_user_id";

    /**
     * Boolean extra deciding whether menu group 0 (the select-none item) is shown; defaults to
     * true.
     */
    public static final String KEY_SHOW_NONE_MAINTENANCE = "select_no_maintenance";

    public static final String KEY_RESULT_WORKER = "result_worker";

    /**
     * Boolean result extra, set true when a worker was picked and false when select-none was
     * chosen.
     */
    public static final String KEY_RESULT_HAS_WORKER = "result_no_worker";

    /**
     * One-based page number of the request to send; the refresh, search and load-more handlers
     * change it before calling requestListData.
     */
    private int currentIndex = 1;
    private int mParamSelectedUserId;

    private CompositeDisposable compositeDisposable;

    /**
     * Shared with the adapter by reference, so it is only changed in place and the adapter
     * notified; it is assigned once, in initData.
     */
    private List<MaintWorkerDTO> maintWorkerDTOS;
    private MaintenanceWorkerSelectAdapter maintenanceWorkerSelectAdapter;
    private boolean noneMaintenanceVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because initListView attaches the adapter it creates and
        // requestListData adds to the CompositeDisposable it creates.
        initData();
        initView();
        requestListData();
    }

    private void requestListData() {
        String searchString = binding.etSearch.getText().toString().trim();
        // Remembers which page this request is for, so the error handler can tell whether a later
        // request has already moved currentIndex.
        final int requestedIndex = currentIndex;
        // Asks for 20 entries per page, filtered by the trimmed search text; the call runs on the
        // IO scheduler and results are handled on the main thread.
        Disposable disposable = ServerManagerV2.INS.getUserService().getWbUsers(searchString,
                currentIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after both success and error, so the refresh and load-more spinners
                    // always stop.
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(pager -> {
                    Integer index = pager.getIndex();
                    Integer size = pager.getSize();
                    Integer total = pager.getTotal();
                    List<MaintWorkerDTO> list = pager.getList();
                    // Throwing here sends a response with any missing field to the error handler
                    // below instead of into the list.
                    if (index == null || size == null || total == null || list == null) {
                        throw new NullPointerException("考勤实时统计列表为空");
                    }

                    if (index == 1) {
                        maintWorkerDTOS.clear();
                    }
                    // More pages exist while items remain beyond this page. For example, total 45,
                    // index 2 and size 20 give 45 - 40 = 5 > 0, so load-more stays on; at index 3
                    // the result is -15 and load-more is turned off.
                    boolean hasMore = (total - index * size) > 0;
                    binding.srlRefresh.setEnableLoadMore(hasMore);
                    maintWorkerDTOS.addAll(list);
                    if (maintWorkerDTOS.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }
                    // Page one replaces the whole list and needs a full refresh; later pages only
                    // append. For example, 20 existing plus 20 new items notify an insertion of 20
                    // at position 20.
                    if (index == 1) {
                        maintenanceWorkerSelectAdapter.notifyDataSetChanged();
                    } else {
                        maintenanceWorkerSelectAdapter.notifyItemRangeInserted(
                                maintWorkerDTOS.size() - list.size(), list.size());
                    }
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取考勤月度统计平均工时列表失败", e);
                    // Rolls back a failed load-more so the next pull retries the same page. It is
                    // skipped for page one and when another request has already changed
                    // currentIndex.
                    if (requestedIndex > 1 && currentIndex == requestedIndex) {
                        currentIndex--;
                    }
                    Toast.makeText(getActivity(),
                            String.format("获取考勤月度统计平均工时列表失败(%s)", e.getMessage()),
                            Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void initData() {
        Intent intent = getIntent();
        mParamSelectedUserId = intent.getIntExtra(KEY_SELECTED_USER_ID, -1);
        noneMaintenanceVisible = intent.getBooleanExtra(KEY_SHOW_NONE_MAINTENANCE, true);
        compositeDisposable = new CompositeDisposable();
        maintWorkerDTOS = new ArrayList<>();
        // The listener passes the adapter position, which onClickItem uses directly as an index
        // into maintWorkerDTOS.
        maintenanceWorkerSelectAdapter = new MaintenanceWorkerSelectAdapter(maintWorkerDTOS, (view, position) -> onClickItem(position));
        maintenanceWorkerSelectAdapter.setSelectedUserId(mParamSelectedUserId);
    }

    private void onClickItem(int position) {
        MaintWorkerDTO maintWorkerDTO = maintWorkerDTOS.get(position);
        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT_WORKER, maintWorkerDTO);
        intent.putExtra(KEY_RESULT_HAS_WORKER, true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        initRefreshView();
        initListView();
        initSearchView();
    }

    private void initSearchView() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivClearSearchButton.setVisibility(View.GONE);
                } else {
                    binding.ivClearSearchButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // Hidden at start because the watcher only fires on later edits.
        binding.ivClearSearchButton.setVisibility(View.GONE);
        binding.ivClearSearchButton.setOnClickListener(view -> {
            binding.etSearch.setText("");
            // Clearing also re-runs the search, which reloads page one with an empty filter.
            binding.tvSearchButton.performClick();
        });
        binding.tvSearchButton.setOnClickListener(view -> {
            // A new search restarts at page one, so its response replaces the old results; the
            // soft keyboard is then hidden.
            currentIndex = 1;
            requestListData();
            Utils.softInputFromWindow(getActivity(), false);
        });
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (drawable != null)
            itemDecoration.setDrawable(drawable);
        binding.rvList.addItemDecoration(itemDecoration);
        binding.rvList.setAdapter(maintenanceWorkerSelectAdapter);
    }

    private void initRefreshView() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;
            requestListData();
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; requestListData's error handler decrements it again
            // if that page fails.
            currentIndex++;
            requestListData();
        });
    }

    @Override
    protected ActivityMaintenanceWorkerSelectBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityMaintenanceWorkerSelectBinding.inflate(layoutInflater);
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests so their callbacks stop touching the views of a destroyed
        // activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.torsaro.weibao.module_task.R.menu.maintenance_worker_select, menu);
        // Hides all of menu group 0 when the caller turned off the select-none option.
        menu.setGroupVisible(0, noneMaintenanceVisible);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.torsaro.weibao.module_task.R.id.item_select_none) {
            onClickMenuItemSelectNone();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onClickMenuItemSelectNone() {
        Intent intent = new Intent();
        // Only the flag is set, with no worker extra, so callers must check KEY_RESULT_HAS_WORKER
        // before reading KEY_RESULT_WORKER.
        intent.putExtra(KEY_RESULT_HAS_WORKER, false);
        setResult(RESULT_OK, intent);
        finish();
    }
}

package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.ant.response.CollectLiftDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.CollectReportAdapter;
import com.torsaro.weibao.module_task.databinding.ActivityMaintenanceOrderListBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The lift collection reports to do, newest first, 20 a page. A report opens read-only; the
 * "collect" action scans a lift's code and starts a new report of that lift.
 */
@Route(path = "/collect/list")
public class CollectReportListActivity extends BaseViewBindingActivity<ActivityMaintenanceOrderListBinding> {

    private static final String TAG = "CollectReportListAct";
    private static final int REQUEST_CODE_SCAN = 111;
    private static final int PAGE_SIZE = 20;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final List<CollectLiftDTO> reports = new ArrayList<>();
    private CollectReportAdapter adapter;
    private int currentIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("信息采集");
        // The layout of the maintenance lists, without their search bar.
        binding.clSearchArea.setVisibility(View.GONE);

        adapter = new CollectReportAdapter(reports, report -> {
            Intent intent = new Intent(getActivity(), CollectReportDetailViewV2Activity.class);
            intent.putExtra(CollectReportDetailViewV2Activity.EXTRA_COLLECT_ITEM_ID, report.getId().intValue());
            startActivity(intent);
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvList.setAdapter(adapter);
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestList(1));
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestList(currentIndex + 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports submitted or removed on the screens opened from here show on return.
        requestList(1);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected ActivityMaintenanceOrderListBinding initBinding(LayoutInflater inflater) {
        return ActivityMaintenanceOrderListBinding.inflate(inflater);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_collect_report_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_add) {
            Intent intent = new Intent(getActivity(), MyCaptureActivity.class);
            intent.putExtra("zxingType", "addLiftCollect");
            startActivityForResult(intent, REQUEST_CODE_SCAN);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            String registerCode = data.getStringExtra("ZXING_RESULT");
            if (!TextUtils.isEmpty(registerCode)) {
                Intent intent = new Intent(getActivity(), CollectReportDetailV2Activity.class);
                intent.putExtra("key_start_mode", 3);
                intent.putExtra("key_register_code", registerCode);
                startActivity(intent);
            }
        }
    }

    /** Page 1 replaces the list; a later page is added to it. */
    private void requestList(int pageIndex) {
        compositeDisposable.add(ServerManagerV2.INS.getAntService().collectLiftToDoList(pageIndex, PAGE_SIZE)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                    UnableHelper.Ins.hide();
                })
                .subscribe(pager -> {
                    if (pager.getList() == null || pager.getTotal() == null) {
                        throw new Exception("数据为空");
                    }
                    if (pageIndex == 1) {
                        reports.clear();
                    }
                    reports.addAll(pager.getList());
                    currentIndex = pageIndex;
                    binding.srlRefresh.setEnableLoadMore(reports.size() < pager.getTotal());
                    binding.llEmpty.setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "获取采集列表失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取采集列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }
}

/*
 * Lists the worker's maintenance delay applications 20 a page and starts new applications from a
 * scanned lift. requestListData maps each MaintDelayDTO into a MaintDelayAB row for
 * MaintDelayAdapter, and tapping a row opens that application's record by id. The add action runs
 * two result screens in order. First the scanner returns its code, which is passed to
 * MaintDelayActivity's apply screen; only when that screen reports RESULT_OK does the list reload
 * from page 1. Pending requests are cancelled when the activity is destroyed.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.response.MaintDelayDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.MaintDelayAdapter;
import com.torsaro.weibao.module_task.bean.MaintDelayAB;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftCommonListBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Maintenance delay applications of the worker (getMaintDelayList), 20 a page. A row opens the
 * application's record; "申请延期" scans a lift (addMaintenanceExtension) and opens a new
 * application for it, after which the list reloads.
 */
public class MaintenanceExtensionActivity extends BaseViewBindingActivity<ActivitySvliftCommonListBinding> {

    private static final String TAG = "MaintenanceExtensionAct";
    /**
     * These request codes let onActivityResult tell a scan result apart from an apply result.
     */
    private static final int REQUEST_CODE_SCAN = 7010;
    private static final int REQUEST_CODE_APPLY = 7020;

    /**
     * Holds the page index last returned by the server; load more asks for the page after it.
     */
    private int currentIndex = 1;
    private final List<MaintDelayAB> rows = new ArrayList<>();
    private MaintDelayAdapter adapter;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("维保延期");

        // A tap passes the row's id, which requestListData copied from the DTO, to the record
        // screen.
        adapter = new MaintDelayAdapter(rows, (view, position, bean) -> MaintDelayActivity.startRecord(this, bean.getId()));
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestListData(1));
        // Refresh and a tap on the empty view restart at page 1, while load more asks for
        // currentIndex + 1.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestListData(currentIndex + 1));
        binding.llEmpty.setOnClickListener(v -> requestListData(1));
        requestListData(1);
    }

    private void requestListData(int loadIndex) {
        // The overlay is shown for as long as the request runs. doFinally ends both spinners on
        // success and on failure, since either one may have started the request.
        compositeDisposable.add(ServerManagerV2.INS.getBullService().getMaintDelayList(null, loadIndex, 20)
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
                        Pager<MaintDelayDTO> pager = codeMsg.getData();
                        // An incomplete page is thrown as an error, so it reaches the logging and
                        // the toast in the error consumer.
                        if (pager == null || pager.getIndex() == null || pager.getList() == null) {
                            throw new Exception("数据为空");
                        }
                        currentIndex = pager.getIndex();
                        // A page index of 1 means a fresh list; other pages are appended.
                        if (currentIndex == 1) {
                            rows.clear();
                        }
                        for (MaintDelayDTO dto : pager.getList()) {
                            MaintDelayAB row = new MaintDelayAB();
                            row.setId(dto.getId());
                            row.setLocationName(dto.getLocationName());
                            row.setLiftName(dto.getLiftName());
                            row.setRegisterCode(dto.getRegisterCode());
                            row.setIdCode(dto.getIdCode());
                            row.setUseUnitName(dto.getUseUnitName());
                            row.setApplyTime(dto.getApplyTime());
                            row.setStatusName(dto.getStatusName());
                            rows.add(row);
                        }
                        // Load more stays enabled only while the total is above the number of rows
                        // held. A total of 25 leaves it on after page 1 (20 rows) and turns it off
                        // after page 2 (25 rows).
                        binding.srlRefresh.setEnableLoadMore(pager.getTotal() != null && pager.getTotal() > rows.size());
                        // The empty view appears only when no rows are held, and tapping it
                        // retries page 1.
                        binding.llEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    } else if (Utils.isLoginStateError(code)) {
                        // Login state errors go to ErrorHandlerUtil rather than to the toast.
                        ErrorHandlerUtil.handle(new MyException(codeMsg));
                    } else {
                        throw new Exception(codeMsg.getMessage());
                    }
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "获取延期列表失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取延期列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_maintenance_extension, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_add) {
            Intent intent = new Intent(this, MyCaptureActivity.class);
            // The zxingType extra tells the scanner which flow the scan belongs to.
            intent.putExtra("zxingType", "addMaintenanceExtension");
            startActivityForResult(intent, REQUEST_CODE_SCAN);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the scan or apply screen is cancelled, nothing changes.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The scanned text and the isCapture flag (true when absent) are passed to the apply
        // screen, whose result comes back under REQUEST_CODE_APPLY.
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            MaintDelayActivity.startApplyForResult(this, REQUEST_CODE_APPLY,
                    data.getStringExtra("ZXING_RESULT"), data.getBooleanExtra("isCapture", true));
        } else if (requestCode == REQUEST_CODE_APPLY) {
            // A completed application reloads the list from page 1 so the new application appears.
            requestListData(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels running list requests, so their callbacks do not reach the destroyed views.
        compositeDisposable.dispose();
    }

    @Override
    protected ActivitySvliftCommonListBinding initBinding(LayoutInflater inflater) {
        return ActivitySvliftCommonListBinding.inflate(inflater);
    }
}

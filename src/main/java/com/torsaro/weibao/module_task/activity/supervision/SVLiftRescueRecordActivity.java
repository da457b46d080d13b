/*
 * Shows a paged list of rescue records for the register code from the launching Intent, turning
 * every record on a page into a row with no filtering. Setup order is the same as for the other
 * supervision lists: the binding first, then the lists and adapter, then the listeners, then the
 * first page. The refresh and load-more spinners and the loading overlay are all stopped in
 * doFinally, so they end on success, on error and on disposal alike. A first page replaces the
 * lists, a later page appends to them, and onDestroy disposes every pending request.
 */
package com.torsaro.weibao.module_task.activity.supervision;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.PageInfoDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.SVLiftRescueRecordDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftResuceRecordDTO;
import com.torsaro.weibao.module_task.adapter.SVLiftRescueRecordAdapter;
import com.torsaro.weibao.module_task.bean.SVLiftRescueRecordAB;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftCommonListBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 救援记录列表
 */
public class SVLiftRescueRecordActivity extends BaseActivity {

    /**
     * Shared by start and initData; changing it on one side only would leave mRegisterCode null.
     */
    private static final String KEY_REGISTER_CODE = "register_code";

    private ActivitySvliftCommonListBinding binding;

    private CompositeDisposable compositeDisposable;
    private String mRegisterCode;
    /**
     * Raw records kept in the same order as svLiftRescueRecordABS; the two lists are always
     * cleared and appended together.
     */
    private List<SVLiftResuceRecordDTO> svLiftRescueRecordDTOS;
    private List<SVLiftRescueRecordAB> svLiftRescueRecordABS;
    private SVLiftRescueRecordAdapter accidentRecordAdapter;
    /**
     * Last page the server confirmed; load-more requests currentIndex + 1.
     */
    private int currentIndex = 1;

    private static final String TAG = "SVLiftAccidentRecord";

    public static void start(Context context, String code) {
        Intent intent = new Intent(context, SVLiftRescueRecordActivity.class);
        intent.putExtra(KEY_REGISTER_CODE, code);
        context.startActivity(intent);
    }

    /**
     * initData runs before initView so the adapter exists when initListView attaches it, and the
     * first request comes last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySvliftCommonListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
        requestListData(currentIndex);
    }

    /**
     * Requests one page of 20 rescue records and merges it into the lists on the main thread.
     */
    private void requestListData(int pageIndex) {
        Disposable disposable = ServerManagerV2.INS
                .getUserService()
                .getRescueRecordList(mRegisterCode, 1, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    // doFinally runs after either handler and also when the request is disposed,
                    // so none of the handlers needs to stop the spinners.
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(msgDTO -> {
                    int code = msgDTO.getStatus();
                    String msg = msgDTO.getMessage();
                    // Status 100 is success. A login-state error triggers a logout, and any other
                    // status is thrown with the server message.
                    if (code == 100) {
                        SVLiftRescueRecordDTO svLiftRescueRecordDTO = msgDTO.getData();
                        // A success status with no data is still treated as a failure.
                        if (svLiftRescueRecordDTO == null) {
                            throw new Exception("电梯详情为空");
                        }
                        List<SVLiftResuceRecordDTO> resultDTOS = svLiftRescueRecordDTO.getResult();
                        PageInfoDTO pageInfo = svLiftRescueRecordDTO.getPageInfo();
                        if (pageInfo == null || resultDTOS == null) {
                            throw new Exception("列表为空");
                        }
                        // Load-more stays enabled until the server flags the last page.
                        binding.srlRefresh.setEnableLoadMore(!pageInfo.isLastPage);
                        // The server's page index decides the merge: a first page clears both
                        // lists before the new rows go in.
                        if (pageInfo.pageIndex == 1) {
                            svLiftRescueRecordDTOS.clear();
                            svLiftRescueRecordABS.clear();
                            // With no filtering, an empty first page here always means an empty
                            // screen.
                            if (resultDTOS.size() == 0) {
                                binding.llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                binding.llEmpty.setVisibility(View.GONE);
                            }
                        }
                        currentIndex = pageInfo.pageIndex;


                        // Every record becomes a row, so the number of rows added equals
                        // resultDTOS.size().
                        for (SVLiftResuceRecordDTO dto : resultDTOS) {
                            SVLiftRescueRecordAB ab = new SVLiftRescueRecordAB();
                            // Each row carries the code this screen was opened with, not a value
                            // from the record.
                            ab.setRegisterCode(mRegisterCode);
                            ab.setAlarmName(dto.getAlarmName());
                            ab.setAlarmTime(dto.getAlarmTime());
                            ab.setAlarmEndTime(dto.getAlarmEndTime());
                            ab.setMaintenanceUnitName(dto.getMaintenanceUnitName());
                            ab.setTroubleReasonName(dto.getTroubleReasonName());
                            ab.setRescueUnitName(dto.getRescueUnitName());
                            ab.setExecutePerson(dto.getExecutePerson());
                            svLiftRescueRecordABS.add(ab);
                            svLiftRescueRecordDTOS.add(dto);
                        }
                        // A first page gets a full redraw. A later page's start is computed from
                        // the end: after page 3 of 20 the list holds 60, so rows 40 to 59 are
                        // reported as inserted.
                        if (currentIndex == 1) {
                            accidentRecordAdapter.notifyDataSetChanged();
                        } else {
                            accidentRecordAdapter.notifyItemRangeInserted(svLiftRescueRecordABS.size() - resultDTOS.size(), resultDTOS.size());
                        }
                    } else if (Utils.isCsdnLoginStateError(code)) {
                        // No toast on this path, only the logout.
                        MyApp.getInstance().handleLogout();
                    } else {
                        throw new Exception(msg);
                    }
                }, throwable -> {
                    // Only logs and shows a toast; the lists and currentIndex are unchanged, so a
                    // retry asks for the same page.
                    WXBLog.INSTANCE.e(TAG, "获取电梯详情失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取电梯详情失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        // Tracked so onDestroy can cancel it before the binding goes away.
        compositeDisposable.add(disposable);
    }

    /**
     * Must run before any request, since requestListData adds to compositeDisposable and fills
     * these lists.
     */
    private void initData() {
        compositeDisposable = new CompositeDisposable();

        mRegisterCode = getIntent().getStringExtra(KEY_REGISTER_CODE);

        svLiftRescueRecordDTOS = new ArrayList<>();
        svLiftRescueRecordABS = new ArrayList<>();
        accidentRecordAdapter = new SVLiftRescueRecordAdapter(svLiftRescueRecordABS, null);
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        // Refresh always asks for page 1, which clears the lists on success.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestListData(1));
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestListData(currentIndex + 1));

        initListView();

        // Tapping the empty view retries from the first page.
        binding.llEmpty.setOnClickListener(v -> requestListData(1));
    }

    private void initListView() {
        binding.rvList.setAdapter(accidentRecordAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Later additions to the disposed container are disposed at once, so no late callback
        // touches the destroyed views.
        compositeDisposable.dispose();
    }
}

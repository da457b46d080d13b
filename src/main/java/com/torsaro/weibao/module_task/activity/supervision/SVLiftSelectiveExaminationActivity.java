/*
 * Shows a paged list of selective-examination records for the register code from the launching
 * Intent. It uses the same inspection request as the inspection list in this package but keeps
 * only records whose inspect type is 3. After setup in onCreate the first page is fetched on the
 * io scheduler and merged on the main thread: a first page replaces both lists, later pages append
 * the matching records, and the adapter is told the exact range added. Refresh, load-more and a
 * tap on the empty view all go through requestListData, and onDestroy disposes every pending
 * subscription.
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
import com.torsaro.weibao.lib_network.user.response.SVInspectPagerDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftInspectDTO;
import com.torsaro.weibao.module_task.adapter.SVSelectiveExaminationAdapter;
import com.torsaro.weibao.module_task.bean.SVLiftInspectAB;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftCommonListBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选检项目列表
 */
public class SVLiftSelectiveExaminationActivity extends BaseActivity {

    /**
     * Read by initData and written by start; both must use this key.
     */
    private static final String KEY_REGISTER_CODE = "register_code";

    private ActivitySvliftCommonListBinding binding;

    private CompositeDisposable compositeDisposable;
    /**
     * Taken from the Intent and sent with every request; it is null if the extra was not supplied.
     */
    private String mRegisterCode;
    /**
     * Raw records kept index-aligned with svLiftMaintenanceRecordABS; both lists grow and clear
     * together.
     */
    private List<SVLiftInspectDTO> svLiftMaintenanceRecordDTOS;
    /**
     * Handed to the adapter and changed in place, with each change followed by a notify call.
     */
    private List<SVLiftInspectAB> svLiftMaintenanceRecordABS;
    private SVSelectiveExaminationAdapter checkRecordAdapter;
    /**
     * Overwritten with the server's page index after each success; load-more requests the next
     * one.
     */
    private int currentIndex = 1;

    private static final String TAG = "SVLiftSelectiveExaminationActivity";

    /**
     * Order matters: initData creates the adapter that initListView attaches, and the first
     * request needs the lists and compositeDisposable.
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
     * Fetches one page of 20 inspection records; typically only part of each page survives the
     * type-3 filter.
     */
    private void requestListData(int pageIndex) {
        Disposable disposable = ServerManagerV2.INS
                .getUserService()
                .getInspectList(mRegisterCode, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(UnableHelper.Ins::hide)
                .subscribe(msgDTO -> {
                    // Spinners stop before any branch can throw; the error handler repeats these
                    // calls.
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                    int code = msgDTO.getStatus();
                    String msg = msgDTO.getMessage();
                    // Status 100 is success. A login-state error logs out, and any other status is
                    // thrown with the server's message.
                    if (code == 100) {
                        SVInspectPagerDTO pagerDTO = msgDTO.getData();
                        if (pagerDTO == null) {
                            throw new Exception("电梯详情为空");
                        }
                        List<SVLiftInspectDTO> inspectDTOList = pagerDTO.getResult();
                        PageInfoDTO pageInfo = pagerDTO.getPageInfo();
                        if (pageInfo == null || inspectDTOList == null) {
                            throw new Exception("列表为空");
                        }
                        // Load-more ends only when the server reports the last page, even if the
                        // pages fetched so far contained no type-3 records.
                        binding.srlRefresh.setEnableLoadMore(!pageInfo.isLastPage);
                        // A first page, as judged by the server's index, clears both lists, so
                        // refresh rebuilds the list from scratch.
                        if (pageInfo.pageIndex == 1) {
                            svLiftMaintenanceRecordDTOS.clear();
                            svLiftMaintenanceRecordABS.clear();
                            // The empty check uses the unfiltered page, so a first page with no
                            // type-3 record still hides llEmpty.
                            if (inspectDTOList.size() == 0) {
                                binding.llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                binding.llEmpty.setVisibility(View.GONE);
                            }
                        }
                        currentIndex = pageInfo.pageIndex;
                        // Only some items of the page are kept, so track how many were added
                        int insertStart = svLiftMaintenanceRecordABS.size();
                        // Example: with 8 rows shown, a page of 20 containing 5 type-3 records
                        // gives insertStart 8 and adds 5 rows.
                        for (SVLiftInspectDTO dto : inspectDTOList) {
                            if (dto.getInspectType() == 3) {
                                SVLiftInspectAB ab = new SVLiftInspectAB();

                                String useUnitName = dto.getUseUnitName();
                                String maintenanceUnitName = dto.getMaintenanceUnitName();
                                ab.setId(dto.getId());
                                ab.setRegisterCode(dto.getRegisterCode());
                                ab.setInspectType(dto.getInspectType());
                                ab.setInspectTypeString(dto.getInspectTypeString());
                                ab.setInspectUnitName(dto.getInspectUnitName());
                                ab.setResultString(dto.getResultString());
                                ab.setInspectDate(dto.getInspectDate());
                                ab.setReportDate(dto.getReportDate());

                                // Replaces the code copied from the record with the one this
                                // screen was opened for.
                                ab.setRegisterCode(mRegisterCode);
                                ab.setUseUnitName(useUnitName);
                                ab.setMaintenanceUnitName(maintenanceUnitName);
                                svLiftMaintenanceRecordABS.add(ab);
                                svLiftMaintenanceRecordDTOS.add(dto);
                            }
                        }
                        // A first page gets a full redraw to match the clear. A later page reports
                        // only the added range, items 8 to 12 in the example; if nothing matched,
                        // the count is 0.
                        if (currentIndex == 1) {
                            checkRecordAdapter.notifyDataSetChanged();
                        } else {
                            checkRecordAdapter.notifyItemRangeInserted(insertStart, svLiftMaintenanceRecordABS.size() - insertStart);
                        }
                    } else if (Utils.isCsdnLoginStateError(code)) {
                        // This path throws nothing, so no toast is shown.
                        MyApp.getInstance().handleLogout();
                    } else {
                        throw new Exception(msg);
                    }
                }, throwable -> {
                    // Lists and currentIndex stay as they were, so the next load-more asks for the
                    // same page.
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                    WXBLog.INSTANCE.e(TAG, "获取电梯详情失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取电梯详情失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                });
        // Kept so onDestroy can cancel a request whose callbacks use the binding.
        compositeDisposable.add(disposable);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        // A missing extra leaves this null.
        mRegisterCode = getIntent().getStringExtra(KEY_REGISTER_CODE);

        svLiftMaintenanceRecordDTOS = new ArrayList<>();
        svLiftMaintenanceRecordABS = new ArrayList<>();
        checkRecordAdapter = new SVSelectiveExaminationAdapter(svLiftMaintenanceRecordABS, null);
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        // Refresh always asks for page 1.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestListData(1));
        // Load-more asks for the page after the last one the server confirmed.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestListData(currentIndex + 1));

        initListView();

        // Tapping the empty view reloads from page 1.
        binding.llEmpty.setOnClickListener(v -> requestListData(1));
    }

    private void initListView() {
        binding.rvList.setAdapter(checkRecordAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests; anything added to the container afterwards is disposed at
        // once.
        compositeDisposable.dispose();
    }

    /**
     * Launches this screen with the given register code stored under KEY_REGISTER_CODE.
     */
    public static void start(Context context, String code) {
        Intent intent = new Intent(context, SVLiftSelectiveExaminationActivity.class);
        intent.putExtra(KEY_REGISTER_CODE, code);
        context.startActivity(intent);
    }
}

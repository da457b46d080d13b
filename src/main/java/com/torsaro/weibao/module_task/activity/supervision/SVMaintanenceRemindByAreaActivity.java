/*
 * Shows overdue-maintenance statistics grouped by area in an expandable list, with a popup that
 * filters by status. A full load, sent with an empty street code, replaces areaList. Expanding a
 * group collapses the others and reloads that one area's statistics in place. An item click
 * reported by the adapter fetches up to 1000 records for a street and hands them to the adapter as
 * child rows. The three filter flags are shared by both request types and change only when the
 * popup's confirm button is pressed, which then reloads the area list.
 */
package com.torsaro.weibao.module_task.activity.supervision;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.PageInfoDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.SVLiftMaintenanceRecordDTO;
import com.torsaro.weibao.lib_network.user.response.SVMaintenanceRecordDTO;
import com.torsaro.weibao.lib_network.user.response.TownDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.FirstExpandableListViewAdapter;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftExpandListBinding;
import com.torsaro.weibao.module_task.databinding.PopupOverdueStatusFilterBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 按区域分布统计的超期维保记录任务界面
 */
public class SVMaintanenceRemindByAreaActivity extends BaseActivity {

    private static final String TAG = "SVMaintanceRemindByArea";

    // 维保状态：1=超期维保
    private static final int MAINTANCE_STATUS = 1;

    // 选择状态 1=是
    private static final int SELECT_STATUS = 1;

    private ActivitySvliftExpandListBinding binding;

    private CompositeDisposable compositeDisposable;

    /**
     * Page number sent with street requests. Nothing in this class changes it, so it stays 1.
     */
    private int currentIndex = 1;

    // 未过期、已延期
    private boolean cpUnExpiredDelayStatus = false;
    // 已过期、已延期
    private boolean cpExpiredDelayStatus = false;
    // 未按时维保
    private boolean cpNoDelayStatus = false;

    /**
     * Group data shared with the adapter. It is mutated in place, and the position arguments of
     * the request methods index into it.
     */
    private List<TownDTO> areaList;

    private FirstExpandableListViewAdapter adapter;

    /**
     * Created on first open and reused afterwards, so the chip selections persist between
     * openings.
     */
    private PopupWindow popExceptionHandleStatusWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySvliftExpandListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();

        refreshData();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        areaList = new ArrayList<>();

        adapter = new FirstExpandableListViewAdapter<>(areaList, this);

        // Passes the adapter's item and position through, so the returned records are attached to
        // that same entry.
        adapter.setOnItemClickListener((item, position, id) -> {
            // id is the street code and item the TownDTO. The status argument is fixed at 1.
            requestMaintenanceRemindData(1, id, item, position);
        });
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        //展示已过期、已延期过滤项
        showOverDuePopShow(true);
        //过滤超期状态
        binding.ivOverdueFilter.setOnClickListener(v -> showFilterWindow());

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });

        // 搜索框
        binding.llEmpty.setOnClickListener(v -> refreshData());
        // The search bar does not search on this screen; it switches to the keyword list screen
        // and closes this one.
        binding.clSearchBar.setOnClickListener(v -> {
            SVMaintanenceRemindActivity.start(this.getActivity());
            finish();
        });

        binding.listview.setAdapter(adapter);

        // Loops over every group, collapsing all but the expanded one and reloading statistics for
        // that one, e.g. expanding group 2 of 5 collapses groups 0, 1, 3 and 4 and requests
        // areaList.get(2).
        binding.listview.setOnGroupExpandListener(groupPosition -> {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                if (groupPosition != i) { // 关闭非当前打开的组
                    binding.listview.collapseGroup(i);
                }
                else {
                    Log.d(TAG, "setOnGroupExpandListener position:" + groupPosition);
                    requestAreaData(areaList.get(groupPosition).getTownCode(),groupPosition);
                }
            }
        });

        binding.listview.setOnItemClickListener((parent, view, position, id) -> {
            Log.d(TAG, "setOnGroupExpandListener position:" + position);
            // position is used directly as an index into areaList.
            requestAreaData(areaList.get(position).getTownCode(),position);
        });
    }

    private void refreshData() {
        // An empty street code means a full reload; the index 0 is only used when a street code is
        // given.
        requestAreaData("",0);
    }

    /**
     * 请求区域列表数据
     */
    private void requestAreaData(String streetCode, int i) {
        // Each filter flag is sent as SELECT_STATUS when it is set and as null when it is not.
        final Disposable disposable = ServerManagerV2.INS.getUserService().getMaintenanceRemindByArea(1, MAINTANCE_STATUS,
                        streetCode,
                        cpUnExpiredDelayStatus ? SELECT_STATUS : null,
                        cpExpiredDelayStatus ? SELECT_STATUS : null,
                        cpNoDelayStatus ? SELECT_STATUS : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    // Runs after both success and error: hides the overlay and ends the
                    // pull-to-refresh animation.
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                })
                .subscribe(
                    resp -> {
                        int status = resp.getStatus();
                        String message = resp.getMessage();

                        if (status == 100) {
                            List<TownDTO> data = resp.getData();

                            //区域列表不为空
                            if ((data != null && data.size() > 0)) {
                                binding.llEmpty.setVisibility(View.GONE);
                                // A full reload replaces every area. A single-street reload uses
                                // only the first returned town and copies just its street
                                // statistics into entry i, keeping the rest of that entry.
                                if (TextUtils.isEmpty(streetCode)) {
                                    areaList.clear();
                                    areaList.addAll(data);
                                } else {
                                    TownDTO town = data.get(0);
                                    areaList.get(i).setStreetLiftStatistics(town.getStreetLiftStatistics());
                                }

                                adapter.notifyDataSetChanged();
                            } else if (TextUtils.isEmpty(streetCode)) { //区域展示为空
                                // An empty response to a full reload clears every area.
                                areaList.clear();
                                adapter.notifyDataSetChanged();
                                binding.llEmpty.setVisibility(View.VISIBLE);
                            }
                        } else if (Utils.isCsdnLoginStateError(status)) {
                            MyApp.getInstance().handleLogout();
                        } else {
                            // Routes the server message to the error consumer, which logs it and
                            // shows a toast.
                            throw new Exception(message);
                        }
                    },
                    err -> {
                        WXBLog.INSTANCE.e(TAG, "获取超期巡检失败", err);
                        Toast.makeText(getActivity(), String.format("获取超期巡检失败(%s)", err.getMessage()), Toast.LENGTH_SHORT).show();
                    });
        compositeDisposable.add(disposable);
    }

    /**
     * 获取街道下超期维保数据
     */
    private void requestMaintenanceRemindData(int maintanceStatus, String streetCode, TownDTO streetLiftStatisticsData, int position) {
        // Fetches up to 1000 records for one street in a single page, using the same filter flags
        // as the area request.
        final Disposable disposable = ServerManagerV2.INS.getUserService().getMaintenanceRemindByStreet(maintanceStatus, currentIndex,
                        1000,
                        streetCode,
                        cpUnExpiredDelayStatus ? SELECT_STATUS : null,
                        cpExpiredDelayStatus ? SELECT_STATUS : null,
                        cpNoDelayStatus ? SELECT_STATUS : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                })
                .subscribe(
                    msg -> {
                        int status = msg.getStatus();
                        String message = msg.getMessage();

                        if (status == 100) {
                            SVLiftMaintenanceRecordDTO data = msg.getData();

                            // A missing body, missing page info or an empty record list is thrown
                            // as an error, so it shows a toast and the adapter's child rows are
                            // not updated.
                            if (data == null) {
                                throw new Exception("数据为空");
                            }

                            PageInfoDTO pageInfo = data.getPageInfo();
                            List<SVMaintenanceRecordDTO> result = data.getResult();

                            if (pageInfo == null || result == null || result.size() <= 0) {
                                throw new Exception("列表为空");
                            }

                            // Hands the clicked group item, its position and the records to the
                            // adapter.
                            adapter.updateChildView(streetLiftStatisticsData, position, result);
                        } else if (Utils.isCsdnLoginStateError(status)) {
                            MyApp.getInstance().handleLogout();
                        } else {
                            throw new Exception(message);
                        }
                    },
                    err -> {
                        WXBLog.INSTANCE.e(TAG, "获取超期维保记录失败", err);
                        Toast.makeText(getActivity(), String.format("获取超期维保记录失败(%s)", err.getMessage()), Toast.LENGTH_SHORT).show();
                    });
        compositeDisposable.add(disposable);
    }


    private void showFilterWindow() {

        // The popup is built once. It is focusable and sized to the full width with wrapped
        // height.
        if (popExceptionHandleStatusWindow == null) {
            PopupOverdueStatusFilterBinding popupBinding =
                    PopupOverdueStatusFilterBinding.inflate(getLayoutInflater(), binding.clContent, false);

            popupBinding.btnConfirm.setOnClickListener(view -> onClickPopupConfirm(popupBinding));

            popupBinding.btnReset.setOnClickListener(view -> onClickPopupReset(popupBinding));

            popExceptionHandleStatusWindow = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popExceptionHandleStatusWindow.setAnimationStyle(R.style.ManagePopupWindowAnimation);
            popExceptionHandleStatusWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.white));
        }

        // Each tap on the filter icon toggles the popup between shown and dismissed.
        if (popExceptionHandleStatusWindow.isShowing()) {
            popExceptionHandleStatusWindow.dismiss();
        } else {
            popExceptionHandleStatusWindow.showAsDropDown(binding.clOverdueFilter);
        }
    }

    /**
     * 展示超期过滤栏
     */
    private void showOverDuePopShow(boolean show) {
        if (show) {
            binding.clOverdueFilter.setVisibility(View.VISIBLE);
        } else {
            binding.clOverdueFilter.setVisibility(View.GONE);
        }
    }

    private void onClickPopupConfirm(PopupOverdueStatusFilterBinding popupBinding) {
        // All three flags are cleared first so that an unchecked chip clears its flag; then each
        // checked chip sets its own flag. For example, with only cpExpiredDelay checked, requests
        // send null, 1, null.
        cpUnExpiredDelayStatus = false;
        cpExpiredDelayStatus = false;
        cpNoDelayStatus = false;

        List<Integer> selectIds = popupBinding.cgStatus.getCheckedChipIds();

        if (selectIds != null && !selectIds.isEmpty()) {

            if (selectIds.contains(popupBinding.cpNoExpiredDelay.getId()))
                cpUnExpiredDelayStatus = true;

            if (selectIds.contains(popupBinding.cpExpiredDelay.getId()))
                cpExpiredDelayStatus = true;

            if (selectIds.contains(popupBinding.cpNoDelay.getId()))
                cpNoDelayStatus = true;
        }

        // Only the area list is reloaded here; child rows that were loaded before are not fetched
        // again.
        refreshData();

        popExceptionHandleStatusWindow.dismiss();
    }

    private void onClickPopupReset(PopupOverdueStatusFilterBinding popupBinding) {
        // Reset only clears the chips in the popup; the flags and the list stay as they are until
        // confirm is pressed.
        popupBinding.cgStatus.clearCheck();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so that their callbacks do not run after the activity is
        // destroyed.
        compositeDisposable.dispose();
    }
}

/*
 * Shows a paged, keyword-searchable list of maintenance records from the user service, and opens a
 * lift detail screen when a record that has a register code is tapped. onCreate builds the backing
 * list and adapter, then wires the views, then loads page 1. Pull-to-refresh, the empty
 * placeholder, the search button and the keyboard Done action all reload page 1, while load-more
 * asks for currentIndex + 1. Every request's Disposable is kept in one CompositeDisposable that
 * onDestroy disposes.
 */
package com.torsaro.weibao.module_task.activity.supervision;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.PageInfoDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.SVLiftMaintenanceRecordDTO;
import com.torsaro.weibao.lib_network.user.response.SVMaintenanceRecordDTO;
import com.torsaro.weibao.module_task.adapter.SVMaintanenceRemindAdapter;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftRemindBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 与电梯相关的列表任务界面
 */
public class SVMaintanenceRemindActivity extends BaseActivity {

    private static final String TAG = "SVMaintanenceRemind";

    private ActivitySvliftRemindBinding binding;

    /**
     * Last page number that loaded successfully. It only changes inside a success response, so a
     * failed load-more leaves it as it was and the next attempt asks for the same page again.
     */
    private int currentIndex = 1;

    /**
     * List handed to the adapter. requestListData clears it for page 1, appends to it for later
     * pages, and then notifies the adapter.
     */
    private List<SVMaintenanceRecordDTO> svMaintenanceRecordDTOS;

    private SVMaintanenceRemindAdapter maintainAdapter;

    /**
     * Holds every request subscription so that onDestroy can cancel them all together.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySvliftRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must run before initView, because initListView attaches maintainAdapter and
        // initData creates it.
        initData();
        initView();

        requestListData(1);
    }

    private void initData() {

        compositeDisposable = new CompositeDisposable();

        //平台维保电梯列表适配器
        svMaintenanceRecordDTOS = new ArrayList<>();

        // Records without a register code show a toast instead of opening the detail screen, since
        // the detail screen is started with that code.
        maintainAdapter = new SVMaintanenceRemindAdapter(svMaintenanceRecordDTOS, (view, position, dto) -> {
            String registerCode = dto.getRegisterCode();
            if (TextUtils.isEmpty(registerCode)) {
                Toast.makeText(getActivity(), "注册码为空", Toast.LENGTH_SHORT).show();
            } else {
                SVLiftDetailActivityV2.start(getActivity(), registerCode);
            }
        });
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            requestListData(1);
        });
        // Asks for the page after the last one that loaded, e.g. after pages 1 and 2 have loaded
        // currentIndex is 2, so this requests page 3.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> requestListData(currentIndex + 1));

        initListView();

        // 搜索框
        binding.llEmpty.setOnClickListener(v -> requestListData(1));
        binding.tvSearchButton.setOnClickListener(v -> requestListData(1));
        binding.etKeyword.setOnEditorActionListener((view, actionId, event) -> {
            // Only the Done action starts a search and consumes the event. Other actions return
            // false, so the default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requestListData(1);
                return true;
            }
            return false;
        });
    }

    private void initListView() {
        View root = binding.getRoot();
        Context context = root.getContext();
        DividerItemDecoration itemDividerItemDecoration = new DividerItemDecoration(context, RecyclerView.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        // getDrawable can return null; in that case the decoration keeps its default divider.
        if (divider != null) {
            itemDividerItemDecoration.setDrawable(divider);
        }
        binding.rvList.addItemDecoration(itemDividerItemDecoration);
        binding.rvList.setAdapter(maintainAdapter);
    }

    /**
     * 请求列表数据
     */
    private void requestListData(int index) {

        // The keyword is read on every call, load-more included, so text edited without pressing
        // search changes the query for the next page.
        String keyword = binding.etKeyword.getText().toString().trim();

        // Requests the given page with a page size of 20.
        Disposable disposable = ServerManagerV2.INS.getUserService().getMaintenanceRecordRemindList(1, index, 20, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    // doFinally runs after both success and error. It hides the blocking overlay
                    // and the soft keyboard, and ends both the refresh and the load-more
                    // animation, whichever of the two started the request.
                    UnableHelper.Ins.hide();
                    Utils.softInputFromWindow(getActivity(), false);
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(
                    msg -> {
                        int status = msg.getStatus();
                        String message = msg.getMessage();

                        // 100 is treated as success. Login-state error statuses log out, and any
                        // other status is thrown with the server message so that the error
                        // consumer shows it.
                        if (status == 100) {
                            SVLiftMaintenanceRecordDTO data = msg.getData();
                            if (data != null) {
                                PageInfoDTO pageInfo = data.getPageInfo();
                                List<SVMaintenanceRecordDTO> result = data.getResult();

                                if (pageInfo != null && result != null) {

                                    //判断是否打开上拉刷新
                                    boolean hasNextPage = result.size() > 0;
                                    // Load-more stays enabled after any non-empty page and is
                                    // turned off only once a page comes back empty; pageInfo is
                                    // not consulted for this.
                                    binding.srlRefresh.setEnableLoadMore(hasNextPage);

                                    // Only page 1 replaces the list and decides whether the empty
                                    // placeholder is shown.
                                    if (index == 1) {
                                        svMaintenanceRecordDTOS.clear();

                                        if (result.size() == 0) {
                                            binding.llEmpty.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.llEmpty.setVisibility(View.GONE);
                                        }
                                    }

                                    currentIndex = index;

                                    svMaintenanceRecordDTOS.addAll(result);

                                    if (currentIndex == 1) {
                                        maintainAdapter.notifyDataSetChanged();
                                    } else {
                                        // The inserted range starts at the old size, e.g. 20 rows
                                        // plus a page of 20 gives size 40 and
                                        // notifyItemRangeInserted(20, 20).
                                        maintainAdapter.notifyItemRangeInserted(svMaintenanceRecordDTOS.size() - result.size(), result.size());
                                    }
                                }
                            }
                        } else if (Utils.isCsdnLoginStateError(status)) {
                            MyApp.getInstance().handleLogout();
                        } else {
                            // Throwing inside the success consumer routes the error to the error
                            // consumer below, which logs it and shows a toast.
                            throw new Exception(message);
                        }

                    },
                    err -> {
                        WXBLog.INSTANCE.e(TAG, "获取超期维保记录失败", err);
                        Toast.makeText(getActivity(), String.format("获取超期维保记录失败(%s)", err.getMessage()), Toast.LENGTH_SHORT).show();
                    });

        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so that their callbacks do not touch the binding after the
        // activity is destroyed.
        compositeDisposable.dispose();
    }

    public static void start(Context context) {
        // The intent carries no extras.
        Intent intent = new Intent(context, SVMaintanenceRemindActivity.class);
        context.startActivity(intent);
    }
}

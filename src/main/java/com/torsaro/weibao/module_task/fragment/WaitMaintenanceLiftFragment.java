/*
 * Shows a paged, keyword-filtered list of maintenance orders fetched from the bull service, and
 * lets the user start a task from any row. onCreate reads the keyword and sets up the page state,
 * and onCreateView builds the views and requests the current page. Pull-to-refresh goes back to
 * page 1 and load-more moves to the next page; each response either replaces or extends the shared
 * commonOrders list that the adapter reads. Starting a row calls MaintenanceUtil.requestAddTask,
 * hands the response data to CommonOrderClickHelp and then runs successAddTask. Every subscription
 * goes into one CompositeDisposable, which is cleared in onDestroyView.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.WaitMaintenanceLiftAdapter;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WaitMaintenanceLiftFragment extends Fragment {
    private static final String ARG_PARAM_KEYWORD = "arg_param_keyword";
    private static final String TAG = "WaitMaintenanceLiftF";
    /** 页面数量 */
    private static final int PAGE_SIZE = 20;

    /**
     * Passed to the adapter at construction. The fragment only changes this instance in place
     * (clear, addAll) and then calls notifyDataSetChanged.
     */
    private ArrayList<CommonOrder> commonOrders;

    private SmartRefreshLayout srl_refresh;
    private RecyclerView rv_list;
    private LinearLayout ll_empty;
    private TextView tv_empty;

    // 搜索内容
    private String mParamKeyword;

    private WaitMaintenanceLiftAdapter adapter;
    private CompositeDisposable compositeDisposable;
    /** 当前页  */
    private int currentIndex;


    public WaitMaintenanceLiftFragment() {
        // Required empty public constructor
    }

    // 搜索内容
    public static WaitMaintenanceLiftFragment newInstance(String keyWord) {
        WaitMaintenanceLiftFragment fragment = new WaitMaintenanceLiftFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_KEYWORD, keyWord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamKeyword = getArguments().getString(ARG_PARAM_KEYWORD);
        }
        // The list and the disposable container must exist before onCreateView, because the
        // adapter and the first request use them.
        initData();
    }

    private void initData() {
        this.currentIndex = 1;
        this.commonOrders = new ArrayList<>();
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_maintenance_lift, container, false);
        initView(view);

        // 获取电梯维保列表
        requestDataList(this.currentIndex, PAGE_SIZE, mParamKeyword);

        return view;
    }

    // 初始化View
    private void initView(View rootView) {
        Context context = rootView.getContext();

        srl_refresh = rootView.findViewById(R.id.srl_refresh);
        rv_list = rootView.findViewById(R.id.rv_list);

        ll_empty = rootView.findViewById(R.id.ll_empty);
        tv_empty = rootView.findViewById(R.id.tv_empty);

        // 刷新事件
        srl_refresh.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes the success handler clear the list before it adds the
            // fresh rows.
            currentIndex = 1;
            // 获取电梯维保列表
            requestDataList(this.currentIndex, PAGE_SIZE, mParamKeyword);
        });
        // 加载更多事件
        srl_refresh.setOnLoadMoreListener(refreshLayout -> {
            // Pre-increment: from page 2 this requests page 3. If that request fails, the error
            // handler sets the page back to 2.
            requestDataList(++this.currentIndex, PAGE_SIZE, mParamKeyword);
        });

        // 空页面点击刷新
        ll_empty.setOnClickListener(view -> onClickEmpty());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_list.setLayoutManager(layoutManager);

        // 设置分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.shape_divider_normal_transparent);
        if (divider != null) {
            itemDecoration.setDrawable(divider);
        }
        rv_list.addItemDecoration(itemDecoration);

        // 初始化列表适配器
        adapter = new WaitMaintenanceLiftAdapter(commonOrders, new WaitMaintenanceLiftAdapter.Callback() {
            @Override
            public void onClickItem(View view, int position) {
            }

            @Override
            public void onClickItemStart(View view, int position) {
                // Ignores positions past the current list, such as a row position that became
                // stale after a refresh shrank the list.
                if (commonOrders.size() <= position) {
                    WXBLog.INSTANCE.i(TAG, "onClickItem: position out of size");
                    return;
                }

                CommonOrder maintOrder = commonOrders.get(position);

                String registCode = maintOrder.getRegistCode();
                // The lambda receives the add-task response, passes its data on, then shows the
                // success feedback. The disposable is tracked so it is disposed together with the
                // view.
                Disposable disposable = MaintenanceUtil.requestAddTask(getActivity(), registCode, null, null, response -> {
                    // 跳转到维保详情
                    CommonOrderClickHelp.onClickWeibaoItem(
                            WaitMaintenanceLiftFragment.this.getActivity(),
                            response.getData(),
                            false
                    );
                    // 提示添加成功并通知日历
                    successAddTask();
                });

                compositeDisposable.add(disposable);
            }
        });
        rv_list.setAdapter(adapter);
    }

    /**
     * Both activity checks matter because this can run from an async callback after the fragment
     * has been detached. The add-task way is recorded either way.
     */
    public void successAddTask() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "任务添加成功", Toast.LENGTH_SHORT).show();
        }

        // 记录最近添加任务的方式
        LocalCache.setLatestAddTaskWay(0);

        // 日历发送广播事件
        Intent eventIntent = new Intent("MAINTENANCE_CALENDAR_ADD_MAINTENANCE");
        if (getActivity() != null) {
            // Sent through LocalBroadcastManager, so only receivers in this process that are
            // registered for this action get it.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(eventIntent);
        }
    }

    // 空页面点击监听
    private void onClickEmpty() {
        // autoRefresh fires the refresh listener above, so the empty view leads to a page-1
        // request.
        srl_refresh.autoRefresh();
    }

    // 获取电梯维保列表
    private void requestDataList(int index, int pageSize, String text) {
        // The network call runs on the io scheduler and the results arrive on the main thread.
        // FlatMapFunction turns the response into the page object whose getIndex and getList are
        // read below.
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .getMaintLiftPageList(index, pageSize, text)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after the subscriber callbacks. The requested page decides
                    // which indicator to stop.
                    if (index == 1) {
                        // Uses the requested index and not currentIndex, because the success
                        // handler may already have overwritten currentIndex.
                        srl_refresh.finishRefresh();
                    } else {
                        srl_refresh.finishLoadMore();
                    }
                })
                .subscribe(data -> {
                    // Whatever index the server returns is taken as the current page. A value of 1
                    // clears the list, even after a load-more.
                    currentIndex = data.getIndex();

                    if (currentIndex == 1) {
                        commonOrders.clear();
                    }

                    List<CommonOrder> dataList = data.getList();
                    if (dataList != null) {
                        commonOrders.addAll(dataList);
                    }

                    // Checks the accumulated list and not this page. An empty later page keeps the
                    // earlier rows, and the empty view appears only when nothing has been loaded
                    // at all.
                    if (commonOrders.size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText("暂无数据");
                    } else {
                        ll_empty.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    // Reverses the load-more pre-increment: a failed request for page 3 leaves the
                    // page at 2. The page never drops below 1.
                    if (currentIndex > 1) {
                        currentIndex--;
                    }
                    WXBLog.INSTANCE.e(TAG, "获取维保列表失败", throwable);
                    Toast.makeText(this.getActivity(), "获取维保列表失败，请稍后再试", Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // Disposes in-flight requests so their callbacks no longer touch the views being
        // destroyed. clear, unlike dispose, keeps the container usable for the next view.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}

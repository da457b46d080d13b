/*
 * The static askedTab carries a tab request from before this fragment existed, and onCreate copies
 * it into currentTab. The receiver then either stores a tab (no views yet), switches tabs, or
 * reloads page 1. requestList is the one loading path: it cancels the previous request, switches
 * the visible panels, and either swaps in a WaitMaintenanceLiftFragment or loads a page from
 * BullService into orders. The to-do, attention and today tabs all use orders through a single
 * adapter. Loads start on resume, on being shown, and on tab selection, refresh, load-more, search
 * and chip taps.
 */
package com.torsaro.weibao.module_task.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;
import com.torsaro.weibao.lib_network.bull.request.WorkListRequest1;
import com.torsaro.weibao.lib_network.bull.response.MaintOrderPageListResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.adapter.TodayMaintenanceStateAdapter;
import com.torsaro.weibao.module_task.adapter.WaitMaintenanceLiftAdapter;
import com.torsaro.weibao.module_task.bean.TodayMaintenanceStateBean;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * The maintenance worker's task tab (route /task/main): inner tabs for the worker's to-do, the
 * unit's orders that need attention (department admins only), today's maintenance with its state
 * chips, and the lifts waiting for maintenance (WaitMaintenanceLiftFragment). The keyword filters
 * the shown list. ACTION_CHANGE_TAB's KEY_ACTION_COUNT 0/1/2 picks to-do, attention or today; the
 * lists reload on start_maintenance_start, MAINTENANCE_CALENDAR_ADD_MAINTENANCE and update_main.
 */
@Route(path = "/task/main")
public class MainTaskFragment extends Fragment {

    private static final String TAG = "MainTaskFragment";
    /**
     * Sent as the page size with every list request.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The tab constants are tags set on the TabLayout tabs, not positions: without the attention
     * tab, today sits at position 1 but keeps tag 2.
     */
    private static final int TAB_TODO = 0;
    private static final int TAB_ATTENTION = 1;
    private static final int TAB_TODAY = 2;
    private static final int TAB_WAIT_LIFT = 3;
    /** BullService.workList's path; type 1 is the to-do list, type 2 the attention list. */
    private static final String WORK_LIST_PATH = "bull-server/maint/order/app/workList";

    /** The inner tab asked for by an ACTION_CHANGE_TAB that was sent before this tab existed. */
    private static int askedTab = TAB_TODO;

    private TabLayout tlTab;
    private EditText etKeyword;
    private RecyclerView rvState;
    private SmartRefreshLayout srlRefresh;
    private View tvEmpty;
    private View flWaitLift;

    /**
     * Shared by the to-do, attention and today tabs; page 1 replaces its content and later pages
     * are appended.
     */
    private final List<CommonOrder> orders = new ArrayList<>();
    private final List<TodayMaintenanceStateBean> states = new ArrayList<>();
    private WaitMaintenanceLiftAdapter orderAdapter;
    private TodayMaintenanceStateAdapter stateAdapter;
    private CompositeDisposable compositeDisposable;
    /**
     * Holds a tab tag. Before the views exist it may name a tab that is not added, such as
     * attention for a non-admin; onCreateView then replaces it with the first tab's tag.
     */
    private int currentTab;
    /**
     * The last page that loaded successfully; load-more asks for the next one.
     */
    private int currentIndex = 1;
    /**
     * The status filter of the today tab; null asks for every status.
     */
    private String currentStatus;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra means the to-do tab.
            int tab = intent.getIntExtra("KEY_ACTION_COUNT", TAB_TODO);
            // tlTab is null before onCreateView, because the receiver is registered in onCreate;
            // the tab is only remembered, and onCreateView selects it.
            if ("ACTION_CHANGE_TAB".equals(intent.getAction()) && tlTab == null) {
                currentTab = tab;
            } else if ("ACTION_CHANGE_TAB".equals(intent.getAction())) {
                selectTab(tab);
            } else {
                // Each of the other three registered actions reloads page 1 of the current tab.
                requestList(1);
            }
        }
    };

    /** Keeps the inner tab that ACTION_CHANGE_TAB asks for, for a task tab created after it. */
    public static void askTab(int tab) {
        // Static, so a request made before any instance exists is still there when onCreate reads
        // it.
        askedTab = tab;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        currentTab = askedTab;
        IntentFilter filter = new IntentFilter("ACTION_CHANGE_TAB");
        filter.addAction("start_maintenance_start");
        filter.addAction("MAINTENANCE_CALENDAR_ADD_MAINTENANCE");
        filter.addAction("update_main");
        // Registered here and removed in onDestroy, so broadcasts that arrive while there is no
        // view still reach the receiver.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_task, container, false);
        tlTab = view.findViewById(R.id.tl_tab);
        etKeyword = view.findViewById(R.id.et_keyword);
        rvState = view.findViewById(R.id.rv_state);
        srlRefresh = view.findViewById(R.id.srl_refresh);
        tvEmpty = view.findViewById(R.id.tv_empty);
        flWaitLift = view.findViewById(R.id.fl_wait_lift);
        RecyclerView rvList = view.findViewById(R.id.rv_list);

        addTab("待办", TAB_TODO);
        // The attention tab is added only for department admins, which shifts the positions of the
        // tabs after it.
        if (LocalCache.isDepartmentAdmin()) {
            addTab("关注", TAB_ATTENTION);
        }
        addTab("今日维保", TAB_TODAY);
        addTab("待维保电梯", TAB_WAIT_LIFT);

        // A tap on an order or on its start button opens the order, as in the other lists.
        WaitMaintenanceLiftAdapter.Callback open = new WaitMaintenanceLiftAdapter.Callback() {
            @Override
            public void onClickItemStart(View v, int position) {
                onClickItem(v, position);
            }

            @Override
            public void onClickItem(View v, int position) {
                // Guards against a position beyond the list, for example after a page-1 reload
                // shrank it.
                if (position < orders.size()) {
                    CommonOrderClickHelp.onClickWeibaoItem(getActivity(), orders.get(position), false);
                }
            }
        };
        orderAdapter = new WaitMaintenanceLiftAdapter(orders, open);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(orderAdapter);

        stateAdapter = new TodayMaintenanceStateAdapter(states, (v, position) -> {
            // A chip sets the status filter and reloads page 1; showStates keeps that chip
            // selected after the response.
            currentStatus = states.get(position).getStatus();
            requestList(1);
        });
        rvState.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvState.setAdapter(stateAdapter);

        srlRefresh.setOnRefreshListener(refreshLayout -> requestList(1));
        // Asks for the page after the last one that succeeded, so a failed load-more asks for the
        // same page again.
        srlRefresh.setOnLoadMoreListener(refreshLayout -> requestList(currentIndex + 1));
        view.findViewById(R.id.tv_search_button).setOnClickListener(v -> requestList(1));

        // The asked tab is selected before the listener is added: onResume loads its list.
        TabLayout.Tab first = findTab(currentTab);
        // The tag is read back from the tab that was found. A non-admin asked for tab 1 gets the
        // to-do tab, so currentTab becomes 0 and requestList loads a list that exists.
        currentTab = (int) first.getTag();
        first.select();
        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = (int) tab.getTag();
                // Resets the status and the chip so a status picked on the today tab does not
                // filter a later visit to it.
                currentStatus = null;
                stateAdapter.setCurrentSelectItemPosition(0);
                requestList(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return view;
    }

    private void addTab(String title, int tag) {
        // false keeps addTab from selecting the first tab added, so nothing is selected until
        // onCreateView selects the asked tab.
        tlTab.addTab(tlTab.newTab().setText(title).setTag(tag), false);
    }

    /** The inner tab with this tag, or the first one when there is none (attention for a worker). */
    private TabLayout.Tab findTab(int tag) {
        // Starts from the first tab; the loop replaces it only when a tab carries the tag.
        TabLayout.Tab found = tlTab.getTabAt(0);
        for (int i = 0; i < tlTab.getTabCount(); i++) {
            if ((int) tlTab.getTabAt(i).getTag() == tag) {
                found = tlTab.getTabAt(i);
            }
        }
        return found;
    }

    private void selectTab(int tag) {
        TabLayout.Tab tab = findTab(tag);
        // Selecting the tab that is already selected does not call onTabSelected, so the list is
        // reloaded directly.
        if (tab.isSelected()) {
            requestList(1);
        } else {
            tab.select();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment loads nothing here; onHiddenChanged loads once it is shown.
        if (!isHidden()) {
            requestList(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestList(1);
        }
    }

    /** Loads a page of the current inner tab's list; page 1 replaces the list. */
    private void requestList(int index) {
        // Without views there is nothing to fill; broadcasts sent before onCreateView end here.
        if (tlTab == null) {
            return;
        }
        // Cancels any request still running, so a late response for another tab or page cannot
        // land in orders; unlike dispose, clear leaves the container usable.
        compositeDisposable.clear();
        String keyword = etKeyword.getText().toString().trim();
        // The chips show only on the today tab; the wait-lift tab swaps the refresh list for its
        // own container.
        rvState.setVisibility(currentTab == TAB_TODAY ? View.VISIBLE : View.GONE);
        flWaitLift.setVisibility(currentTab == TAB_WAIT_LIFT ? View.VISIBLE : View.GONE);
        srlRefresh.setVisibility(currentTab == TAB_WAIT_LIFT ? View.GONE : View.VISIBLE);
        if (currentTab == TAB_WAIT_LIFT) {
            tvEmpty.setVisibility(View.GONE);
            // A new child fragment with the current keyword is made on each load; it loads by
            // itself, and this fragment has no paging for it.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_wait_lift, WaitMaintenanceLiftFragment.newInstance(keyword))
                    .commitAllowingStateLoss();
            return;
        }
        Observable<? extends List<CommonOrder>> observable;
        if (currentTab == TAB_TODAY) {
            // LocalDate.now().toString() gives today as yyyy-MM-dd. The switch to the main thread
            // comes before doOnNext because showStates updates the chip adapter.
            observable = ServerManagerV2.INS.getBullService()
                    .getMaintOrderPageList(LocalDate.now().toString(), currentStatus, index, PAGE_SIZE, keyword)
                    .flatMap(new FlatMapFunction<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::showStates)
                    .map(MaintOrderPageListResponse::getList);
        } else {
            // Type 2 asks for the attention list and type 1 for the to-do list; a null list
            // becomes empty.
            observable = ServerManagerV2.INS.getBullService()
                    .workList(WORK_LIST_PATH, new WorkListRequest1(currentTab == TAB_ATTENTION ? 2 : 1, index, PAGE_SIZE, keyword))
                    .flatMap(new FlatMapFunction<>())
                    .map(data -> data.getList() == null ? new ArrayList<>() : data.getList());
        }
        // doFinally stops both the refresh and the load-more spinner after success, error or
        // cancellation by clear.
        compositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                })
                .subscribe(list -> {
                    // Moved only on success, so load-more follows the pages actually shown.
                    currentIndex = index;
                    if (index == 1) {
                        orders.clear();
                    }
                    orders.addAll(list);
                    // The empty view follows the whole accumulated list, not just the last page.
                    tvEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                    orderAdapter.notifyDataSetChanged();
                }, e -> {
                    // On failure, orders and currentIndex stay as they were.
                    WXBLog.INSTANCE.e(TAG, "获取任务列表失败", e);
                    Toast.makeText(getContext(), String.format("获取任务列表失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    /** Shows today's state chips; the chip of the shown status stays selected. */
    private void showStates(MaintOrderPageListResponse data) {
        // The chips are rebuilt from every today response, including load-more pages.
        states.clear();
        // Stays 0, the first chip, when no status is chosen or the chosen one is no longer listed.
        int selected = 0;
        if (data.getStatusList() != null) {
            for (MaintOrderPageListResponse.StatusNum status : data.getStatusList()) {
                if (currentStatus != null && currentStatus.equals(status.getStatus())) {
                    // The size before the add is this chip's position: a match on the third status
                    // gives 2.
                    selected = states.size();
                }
                states.add(new TodayMaintenanceStateBean(status.getStatus(), status.getStatusName(), status.getNum()));
            }
        }
        stateAdapter.setCurrentSelectItemPosition(selected);
        stateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
        // dispose is final; no request can be added after this.
        compositeDisposable.dispose();
    }
}

/*
 * Keeps one list of loaded alarms that backs the inner adapter, filled page by page by
 * requestAlarms with the event type and plot filters sent on every request. Filter changes,
 * pull-to-refresh, a tap on the empty view and the "update_main" broadcast all reload from page 1,
 * while load-more asks for the page after the last one that arrived. A generation counter lets
 * only answers of the latest reload touch the list. onCreateView wires the views and fires the
 * type, list and unfinished-rescue requests together. onDestroyView unregisters the receiver and
 * cancels what is still running.
 */
package com.torsaro.weibao.module_module_alarm.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.inner.EventTypeV2DTO;
import com.torsaro.weibao.lib_network.bull.inner.WorkOrderDTO;
import com.torsaro.weibao.lib_network.bull.request.AlarmListRequest;
import com.torsaro.weibao.lib_network.bull.request.OrderRequest;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.activity.highfrequence.Status_Activity_VideoEvent_BlockDoor;
import com.torsaro.weibao.module_task.modules.rescue.RescueActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The maintenance worker's alarm tab (route /alarm/main): the worker's alarms, page by page,
 * filtered by event type and by plot. A tap opens the screen of the alarm's kind: the rescue of a
 * trapped person or a fault, the lift's vibration, or the video of a door held open. The list
 * reloads on "update_main", which the rescue page sends when a rescue changes; when the tab opens
 * with a rescue of the worker still unfinished, it offers to go back to it.
 */
@Route(path = "/alarm/main")
public class AlarmMainFragment extends Fragment {

    private static final String TAG = "AlarmMainFragment";

    /** Event types the tab opens: rescues of a trapped person and of a fault, lift vibration, door held open. */
    public static final String EVENT_TRAPPED = "1000001";
    public static final String EVENT_FAULT = "1000002";
    public static final String EVENT_LIFT_SHAKE = "1000030";
    public static final String EVENT_BLOCK_DOOR = "1000012";

    /**
     * Request codes that tell the plot picker's result from the unfinished-rescue screen's result
     * in onActivityResult.
     */
    private static final int REQUEST_PLOT = 1;
    private static final int REQUEST_RESCUE_IN_PROGRESS = 2;
    /**
     * Rows per page. Load-more stays on while the server's total exceeds the rows loaded.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Cleared rather than disposed in onDestroyView, so the container stays usable if the fragment
     * gets a new view.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Backs AlarmAdapter. A page-1 answer replaces it and later pages are appended to it.
     */
    private final List<WorkOrderDTO> alarms = new ArrayList<>();
    /**
     * Offset by one from the spinner, whose first entry is the all-types choice.
     */
    private final List<EventTypeV2DTO> eventTypes = new ArrayList<>();
    private AlarmAdapter adapter;
    private SmartRefreshLayout srlRefresh;
    private Spinner spEventType;
    private TextView tvPlot;
    private View llEmpty;
    /**
     * Kept so the same instance can be unregistered in onDestroyView.
     */
    private BroadcastReceiver updateReceiver;

    /** null for every type. */
    private String eventType;
    /** -1 for every plot, as SelectPlotActivity returns its "全部" entry. */
    private int plotId = -1;
    /**
     * The last page that arrived; load-more asks for the next one. It changes only on success, so
     * a failed load-more retries the same page.
     */
    private int currentIndex = 1;
    /** Raised on each reload from page 1, so that answers to older requests are dropped. */
    private int listGeneration;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.alarm_fragment_main, container, false);
        srlRefresh = root.findViewById(R.id.srl_refresh);
        spEventType = root.findViewById(R.id.sp_event_type);
        tvPlot = root.findViewById(R.id.tv_plot);
        llEmpty = root.findViewById(R.id.ll_empty);
        RecyclerView rvList = root.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AlarmAdapter();
        rvList.setAdapter(adapter);

        // Pull-to-refresh reloads from page 1, and load-more fetches the next page.
        srlRefresh.setOnRefreshListener(layout -> requestAlarms(1));
        srlRefresh.setOnLoadMoreListener(layout -> requestAlarms(currentIndex + 1));
        // A tap on the empty view retries the first page.
        llEmpty.setOnClickListener(v -> requestAlarms(1));
        tvPlot.setOnClickListener(v -> selectPlot());
        spEventType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is "全部类型"; the others follow the event type list.
                String selected = position == 0 || position > eventTypes.size() ? null : eventTypes.get(position - 1).getEventType();
                // The list reloads only when the choice differs. The spinner's initial selection
                // of position 0 gives null, equal to the starting eventType, so no second request
                // is sent. Position 2 selects eventTypes.get(1).
                if (!TextUtils.equals(selected, eventType)) {
                    eventType = selected;
                    requestAlarms(1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any "update_main" broadcast reloads from page 1, with the current filters.
                requestAlarms(1);
            }
        };
        // Registered with the view and unregistered in onDestroyView, so broadcasts only reach a
        // fragment that has views.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, new IntentFilter("update_main"));

        // The three requests run independently and their answers may arrive in any order.
        requestEventTypes();
        requestAlarms(1);
        checkRescueInProgress();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering pairs with the registration in onCreateView.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updateReceiver);
        // Cancels requests still running, so their callbacks do not touch views that are gone.
        compositeDisposable.clear();
    }

    private void requestEventTypes() {
        // Without this permission URL no request is sent, and the spinner gets no event types.
        String url = UserPermissionUtil.getUrl("WB_ALARM_EVENT_TYPE");
        if (TextUtils.isEmpty(url)) {
            WXBLog.INSTANCE.e(TAG, "您没有权限获取告警类型");
            return;
        }
        compositeDisposable.add(ServerManagerV2.INS.getBullService().getEventTypeListV2(url)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    eventTypes.clear();
                    eventTypes.addAll(list);
                    List<String> names = new ArrayList<>();
                    names.add("全部类型");
                    for (EventTypeV2DTO type : eventTypes) {
                        names.add(type.getEventTypeName());
                    }
                    // A new adapter starts at position 0, the all-types entry.
                    spEventType.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
                }, e -> WXBLog.INSTANCE.e(TAG, "获取告警类型失败", e)));
    }

    /**
     * Loads page index (1-based) with the current filters. Page 1 replaces the list and starts a
     * new generation; a higher page appends.
     */
    private void requestAlarms(int index) {
        String url = UserPermissionUtil.getUrl("WB_ALARM_LIST");
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), "您没有权限查看告警", Toast.LENGTH_SHORT).show();
            // Both indicators are stopped, since either a refresh or a load-more may have started
            // this call.
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
            return;
        }
        if (index == 1) {
            // A new reload makes every answer still in flight out of date.
            listGeneration++;
        }
        // Captured here so the answer can be checked against the generation at request time.
        int generation = listGeneration;
        // -1 for the plot and null for the type are both sent as null, meaning no filter on that
        // field.
        AlarmListRequest request = new AlarmListRequest(index, PAGE_SIZE, eventType, plotId == -1 ? null : plotId);
        compositeDisposable.add(ServerManagerV2.INS.getBullService().alarmList(url, request)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success and on error, and also when a stale answer is dropped, so
                    // the indicators never keep spinning.
                    srlRefresh.finishRefresh();
                    srlRefresh.finishLoadMore();
                })
                .subscribe(pager -> {
                    // Example: a page-1 request of generation 3 is still running when the type
                    // changes and generation 4 starts. The generation-3 answer, or a load-more
                    // from generation 3, is dropped so it cannot mix into the new list.
                    if (generation != listGeneration) {
                        return;
                    }
                    if (index == 1) {
                        alarms.clear();
                    }
                    if (pager.getList() != null) {
                        alarms.addAll(pager.getList());
                    }
                    currentIndex = index;
                    // With a total of 45, after page 2 (40 rows) load-more stays on; after page 3
                    // (45 rows) it turns off. A null total turns it off.
                    srlRefresh.setEnableLoadMore(pager.getTotal() != null && pager.getTotal() > alarms.size());
                    llEmpty.setVisibility(alarms.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取告警列表失败", e);
                    // A MyException shows its own message; any other error shows getMessage.
                    Toast.makeText(getContext(), String.format("获取告警列表失败(%s)",
                            e instanceof MyException ? ((MyException) e).getMyMessage() : e.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    private void selectPlot() {
        // The current plot is passed so the picker can mark it.
        Postcard postcard = ARouter.getInstance().build("/alarm/select_plot").withInt("currentPlotId", plotId);
        // Completion resolves the route to its activity class, so the fragment can start it for a
        // result that comes back to its own onActivityResult.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, REQUEST_PLOT);
    }

    /**
     * Asks the server whether the worker has a rescue still unfinished, and if so offers to go
     * back to it.
     */
    private void checkRescueInProgress() {
        compositeDisposable.add(ServerManagerV2.INS.getBullService().unFinishedRescueOrder()
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unfinished -> {
                    // A null answer counts as no unfinished rescue.
                    if (Boolean.TRUE.equals(unfinished)) {
                        Postcard postcard = ARouter.getInstance().build("/global/RescueAlarmInProgress");
                        LogisticsCenter.completion(postcard);
                        // The screen's result returns here under REQUEST_RESCUE_IN_PROGRESS.
                        startActivityForResult(new Intent(getActivity(), postcard.getDestination()), REQUEST_RESCUE_IN_PROGRESS);
                    }
                }, e -> WXBLog.INSTANCE.e(TAG, "查询未完成救援失败", e)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancel, changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PLOT && data != null) {
            // A missing plotId falls back to -1, meaning all plots.
            plotId = data.getIntExtra("plotId", -1);
            tvPlot.setText(plotId == -1 ? "全部小区" : data.getStringExtra("plotName"));
            requestAlarms(1);
        } else if (requestCode == REQUEST_RESCUE_IN_PROGRESS) {
            // Only the alarms loaded so far are searched. The first rescue that is handling, on
            // the way or arrived is opened; if none is found, nothing happens.
            for (WorkOrderDTO alarm : alarms) {
                LiftRescueState state = LiftRescueState.convertFrom(alarm.getCurrentStatus());
                if (isRescue(alarm) && (state == LiftRescueState.Handling || state == LiftRescueState.OnTheWay || state == LiftRescueState.Arrived)) {
                    openRescue(alarm.getOrderId());
                    return;
                }
            }
        }
    }

    private static boolean isRescue(WorkOrderDTO alarm) {
        // Trapped-person and fault alarms both go to the rescue page.
        return EVENT_TRAPPED.equals(alarm.getEventType()) || EVENT_FAULT.equals(alarm.getEventType());
    }

    /**
     * Chooses the screen by event type. Types other than the four known ones only show a toast.
     */
    private void openAlarm(WorkOrderDTO alarm) {
        if (isRescue(alarm)) {
            openRescue(alarm.getOrderId());
        } else if (EVENT_LIFT_SHAKE.equals(alarm.getEventType())) {
            // The alarm number is passed as "errorNo" to the lift-shake route.
            ARouter.getInstance().build("/alarm/liftshake").withString("errorNo", alarm.getAlarmNo()).navigation(getActivity());
        } else if (EVENT_BLOCK_DOOR.equals(alarm.getEventType())) {
            // The work order is copied into a LiftEventBeanInfo, with the alarm number as taskId,
            // and passed under "bundle_data_key1".
            LiftEventBeanInfo bean = new LiftEventBeanInfo();
            bean.setEventType(alarm.getEventType());
            bean.setHappenTime(alarm.getHappenTime());
            bean.setEndTime(alarm.getEndTime());
            bean.setRegisterCode(alarm.getRegisterCode());
            bean.setTaskId(alarm.getAlarmNo());
            Intent intent = new Intent(getActivity(), Status_Activity_VideoEvent_BlockDoor.class);
            intent.putExtra("bundle_data_key1", bean);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "暂不支持查看该类告警", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the rescue's CommonAlarm as RescueService does and opens the rescue page with it.
     */
    private void openRescue(String orderId) {
        String url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETORDERDETAIL");
        // Without the order-detail permission URL the rescue page is not opened.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), "您没有权限获取工单", Toast.LENGTH_SHORT).show();
            return;
        }
        // An overlay from UnableHelper is shown from subscription until the request ends, whether
        // it succeeds or fails.
        compositeDisposable.add(ServerManagerV2.INS.getBullService().commonAlarm(url, new OrderRequest(orderId, 1))
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> UnableHelper.Ins.hide())
                .subscribe(commonAlarm -> {
                    Intent intent = new Intent(getActivity(), RescueActivity.class);
                    // The fetched CommonAlarm is passed to RescueActivity under
                    // "bundle_data_key1".
                    intent.putExtra("bundle_data_key1", commonAlarm);
                    startActivity(intent);
                }, e -> Toast.makeText(getContext(), String.format("获取工单失败(%s)",
                        e instanceof MyException ? ((MyException) e).getMyMessage() : e.getMessage()), Toast.LENGTH_SHORT).show()));
    }

    /**
     * An inner (non-static) class, so it reads the fragment's alarms list directly and uses
     * openAlarm.
     */
    private class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.alarm_item_alarm, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            WorkOrderDTO alarm = alarms.get(position);
            holder.tvType.setText(StringUtil.emptyOrValue(alarm.getEventTypeName()));
            holder.tvStatus.setText(StringUtil.emptyOrValue(alarm.getStatusName()));
            holder.tvPlotLift.setText(String.format("%s  %s", StringUtil.emptyOrValue(alarm.getPlotName()), StringUtil.emptyOrValue(alarm.getLiftName())));
            holder.tvHappenTime.setText(String.format("发生时间：%s", StringUtil.emptyOrValue(alarm.getHappenTime())));
            // The bound alarm object is captured, so a tap opens that alarm itself rather than
            // looking it up by position.
            holder.itemView.setOnClickListener(v -> openAlarm(alarm));
        }

        @Override
        public int getItemCount() {
            return alarms.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvType, tvStatus, tvPlotLift, tvHappenTime;

            Holder(View itemView) {
                super(itemView);
                tvType = itemView.findViewById(R.id.tv_alarm_type);
                tvStatus = itemView.findViewById(R.id.tv_status);
                tvPlotLift = itemView.findViewById(R.id.tv_plot_lift);
                tvHappenTime = itemView.findViewById(R.id.tv_happen_time);
            }
        }
    }
}

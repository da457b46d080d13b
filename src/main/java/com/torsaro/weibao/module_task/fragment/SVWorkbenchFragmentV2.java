/*
 * Shows the supervision workbench: a header with counts fetched from the user service and a
 * four-column grid of shortcut actions, each opening another activity. onViewCreated builds the
 * grid, starts the first count request and wires the header panels and pull-to-refresh to the same
 * handlers the grid uses. requestWorkbenchData writes the counts into the view binding, which
 * exists only between onCreateView and onDestroyView. Activities started through the two result
 * launchers trigger a reload when they finish with RESULT_OK. Request subscriptions are collected
 * in one CompositeDisposable that lives from onCreate to onDestroy.
 */
package com.torsaro.weibao.module_task.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.WorkTableCountsResponse;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.SVLiftCheckActivity;
import com.torsaro.weibao.module_task.activity.SVLiftFaultActivity;
import com.torsaro.weibao.module_task.activity.SVLiftListActivity;
import com.torsaro.weibao.module_task.activity.SVMaintenanceUnitListActivity;
import com.torsaro.weibao.module_task.activity.supervision.SVFollowActivity;
import com.torsaro.weibao.module_task.activity.supervision.SVInspectRemindByAreaActivity;
import com.torsaro.weibao.module_task.activity.supervision.SVMaintanenceRemindByAreaActivity;
import com.torsaro.weibao.module_task.adapter.WorkbenchActionAdapter;
import com.torsaro.weibao.module_task.bean.LiftDetailActionAB;
import com.torsaro.weibao.module_task.databinding.FragmentSV2WorkbenchBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 监督版工作台
 */
@Route(path = "/svworkbench/mainv2")
public class SVWorkbenchFragmentV2 extends Fragment {

    private static final String TAG = "SVWorkbenchFragmentV2";

    /**
     * Set in onCreateView and cleared in onDestroyView, so any callback that outlives the view
     * must check it for null before touching widgets.
     */
    private FragmentSV2WorkbenchBinding binding;

    /**
     * Created in onCreate and disposed in onDestroy; every count request is added here so it can
     * be cut off when the fragment is destroyed.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Action codes passed into LiftDetailActionAB and matched in the grid click switch; the codes
     * only need to be distinct, and an unmatched code falls through to the "not implemented"
     * toast.
     */
    private static final int ACTION_LIFT_LIST = 900;//查电梯

    private static final int ACTION_MAINTENANCE_UNIT = 1000;//维保单位

    private static final int ACTION_INSPECTION = 1010;//事故处理

    private static final int ACTION_LIFT_ACCIDENT = 1020;//监督检查

    private static final int ACTION_FOLLOW = 1030;//随访

    private static final int ACTION_OVERDUE_MAINTENANCE = 1040;//逾期未维保

    private static final int ACTION_OVERDUE_CHECK = 1050;//逾期未检查

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSV2WorkbenchBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The grid is built and the first count load starts on every view creation, so returning
        // from the back stack reloads the counts.
        initActions();
        requestData();

        binding.clHeadLiftInfo.setOnClickListener(this::onClickLiftList);
        binding.clAreaFollow.setOnClickListener(this::onClickFollow);
        binding.clOverdueMaintenanceCount.setOnClickListener(this::onClickOverdueMaint);
        binding.clOverdueCheckCount.setOnClickListener(this::onClickOverCheck);
        // Pull-to-refresh reuses the normal load; the spinner is stopped in the request's
        // doFinally, whether the request succeeds or fails.
        binding.srlRefresh.setOnRefreshListener(v -> requestData());
    }

    private void initActions() {
        // Four columns with four actions below gives a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        binding.rvAction.setLayoutManager(layoutManager);

        List<LiftDetailActionAB> actions = new ArrayList<>();
        LiftDetailActionAB chLift = new LiftDetailActionAB(ACTION_LIFT_LIST, R.mipmap.icon_home_lift, "查电梯");
        LiftDetailActionAB maintNames = new LiftDetailActionAB(ACTION_MAINTENANCE_UNIT, R.mipmap.icon_maint_unit, "维保单位");
        LiftDetailActionAB liftAccident = new LiftDetailActionAB(ACTION_INSPECTION, R.mipmap.icon_lift_accident, "事故处理");
        LiftDetailActionAB liftCheck = new LiftDetailActionAB(ACTION_LIFT_ACCIDENT, R.mipmap.icon_lift_inspect, "监督检查");

        actions.add(chLift);
        actions.add(maintNames);
        actions.add(liftAccident);
        actions.add(liftCheck);

        // Only the first four codes are put in the list, so the FOLLOW and OVERDUE branches run
        // only if the adapter reports an action with those codes; the header panels call those
        // handlers directly instead.
        WorkbenchActionAdapter workbenchActionAdapter = new WorkbenchActionAdapter(actions, (v, position, action) -> {
            switch (action.getAction()) {
                case ACTION_LIFT_LIST:
                    onClickLiftList(v);
                    break;
                case ACTION_MAINTENANCE_UNIT:
                    onClickMaintenanceUnit(v);
                    break;
                case ACTION_INSPECTION:
                    onClickLiftFault(v);
                    break;
                case ACTION_LIFT_ACCIDENT:
                    onClickLiftInspection(v);
                    break;
                case ACTION_FOLLOW:
                    onClickFollow(v);
                    break;
                case ACTION_OVERDUE_MAINTENANCE:
                    onClickOverdueMaint(v);
                    break;
                case ACTION_OVERDUE_CHECK:
                    onClickOverCheck(v);
                    break;
                default:
                    Toast.makeText(getActivity(), "功能还未实现", Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        binding.rvAction.setAdapter(workbenchActionAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing here also runs the pending request's doFinally, which is why that block guards
        // against a null binding.
        compositeDisposable.dispose();
    }

    private void requestData() {
        requestWorkbenchData();
    }

    private void onClickLiftList(View v) {
        Intent intent = new Intent(v.getContext(), SVLiftListActivity.class);
        startActivity(intent);
    }

    /**
     * Launchers are registered as field initializers, during construction and so before the
     * fragment is created, which is when registerForActivityResult must be called; both launchers
     * reload the counts only when the started activity returns RESULT_OK.
     */
    ActivityResultLauncher<Intent> checkListLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            requestData();
        }
    });
    private void onClickLiftFault(View v) {
        Intent intent = new Intent(v.getContext(), SVLiftFaultActivity.class);
        // Uses the fault launcher, so a RESULT_OK return from the fault screen refreshes the
        // header counts.
        faultListLauncher.launch(intent);
    }

    ActivityResultLauncher<Intent> faultListLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            requestData();
        }
    });
    private void onClickLiftInspection(View v) {
        Intent intent = new Intent(v.getContext(), SVLiftCheckActivity.class);
        checkListLauncher.launch(intent);
    }
    private void onClickMaintenanceUnit(View v) {
        Intent intent = new Intent(v.getContext(), SVMaintenanceUnitListActivity.class);
        startActivity(intent);
    }

    /**
     * The follow-up and both overdue screens also go through faultListLauncher, so the counts they
     * affect are reloaded on a RESULT_OK return.
     */
    private void onClickFollow(View v) {
        Intent intent = new Intent(v.getContext(), SVFollowActivity.class);
        faultListLauncher.launch(intent);
    }

    private void onClickOverdueMaint(View v) {
        Intent intent = new Intent(v.getContext(), SVMaintanenceRemindByAreaActivity.class);
        faultListLauncher.launch(intent);
    }

    private void onClickOverCheck(View v) {
        Intent intent = new Intent(v.getContext(), SVInspectRemindByAreaActivity.class);
        faultListLauncher.launch(intent);
    }

    private void requestWorkbenchData() {
        // Needs a cached login response to be present, since the user id is read from it with no
        // null check.
        final String userId = LocalCache.getCsdnAuthResponse().getUserId();

        // The call runs on the io scheduler and its result and finally block on the main thread;
        // the overlay is shown at subscribe time.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .queryWorkTableCounts(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    // Runs after success, error or disposal, so the overlay and the refresh
                    // spinner are always released.
                    UnableHelper.Ins.hide();
                    // the view may already be gone when the request finishes or is disposed
                    if (binding != null) {
                        binding.srlRefresh.finishRefresh();
                    }
                })
                .subscribe(data -> {
                    int status = data.getStatus();
                    String message = data.getMessage();
                    // Status 100 is the only value treated as success; any other status either
                    // logs the user out or is turned into an error carrying the server message.
                    if (status != 100) {
                        // A login-state status hands off to the application logout instead of
                        // showing an error.
                        if (Utils.isCsdnLoginStateError(status)) {
                            MyApp.getInstance().handleLogout();
                        } else {
                            // Throwing ends this handler with the server message as the exception
                            // text.
                            throw new Exception(message);
                        }
                    } else {
                        WorkTableCountsResponse result = data.getData();
                        // A null payload leaves the previous counts on screen, and a missing
                        // binding means the view was destroyed while the request was in flight.
                        if (result != null && binding != null) {
                            int itemLiftCount = result.getLiftCount();
                            int itemOverdueMaintenance = result.getMaintenanceOverCount();

                            // Each count is an int rendered with String.valueOf, so a count of 0
                            // shows as "0" rather than an empty field.
                            binding.tvUnitName.setText(result.getUserUnit());
                            binding.tvLiftCount.setText(String.valueOf(itemLiftCount));
                            binding.tvAreaFollowCount.setText(String.valueOf(result.getBackLogCount()));
                            binding.tvOverdueMaintenanceCount.setText(String.valueOf(itemOverdueMaintenance));
                            binding.tvOverdueCheckCountContent.setText(String.valueOf(result.getOverdueCheckLiftCount()));
                        }
                    }
                }, e -> {
                    // Logs the failure and shows its message in a short toast, for example
                    // 获取工作台数据失败(timeout) when the exception message is "timeout".
                    WXBLog.INSTANCE.e(TAG, "获取工作台数据失败", e);
                    Toast.makeText(getActivity(), String.format("获取工作台数据失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });

        // Each refresh adds another disposable to the same container, so all of them are disposed
        // together in onDestroy.
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped here so the fragment holds no views after the view is destroyed, while the
        // fragment itself may still be alive.
        binding = null;
    }

}

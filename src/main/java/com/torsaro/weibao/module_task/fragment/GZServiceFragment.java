/*
 * Shows a service dashboard screen: task counters, unit-wide and personal lift and maintenance
 * counters, a selectable unit, and a grid of app tiles built from the user's permission codes. The
 * lifecycle order matters: onCreate makes the disposable container and unit list, onCreateView
 * inflates the binding, onViewCreated wires clicks and builds the tiles, and each onResume runs
 * update(), which starts the task, service, unit-list and certification requests. Every request is
 * added to one CompositeDisposable and writes into the binding on the main thread. Two scanner
 * flows, adding a task and supplementary maintenance, come back through onActivityResult and end
 * in further requests or screens.
 */
package com.torsaro.weibao.module_task.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.AlertDialogUtil;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.aroute.service.ICommonOrderClickHelp;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;
import com.torsaro.weibao.lib_network.bull.response.ServiceInfoDTO;
import com.torsaro.weibao.lib_network.bull.response.StartPatchMaintResponse;
import com.torsaro.weibao.lib_network.bull.response.StasticsInfoResponse;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.user.response.MaintAuthDTO;
import com.torsaro.weibao.lib_network.user.response.UnitDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.CertificationsActivity;
import com.torsaro.weibao.module_task.activity.LiftListActivity;
import com.torsaro.weibao.module_task.activity.MSStartActivity;
import com.torsaro.weibao.module_task.activity.MaintenanceApproveActivity;
import com.torsaro.weibao.module_task.activity.MaintenanceApproveViewActivity;
import com.torsaro.weibao.module_task.activity.MaintenanceCalendarActivity;
import com.torsaro.weibao.module_task.activity.MaintenanceExtensionActivity;
import com.torsaro.weibao.module_task.activity.MaintenanceOrderListActivity;
import com.torsaro.weibao.module_task.activity.MyCaptureActivity;
import com.torsaro.weibao.module_task.adapter.ServiceAppAdapter;
import com.torsaro.weibao.module_task.bean.ServiceAppAB;
import com.torsaro.weibao.module_task.databinding.FragmentGZServiceBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/service/main")
public class GZServiceFragment extends Fragment {

    private static final String TAG = "GZServiceFragment";
    /**
     * Request codes let onActivityResult tell the two scanner launches apart; both read the same
     * result extra.
     */
    private static final int REQUEST_CODE_MAINTENANCE_ADD = 6010;
    private static final int REQUEST_CODE_MAINTENANCE_SUPPLY = 6020;
    /**
     * The KEY_APP_* ids are stored in each ServiceAppAB and matched in the tile click switch and
     * in requestMaintAuth, so a tile's id and its branch must stay equal strings.
     */
    private static final String KEY_APP_RESCUE_BLOCK = "app_rescue_block";
    private static final String KEY_APP_RESCUE_BROKEN = "app_rescue_broken";
    private static final String KEY_APP_RESCUE_HURT = "app_rescue_hurt";
    private static final String KEY_APP_MAINTENANCE_START = "app_maintenance_start";
    private static final String KEY_APP_MAINTENANCE_RECORD = "app_maintenance_record";
    private static final String KEY_APP_MAINTENANCE_CALENDAR = "app_maintenance_calendar";
    private static final String KEY_APP_COLLECT_REPORT = "app_collect_report";
    private static final String KEY_APP_CERTIFICATION = "app_certification";
    private static final String KEY_APP_MAINTENANCE_EXTENSION = "app_maintenance_extension";
    private static final String KEY_APP_MAINTENANCE_SUPPLY = "app_maintenance_supply";

    /**
     * Set in onCreateView and set to null in onDestroyView; the request callbacks dereference it
     * without a null check.
     */
    @Nullable
    private FragmentGZServiceBinding binding;
    private CompositeDisposable compositeDisposable;
    /**
     * One list object for the fragment's whole life; requestUnitList refills it in place and the
     * unit dialog reads it.
     */
    private List<UnitDTO> mUnitDTOList;
    private ServiceAppAdapter appAdapter;
    /**
     * Stays -1 until initView reads a cached login response; it is sent as unitId in the weex page
     * URL and compared in onChangeUnit.
     */
    private int currentUnitId = -1;
    /**
     * Position of currentUnitId in mUnitDTOList, used as the dialog's checked row; -1 means no row
     * is checked.
     */
    private int currentUnitIndex = -1;

    private ArrayList<ServiceAppAB> apps;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so compositeDisposable is ready before the first request is
        // added.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads all counters each time the screen returns, e.g. after coming back from a scanner
        // or detail screen.
        update();
    }

    /**
     * Fetches maintenance qualification state and, on code 200, finds the certification tile by id
     * and sets its status index to 1 when needUpdate is 1, otherwise 0.
     */
    private void requestMaintAuth(Context context) {
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .maintAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    int code = msg.getCode();
                    String message = msg.getMessage();
                    // Every non-200 code, including login-state codes, is thrown so the error
                    // consumer logs it and shows a toast.
                    if (code == 200) {
                        // Linear search over apps; if the user has no certification permission
                        // there is no such tile and nothing changes.
                        for (int i = 0; i < apps.size(); i++) {
                            ServiceAppAB item = apps.get(i);
                            if (TextUtils.equals(KEY_APP_CERTIFICATION, item.getAppId())) {
                                MaintAuthDTO data = msg.getData();
                                if (data != null) {
                                    int statusIndex = data.getNeedUpdate() == 1 ? 1 : 0;
                                    item.setStatusIndex(statusIndex);
                                    // Redraws only the changed tile instead of the whole grid.
                                    appAdapter.notifyItemChanged(i);
                                }
                                // Stops after the first matching tile even when data is null,
                                // leaving its status untouched.
                                break;
                            }
                        }

                    } else {
                        throw new Exception(message);
                    }
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取资质证书信息失败", e);
                    Toast.makeText(context, String.format("获取资质证书信息失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        // Added to the shared container so onDestroyView's clear() cancels it before binding goes
        // null.
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike clear(), dispose() makes the container refuse later additions by disposing them
        // at once, so this is only done at the end of the fragment's life.
        compositeDisposable.dispose();
    }

    /**
     * Loads the units the user can switch to and works out where the current unit sits in that
     * list.
     */
    private void requestUnitList(Context context) {
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getUnitList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    int code = msg.getCode();

                    if (code == 200) {
                        List<UnitDTO> data = msg.getData();
                        if (data != null) {
                            // Replaces contents in place rather than assigning a new list, so the
                            // list object stays the same one that onClickChangeUnit reads.
                            mUnitDTOList.clear();
                            mUnitDTOList.addAll(data);
                            // Example: ids [7, 12, 30] with currentUnitId 12 gives
                            // currentUnitIndex 1; when no id matches, the old index is kept.
                            for (int i = 0; i < data.size(); i++) {
                                Integer unitId = data.get(i).getId();
                                if (unitId != null && unitId == currentUnitId) {
                                    currentUnitIndex = i;
                                }
                            }
                            // 多单位时需要展示多单位选择按钮
                            binding.ivUnitMore.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
                        }
                    } else if (Utils.isLoginStateError(code)) {
                        // Login-state codes go to the shared error handler instead of the toast
                        // path.
                        ErrorHandlerUtil.handle(new MyException(msg));
                    } else {
                        throw new Exception(msg.getMessage());
                    }
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取维保列表失败", e);
                    Toast.makeText(context, String.format("获取维保列表失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Fills the five unit-wide and five personal counters from one response while a blocking
     * overlay is shown.
     */
    private void requestServiceInfo() {
        Context context = binding.getRoot().getContext();
        Disposable disposable = ServerManagerV2.INS.getBullService()
                .getServiceInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(x -> UnableHelper.Ins.show(context))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                })
                .subscribe(msg -> {
                    int code = msg.getCode();
                    String message = msg.getMessage();
                    if (code == 200) {
                        ServiceInfoDTO data = msg.getData();
                        if (data != null) {
                            // Unit counters, in order: lift total, overdue, soon overdue, use-unit
                            // approvals, maintenance-unit approvals; the personal group below uses
                            // the same five slots.
                            binding.groupUnit.tvCardLiftTotalCount.setText(String.valueOf(data.getLiftTotalNum()));
                            binding.groupUnit.tvCardMaintenanceOverdueCount.setText(String.valueOf(data.getOverdueNum()));
                            binding.groupUnit.tvCardMaintenanceOverdueAboutCount.setText(String.valueOf(data.getSoonOverdueNum()));
                            binding.groupUnit.tvCardApprovalUseUnitCount.setText(String.valueOf(data.getUseUnitExamNum()));
                            binding.groupUnit.tvCardApprovalMaintenanceUnitCount.setText(String.valueOf(data.getMaintUnitExamNum()));

                            binding.groupPersonal.tvCardLiftTotalCount.setText(String.valueOf(data.getPersonalLiftNum()));
                            binding.groupPersonal.tvCardMaintenanceOverdueCount.setText(String.valueOf(data.getPersonalOverdueLiftNum()));
                            binding.groupPersonal.tvCardMaintenanceOverdueAboutCount.setText(String.valueOf(data.getPersonalSoonOverdueNum()));
                            binding.groupPersonal.tvCardApprovalUseUnitCount.setText(String.valueOf(data.getPersonalUseUnitExamNum()));
                            binding.groupPersonal.tvCardApprovalMaintenanceUnitCount.setText(String.valueOf(data.getPersonalMaintUnitExamNum()));

                        } else {
                            // A 200 response with no data is routed into the error consumer so the
                            // user still sees a toast.
                            throw new Exception("数据为空");
                        }
                    } else if (Utils.isLoginStateError(code)) {
                        ErrorHandlerUtil.handle(new MyException(msg));
                    } else {
                        throw new Exception(message);
                    }
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取服务数据失败", e);
                    Toast.makeText(context, String.format("获取服务数据失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void initData() {
        // Must exist before onResume's first update(), since every request adds itself here.
        compositeDisposable = new CompositeDisposable();
        mUnitDTOList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentGZServiceBinding.inflate(inflater, container, false);

        // Only department admins see the attention card and the unit-wide counter group; the
        // requests still fill them either way.
        boolean isDepartmentAdmin = LocalCache.isDepartmentAdmin();
        binding.groupTask.llCardAttention.setVisibility(isDepartmentAdmin ? View.VISIBLE : View.GONE);
        binding.groupUnit.getRoot().setVisibility(isDepartmentAdmin ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        Context context = binding.getRoot().getContext();

        // The cached login response supplies the starting unit id and name; without it the unit
        // stays -1 and the label keeps its layout text.
        LoginUsingPOSTResponse mLoginUsingPOSTResponse = LocalCache.getAuthResponse();
        if (mLoginUsingPOSTResponse != null) {
            currentUnitId = mLoginUsingPOSTResponse.getUnitId();
            String unitName = mLoginUsingPOSTResponse.getUnitName();
            binding.tvUnit.setText(unitName);
        }

        // Pull-to-refresh reruns all loaders; the service-info request is the one that stops the
        // spinner.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            update();
            requestServiceInfo();
        });

        initViewTask();

        // Tapping the unit row opens the unit picker once the unit list has loaded.
        binding.clUnit.setOnClickListener(v -> onClickChangeUnit(context));

        // Unit-group handlers pass 1 and personal-group handlers pass 2 as the last argument to
        // the target screen.
        binding.groupUnit.llCardLiftTotal.setOnClickListener(v -> onClickUnitCardLiftTotal(context));
        binding.groupUnit.llCardMaintenanceOverdue.setOnClickListener(v -> onClickUnitCardMaintenanceOverdue(context));
        binding.groupUnit.llCardMaintenanceOverdueAbout.setOnClickListener(v -> onClickUnitCardMaintenanceOverdueAbout(context));
        binding.groupUnit.llCardApprovalUseUnit.setOnClickListener(v -> onClickUnitCardApprovalUseUnit(context));
        binding.groupUnit.llCardApprovalMaintenanceUnit.setOnClickListener(v -> onClickUnitCardApprovalMaintenanceUnit(context));

        binding.groupPersonal.llCardLiftTotal.setOnClickListener(v -> onClickPersonalCardLiftTotal(context));
        binding.groupPersonal.llCardMaintenanceOverdue.setOnClickListener(v -> onClickPersonalCardMaintenanceOverdue(context));
        binding.groupPersonal.llCardMaintenanceOverdueAbout.setOnClickListener(v -> onClickPersonalCardMaintenanceOverdueAbout(context));
        binding.groupPersonal.llCardApprovalUseUnit.setOnClickListener(v -> onClickPersonalCardApprovalUseUnit(context));
        binding.groupPersonal.llCardApprovalMaintenanceUnit.setOnClickListener(v -> onClickPersonalCardApprovalMaintenanceUnit(context));

        // Each code is looked up once; a null result means the user lacks that feature and its
        // tile is left out.
        PermissionEntity rescueBlock = UserPermissionUtil.getPermission("WB_SERVICE_RRBL");
        PermissionEntity rescueBroken = UserPermissionUtil.getPermission("WB_SERVICE_RRBR");
        PermissionEntity rescueHurt = UserPermissionUtil.getPermission("WB_SERVICE_RRHU");
        PermissionEntity maintenanceStart = UserPermissionUtil.getPermission("WB_SERVICE_MTST");
        PermissionEntity maintenanceRecord = UserPermissionUtil.getPermission("WB_SERVICE_MTRE");
        PermissionEntity maintenanceCalendar = UserPermissionUtil.getPermission("WB_SERVICE_MTCA");
        PermissionEntity collectReport = UserPermissionUtil.getPermission("WB_SERVICE_OTCR");
        PermissionEntity certification = UserPermissionUtil.getPermission("WB_SERVICE_CERT");

        PermissionEntity maintenanceExt = UserPermissionUtil.getPermission("WB_SERVICE_MTEX");
        PermissionEntity maintenanceSupply = UserPermissionUtil.getPermission("WB_SERVICE_MTSU");


        // Tiles are added in this fixed order, so grid order never depends on the order
        // permissions arrive in.
        apps = new ArrayList<>();
        if (rescueBlock != null) {
            apps.add(new ServiceAppAB(KEY_APP_RESCUE_BLOCK, R.drawable.ic_sv_app_rescue_record, R.drawable.ic_sv_app_rescue_record,
                    0, rescueBlock.getLabel(), rescueBlock.getLabel()));
        }
        if (rescueBroken != null) {
            apps.add(new ServiceAppAB(KEY_APP_RESCUE_BROKEN, R.drawable.ic_sv_app_rescue_broken, R.drawable.ic_sv_app_rescue_broken,
                    0, rescueBroken.getLabel(), rescueBroken.getLabel()));
        }
        if (rescueHurt != null) {
            apps.add(new ServiceAppAB(KEY_APP_RESCUE_HURT, R.drawable.ic_sv_app_rescue_hurt, R.drawable.ic_sv_app_rescue_hurt,
                    0, rescueHurt.getLabel(), rescueHurt.getLabel()));
        }
        if (maintenanceStart != null) {
            apps.add(new ServiceAppAB(KEY_APP_MAINTENANCE_START, R.drawable.ic_sv_app_mt_start, R.drawable.ic_sv_app_mt_start,
                    0, maintenanceStart.getLabel(), maintenanceStart.getLabel()));
        }
        if (maintenanceRecord != null) {
            apps.add(new ServiceAppAB(KEY_APP_MAINTENANCE_RECORD, R.drawable.ic_sv_app_mt_record, R.drawable.ic_sv_app_mt_record,
                    0, maintenanceRecord.getLabel(), maintenanceRecord.getLabel()));
        }
        if (maintenanceCalendar != null) {
            apps.add(new ServiceAppAB(KEY_APP_MAINTENANCE_CALENDAR, R.drawable.ic_sv_app_mt_calendar, R.drawable.ic_sv_app_mt_calendar,
                    0, maintenanceCalendar.getLabel(), maintenanceCalendar.getLabel()));
        }
        if (collectReport != null) {
            apps.add(new ServiceAppAB(KEY_APP_COLLECT_REPORT, R.drawable.ic_sv_app_collect_report, R.drawable.ic_sv_app_collect_report,
                    0, collectReport.getLabel(), collectReport.getLabel()));
        }
        if (certification != null) {
            // Only the certification tile is given two different drawables; requestMaintAuth later
            // changes its status index.
            apps.add(new ServiceAppAB(KEY_APP_CERTIFICATION, R.drawable.ic_sv_app_certification, R.drawable.ic_sv_app_certification_1,
                    0, certification.getLabel(), certification.getLabel()));
        }
        if (maintenanceExt != null) {
            apps.add(new ServiceAppAB(KEY_APP_MAINTENANCE_EXTENSION, R.drawable.ic_sv_app_mt_extension, R.drawable.ic_sv_app_mt_extension,
                    0, maintenanceExt.getLabel(), maintenanceExt.getLabel()));
        }
        if (maintenanceSupply != null) {
            apps.add(new ServiceAppAB(KEY_APP_MAINTENANCE_SUPPLY, R.drawable.ic_sv_app_mt_supply, R.drawable.ic_sv_app_mt_supply,
                    0, maintenanceSupply.getLabel(), maintenanceSupply.getLabel()));
        }


        // The click handler dispatches on the tile's app id, not its position, so positions can
        // shift with permissions without breaking clicks.
        appAdapter = new ServiceAppAdapter(apps, (view, position, data) -> {
            String appId = data.getAppId();
            // There is no default branch; an id not listed here does nothing when tapped.
            switch (appId) {
                case KEY_APP_RESCUE_BLOCK:
                    onClickAppRescueBlock(context);
                    break;
                case KEY_APP_RESCUE_BROKEN:
                    onClickAppRescueBroken(context);
                    break;
                case KEY_APP_RESCUE_HURT:
                    onClickAppRescueHurt(context);
                    break;
                case KEY_APP_MAINTENANCE_START:
                    onClickAppMaintenanceStart(context);
                    break;
                case KEY_APP_MAINTENANCE_RECORD:
                    onClickAppMaintenanceRecord(context);
                    break;
                case KEY_APP_MAINTENANCE_CALENDAR:
                    onClickAppMaintenanceCalendar(context);
                    break;
                case KEY_APP_COLLECT_REPORT:
                    onClickAppCollectReport(context);
                    break;
                case KEY_APP_CERTIFICATION:
                    onClickAppCertification(context);
                    break;
                case KEY_APP_MAINTENANCE_EXTENSION:
                    onClickAppMaintenanceExtension(context);
                    break;
                case KEY_APP_MAINTENANCE_SUPPLY:
                    onClickAppMaintenanceSupply(context);
                    break;
            }
        });
        // apps and appAdapter are ready here, before onResume's requestMaintAuth can search and
        // update them.
        binding.groupApp.rvList.setAdapter(appAdapter);
    }

    /**
     * Opens the scanner in supplementary mode; the scanned code comes back under
     * REQUEST_CODE_MAINTENANCE_SUPPLY.
     */
    private void onClickAppMaintenanceSupply(Context context) {
        Intent intent = new Intent(getActivity(), MyCaptureActivity.class);
        intent.putExtra("zxingType", "addMaintenanceSupply");
        startActivityForResult(intent, REQUEST_CODE_MAINTENANCE_SUPPLY);
    }

    /**
     * Starts four independent requests; their callbacks may arrive in any order because each
     * writes to separate views or state.
     */
    private void update() {
        requestTaskInfo();

        requestServiceInfo();
        requestUnitList(binding.getRoot().getContext());
        requestMaintAuth(binding.getRoot().getContext());
    }

    /**
     * Fills the three task counters: to-do, attention and today's maintenance.
     */
    private void requestTaskInfo() {
        Context context = binding.getRoot().getContext();

        Disposable disposable = ServerManagerV2.INS.getBullService().getStasticsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    if (msg.getCode() == 200) {
                        StasticsInfoResponse data = msg.getData();
                        if (data != null) {
                            int unDealNum = data.getUnDealNum();
                            binding.groupTask.tvCardTodoCount.setText(String.valueOf(unDealNum));

                            int attendNum = data.getAttendNum();
                            binding.groupTask.tvCardAttentionCount.setText(String.valueOf(attendNum));

                            int todayMaintNum = data.getTodayMaintNum();
                            binding.groupTask.tvCardTodayMaintenanceCount.setText(String.valueOf(todayMaintNum));
                        } else {
                            throw new Exception("data is null");
                        }
                    } else {
                        // Any non-200 code, login-state codes included, ends in the toast path
                        // here.
                        throw new Exception(msg.getMessage());
                    }
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取任务提醒失败", e);
                    Toast.makeText(context, String.format("获取任务提醒失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });

        compositeDisposable.add(disposable);
    }

    private void onClickAppMaintenanceExtension(Context context) {
        Intent intent = new Intent(context, MaintenanceExtensionActivity.class);
        startActivity(intent);
    }


    /**
     * Rescue and record tiles open the same weex page and differ only in the service type number
     * passed: 1, 6, 5 and 3.
     */
    private void onClickAppRescueBlock(Context context) {
        gotoServerDetailJs(context, 1);
    }

    private void onClickAppRescueBroken(Context context) {
        gotoServerDetailJs(context, 6);
    }

    private void onClickAppRescueHurt(Context context) {
        gotoServerDetailJs(context, 5);
    }

    /**
     * Camera and storage permissions are requested before the scanner opens; RxPermissions emits
     * true only when all three are granted.
     */
    private void onClickAppMaintenanceStart(Context context) {
        // A context that is not a FragmentActivity cannot host RxPermissions, so the tap does
        // nothing.
        if (context instanceof FragmentActivity) {
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
            Disposable disposable = rxPermissions.request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE

            ).subscribe(granted -> {
                if (granted) {
                    Postcard postcard = ARouter.getInstance().build("/task/capture").withString("zxingType", "addTask");
                    // Completion resolves the route into a destination class and extras so an
                    // explicit Intent can be built and the result delivered to this fragment.
                    LogisticsCenter.completion(postcard);
                    Intent intent = new Intent(getActivity(), postcard.getDestination());
                    Bundle bundle = postcard.getExtras();
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_MAINTENANCE_ADD);
                } else {
                    Toast.makeText(context, com.torsaro.weibao.lib_base.R.string.permission_refuse, Toast.LENGTH_SHORT).show();
                }
            });
            // Kept in the shared container so a pending permission prompt is dropped when the view
            // is destroyed.
            compositeDisposable.add(disposable);
        }

    }

    private void onClickAppMaintenanceRecord(Context context) {
        gotoServerDetailJs(context, 3);
    }

    private void onClickAppMaintenanceCalendar(Context context) {
        Intent intent = new Intent(context, MaintenanceCalendarActivity.class);
        startActivity(intent);
    }

    /**
     * Navigates by route path; no result is expected back.
     */
    private void onClickAppCollectReport(Context context) {
        ARouter.getInstance().build("/collect/list")
                .navigation(context);
    }

    private void onClickAppCertification(Context context) {
        Intent intent = new Intent(context, CertificationsActivity.class);
        startActivity(intent);
    }

    private void onClickPersonalCardApprovalMaintenanceUnit(Context context) {
        // The approval list opens only with the approval permission; otherwise a toast explains
        // the refusal.
        if (UserPermissionUtil.hasPermission("WB_SERVICE_MTAP")) {
            MaintenanceApproveActivity.startForWb(context, 1, 2);
        } else {
            Toast.makeText(context, "暂无权限查看", Toast.LENGTH_SHORT).show();
        }
    }

    private void onClickPersonalCardApprovalUseUnit(Context context) {
        MaintenanceApproveViewActivity.start(context, 2);
    }

    private void onClickPersonalCardMaintenanceOverdueAbout(Context context) {
        // Order list screen: first argument 3 for the soon-overdue card and 2 for the overdue
        // card; second argument 2 marks the personal group.
        MaintenanceOrderListActivity.start(context, 3, 2);
    }

    private void onClickPersonalCardMaintenanceOverdue(Context context) {
        MaintenanceOrderListActivity.start(context, 2, 2);
    }

    private void onClickPersonalCardLiftTotal(Context context) {
        // The lift list needs the lift-management permission in both groups.
        if (UserPermissionUtil.hasPermission("WB_SERVICE_LM")) {
            LiftListActivity.start(context, 2);
        } else {
            Toast.makeText(context, "您没有权限查看电梯列表", Toast.LENGTH_SHORT).show();
        }
    }


    private void onClickUnitCardApprovalMaintenanceUnit(Context context) {
        if (UserPermissionUtil.hasPermission("WB_SERVICE_MTAP")) {
            MaintenanceApproveActivity.startForWb(context, 1, 1);
        } else {
            Toast.makeText(context, "暂无权限查看", Toast.LENGTH_SHORT).show();
        }
    }

    private void onClickUnitCardApprovalUseUnit(Context context) {
        MaintenanceApproveViewActivity.start(context, 1);

    }

    private void onClickUnitCardMaintenanceOverdueAbout(Context context) {
        MaintenanceOrderListActivity.start(context, 3, 1);
    }

    private void onClickUnitCardMaintenanceOverdue(Context context) {
        MaintenanceOrderListActivity.start(context, 2, 1);
    }

    private void onClickUnitCardLiftTotal(Context context) {
        if (UserPermissionUtil.hasPermission("WB_SERVICE_LM")) {
            LiftListActivity.start(context, 1);
        } else {
            Toast.makeText(context, "您没有权限查看电梯列表", Toast.LENGTH_SHORT).show();
        }
    }

    private void onClickChangeUnit(Context context) {
        // Before the unit list has loaded, or when it is empty, the tap is ignored.
        if (mUnitDTOList.size() > 0) {
            showChangeUnitDialog(context, mUnitDTOList);
        }
    }

    /**
     * Builds a single-choice dialog whose row indexes match unitDTOList, so the chosen index can
     * be used directly.
     */
    private void showChangeUnitDialog(Context context, List<UnitDTO> unitDTOList) {

        // The capacity of 3 is only an initial size; the list grows to fit all units.
        List<String> unitNameList = new ArrayList<>(3);
        for (UnitDTO unit : unitDTOList) {
            unitNameList.add(unit.getName());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.wxbDialog);
        builder.setTitle("请选择");

        final ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
        itemsAdapter.addAll(unitNameList);

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();

        });

        // currentUnitIndex marks the current unit as checked; -1 shows no checked row.
        int checkedIndex = currentUnitIndex;
        // Picking a row both reports the choice and closes the dialog; cancel only closes it.
        builder.setSingleChoiceItems(itemsAdapter, checkedIndex, (dialog, index) -> {
            onChangeUnit(unitDTOList, index);
            dialog.dismiss();
        });

        builder.show();
    }

    /**
     * Announces a unit switch to the rest of the app instead of changing this fragment's state
     * directly.
     */
    private void onChangeUnit(List<UnitDTO> unitDTOList, int index) {
        UnitDTO unitDTO = unitDTOList.get(index);

        Integer unitId = unitDTO.getId();
        // Picking the unit already in use, or one with no id, sends nothing.
        if (unitId != null && unitId.intValue() != currentUnitId) {
            Intent intent = new Intent("unit_change");
            // Example: choosing the unit with id 30 while on 12 broadcasts "unit_change" with
            // extra bundle_data_key1 = 30.
            intent.putExtra("bundle_data_key1", unitId);
            LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
        }
    }


    /**
     * Each task card opens the home screen's mission tab, then broadcasts which sub-tab to show: 0
     * to-do, 1 attention, 2 today's maintenance.
     */
    private void initViewTask() {
        binding.groupTask.llCardTodo.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/main/home")
                    .withString("change_main_tab", "mission")
                    .navigation();
            // The tab index travels by local broadcast because the route call only selects the
            // main tab.
            Intent intent = new Intent("ACTION_CHANGE_TAB");
            intent.putExtra("KEY_ACTION_COUNT", 0);
            LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
        });
        binding.groupTask.llCardAttention.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/main/home")
                    .withString("change_main_tab", "mission")
                    .navigation();
            Intent intent = new Intent("ACTION_CHANGE_TAB");
            intent.putExtra("KEY_ACTION_COUNT", 1);
            LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
        });
        binding.groupTask.llCardTodayMaintenance.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/main/home")
                    .withString("change_main_tab", "mission")
                    .navigation();
            Intent intent = new Intent("ACTION_CHANGE_TAB");
            intent.putExtra("KEY_ACTION_COUNT", 2);
            LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests touch binding, so they are cancelled while it is still set. onResume
        // starts them again.
        compositeDisposable.clear();
        binding = null;
    }

    /**
     * Opens a weex page whose URL is the configured weex base plus a fixed page path and query
     * string.
     */
    private void gotoServerDetailJs(Context context, int serverType) {
        Intent intent = new Intent(getContext(), WXPageActivity.class);
        // Example: serverType 6 with currentUnitId 42 gives query
        // "?isWXBWB=1&serveType=6&unitId=42"; with no cached login, unitId is -1.
        intent.setData(Uri.parse(String.format(MyApp.getInstance().getRetrofitConfig().getWeexUrl() + "/fzdtweexwb/page/serveDetail/serveDetail.js" + "?isWXBWB=1&serveType=%d&unitId=%d", serverType, currentUnitId)));
        // NEW_TASK allows starting from any Context, including one that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both scanners return their text under the "ZXING_RESULT" extra; cancelled scans or
        // missing data are ignored.
        switch (requestCode) {
            case REQUEST_CODE_MAINTENANCE_ADD:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String stringExtra = data.getStringExtra("ZXING_RESULT");
                    onGetAddTaskRegisterCode(stringExtra);
                }
                break;
            case REQUEST_CODE_MAINTENANCE_SUPPLY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String stringExtra = data.getStringExtra("ZXING_RESULT");
                    requestMaintenanceSupplyOrder(stringExtra);
                }
                break;
        }
    }


    /**
     * Sends the scanned code to start a supplementary maintenance; a usable response goes on to
     * the claimed check.
     */
    private void requestMaintenanceSupplyOrder(String code) {
        Context context = binding.getRoot().getContext();
        Disposable disposable = ServerManagerV2.INS.getBullService().startPatchMaint(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 200) {
                        StartPatchMaintResponse data = result.getData();
                        if (data != null) {
                            // Runs on the main thread, which the dialog and activity start inside
                            // need.
                            checkLiftClaimed(data);
                        } else {
                            throw new Exception("data is null");
                        }
                    } else {
                        throw new Exception(result.getMessage());
                    }
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "开始补录失败", e);
                    Toast.makeText(context, String.format("开始补录失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Starts the maintenance screen at once when the lift is claimed; otherwise asks for
     * confirmation first.
     */
    private void checkLiftClaimed(StartPatchMaintResponse data) {
        Context context = binding.getRoot().getContext();
        try {
            // getClaimed() may be null; null and any value other than 1 both lead to the
            // confirmation dialog.
            if (data.getClaimed() != null && data.getClaimed() == 1) {
                // 已认领
                MSStartActivity.start(context, data);
            } else {
                AlertDialog dialog = new AlertDialog.Builder(context, R.style.wxbDialog).setTitle("温馨提示")
                        .setMessage("当前电梯非本单位维保，是否需要进行维保补录并承担相应的责任")
                        .setPositiveButton("确定", (di, which) -> {
                            di.dismiss();
                            MSStartActivity.start(context, data);
                        })
                        .setNegativeButton("取消", (di, which) -> {

                            di.dismiss();
                        }).create();
                // The dialog is shown through the utility with the host activity instead of
                // calling dialog.show() directly.
                AlertDialogUtil.show(getActivity(), dialog);
            }
        } catch (Exception e) {
            WXBLog.INSTANCE.e(TAG, "开始补录失败2", e);
            Toast.makeText(context, String.format("开始补录失败2(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }

    private void onGetAddTaskRegisterCode(String registerCode) {
        requestAddTask(registerCode);
    }

    /**
     * Requires the task-add permission and an Activity context; with a non-Activity context
     * nothing happens and no message is shown.
     */
    private void requestAddTask(String registerCode) {
        if (UserPermissionUtil.hasPermission("WB_TASK_ADD")) {
            Context context = binding.getRoot().getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // On success the response data is handed to the order-click service found through
                // ARouter, with false as its last argument.
                MaintenanceUtil.requestAddTask(activity, registerCode, null, null, msg -> ARouter.getInstance().navigation(ICommonOrderClickHelp.class).onClickWeibaoItem(activity, msg.getData(), false));

            }
        } else {
            WXBLog.INSTANCE.e(TAG, "您没有权限添加任务");
            Toast.makeText(binding.getRoot().getContext(), "您没有权限添加任务", Toast.LENGTH_SHORT).show();
        }
    }

}

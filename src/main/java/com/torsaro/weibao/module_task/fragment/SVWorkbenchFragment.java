/*
 * Dashboard fragment that shows a lift count, at most one pending check task card and at most one
 * pending accident/fault card, and sends taps on them to the matching follow-up screens.
 * requestData drives every load. It runs when the view is created, on pull-to-refresh, and
 * whenever an activity started through one of the six result launchers returns RESULT_OK. It
 * resets the to-do area to its empty state, then fires three independent RxJava requests. Their
 * main-thread callbacks fill the binding and reveal a card only when the server returns an item.
 * All subscriptions share one CompositeDisposable, created in onCreate, cleared in onDestroyView
 * while binding is still set, and disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.SVLiftCheckDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftCheckPagerDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftDetailResponse;
import com.torsaro.weibao.lib_network.user.response.SVLiftFaultDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftFaultPagerDTO;
import com.torsaro.weibao.lib_network.user.response.WorkTableCountsResponse;
import com.torsaro.weibao.module_task.activity.SVLiftCheckActivity;
import com.torsaro.weibao.module_task.activity.SVLiftCheckStartActivity;
import com.torsaro.weibao.module_task.activity.SVLiftCheckSubmitActivity;
import com.torsaro.weibao.module_task.activity.SVLiftCheckViewActivity;
import com.torsaro.weibao.module_task.activity.SVLiftFaultActivity;
import com.torsaro.weibao.module_task.activity.SVLiftFaultStartActivity;
import com.torsaro.weibao.module_task.activity.SVLiftFaultSubmitActivity;
import com.torsaro.weibao.module_task.activity.SVLiftListActivity;
import com.torsaro.weibao.module_task.activity.SVMaintenanceUnitListActivity;
import com.torsaro.weibao.module_task.databinding.FragmentSVWorkbenchBinding;
import com.torsaro.weibao.module_task.databinding.ItemSvLiftCheckBinding;
import com.torsaro.weibao.module_task.databinding.ItemSvLiftFaultBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Route(path = "/svworkbench/main")
public class SVWorkbenchFragment extends Fragment {

    /**
     * Tag for the WXBLog entries written by every request's error consumer.
     */
    private static final String TAG = "SVWorkbenchFragment";
    /**
     * Set in onCreateView and nulled in onDestroyView. The request callbacks dereference it, which
     * is why onDestroyView clears the subscriptions before nulling it.
     */
    private FragmentSVWorkbenchBinding binding;

    /**
     * Holds every request's Disposable across view recreations: clear in onDestroyView leaves it
     * reusable, while dispose in onDestroy ends it, and anything added after that is disposed at
     * once.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Turns accident happen times into text shaped like yyyy-MM-dd HH:mm:ss, in the device's
     * default time zone. Locale.CHINA affects only symbols, not the zone. It is used only from
     * main-thread callbacks, so a single shared instance serves every load.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * All six launchers behave the same: they reload the whole screen through requestData when the
     * started activity finishes with RESULT_OK, and they ignore any other result, such as
     * RESULT_CANCELED from a back press. They are field initializers, so they are registered
     * before the fragment is created, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> checkStartLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {//判断是否取到结果
                    requestData();
                }
            });

    /**
     * Used by requestLiftInfo for check tasks whose status is 3.
     */
    ActivityResultLauncher<Intent> checkSubmitLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {//判断是否取到结果
                    requestData();
                }
            });

    /**
     * Used by the fault card when the sign status is 0.
     */
    ActivityResultLauncher<Intent> faultStartLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {//判断是否取到结果
                    requestData();
                }
            });

    /**
     * Used by the fault card when the sign status is 1 or 2.
     */
    ActivityResultLauncher<Intent> faultSubmitLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {//判断是否取到结果
                    requestData();
                }
            });

    /**
     * Used by the check tile, so returning OK from the check list refreshes this screen.
     */
    ActivityResultLauncher<Intent> checkListLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {//判断是否取到结果
                    requestData();
                }
            });

    /**
     * Used by the fault tile, so returning OK from the fault list refreshes this screen.
     */
    ActivityResultLauncher<Intent> faultListLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {//判断是否取到结果
                    requestData();
                }
            });


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so it outlives view recreations; onDestroyView
        // only clears it.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSVWorkbenchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs again on each view recreation, because onDestroyView cancels any requests still
        // pending for the old view.
        requestData();

        binding.llLiftList.setOnClickListener(this::onClickLiftList);
        binding.llMaintenanceUnit.setOnClickListener(this::onClickMaintenanceUnit);
        binding.llLiftCheck.setOnClickListener(this::onClickLiftCheck);
        binding.llLiftFault.setOnClickListener(this::onClickLiftFault);

        // Pull-to-refresh reruns all three requests, but only the counts request stops the
        // spinner, in its doFinally.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            requestData();
        });

    }

    /**
     * Hides both cards and shows the empty view before reloading. The check and fault callbacks
     * each hide the empty view and show their own card only when their list has an item. So the
     * empty view remains when both lists are empty or both requests fail, and a card from an
     * earlier load disappears once its list comes back empty.
     */
    private void requestData() {
        binding.llTodoListEmpty.setVisibility(View.VISIBLE);
        binding.llCheckItem.setVisibility(View.GONE);
        binding.llFaultItem.setVisibility(View.GONE);

        // The three requests run at the same time and their callbacks can arrive in any order.
        // This works because each callback only hides the empty view and shows its own card.
        requestWorkbenchData();

        requestLiftCheckData();

        requestLiftFaultData();
    }

    // 请求监督检查数据
    private void requestLiftCheckData() {
        // Captured now and reused later by the card's click listener and by requestLiftInfo.
        Context context = binding.getRoot().getContext();
        // Yields "2,3", the same numbers requestLiftInfo maps to the start and submit screens.
        String types = TextUtils.join(",", new String[]{String.valueOf(2), String.valueOf(3)});
        // Only the first element of the returned list is ever displayed.
        Disposable disposable = ServerManagerV2.INS.getUserService().getCsdnInspectList(types, null, 1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    int status = msg.getStatus();
                    String message = msg.getMessage();
                    // 100 is the only status treated as success; any other status becomes an
                    // exception carrying the server message.
                    if (status == 100) {
                        SVLiftCheckPagerDTO data = msg.getData();
                        if (data != null) {
                            List<SVLiftCheckDTO> list = data.getResult();
                            // A null or empty list throws nothing, so the check card stays hidden
                            // and the empty view stays as requestData left it, unless the fault
                            // request reveals its card.
                            if (list != null && list.size() > 0) {
                                SVLiftCheckDTO bean = list.get(0);

                                binding.llTodoListEmpty.setVisibility(View.GONE);
                                binding.llCheckItem.setVisibility(View.VISIBLE);

                                Integer status1 = bean.getStatus();
                                String name = bean.getLocationName();
                                String no = bean.getInnerNo();
                                String registerCode = bean.getRegisterCode();
                                String startTime = bean.getTaskBeginTime();
                                String endTime = bean.getTaskEndTime();

                                // A missing status becomes -1, which requestLiftInfo has no case
                                // for, so tapping such a card shows the "状态异常" toast after the
                                // detail lookup succeeds.
                                final int statusInt = status1 == null ? -1 : status1;

                                String statusName = SVLiftCheckActivity.getStatusName(statusInt);

                                ItemSvLiftCheckBinding checkItem = binding.checkItem;
                                checkItem.tvStatus.setText(statusName);
                                checkItem.tvLiftName.setText(String.format("%s%s", StringUtil.emptyOrValue(name), StringUtil.emptyOrValue(no)));
                                checkItem.tvRegisterCode.setText(String.format("注册代码: %s", StringUtil.emptyOrValue(registerCode)));
                                checkItem.tvStartTime.setText(String.format("开始时间: %s", StringUtil.emptyOrValue(startTime)));
                                checkItem.tvEndTime.setText(String.format("结束时间: %s", StringUtil.emptyOrValue(endTime)));
                                // The listener captures this bean and status, so a tap acts on the
                                // record from the latest load that found an item.
                                checkItem.getRoot().setOnClickListener(v -> {
                                    requestLiftInfo(context, bean, statusInt);
                                });

                            }

                        } else {
                            // A throw inside the success consumer reaches the error consumer
                            // below, because RxJava's lambda observer catches it, disposes the
                            // subscription and calls onError.
                            throw new Exception("data is null");
                        }
                    } else {
                        throw new Exception(message);
                    }
                }, err -> {
                    // Failures are only logged: no toast is shown, and the card stays hidden.
                    WXBLog.INSTANCE.e(TAG, "获取监督检查失败", err);
                });

        // Added so that onDestroyView can cancel the request before binding becomes null.
        compositeDisposable.add(disposable);

    }

    // 获取电梯详情
    private void requestLiftInfo(Context context, SVLiftCheckDTO bean, int statusInt) {
        // Runs once per tap, looking the lift up by the tapped record's register code.
        Disposable subscribe = ServerManagerV2.INS.getUserService().getCsdnLiftInfoByCode(bean.getRegisterCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    int status = msg.getStatus();
                    String message = msg.getMessage();
                    if (status == 100) {
                        SVLiftDetailResponse data = msg.getData();
                        if (data != null) {
                            // statusInt comes from the tapped card. For example, status 3 fetches
                            // the details and then opens the submit screen, with the record under
                            // "order" and the details under "lift_info".
                            switch (statusInt) {
                                case 1:
                                    // Opened through a static helper instead of a launcher, so
                                    // coming back from this screen never reloads the workbench.
                                    SVLiftCheckViewActivity.start(context, bean, data);
                                    break;
                                case 2:
                                    Intent intent = new Intent(context, SVLiftCheckStartActivity.class);
                                    intent.putExtra("order", bean);
                                    intent.putExtra("lift_info", data);
                                    checkStartLauncher.launch(intent);
                                    break;
                                case 3:
                                    // Reuses the intent variable declared in case 2, because all
                                    // cases of a switch share one scope.
                                    intent = new Intent(context, SVLiftCheckSubmitActivity.class);
                                    intent.putExtra("order", bean);
                                    intent.putExtra("lift_info", data);
                                    checkSubmitLauncher.launch(intent);
                                    break;
                                default:
                                    Toast.makeText(context, "状态异常", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        } else {
                            throw new Exception("电梯详情为空");
                        }
                    } else {
                        throw new Exception(message);
                    }
                }, err -> {
                    WXBLog.INSTANCE.e(TAG, "获取电梯详情失败", err);
                    // Unlike the list requests, a failed detail lookup is also shown to the user,
                    // with the exception message in parentheses.
                    Toast.makeText(getActivity(), String.format("获取电梯详情失败(%s)", err.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(subscribe);
    }

    // 请求事故/故障
    private void requestLiftFaultData() {
        Context context = binding.getRoot().getContext();
        // Yields just "0"; the call also sends the user id from the cached login response.
        String types = TextUtils.join(",", new String[]{String.valueOf(0)});
        String userId = LocalCache.getCsdnAuthResponse().getUserId();
        Disposable disposable = ServerManagerV2.INS.getUserService().getCsdnAccidentList(types, null, 1, 1, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    int status = msg.getStatus();
                    String message = msg.getMessage();
                    if (status == 100) {
                        SVLiftFaultPagerDTO data = msg.getData();
                        if (data != null) {
                            List<SVLiftFaultDTO> list = data.getResult();
                            if (list != null && list.size() > 0) {
                                SVLiftFaultDTO bean = list.get(0);
                                binding.llTodoListEmpty.setVisibility(View.GONE);
                                binding.llFaultItem.setVisibility(View.VISIBLE);

                                String typeName = bean.getTaskStatusName();
                                String name = bean.getLocationName();
                                String no = bean.getInnerNo();
                                String registerCode = bean.getRegisterCode();
                                Long happenTime = bean.getAccidentHappenTime();
                                String handleTypeName = bean.getHandleTypeName();

                                // Stays null when the server omits the time, and
                                // StringUtil.emptyOrValue then decides what text appears.
                                String happenTimeStr = null;
                                if (happenTime != null) {
                                    // The value is treated as epoch milliseconds and rendered
                                    // through sdf.
                                    Date date = new Date(happenTime);
                                    happenTimeStr = sdf.format(date);
                                }

                                ItemSvLiftFaultBinding faultItem = binding.faultItem;
                                faultItem.tvStatus.setText(typeName);
                                faultItem.tvLiftName.setText(String.format("%s%s", StringUtil.emptyOrValue(name), StringUtil.emptyOrValue(no)));
                                faultItem.tvRegisterCode.setText(String.format("注册代码: %s", StringUtil.emptyOrValue(registerCode)));
                                faultItem.tvHappenTime.setText(String.format("发生时间: %s", StringUtil.emptyOrValue(happenTimeStr)));
                                faultItem.tvHandleType.setText(String.format("处置类别: %s", StringUtil.emptyOrValue(handleTypeName)));
                                // Evaluated at tap time from the captured bean. A null task status
                                // does nothing, 0 goes on to the sign status, and any other value
                                // shows a toast.
                                faultItem.getRoot().setOnClickListener(v -> {
                                    Integer taskStatus = bean.getTaskStatus();
                                    if (taskStatus != null) {
                                        if (taskStatus == 0) {
                                            int signStatus = bean.getAppSignStatus();
                                            switch (signStatus) {
                                                // The braces give this intent its own scope, so the
                                                // case 1/2 branch can declare a variable of the same
                                                // name.
                                                case 0: {
                                                    Intent intent = new Intent(context, SVLiftFaultStartActivity.class);
                                                    intent.putExtra("order", bean);
                                                    faultStartLauncher.launch(intent);
                                                }
                                                break;
                                                // Sign status 1 and 2 both open the submit screen.
                                                // Both the start and submit screens return through
                                                // launchers, so an OK result reloads the workbench.
                                                case 1:
                                                case 2:
                                                    Intent intent = new Intent(context, SVLiftFaultSubmitActivity.class);
                                                    intent.putExtra("order", bean);
                                                    faultSubmitLauncher.launch(intent);
                                                    break;
                                                default:
                                                    Toast.makeText(context, "签到状态异常", Toast.LENGTH_SHORT).show();
                                                    break;
                                            }
                                        } else {
                                            Toast.makeText(context, "状态异常", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                            }
                        } else {
                            throw new Exception("data is null");
                        }
                    } else {
                        throw new Exception(message);
                    }
                }, err -> {
                    WXBLog.INSTANCE.e(TAG, "获取事故故障失败", err);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * The check and fault list tiles use launchers so that an OK result reloads this screen.
     */
    private void onClickLiftFault(View view) {
        Intent intent = new Intent(view.getContext(), SVLiftFaultActivity.class);
        faultListLauncher.launch(intent);
    }

    private void onClickLiftCheck(View view) {
        Intent intent = new Intent(view.getContext(), SVLiftCheckActivity.class);
        checkListLauncher.launch(intent);
    }

    /**
     * Plain startActivity: returning from the lift list or the maintenance unit list never reloads
     * this screen.
     */
    private void onClickLiftList(View view) {
        startActivity(new Intent(view.getContext(), SVLiftListActivity.class));
    }

    private void onClickMaintenanceUnit(View view) {
        startActivity(new Intent(view.getContext(), SVMaintenanceUnitListActivity.class));
    }

    // 请求工作台
    private void requestWorkbenchData() {
        // Read from LocalCache on every load.
        String userId = LocalCache.getCsdnAuthResponse().getUserId();
        Disposable disposable = ServerManagerV2.INS.getUserService().queryWorkTableCounts(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    // The check and fault requests show no such indicator; this one is hidden
                    // again in doFinally.
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(() -> {
                    // doFinally runs after success, after error and after disposal. So the
                    // indicator is hidden and the spinner stopped even when onDestroyView cancels
                    // the request.
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                })
                .subscribe(msg -> {
                    int status = msg.getStatus();
                    String message = msg.getMessage();
                    // A login-state error code logs the user out instead of raising an error, so
                    // no failure toast appears for it.
                    if (status == 100) {
                        WorkTableCountsResponse data = msg.getData();
                        if (data != null) {

                            int lift_count = data.getLiftCount();
                            int sed_work = data.getMaintenanceOverCount();
                            int alarm_count = data.getAlarmTodayCount();

                            binding.tvAreaLiftCountContent.setText(String.valueOf(lift_count));
                        }
                    } else if (Utils.isCsdnLoginStateError(status)) {
                        MyApp.getInstance().handleLogout();
                    } else {
                        // Any other code becomes an exception for the error consumer, which logs
                        // it and shows a toast.
                        throw new Exception(message);
                    }
                }, err -> {
                    WXBLog.INSTANCE.e(TAG, "获取工作台数据失败", err);
                    Toast.makeText(getActivity(), String.format("获取工作台数据失败(%s)", err.getMessage()), Toast.LENGTH_SHORT).show();
                });

        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the requests that still touch this view; onViewCreated starts them again.
        compositeDisposable.clear();
        // Must come after the clear above, because disposing runs the counts request's doFinally,
        // which dereferences binding to finish the refresh.
        binding = null;
    }
}

package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil;
import com.torsaro.weibao.lib_base.utils.MyException;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.EmployeeProjectDTO;
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse;
import com.torsaro.weibao.lib_network.user.response.SVLiftListLiftDTO;
import com.torsaro.weibao.module_task.adapter.SVLLLiftSearchAdapter;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftCommonListBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lift list opened from a statistics card: the lifts of the login unit (source type 1) or of the
 * worker in it (2), project by project, from getEmployeeLift.
 */
public class LiftListActivity extends BaseViewBindingActivity<ActivitySvliftCommonListBinding> {

    private static final String TAG = "LiftListActivity";
    private static final String KEY_SOURCE_TYPE = "source_type";

    private final List<SVLiftListLiftDTO> lifts = new ArrayList<>();
    private SVLLLiftSearchAdapter adapter;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("电梯列表");

        adapter = new SVLLLiftSearchAdapter(lifts, (view, position, lift) -> {
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        binding.srlRefresh.setEnableLoadMore(false);
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> requestLifts());
        binding.llEmpty.setOnClickListener(v -> requestLifts());
        requestLifts();
    }

    private void requestLifts() {
        LoginUsingPOSTResponse auth = LocalCache.getAuthResponse();
        Integer unitId = auth == null ? null : auth.getUnitId();
        Integer employeeId = getIntent().getIntExtra(KEY_SOURCE_TYPE, 1) == 1 ? null : LocalCache.getUserGuid();
        compositeDisposable.add(ServerManagerV2.INS.getUserService().getEmployeeLift(unitId, employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                })
                .subscribe(codeMsg -> {
                    int code = codeMsg.getCode();
                    if (code == 200) {
                        lifts.clear();
                        if (codeMsg.getData() != null) {
                            for (EmployeeProjectDTO project : codeMsg.getData()) {
                                if (project.getLiftList() != null) {
                                    lifts.addAll(project.getLiftList());
                                }
                            }
                        }
                        binding.llEmpty.setVisibility(lifts.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    } else if (Utils.isLoginStateError(code)) {
                        ErrorHandlerUtil.handle(new MyException(codeMsg));
                    } else {
                        throw new Exception(codeMsg.getMessage());
                    }
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "获取电梯列表失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取电梯列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    protected ActivitySvliftCommonListBinding initBinding(LayoutInflater inflater) {
        return ActivitySvliftCommonListBinding.inflate(inflater);
    }

    public static void start(Context context, int sourceType) {
        Intent intent = new Intent(context, LiftListActivity.class);
        intent.putExtra(KEY_SOURCE_TYPE, sourceType);
        context.startActivity(intent);
    }
}

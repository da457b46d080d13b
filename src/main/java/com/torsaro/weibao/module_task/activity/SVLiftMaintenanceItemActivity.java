/*
 * Loads the maintenance items of one record, identified by an id passed in the intent, and lists
 * them; tapping an item opens its read-only detail screen. start() stores the id under KEY_ID, and
 * initData reads it back and builds a list that the adapter shares. After initView attaches the
 * adapter, tryRequestData fetches the items only when the id is non-empty. After each request, the
 * empty view shows or hides according to the list size, and tapping it retries.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.SVLiftMaintenanceItemDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftMaintenanceRecordDetailDTO;
import com.torsaro.weibao.module_task.adapter.SVLiftMaintenanceItemAdapter;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftMaintenanceItemBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/** 电梯维保项列表 */
public class SVLiftMaintenanceItemActivity extends BaseActivity {
    private static final String TAG = "SVLiftMtItemAc";
    /**
     * start() writes the id and initData reads it under this one key, so the two always agree on
     * the extra's name.
     */
    private static final String KEY_ID = "id";

    private ActivitySvliftMaintenanceItemBinding binding;
    private CompositeDisposable compositeDisposable;
    private String mId;
    /**
     * The adapter holds this same list instance, so requestData updates rows by mutating it and
     * then calling notifyDataSetChanged.
     */
    private ArrayList<SVLiftMaintenanceItemDTO> svLiftMaintenanceItemDTOS;
    private SVLiftMaintenanceItemAdapter svLiftMaintenanceItemAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySvliftMaintenanceItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
        // Runs after initView so that the adapter and empty-view listener are in place before any
        // result arrives.
        tryRequestData();
    }

    /**
     * Fetches the record detail on the io scheduler, then replaces the list with its detail
     * entries on the main thread. Status 100 means success; a login-state error logs out, and any
     * other status is rethrown with the server message.
     */
    private void requestData() {
        Disposable disposable = ServerManagerV2.INS.getUserService().
                getCsdnMaintenanceRecordDetail(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    // Runs after success, after error and on dispose, so the empty view always
                    // reflects the current rows. A failed retry keeps any earlier rows, and in
                    // that case the empty view stays hidden.
                    binding.llEmpty.setVisibility(svLiftMaintenanceItemDTOS.size() > 0 ? View.GONE : View.VISIBLE);
                }).subscribe(msg -> {
                    int code = msg.getStatus();
                    String message = msg.getMessage();
                    if (code == 100) {
                        SVLiftMaintenanceRecordDetailDTO data = msg.getData();
                        if (data == null) {
                            // Exceptions thrown here go to the error consumer, which logs them and
                            // shows their message in a toast.
                            throw new Exception("电梯维保项详情为空");
                        }
                        List<SVLiftMaintenanceItemDTO> detailList = data.getDetailList();
                        if (detailList == null) {
                            throw new Exception("电梯维保项详情列表为空");
                        }
                        // Clearing before addAll means a retry replaces the rows instead of
                        // duplicating them. An empty detailList is accepted and leads to the empty
                        // view.
                        svLiftMaintenanceItemDTOS.clear();
                        svLiftMaintenanceItemDTOS.addAll(detailList);
                        svLiftMaintenanceItemAdapter.notifyDataSetChanged();
                    } else {
                        if (Utils.isCsdnLoginStateError(code)) {
                            MyApp.getInstance().handleLogout();
                        }else {
                            throw new Exception(message);
                        }
                    }
                }, throwable -> {
                    WXBLog.INSTANCE.e(TAG, "获取电梯维保项详情失败", throwable);
                    Toast.makeText(getActivity(), String.format("获取电梯维保项详情失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();

                });
        compositeDisposable.add(disposable);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        Intent intent = getIntent();
        // The id is null when the activity is started without the extra; tryRequestData handles
        // that case.
        mId = intent.getStringExtra(KEY_ID);

        svLiftMaintenanceItemDTOS = new ArrayList<>();
        svLiftMaintenanceItemAdapter = new SVLiftMaintenanceItemAdapter(svLiftMaintenanceItemDTOS, (view, position, bean) -> {
            SVLiftMaintenanceItemDetailActivity.start(getActivity(), bean);
        });
    }

    /**
     * A null or empty id shows a toast and sends no request, so doFinally does not run and the
     * empty view's visibility is left unchanged.
     */
    private void tryRequestData() {
        if (!TextUtils.isEmpty(mId)) {
            requestData();
        } else {
            Toast.makeText(getActivity(), "id错误", Toast.LENGTH_SHORT).show();
        }
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        // 添加分隔线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Uses a different divider drawable from the lift list; if it cannot be loaded, the
        // default divider remains.
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider_normal_transparent);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(itemDecoration);

        binding.rvList.setAdapter(svLiftMaintenanceItemAdapter);

        // Tapping the empty view retries through the same id check.
        binding.llEmpty.setOnClickListener(view -> {
            tryRequestData();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing cancels an outstanding request so that its result and error callbacks no
        // longer run.
        compositeDisposable.dispose();
    }

    /**
     * Builds the intent that carries the record id this screen needs; callers must pass a
     * non-empty id, or the screen shows its error toast and loads nothing.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SVLiftMaintenanceItemActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }
}

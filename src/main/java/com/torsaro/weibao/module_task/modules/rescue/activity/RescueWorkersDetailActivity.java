/*
 * Shows the workers assigned to one rescue or fault record as a horizontally scrolling card list,
 * fetched from the server by the error number passed in the launch intent. onCreate first reads
 * the extras and builds shared state in initData. It then builds the title, retry view and list in
 * initView, and only after that requests data, because the adapter is created around the same
 * workers list and flag that initData sets. The network result replaces the contents of that
 * shared list, and a scroll listener keeps a "current / total" position label in step with the
 * card that settles into view.
 */
package com.torsaro.weibao.module_task.modules.rescue.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.response.RescueProgressDetailWorker;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.core.constants.RescueSubErrorType;
import com.torsaro.weibao.module_task.databinding.ActivityRescueWorkersDetailBinding;
import com.torsaro.weibao.module_task.modules.rescue.adapter.RescueWorkerProgressAdapter;
import com.torsaro.weibao.module_task.widget.ScalableCardHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RescueWorkersDetailActivity extends BaseActivity {

    private static final String TAG = "RescueWorkersDetailA";

    public static final String EXTRA_ERROR_NO = "extra_error_no";
    public static final String SUB_ERROR_TYPE = "sub_error_type";

    private ActivityRescueWorkersDetailBinding binding;

    private String mErrorNo;

    private CompositeDisposable compositeDisposable;

    private RescueWorkerProgressAdapter adapter;
    /**
     * Shared with the adapter, which renders it directly; it is filled in place on each successful
     * request and never replaced, so the adapter keeps seeing the same list.
     */
    private List<RescueProgressDetailWorker> workers;

    /**
     * Set in initData when the sub error type extra converts to RescueSubErrorType.GUZHANG; it
     * picks the screen title and is passed to the adapter.
     */
    private boolean isGuzhang = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRescueWorkersDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();

        // Without an error number nothing is requested, so the list stays empty and the retry view
        // stays hidden.
        if (TextUtils.isEmpty(mErrorNo)) {
            Toast.makeText(getActivity(), "errorNo is empty", Toast.LENGTH_SHORT).show();
        } else {
            requestProgressDetail();
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels any in-flight request so its callbacks do not touch the views after the activity
        // is gone; the container always exists because initData runs in onCreate.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * 获取救援人员信息
     */
    private void requestProgressDetail() {
        // An empty URL for this permission key means the user lacks the permission, so only a
        // toast is shown and no request is made.
        String url = UserPermissionUtil.getUrl("WB_TASK_RESCUE_GETRESCUEPROCESSDETAIL");
        if (TextUtils.isEmpty(url)) {
            WXBLog.INSTANCE.e(TAG, "您没有权限获取救援进度详情");
            Toast.makeText(getActivity(), "您没有权限获取救援进度详情", Toast.LENGTH_SHORT).show();
        } else {
            // Runs the request on the IO scheduler and handles results on the main thread; the
            // blocking overlay appears on subscription and doFinally hides it after either success
            // or error. The disposable is kept so onDestroy can cancel it.
            Disposable disposable = ServerManagerV2.INS.getBullService().getRescueProgressDetail(url, mErrorNo)
                    .flatMap(new FlatMapFunction<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                    .doFinally(UnableHelper.Ins::hide)
                    .subscribe(list -> {
                        // 成功
                        if (list == null || list.size() <= 0) {
                            // null
                            WXBLog.INSTANCE.e(TAG, "获取救援进度详情失败 list is null");
                            Toast.makeText(getActivity(), "获取救援进度详情失败", Toast.LENGTH_SHORT).show();
                            // The empty view doubles as a retry button (see initView), so showing
                            // it on a null or empty result lets the user reload.
                            binding.content.llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            // 加载救援人员列表
                            binding.content.llEmpty.setVisibility(View.GONE);
                            // Clears before adding so a retry replaces the previous workers
                            // instead of appending duplicates.
                            workers.clear();
                            workers.addAll(list);
                            adapter.notifyDataSetChanged();
                            if (list.size() > 0) {
                                binding.content.llIndex.setVisibility(View.VISIBLE);
                                // The label starts at the first card; for three workers it reads 1
                                // and /3.
                                binding.content.tvIndexNum.setText("1");
                                binding.content.tvIndexTotal.setText(String.format(Locale.CHINA, "/%d", workers.size()));
                            } else {
                                binding.content.llIndex.setVisibility(View.GONE);
                            }
                        }
                    }, throwable -> {
                        // 失败
                        WXBLog.INSTANCE.e(TAG, "获取救援进度详情失败", throwable);
                        Toast.makeText(getActivity(), "获取救援进度详情失败", Toast.LENGTH_SHORT).show();
                        // Shows the retry view after a failure, the same as for an empty result.
                        binding.content.llEmpty.setVisibility(View.VISIBLE);
                    });
            compositeDisposable.add(disposable);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        mErrorNo = intent.getStringExtra(EXTRA_ERROR_NO);
        if (RescueSubErrorType.convertFrom(intent.getStringExtra(SUB_ERROR_TYPE)) == RescueSubErrorType.GUZHANG) {
            isGuzhang = true;
        }

        // Created here, before any request, because requestProgressDetail adds to it and onDestroy
        // disposes it.
        compositeDisposable = new CompositeDisposable();
        workers = new ArrayList<>();
    }

    private void initView() {
        setActionBarHomeBackStyle();
        if (isGuzhang) {
            setTitle("执行人员详情");
        } else {
            setTitle("救援人员详情");
        }

        binding.content.llEmpty.setVisibility(View.GONE);
        // Each tap on the empty view repeats the request with the same error number.
        binding.content.llEmpty.setOnClickListener(v -> {
            requestProgressDetail();
        });

        initListView();
    }

    private void initListView() {
        // Horizontal, non-reversed layout; this manager is also queried by the scroll listener
        // below for the visible position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.content.rvList.setLayoutManager(layoutManager);

        // Both phone callbacks hand the tapped number to PhoneActionUtil.callOrDial; the position
        // is not used.
        adapter = new RescueWorkerProgressAdapter(workers, isGuzhang, new RescueWorkerProgressAdapter.Callback() {
            @Override
            public void onClickTopPhone(View v, int position, String phoneNo) {
                PhoneActionUtil.callOrDial(getActivity(), phoneNo);
            }

            @Override
            public void onClickBottomPhone(View v, int position, String phoneNo) {
                PhoneActionUtil.callOrDial(getActivity(), phoneNo);
            }
        });
        binding.content.rvList.setAdapter(adapter);

        // The helper is attached to the list and told of every scroll delta in onScrolled below.
        ScalableCardHelper helper = new ScalableCardHelper();
        helper.attachToRecyclerView(binding.content.rvList);

        binding.content.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Updates the label only when scrolling stops.
                // findFirstCompletelyVisibleItemPosition returns -1 when no card is fully visible,
                // and then the label keeps its old value; position 2 shows 3.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (pos >= 0) {
                        TextView tvIndexNum = binding.content.tvIndexNum;
                        tvIndexNum.setText(String.valueOf(pos + 1));
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                helper.pageScrolled();
            }
        });
    }

    /**
     * @param context      上下文
     * @param errorNo      故障编码
     * @param subErrorType 故障类型
     */
    public static void start(Context context, String errorNo, String subErrorType) {
        // Refuses to launch without an error number; onCreate checks again because the activity
        // can also be started without going through this method.
        if (TextUtils.isEmpty(errorNo)) {
            Toast.makeText(context, "errorNo is empty", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, RescueWorkersDetailActivity.class);
            intent.putExtra(EXTRA_ERROR_NO, errorNo);
            intent.putExtra(SUB_ERROR_TYPE, subErrorType);
            context.startActivity(intent);
        }
    }
}

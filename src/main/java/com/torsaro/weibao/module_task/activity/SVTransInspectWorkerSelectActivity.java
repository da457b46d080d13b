/*
 * Shows a searchable list of workers for an inspection task and hands the task over to the chosen
 * worker. onCreate reads the task number, wires the views and loads the list. The list request
 * sends the task number together with the search text, and each response replaces the shared
 * worker list and resets the selection. The adapter callback gathers the selected worker objects,
 * and the submit handler sends the first one's username and nickname. A successful transfer sets
 * RESULT_OK and finishes, and all subscriptions share one CompositeDisposable that onDestroy
 * disposes.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.common.util.WXBLog;
import com.torsaro.log.WLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.request.SVInspectTransferRequest;
import com.torsaro.weibao.lib_network.user.response.SVInspectCheckWorkerDTO;
import com.torsaro.weibao.module_task.adapter.SVTransInspectWorkerSelectAdapter;
import com.torsaro.weibao.module_task.databinding.ActivitySvTransInspectWorkerSelectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 检查任务转派的人员选择页面
 */
public class SVTransInspectWorkerSelectActivity extends BaseActivity {
    /**
     * Intent extra written by startForResult and read by initData; the same task number drives
     * both the worker query and the transfer request.
     */
    public static final String KEY_TASK_NO = "task_no";
    private static final String TAG = "SVTransInspectWorkerSelectActivity";
    private ActivitySvTransInspectWorkerSelectBinding binding;
    /**
     * Holds the list and transfer subscriptions so onDestroy can cancel them together.
     */
    private CompositeDisposable compositeDisposable;

    private String mTaskNo;
    /**
     * Shared with the adapter and changed in place, never reassigned, so notifyDataSetChanged
     * reflects every refill.
     */
    private ArrayList<SVInspectCheckWorkerDTO> inspectCheckWorker;
    /**
     * Reset to 1 on refresh or an empty-view tap and incremented on load more; requestListData
     * sends only the task number and the search text.
     */
    private int currentIndex = 1;
    private SVTransInspectWorkerSelectAdapter svTransferWorkerSelectAdapter;
    /**
     * Holds whole worker objects rather than ids, because submit needs both the username and the
     * nickname of the chosen worker.
     */
    private ArrayList<SVInspectCheckWorkerDTO> currentSelectedWorkerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must precede requestListData because the request joins compositeDisposable.
        // initView must also precede it, because the response fills the list and adapter built
        // there.
        super.onCreate(savedInstanceState);
        binding = ActivitySvTransInspectWorkerSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();

        requestListData();
    }

    private void initData() {
        this.compositeDisposable = new CompositeDisposable();
        this.mTaskNo = getIntent().getStringExtra(KEY_TASK_NO);
        this.currentSelectedWorkerList = new ArrayList<>();
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Toggles the clear button with the text; emptying the field does not reload, only
                // the search button does.
                if(TextUtils.isEmpty(s.toString())) {
                    binding.ivClearSearchButton.setVisibility(View.GONE);
                } else {
                    binding.ivClearSearchButton.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.ivClearSearchButton.setVisibility(View.GONE);
        binding.ivClearSearchButton.setOnClickListener(v -> binding.etSearch.setText(""));
        // Runs the query with the trimmed text currently typed.
        binding.tvSearchButton.setOnClickListener(v -> {
            requestListData();
            Utils.softInputFromWindow(getActivity(), false);
        });
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            this.currentIndex = 1;
            requestListData();
        });

        // Re-runs the same query, and because the response clears the list first, the result
        // replaces what is shown.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            currentIndex = currentIndex + 1;
            requestListData();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        // If the drawable cannot be loaded, the default divider stays.
        if(dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        binding.rvList.addItemDecoration(dividerItemDecoration);

        this.inspectCheckWorker = new ArrayList<>();
        // Rescans every item on each selection change, so the list mirrors the flags exactly.
        // Example: with items 1 and 3 flagged, submit is enabled and item 1 is the worker the task
        // goes to.
        this.svTransferWorkerSelectAdapter = new SVTransInspectWorkerSelectAdapter(this.inspectCheckWorker, (data, needRefresh)->{
            currentSelectedWorkerList.clear();
            for(SVInspectCheckWorkerDTO dto : inspectCheckWorker) {
                if(dto.isSelected()) {
                    currentSelectedWorkerList.add(dto);
                }
            }
            int selectSize = currentSelectedWorkerList.size();
            binding.tvSubmitBtn.setEnabled(selectSize != 0);
        });
        binding.rvList.setAdapter(svTransferWorkerSelectAdapter);
        // Lets the user retry the load from the empty placeholder.
        binding.llEmpty.setOnClickListener(v -> {
            currentIndex = 1;
            requestListData();
        });
        // 提交转派请求
        binding.tvSubmitBtn.setOnClickListener(l -> {
            // Blocks a submit when nothing is selected, as after a reload that cleared the
            // selection.
            if(currentSelectedWorkerList == null || currentSelectedWorkerList.size() == 0) {
                Toast.makeText(this, "请选择转派人员",Toast.LENGTH_SHORT).show();
                return;
            }

            SVInspectTransferRequest request = new SVInspectTransferRequest();
            request.setTaskNo(this.mTaskNo);
            // The username goes in as the accepting user and the nickname as its name, both taken
            // from the first selected worker.
            request.setAcceptUser(currentSelectedWorkerList.get(0).getUsername());
            request.setAcceptUserName(currentSelectedWorkerList.get(0).getNickname());

            Disposable subscribe = ServerManagerV2.INS.getUserService().transferInspect(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                    .doFinally(() -> UnableHelper.Ins.hide())
                    .subscribe(csdnCodeMsg -> {
                        int status = csdnCodeMsg.getStatus();
                        String message = csdnCodeMsg.getMessage();
                        // 首先判断登录状态是否正常
                        if (status != 100) {
                            if (Utils.isCsdnLoginStateError(status)) {
                                MyApp.getInstance().handleLogout();
                                return;
                                // 以下为登录正常，业务错误
                            } else {
                                throw new Exception(message);
                            }
                        }
                        // Reports success to the caller's launcher, then closes the page.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }, error -> {
                        WLog.getInstance().e(TAG, "转派失败", error);
                        Toast.makeText(getActivity(), String.format("转派失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
                    });
            this.compositeDisposable.add(subscribe);
        });
    }

    /**
     * Loads workers for this task that match the trimmed search text. UnableHelper is shown on
     * subscribe. doFinally hides it and stops both the refresh and load-more indicators on success
     * and failure alike.
     */
    private void requestListData() {
        String searchKey = binding.etSearch.getText().toString().trim();
        Disposable subscribe = ServerManagerV2.INS.getUserService().listByUnitId(mTaskNo, searchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(csdnCodeMsg -> {
                    int status = csdnCodeMsg.getStatus();
                    String message = csdnCodeMsg.getMessage();
                    // 首先判断登录状态是否正常
                    if (status != 100) {
                        if (Utils.isCsdnLoginStateError(status)) {
                            MyApp.getInstance().handleLogout();
                            // 以下为登录正常，业务错误
                        } else {
                            throw new Exception(message);
                        }
                    }

                    List<SVInspectCheckWorkerDTO> data = csdnCodeMsg.getData();
                    // A null list throws NullPointerException with this message, which the error
                    // toast then shows.
                    Objects.requireNonNull(data, "人员列表为空");
                    inspectCheckWorker.clear();
                    // Resetting the selection and the submit state stops a worker from the
                    // previous result being submitted.
                    currentSelectedWorkerList.clear();
                    binding.tvSubmitBtn.setEnabled(false);
                    for(SVInspectCheckWorkerDTO dto : data) {
                        // Copies only the username and nickname, with the selected flag set to
                        // false, so every load begins with nothing selected.
                        SVInspectCheckWorkerDTO svInspectCheckWorkerDTO = new SVInspectCheckWorkerDTO(dto.getUsername(), dto.getNickname(), false);
                        this.inspectCheckWorker.add(svInspectCheckWorkerDTO);
                    }
                    // The placeholder appears only for a zero-length result.
                    if(this.inspectCheckWorker.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }
                    this.svTransferWorkerSelectAdapter.notifyDataSetChanged();
                }, error -> {
                    // On failure the list and selection are emptied too, which keeps submit
                    // disabled; the placeholder's visibility is left as it was.
                    WXBLog.INSTANCE.e(TAG, "获取人员列表失败",error);
                    Toast.makeText(getActivity(), String.format("获取人员列表失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
                    inspectCheckWorker.clear();
                    currentSelectedWorkerList.clear();
                    binding.tvSubmitBtn.setEnabled(false);
                    svTransferWorkerSelectAdapter.notifyDataSetChanged();
                });
        this.compositeDisposable.add(subscribe);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests before the activity is torn down, so callbacks do not reach
        // destroyed views.
        this.compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Launches through the caller's launcher, which receives RESULT_OK after a successful
     * transfer; the activity is used only to build the intent.
     */
    public static void startForResult(Activity activity, ActivityResultLauncher<Intent> launcher, String taskNo) {
        Intent intent = new Intent(activity, SVTransInspectWorkerSelectActivity.class);
        intent.putExtra(KEY_TASK_NO, taskNo);
        launcher.launch(intent);
    }
}

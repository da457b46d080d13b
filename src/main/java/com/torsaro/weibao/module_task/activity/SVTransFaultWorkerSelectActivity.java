/*
 * Shows a searchable list of workers for a fault task and reassigns the task to the chosen worker.
 * onCreate reads the task number from the intent, wires the views, then loads the list. Every load
 * refills the shared worker list, clears the selection and disables the submit button. The adapter
 * callback rebuilds the selected id list from the items' selected flags, and the submit handler
 * sends the first of those ids. A successful transfer sets RESULT_OK and finishes, and every
 * request is held in one CompositeDisposable that onDestroy disposes.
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
import com.torsaro.weibao.lib_network.user.request.SVReassignmentRequest;
import com.torsaro.weibao.lib_network.user.response.SVFaultCheckWorkerDTO;
import com.torsaro.weibao.module_task.adapter.SVTransFaultWorkerSelectAdapter;
import com.torsaro.weibao.module_task.databinding.ActivitySvTransFaultWorkerSelectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 故障转派的人员选择页面
 */
public class SVTransFaultWorkerSelectActivity extends BaseActivity {
    /**
     * Intent extra under which startForResult passes the task number; initData reads it back into
     * mTaskNo.
     */
    public static final String KEY_TASK_NO = "task_no";
    public static final String KEY_ID_LIST = "id_list";
    private static final String TAG = "SVTransFaultWorkerSelectActivity";
    private ActivitySvTransFaultWorkerSelectBinding binding;
    /**
     * Collects the list and transfer subscriptions so onDestroy can cancel any still running after
     * the page closes.
     */
    private CompositeDisposable compositeDisposable;

    private String mTaskNo;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never
     * reassigned, so the adapter keeps the same reference and notifyDataSetChanged is enough.
     */
    private ArrayList<SVFaultCheckWorkerDTO> svFaultCheckWorkerDTO;
    /**
     * Reset to 1 on refresh and on an empty-view tap, and raised by one on load more;
     * requestListData sends only the search text.
     */
    private int currentIndex = 1;
    private SVTransFaultWorkerSelectAdapter svTransferWorkerSelectAdapter;
    /**
     * Values of the items currently flagged selected, rebuilt by the adapter callback; submit is
     * enabled only while it is non-empty.
     */
    private ArrayList<String> currentSelectedIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before requestListData because the request is added to
        // compositeDisposable. initView must also run before it, because the response fills the
        // list and adapter created there.
        super.onCreate(savedInstanceState);
        binding = ActivitySvTransFaultWorkerSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();

        requestListData();
    }

    private void initData() {
        this.compositeDisposable = new CompositeDisposable();
        this.mTaskNo = getIntent().getStringExtra(KEY_TASK_NO);
        this.currentSelectedIdList = new ArrayList<>();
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
                // The clear button is visible only while the field has text; clearing the field
                // does not reload the list, only the search button does.
                if(TextUtils.isEmpty(s.toString())) {
                    binding.ivClearSearchButton.setVisibility(View.GONE);
                } else {
                    binding.ivClearSearchButton.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.ivClearSearchButton.setVisibility(View.GONE);
        binding.ivClearSearchButton.setOnClickListener(v -> binding.etSearch.setText(""));
        // Searches with the current trimmed text and replaces the list with the result.
        binding.tvSearchButton.setOnClickListener(v -> {
            requestListData();
            Utils.softInputFromWindow(getActivity(), false);
        });
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            this.currentIndex = 1;
            requestListData();
        });

        // Load more re-runs the same query, and because the response clears the list first, the
        // result replaces what is shown rather than extending it.
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            currentIndex = currentIndex + 1;
            requestListData();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        // When the drawable cannot be loaded, the decoration keeps its default divider.
        if(dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        binding.rvList.addItemDecoration(dividerItemDecoration);
        this.svFaultCheckWorkerDTO = new ArrayList<>();
        // Runs when the adapter reports a selection change and rescans all items, so the id list
        // always matches the flags. Example: if items 2 and 5 are flagged, the list holds two ids,
        // submit is enabled, and only item 2's value is later sent.
        this.svTransferWorkerSelectAdapter = new SVTransFaultWorkerSelectAdapter(this.svFaultCheckWorkerDTO, (data, needRefresh)->{
            currentSelectedIdList.clear();
            for(SVFaultCheckWorkerDTO dto : svFaultCheckWorkerDTO) {
                if(dto.isSelected()) {
                    currentSelectedIdList.add(dto.getValue());
                }
            }
            int selectSize = currentSelectedIdList.size();
            binding.tvSubmitBtn.setEnabled(selectSize != 0);
        });
        binding.rvList.setAdapter(svTransferWorkerSelectAdapter);
        // Tapping the empty placeholder retries the load from the first page.
        binding.llEmpty.setOnClickListener(v -> {
            currentIndex = 1;
            requestListData();
        });
        // 提交转派请求
        binding.tvSubmitBtn.setOnClickListener(l -> {
            // Stops a submit when nothing is selected, for example right after a reload cleared
            // the selection.
            if(currentSelectedIdList == null || currentSelectedIdList.size() == 0) {
                Toast.makeText(this, "请选择转派人员",Toast.LENGTH_SHORT).show();
                return;
            }

            SVReassignmentRequest request = new SVReassignmentRequest();
            request.setTaskId(this.mTaskNo);
            // Only the first selected id is sent, in list order.
            request.setHandlerPersonId(currentSelectedIdList.get(0));

            Disposable subscribe = ServerManagerV2.INS.getUserService().transferFault(request)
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
                        // Tells the caller's launcher the transfer succeeded, before closing.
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
     * Fetches workers matching the trimmed search text and replaces the list contents.
     * UnableHelper is shown on subscribe. doFinally hides it and ends both the refresh and
     * load-more indicators, whether the call succeeds or fails.
     */
    private void requestListData() {
        String searchKey = binding.etSearch.getText().toString().trim();
        Disposable subscribe = ServerManagerV2.INS.getUserService().getFaultSelectWorker(searchKey)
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
                    List<SVFaultCheckWorkerDTO> data = csdnCodeMsg.getData();
                    // A null data list throws NullPointerException with this message, which the
                    // error consumer turns into a toast.
                    Objects.requireNonNull(data, "人员列表为空");
                    // Clearing the selection and disabling submit here keeps an id from the
                    // previous list from being submitted against the new one.
                    svFaultCheckWorkerDTO.clear();
                    currentSelectedIdList.clear();
                    binding.tvSubmitBtn.setEnabled(false);
                    for(SVFaultCheckWorkerDTO dto : data) {
                        // Each worker is copied with its selected flag forced to false, so every
                        // load starts with nothing selected whatever the server sent.
                        SVFaultCheckWorkerDTO svFaultCheckWorkerDTO1 = new SVFaultCheckWorkerDTO(dto.getName(), dto.getValue(), false);
                        this.svFaultCheckWorkerDTO.add(svFaultCheckWorkerDTO1);
                    }
                    // The empty placeholder is shown only when the response has zero workers.
                    if(this.svFaultCheckWorkerDTO.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }
                    this.svTransferWorkerSelectAdapter.notifyDataSetChanged();
                }, error -> {
                    // The failure path also empties the list and selection, so submit stays
                    // disabled after an error; the empty placeholder keeps its previous
                    // visibility.
                    WXBLog.INSTANCE.e(TAG, "获取电梯列表失败",error);
                    Toast.makeText(getActivity(), String.format("获取电梯列表失败(%s)", error.getMessage()), Toast.LENGTH_SHORT).show();
                    svFaultCheckWorkerDTO.clear();
                    currentSelectedIdList.clear();
                    binding.tvSubmitBtn.setEnabled(false);
                    svTransferWorkerSelectAdapter.notifyDataSetChanged();
                });
        this.compositeDisposable.add(subscribe);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels pending requests, so their callbacks do not touch the
        // views of a destroyed page.
        this.compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Starts the page through the given launcher, so the caller receives RESULT_OK when a transfer
     * completes; the activity argument serves only as the intent's context.
     */
    public static void startForResult(Activity activity, ActivityResultLauncher<Intent> launcher, String taskNo) {
        Intent intent = new Intent(activity, SVTransFaultWorkerSelectActivity.class);
        intent.putExtra(KEY_TASK_NO, taskNo);
        launcher.launch(intent);
    }
}

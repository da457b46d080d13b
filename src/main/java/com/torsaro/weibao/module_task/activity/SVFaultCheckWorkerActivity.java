/*
 * Lets the user pick a fault check worker from a list fetched by search keyword, then returns the
 * chosen worker to the caller. The caller launches it through startForResult with the currently
 * selected user id, which is passed on to the adapter. Each request sends only the trimmed search
 * text and replaces the whole list with the response. Search, clear, refresh and load-more all go
 * through requestListData. Tapping a row returns that worker under KEY_RESULT_WORKER with
 * RESULT_OK and finishes.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.SVFaultCheckWorkerDTO;
import com.torsaro.weibao.module_task.adapter.SVFaultCheckWorkerSelectAdapter;
import com.torsaro.weibao.module_task.databinding.ActivitySvFaultCheckWorkerSelectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 选择故障检查人员
 */
public class SVFaultCheckWorkerActivity extends BaseViewBindingActivity<ActivitySvFaultCheckWorkerSelectBinding> {
    private static final String TAG = "SVFaultCheckWorkerActivity";

    private SVFaultCheckWorkerSelectAdapter svTransFaultCheckWorkerSelectAdapter;

    /**
     * Backing list of the adapter; each request clears and refills this same instance.
     */
    private List<SVFaultCheckWorkerDTO> faultCheckWorkerDTOs;

    private CompositeDisposable compositeDisposable;
    private int currentIndex = 1;

    /**
     * Id of the worker the caller already chose; null when no id was passed.
     */
    private String mParamSelectedUserId;

    public static final String KEY_SELECTED_USER_ID = "selected_user_id";

    /**
     * The launcher must be registered by the caller; its result callback receives the worker
     * picked in onClickItem.
     */
    public static void startForResult(Activity activity, ActivityResultLauncher<Intent> launcher,String selectedUserID) {
        Intent intent = new Intent(activity, SVFaultCheckWorkerActivity.class);
        intent.putExtra(KEY_SELECTED_USER_ID, selectedUserID);
        launcher.launch(intent); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        requestListData();
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests so their callbacks do not reach the views after destroy.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * The keyword is read from the search box at call time, so refresh and load-more reuse
     * whatever text is currently entered. doFinally ends both the refresh and load-more animations
     * because either one may have triggered the call.
     */
    private void requestListData() {
        String keyword = binding.etSearch.getText().toString().trim();
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getFaultSelectWorker(keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();})
                .subscribe(data -> {
                    int code = data.getStatus();
                    String message = data.getMessage();
                    // This service reports success as status 100; a login-state error logs the
                    // user out, and any other status throws its message, which RxJava routes to
                    // the error callback as a toast.
                    if (code != 100){
                        if (Utils.isCsdnLoginStateError(code)) {
                            MyApp.getInstance().handleLogout(); } else { throw new Exception(message); }
                    }
                    List<SVFaultCheckWorkerDTO> workers = data.getData();
                    // A null list throws with this message and ends in the toast, leaving the
                    // previous rows on screen.
                    Objects.requireNonNull(workers, "检查人员列表为空");
                    // The whole list is replaced, not appended, on every response.
                    faultCheckWorkerDTOs.clear();
                    faultCheckWorkerDTOs.addAll(workers);
                    if (faultCheckWorkerDTOs.size() == 0){
                        binding.llEmpty.setVisibility(View.VISIBLE); } else { binding.llEmpty.setVisibility(View.GONE); }
                    svTransFaultCheckWorkerSelectAdapter.notifyDataSetChanged();
                }, throwable -> {
                    Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();});

        compositeDisposable.add(disposable); }

    private void initData() {
        mParamSelectedUserId = getIntent().getStringExtra(KEY_SELECTED_USER_ID);
        compositeDisposable = new CompositeDisposable();
        faultCheckWorkerDTOs = new ArrayList<>();
        // The adapter holds this list instance and calls back with the tapped position; it also
        // receives the caller's selected id.
        svTransFaultCheckWorkerSelectAdapter = new SVFaultCheckWorkerSelectAdapter(faultCheckWorkerDTOs, (v, position) -> onClickItem(position));
        svTransFaultCheckWorkerSelectAdapter.setSelectedUserId(mParamSelectedUserId);}

    /**
     * Reads the worker at the tapped position from the same list the adapter shows, returns it as
     * RESULT_OK and closes the screen.
     */
    private void onClickItem(int position) {
        //点击条目
        SVFaultCheckWorkerDTO workerDTO = faultCheckWorkerDTOs.get(position);
        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT_WORKER, workerDTO);
        setResult(RESULT_OK, intent);
        finish(); }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        initRefreshView();
        initListView();
        initSearchView();
    }

    private void initSearchView() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the search box has text.
                if (TextUtils.isEmpty(editable.toString())){
                    binding.ivClearSearchButton.setVisibility(View.GONE); } else { binding.ivClearSearchButton.setVisibility(View.VISIBLE); }
            }
        });
        binding.ivClearSearchButton.setVisibility(View.GONE);
        // Clearing empties the box and reuses the search button's handler, which reloads with an
        // empty keyword.
        binding.ivClearSearchButton.setOnClickListener(view -> { binding.etSearch.setText(""); binding.tvSearchButton.performClick(); });
        binding.tvSearchButton.setOnClickListener(view -> {
            currentIndex = 1;
            requestListData();
            // Hides the soft keyboard after the search request starts.
            Utils.softInputFromWindow(getActivity(), false);
        });
    }

    private void initListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (dividerDrawable!= null){
            dividerItemDecoration.setDrawable(dividerDrawable); } binding.rvList.addItemDecoration(dividerItemDecoration); binding.rvList.setAdapter(svTransFaultCheckWorkerSelectAdapter); }

    private void initRefreshView() {
        binding.srlRefresh.setOnRefreshListener(refreshLayout
                -> { currentIndex = 1; requestListData(); });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout
                -> { currentIndex++; requestListData(); }); }

    @Override
    protected ActivitySvFaultCheckWorkerSelectBinding initBinding(LayoutInflater inflater) {
        return ActivitySvFaultCheckWorkerSelectBinding.inflate(inflater); }

    /**
     * Result extra key under which onClickItem returns the chosen worker.
     */
    public static final String KEY_RESULT_WORKER = "result_worker";
}

/*
 * Shows a searchable, pull-to-refresh list of inspection workers for one task and returns the
 * tapped worker to the caller as an activity result. The caller passes a task number and the
 * currently selected user id through startForResult. The id goes to the adapter, and the task
 * number plus the search text form each request. Search, clear, refresh and load-more all lead to
 * requestListData, which refills the shared list in place and notifies the adapter.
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
import com.torsaro.weibao.lib_network.user.response.SVInspectCheckWorkerDTO;
import com.torsaro.weibao.module_task.adapter.SVInspectCheckWorkerSelectAdapter;
import com.torsaro.weibao.module_task.databinding.ActivitySvInspectCheckWorkerSelectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 选择检查人员
 *
 */
public class SVInspectCheckWorkerActivity extends BaseViewBindingActivity<ActivitySvInspectCheckWorkerSelectBinding> {

  private static final String TAG = "SVInspectCheckWorkerActivity";
  /**
   * Extra keys: startForResult writes the first two, and onClickItem writes KEY_RESULT_WORKER for
   * the launcher's callback.
   */
  public static final String KEY_TASK_NO = "task_no";
  public static final String KEY_SELECTED_USER_ID = "selected_user_id";
  public static final String KEY_RESULT_WORKER = "result_worker";
  private String mParamSelectedUserId;
  private String mTaskNo;
  private int currentIndex = 1;
  private CompositeDisposable compositeDisposable;
  /**
   * The adapter was built with this same list reference, so it is only changed with clear and
   * addAll; assigning a new list would leave the adapter showing the old one.
   */
  private List<SVInspectCheckWorkerDTO> inspectCheckWorkerDTOs;
  private SVInspectCheckWorkerSelectAdapter svInspectCheckWorkerSelectAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initData has to run first because it creates the list, adapter and disposable container that
    // initView attaches and requestListData uses.
    initData();
    initView();
    requestListData();
  }

  private void requestListData() {
    // Trimmed, so a query of only spaces is sent as an empty keyword.
    String keyword = binding.etSearch.getText().toString().trim();
    Disposable disposable =
        ServerManagerV2.INS
            .getUserService()
            .listByUnitId(mTaskNo, keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(
                () -> {
                  // Runs on success and on failure, and stops both indicators because nothing
                  // records whether refresh or load-more started the request.
                  binding.srlRefresh.finishRefresh();
                  binding.srlRefresh.finishLoadMore();
                })
            .subscribe(
                msg -> {
                  int status = msg.getStatus();
                  String message = msg.getMessage();
                  // Status 100 means success. A login-state error logs the user out; any other
                  // status throws, so the server message reaches the error toast below.
                  if (status != 100) {
                    if (Utils.isCsdnLoginStateError(status)) {
                      MyApp.getInstance().handleLogout();
                    } else {
                      throw new Exception(message);
                    }
                  }
                  List<SVInspectCheckWorkerDTO> list = msg.getData();
                  // A null list throws NullPointerException with this message, which also ends in
                  // the toast; an empty list is accepted and shows the empty view.
                  Objects.requireNonNull(list, "检查人员列表为空");
                  // Each response replaces the whole list instead of appending, for refresh and
                  // load-more alike.
                  inspectCheckWorkerDTOs.clear();
                  inspectCheckWorkerDTOs.addAll(list);
                  if (inspectCheckWorkerDTOs.size() == 0) {
                    binding.llEmpty.setVisibility(View.VISIBLE);
                  } else {
                    binding.llEmpty.setVisibility(View.GONE);
                  }
                  svInspectCheckWorkerSelectAdapter.notifyDataSetChanged();
                },
                e -> Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show());
    compositeDisposable.add(disposable);
  }

  private void initData() {
    Intent intent = getIntent();
    mParamSelectedUserId = intent.getStringExtra(KEY_SELECTED_USER_ID);
    mTaskNo = intent.getStringExtra(KEY_TASK_NO);
    compositeDisposable = new CompositeDisposable();
    inspectCheckWorkerDTOs = new ArrayList<>();
    svInspectCheckWorkerSelectAdapter =
        new SVInspectCheckWorkerSelectAdapter(
            inspectCheckWorkerDTOs, (view, position) -> onClickItem(position));
    // Marks the caller's current choice in the list; getStringExtra gives null when the caller
    // passed no id.
    svInspectCheckWorkerSelectAdapter.setSelectedUserId(mParamSelectedUserId);
  }

  /**
   * A tap ends the screen at once, returning the DTO with RESULT_OK; this putExtra compiles only
   * because the DTO is Parcelable or Serializable.
   */
  private void onClickItem(int position) {
    SVInspectCheckWorkerDTO dto = inspectCheckWorkerDTOs.get(position);
    Intent data = new Intent();
    data.putExtra(KEY_RESULT_WORKER, dto);
    setResult(RESULT_OK, data);
    finish();
  }

  private void initView() {
    setSupportActionBar(binding.appbar.toolbar);
    setActionBarHomeBackStyle();

    initRefreshView();
    initListView();
    initSearchView();
  }

  private void initSearchView() {
    binding.etSearch.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable s) {
            // Text is not trimmed here, so a single space still shows the clear button.
            if (TextUtils.isEmpty(s.toString())) {
              binding.ivClearSearchButton.setVisibility(View.GONE);
            } else {
              binding.ivClearSearchButton.setVisibility(View.VISIBLE);
            }
          }
        });
    // Hidden at start because the watcher only reacts to later edits.
    binding.ivClearSearchButton.setVisibility(View.GONE);
    binding.ivClearSearchButton.setOnClickListener(
        view -> {
          // Clearing the text fires afterTextChanged, which hides this button; the simulated
          // search click then reloads the list without a filter.
          binding.etSearch.setText("");
          // 重新获取检查人员列表
          binding.tvSearchButton.performClick();
        });
    binding.tvSearchButton.setOnClickListener(
        v -> {
          currentIndex = 1;
          requestListData();
          Utils.softInputFromWindow(getActivity(), false);
        });
  }

  private void initListView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    binding.rvList.setLayoutManager(linearLayoutManager);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    Drawable drawable =
        ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
    if (drawable != null) {
      dividerItemDecoration.setDrawable(drawable);
    }
    binding.rvList.addItemDecoration(dividerItemDecoration);
    binding.rvList.setAdapter(svInspectCheckWorkerSelectAdapter);
  }

  private void initRefreshView() {
    binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
      currentIndex = 1;
      requestListData();
    });
    binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
      currentIndex++;
      // 加载更多
      requestListData();
    });
  }

  @Override
  protected void onDestroy() {
    // clear() disposes any pending request, so its callbacks do not touch the views of a destroyed
    // screen.
    compositeDisposable.clear();
    super.onDestroy();
  }

  @Override
  protected ActivitySvInspectCheckWorkerSelectBinding initBinding(LayoutInflater layoutInflater) {
    return ActivitySvInspectCheckWorkerSelectBinding.inflate(layoutInflater);
  }

  /**
   * The activity only serves as the Intent's context. The launcher's callback gets RESULT_OK with
   * KEY_RESULT_WORKER, or a cancelled result without it if the user leaves without choosing.
   */
  public static void startForResult(
      Activity activity,
      ActivityResultLauncher<Intent> resultLauncher,
      String taskNo,
      String selectedUserID) {
    Intent intent = new Intent(activity, SVInspectCheckWorkerActivity.class);
    intent.putExtra(SVInspectCheckWorkerActivity.KEY_TASK_NO, taskNo);
    intent.putExtra(SVInspectCheckWorkerActivity.KEY_SELECTED_USER_ID, selectedUserID);
    resultLauncher.launch(intent);
  }
}

/*
 * Loads the unit's workers page by page into a multiple-choice list and keeps the chosen user ids
 * in a set held apart from the rows. Preselected ids from the launching intent seed the set. Each
 * tap adds or removes the tapped worker's id, and each page load rebuilds the list's check marks
 * from the set. currentIndex is moved before a request and stepped back if the request fails.
 * Confirm returns the set as an integer list and finishes.
 */
package com.torsaro.weibao.module_task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO;
import com.torsaro.weibao.module_task.databinding.ActivitySelfRepairContactSelectBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks the helpers of a self-repair order from the paged worker list of the user's unit. Any
 * number of workers can be checked; "确定" returns RESULT_OK with their user ids in the "id_list"
 * extra.
 */
public class SelfRepairContactSelectActivity extends BaseViewBindingActivity<ActivitySelfRepairContactSelectBinding> {

    private static final String TAG = "SelfRepairContactSelect";

    private static final String KEY_SELECTED_ID_LIST = "selected_id_list";
    private static final String KEY_RESULT_ID_LIST = "id_list";

    /**
     * The page size sent to getWbUsers; it is also combined with index and total to decide whether
     * more pages exist.
     */
    private static final int PAGE_SIZE = 20;

    private int currentIndex = 1;

    private CompositeDisposable compositeDisposable;

    /**
     * workers and workerLabels are parallel lists. The adapter shows the labels, while taps and
     * check marks look up the worker at the same position.
     */
    private final List<MaintWorkerDTO> workers = new ArrayList<>();
    private final List<String> workerLabels = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /** Ids of the checked workers, kept apart from the list so checks survive reloads. */
    private final Set<Integer> selectedIds = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        // The set is seeded before the first load, so these workers appear checked once their page
        // arrives. Ids that are not in any loaded page stay in the set and are still returned.
        ArrayList<Integer> preselected = getIntent().getIntegerArrayListExtra(KEY_SELECTED_ID_LIST);
        if (preselected != null) {
            selectedIds.addAll(preselected);
        }

        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("选择协助人员");

        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_multiple_choice, workerLabels);
        binding.lvList.setAdapter(adapter);
        binding.lvList.setOnItemClickListener((parent, view, position, id) -> {
            Integer userId = workers.get(position).getUserId();
            if (userId == null) {
                return;
            }
            // The list has already toggled the item's check by the time this runs, so its state
            // tells whether to add or remove the id. Workers without a user id never enter the
            // set.
            if (binding.lvList.isItemChecked(position)) {
                selectedIds.add(userId);
            } else {
                selectedIds.remove(userId);
            }
        });

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Refresh resets to page 1, and load more advances currentIndex before the request;
            // the error consumer steps it back if the request fails.
            currentIndex = 1;
            requestListData();
        });
        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            currentIndex++;
            requestListData();
        });

        binding.btnConfirm.setOnClickListener(v -> onClickConfirm());

        requestListData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    private void requestListData() {
        Disposable disposable = ServerManagerV2.INS.getUserService().getWbUsers(null, currentIndex, PAGE_SIZE)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(pager -> {
                    Integer index = pager.getIndex();
                    Integer size = pager.getSize();
                    Integer total = pager.getTotal();
                    List<MaintWorkerDTO> list = pager.getList();
                    // Any missing field is thrown as an error, which goes to the error consumer
                    // below.
                    if (index == null || size == null || total == null || list == null) {
                        throw new NullPointerException("人员列表为空");
                    }

                    // A first page replaces the list; later pages are appended.
                    if (index == 1) {
                        workers.clear();
                        workerLabels.clear();
                    }
                    // More pages exist while total - index * size is positive. With a total of 45
                    // and a size of 20, page 2 leaves 5 and keeps load more on, while page 3
                    // leaves -15 and turns it off.
                    binding.srlRefresh.setEnableLoadMore((total - index * size) > 0);
                    for (MaintWorkerDTO worker : list) {
                        workers.add(worker);
                        String mobile = worker.getUserMobile();
                        // The label is the name alone when the mobile is empty; otherwise it is
                        // the name and the mobile separated by two spaces.
                        workerLabels.add(TextUtils.isEmpty(mobile)
                                ? worker.getUserName()
                                : String.format("%s  %s", worker.getUserName(), mobile));
                    }
                    adapter.notifyDataSetChanged();

                    // Checks follow the ids, so a reloaded list shows the same workers checked.
                    binding.lvList.clearChoices();
                    for (int i = 0; i < workers.size(); i++) {
                        Integer userId = workers.get(i).getUserId();
                        binding.lvList.setItemChecked(i, userId != null && selectedIds.contains(userId));
                    }
                }, e -> {
                    // Undoes the load-more step so the next attempt asks for the same page; the
                    // index is never stepped below page 1.
                    if (currentIndex > 1) {
                        currentIndex--;
                    }
                    WXBLog.INSTANCE.e(TAG, "获取人员列表失败", e);
                    Toast.makeText(getActivity(), String.format("获取人员列表失败(%s)", e.getMessage()),
                            Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void onClickConfirm() {
        Intent data = new Intent();
        // The result keeps the set's insertion order, so ids come in the order they were added,
        // preselected ones first unless they were removed and checked again. An empty set still
        // returns RESULT_OK with an empty list.
        data.putIntegerArrayListExtra(KEY_RESULT_ID_LIST, new ArrayList<>(selectedIds));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected ActivitySelfRepairContactSelectBinding initBinding(LayoutInflater layoutInflater) {
        return ActivitySelfRepairContactSelectBinding.inflate(layoutInflater);
    }

    /**
     * Opens the picker for a result. selectedIds are the user ids to show checked at first; null
     * means none.
     */
    public static void startForResult(Activity activity, int requestCode, ArrayList<Integer> selectedIds) {
        Intent starter = new Intent(activity, SelfRepairContactSelectActivity.class);
        // onCreate reads this back with getIntegerArrayListExtra under the same key.
        starter.putIntegerArrayListExtra(KEY_SELECTED_ID_LIST, selectedIds);
        activity.startActivityForResult(starter, requestCode);
    }
}

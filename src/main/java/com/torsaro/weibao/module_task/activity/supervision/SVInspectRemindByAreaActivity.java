/*
 * Shows inspection remind statistics grouped by town in an expandable list. A full reload calls
 * requestAreaData with an empty town code and replaces areaList. Expanding a group collapses every
 * other group and requests that town again, which only updates the street statistics of the
 * existing entry. When the adapter reports an item click, requestInspectRecordRemindINsData
 * fetches that item's lift records and passes them to adapter.updateChildView for the same town
 * and position. Tapping the search bar opens the flat keyword list screen and closes this one. All
 * requests share one CompositeDisposable, which onDestroy disposes.
 */
package com.torsaro.weibao.module_task.activity.supervision;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.core.PageInfoDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.SVCheckRecordRemindPagerDTO;
import com.torsaro.weibao.lib_network.user.response.SVLiftCheckDTO;
import com.torsaro.weibao.lib_network.user.response.TownDTO;
import com.torsaro.weibao.module_task.adapter.FirstExpandableListViewAdapter;
import com.torsaro.weibao.module_task.databinding.ActivitySvliftExpandListBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

// 按区域超期检验
public class SVInspectRemindByAreaActivity extends BaseActivity {
    private static final String TAG = "SVInspectRemindByArea";

    private static final int SELECT_STATUS = 1;
    private static final int CHECK_ERROR_STATUS = 2;
    /**
     * Sent as the second argument of both the area query and the street query; the flat list
     * screen passes the literal 3 in the same position.
     */
    private static final int INSPECT_STATUS = 3;

    private ActivitySvliftExpandListBinding binding;
    private FirstExpandableListViewAdapter adapter;
    /**
     * Town list shared with the adapter by reference and changed in place by requestAreaData, so
     * the adapter always sees the current contents after a notify.
     */
    private List<TownDTO> areaList;
    /**
     * Nothing in this class changes this value, so the street query always asks for page 1 with
     * 1000 rows.
     */
    private int currentIndex = 1;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySvliftExpandListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
        refreshData();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        areaList = new ArrayList<>();
        adapter = new FirstExpandableListViewAdapter<>(areaList, this);
        // The adapter supplies the key used for the street query. dto and position are passed
        // through unchanged so the records end up under the group that was clicked.
        adapter.setOnItemClickListener((dto, position, key) -> {
            requestInspectRecordRemindINsData(key, dto, position);
        });
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> refreshData());
        binding.llEmpty.setOnClickListener(view -> refreshData());
        binding.clSearchBar.setOnClickListener(view -> {
            SVInspectRemindActivity.start(getActivity());
            // The search screen replaces this one, so going back from it does not return here.
            finish();
        });

        binding.listview.setAdapter(adapter);
        // Collapsing every other group keeps only one town open at a time. The town code is looked
        // up with groupPosition as an index into areaList, which relies on the adapter's groups
        // following areaList's order.
        binding.listview.setOnGroupExpandListener(groupPosition -> {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                if(groupPosition != i) {
                    binding.listview.collapseGroup(i);
                } else {
                    Log.d(TAG, "setOnGroupExpandListener position:" + groupPosition);
                    requestAreaData(areaList.get(groupPosition).getTownCode(), groupPosition);
                }
            }
        });
    }

    private void refreshData() {
        // An empty town code selects the full reload branch in requestAreaData; position is not
        // used in that branch.
        requestAreaData("", 0);
    }

    /**
     * townCode selects the mode: empty reloads every town, and a code refreshes only the entry at
     * position.
     */
    private void requestAreaData(String townCode, int position) {
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getCheckRecordRemindByArea(2, INSPECT_STATUS, 1, townCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                })
                .subscribe(msg -> {
                    int status = msg.getStatus();
                    String message = msg.getMessage();
                    if (status == 100) {
                        List<TownDTO> townDTO = msg.getData();
                        // A null or empty response to a full reload clears the whole list and shows
                        // the empty view; for a single town it changes nothing.
                        if (townDTO != null && townDTO.size()>0) {
                            binding.llEmpty.setVisibility(View.GONE);
                            // In the single-town case only the first returned element is read, and
                            // just its street statistics are copied onto the existing entry, so
                            // the entry's other fields and its place in the list stay the same.
                            if (TextUtils.isEmpty(townCode)) {
                                areaList.clear();
                                areaList.addAll(townDTO);
                            } else {
                                TownDTO dto = townDTO.get(0);
                                TownDTO townDTO1 = areaList.get(position);
                                townDTO1.setStreetLiftStatistics(dto.getStreetLiftStatistics());
                            }
                            // A single call covers both cases, because the adapter cannot tell
                            // whether the whole list or one entry's statistics changed.
                            adapter.notifyDataSetChanged();
                        } else if (TextUtils.isEmpty(townCode)) {
                            areaList.clear();
                            adapter.notifyDataSetChanged();
                            binding.llEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (Utils.isCsdnLoginStateError(status)) {
                            MyApp.getInstance().handleLogout();
                        } else {
                            throw new Exception(message);
                        }
                    }
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取超期检验区域统计数据失败", e);
                    Toast.makeText(getActivity(), String.format("获取超期检验区域统计数据失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    private void requestInspectRecordRemindINsData(String key, TownDTO dto, int position) {
        // The page is always currentIndex, which stays 1, and the size is 1000, so one call has to
        // return every record for the street.
        Disposable disposable = ServerManagerV2.INS.getUserService()
                .getCheckRecordRemindByStreet(2,INSPECT_STATUS,
                        currentIndex, 1000, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                .doFinally(() -> {
                    UnableHelper.Ins.hide();
                    binding.srlRefresh.finishRefresh();
                })
                .subscribe(msg -> {
                    int status = msg.getStatus();
                    String message = msg.getMessage();
                    if (status == 100) {
                        SVCheckRecordRemindPagerDTO svCheckListPagerDTO = msg.getData();
                        // Unlike the area request, missing data or an empty record list counts as
                        // an error here, so the user sees a toast instead of an empty child view.
                        if (svCheckListPagerDTO == null) {
                            throw new Exception("数据为空");
                        }
                        PageInfoDTO pageInfo = svCheckListPagerDTO.getPageInfo();
                        List<SVLiftCheckDTO> result = svCheckListPagerDTO.getResult();
                        if (pageInfo != null && result != null && result.size() > 0) {
                           // adapter.updateChildView is called only with a non-empty list, because
                           // the cases above throw before reaching it.
                           adapter.updateChildView(dto, position, result);
                        } else {
                            throw new Exception("列表为空");
                        }
                    } else {
                        if (Utils.isCsdnLoginStateError(status)) {
                            MyApp.getInstance().handleLogout();
                        } else {
                            throw new Exception(message);
                        }
                    }
                }, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取超期检验记录失败", e);
                    Toast.makeText(getActivity(), String.format("获取超期检验记录失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any area or street request still running, so its callbacks cannot reach the
        // destroyed views.
        compositeDisposable.dispose();
    }
}

/*
 * Shows the maintenance records for one register code as a paged, two-column grid. Pull-to-refresh
 * and a tap on the empty view reload page 1, and load-more asks for the next page, 20 records at a
 * time. Each response resets or extends a list shared with the adapter, turns load-more on or off
 * from the page totals, and shows the empty view when nothing is left. Each request's subscription
 * is held in a CompositeDisposable, which is cleared in onDestroy.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_network.bull.response.WbRecordBean;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.adapter.WbRecordAdapter;
import com.torsaro.weibao.module_task.databinding.ActivityWbOrderRecordStartBinding;
import com.torsaro.weibao.module_task.widget.GridSpacingItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WbOrderRecordActivity extends BaseViewBindingActivity<ActivityWbOrderRecordStartBinding> {

    /**
     * Written by start and read back in initData.
     */
    private static final String KEY_REGISTER_CODE = "key_register_code";

    private CompositeDisposable compositeDisposable;

    private String registerCode;
    private ArrayList<WbRecordBean> wbRecordBeans;
    private WbRecordAdapter wbRecordAdapter;

    /**
     * One-based page number, changed by the refresh, load-more and empty-view handlers before each
     * request is sent.
     */
    private int currentIndex = 1;

    @Override
    protected ActivityWbOrderRecordStartBinding initBinding(LayoutInflater inflater) {
        return ActivityWbOrderRecordStartBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        initData();
        initView();

        requestListData();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        registerCode = getIntent().getStringExtra(KEY_REGISTER_CODE);

        wbRecordBeans = new ArrayList<>();
        // The adapter holds this same list instance, so later clears and adds only need the
        // matching notify call.
        wbRecordAdapter = new WbRecordAdapter(wbRecordBeans);
    }

    private void initView() {
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();

        binding.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvList.setAdapter(wbRecordAdapter);

        binding.rvList.addItemDecoration(new GridSpacingItemDecoration(2, Utils.dip2px(7), true));

        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            currentIndex = 1;
            requestListData();
        });

        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page number is advanced before the request is made, so the request fetches the
            // next page.
            currentIndex ++;
            requestListData();
        });


        binding.llEmpty.setOnClickListener(v -> {
            currentIndex = 1;
            requestListData();
        });
    }

    private void requestListData() {
        // The response is passed through FlatMapFunction before the pager reaches the subscriber;
        // a blocking indicator is shown while the request runs.
        Disposable subscribe = ServerManagerV2.INS.getBullService()
                .liftHisYearWorkOrderList(registerCode, currentIndex, 20)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    UnableHelper.Ins.show(getActivity());
                })
                .doFinally(() -> {
                    UnableHelper.Ins.hide();

                    binding.srlRefresh.finishRefresh();
                    binding.srlRefresh.finishLoadMore();
                })
                .subscribe(pager -> {
                    Integer index = pager.getIndex();
                    Integer size = pager.getSize();
                    Integer total = pager.getTotal();

                    List<WbRecordBean> list = pager.getList();

                    // Throwing here sends a pager with missing fields to the error handler, which
                    // shows the empty view.
                    if (index == null || size == null || total == null || list == null) {
                        throw new NullPointerException("维保记录列表为空");
                    }

                    // Page 1 replaces the list instead of adding to it.
                    if (index == 1) {
                        wbRecordBeans.clear();
                    }

                    // Remaining count after this page. With a total of 45 and a size of 20, page 2
                    // leaves 5, so load-more stays enabled, while page 3 leaves -15 and turns it
                    // off.
                    int totalPageSize = total - index * size;
                    boolean hasMore = totalPageSize > 0;

                    binding.srlRefresh.setEnableLoadMore(hasMore);

                    int size2 = 0;
                    for (WbRecordBean bean : list) {
                        // Only the maintenance type name and end time are kept from each record.
                        WbRecordBean wbRecordBean = new WbRecordBean(bean.getMaintTypeName(), bean.getEndTime());
                        wbRecordBeans.add(wbRecordBean);
                        size2++;
                    }

                    if (wbRecordBeans.size() == 0) {
                        binding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEmpty.setVisibility(View.GONE);
                    }

                    if (index == 1) {
                        wbRecordAdapter.notifyDataSetChanged();
                    } else {
                        // The new rows start where the old list ended: with 20 rows already shown
                        // and 20 added, the range is position 20, count 20.
                        wbRecordAdapter.notifyItemRangeInserted(wbRecordBeans.size() - size2, size2);
                    }
                }, (throwable) -> {
                    Toast.makeText(getActivity(), String.format("获取维保记录列表失败(%s)", throwable.getMessage()), Toast.LENGTH_SHORT).show();

                    // An error also clears pages that loaded earlier, leaving only the empty view.
                    wbRecordBeans.clear();
                    wbRecordAdapter.notifyDataSetChanged();
                    binding.llEmpty.setVisibility(View.VISIBLE);
                });

        // Keeping the disposable lets onDestroy cancel a request that is still running.
        compositeDisposable.add(subscribe);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Entry point that puts the register code into the intent this screen reads.
     */
    public static void start(Context context,
                             String registerCode) {
        Intent intent = new Intent(context, WbOrderRecordActivity.class);

        intent.putExtra(KEY_REGISTER_CODE, registerCode);
        context.startActivity(intent);
    }
}

/*
 * Lets the user pick one housing plot from a searchable list and returns its id and name to the
 * caller as the activity result. onCreate must run initData, initView and requestPlotList in that
 * order, because the request clears and fills the beans list, which is shared with the adapter,
 * and finishes srl_refresh. Each load empties the list, puts a synthetic "全部" entry with id -1
 * first, appends the server list, and reapplies the current search text. Typing in the search box
 * filters through the adapter. Tapping a row finishes the activity with RESULT_OK.
 */
package com.torsaro.weibao.module_module_alarm.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.bat.response.PlotDTO;
import com.torsaro.weibao.lib_network.core.CodeMsg;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_module_alarm.R;
import com.torsaro.weibao.module_module_alarm.adapter.SelectPlotAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小区
 */
@Route(path = "/alarm/select_plot")
public class SelectPlotActivity extends BaseActivity {
    private static final String TAG = "SelectPlotA";

    /**
     * Holds every plot request, so onDestroy can cancel all of them at once.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Backing list owned by this activity and passed to the adapter; it is cleared and rebuilt on
     * every load rather than replaced.
     */
    private ArrayList<PlotDTO> beans;
    private SelectPlotAdapter adapter;

    private SmartRefreshLayout srl_refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_plot);
        initData();
        initView();
        requestPlotList();
    }

    private void requestPlotList() {
        String url_PlotList = UserPermissionUtil.getUrl("WB_ALARM_PLOT_LIST");

        // An empty permission URL only shows a message; the refresh header opened by a pull is not
        // finished on this path.
        if (TextUtils.isEmpty(url_PlotList)) {
            WXBLog.INSTANCE.e(TAG, "您没有权限获取筛选类型");
            Toast.makeText(getActivity(), "您没有权限获取筛选类型", Toast.LENGTH_SHORT).show();
        } else {
            Disposable subscribe = ServerManagerV2.INS.getBatService()
                    .plotList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> beans.clear())
                    .doFinally(() -> srl_refresh.finishRefresh())
                    .subscribe(this::onRequestPlotListSuccess, this::onRequestPlotListFail);
            compositeDisposable.add(subscribe);
        }
    }

    private void onRequestPlotListFail(Throwable throwable) {
        Toast.makeText(getActivity(), "获取小区信息失败", Toast.LENGTH_SHORT).show();
        WXBLog.INSTANCE.e(TAG, "获取小区信息失败", throwable);
    }

    private void onRequestPlotListSuccess(CodeMsg<List<PlotDTO>> plotListCodeMsg) {
        if (plotListCodeMsg != null) {
            List<PlotDTO> plotList = plotListCodeMsg.getData();
            if (plotList != null) {
                PlotDTO plotDTO = new PlotDTO();
                // The "全部" ("all") entry uses -1, the same value that stands for no selection in
                // currentPlotId and in the returned plotId.
                plotDTO.setPlotId(-1);
                plotDTO.setPlotName("全部");
                beans.add(plotDTO);
                beans.addAll(plotList);
                // beans is the same list handed to the adapter in initData. Filtering with the
                // text still in the search box follows the rebuild.
                EditText et_search = findViewById(R.id.et_search);
                adapter.filter(et_search.getText().toString().trim());
            } else {
                Toast.makeText(getActivity(), "小区信息为空", Toast.LENGTH_SHORT).show();
                WXBLog.INSTANCE.w(TAG, "小区信息为空");
            }
        } else {
            Toast.makeText(getActivity(), "小区信息为空", Toast.LENGTH_SHORT).show();
            WXBLog.INSTANCE.w(TAG, "小区信息为空");
        }
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        Intent intent = getIntent();
        // Defaults to -1 when the caller passes no current plot; the value is handed to the
        // adapter together with the list.
        int currentPlotId = intent.getIntExtra("currentPlotId", -1);

        beans = new ArrayList<>();
        adapter = new SelectPlotAdapter(beans, currentPlotId,
                (adapter, position, plotDTO) -> {
                    Integer plotId = plotDTO.getPlotId();
                    Intent resultIntent = new Intent();
                    // A null id is returned as -1, so the caller always receives an int; picking
                    // "全部" also gives -1.
                    resultIntent.putExtra("plotId", plotId == null ? -1 : plotId);
                    resultIntent.putExtra("plotName", plotDTO.getPlotName());
                    // Both extras go back with RESULT_OK and the activity closes at once, so one
                    // tap completes the selection.
                    setResult(RESULT_OK, resultIntent);
                    finish();
                });
    }

    private void initView() {
        setActionBarHomeBackStyle();

        srl_refresh = findViewById(R.id.srl_refresh);
        EditText et_search = findViewById(R.id.et_search);
        RecyclerView rv_list = findViewById(R.id.rv_list);

        srl_refresh.setOnRefreshListener(refreshLayout -> {
            requestPlotList();
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String filter = s.toString().trim();
                // Filtering is based on the trimmed text, so leading or trailing spaces do not
                // change the result; an empty string is passed through as well.
                adapter.filter(filter);
            }
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done action is consumed, and it calls softInputFromWindow with false; other
            // actions return false so their default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.softInputFromWindow(getActivity(), false);
                return true;
            }
            return false;
        });

        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_divider_with_margin16);
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        rv_list.addItemDecoration(dividerItemDecoration);
        rv_list.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels any request still running, so its callbacks do not touch views after
        // the activity is destroyed.
        compositeDisposable.dispose();
        super.onDestroy();
    }

}

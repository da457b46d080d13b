/*
 * Lets the user search for a use unit by keyword and returns the chosen unit to the calling
 * fragment. A caller starts it through startForResult with a phone and a verify value. initData
 * reads both from the intent, and they are sent with each keyword to the property-unit list
 * service. Results replace the contents of a single list that the adapter holds by reference, so
 * every refresh clears and refills that list and then notifies the adapter. Tapping a row puts
 * that list's entry into the result intent under ARG_RESULT_UNIT and finishes. Requests go into
 * one CompositeDisposable, which is disposed in onDestroy.
 */
package com.torsaro.weibao.module_global.register.useunit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.view.UnableHelper;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.lib_network.user.response.PropertyUnitDTO;
import com.torsaro.weibao.module_global.R;
import com.torsaro.weibao.module_global.databinding.ActivityUURUnitSelectBinding;
import com.torsaro.weibao.module_global.register.useunit.adapter.UURUnitSelectAdapter;
import com.torsaro.weibao.module_global.register.useunit.bean.UURUnitSelectAB;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UURUnitSelectActivity extends BaseViewBindingActivity<ActivityUURUnitSelectBinding> {

    private static final String TAG = "UURUnitSelectActivity";
    private static final String ARG_PARAM_PHONE = "phone";
    private static final String ARG_PARAM_VERIFY = "verify";

    /**
     * Key for the selected UURUnitSelectAB in the result intent; the caller reads it in its
     * onActivityResult.
     */
    public static final String ARG_RESULT_UNIT = "result_unit";

    private String mParamPhone;
    private String mParamVerify;

    private CompositeDisposable compositeDisposable;

    /**
     * Handed to the adapter at construction and only mutated in place, never reassigned, so the
     * adapter always shows what this list holds.
     */
    private ArrayList<UURUnitSelectAB> uurUnitSelectABS;
    private UURUnitSelectAdapter uurUnitSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData must run first, because it builds the adapter and the disposable container that
        // initView and requestUnitList use.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight, so its callbacks no longer touch the views or the
        // list once the screen is gone.
        compositeDisposable.dispose();
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();

        Intent intent = getIntent();
        mParamPhone = intent.getStringExtra(ARG_PARAM_PHONE);
        mParamVerify = intent.getStringExtra(ARG_PARAM_VERIFY);

        uurUnitSelectABS = new ArrayList<>();
        // The click callback gets the adapter position, which indexes uurUnitSelectABS directly
        // because the adapter displays exactly that list.
        uurUnitSelectAdapter = new UURUnitSelectAdapter(uurUnitSelectABS, (itemView, adapterPosition) -> onClickUnit(adapterPosition));
    }

    private void onClickUnit(int selectPosition) {
        Intent intent = new Intent();
        // A refresh clears and refills the list before notifying the adapter, so the position
        // refers to the currently shown results.
        intent.putExtra(ARG_RESULT_UNIT, uurUnitSelectABS.get(selectPosition));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        binding.clBack.setOnClickListener(v -> onBackPressed());

        // Setting empty text fires the watcher below, which then hides this button again.
        binding.ivClearSearchButton.setOnClickListener(v -> binding.etSearch.setText(""));

        binding.etSearch.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The text is trimmed, so whitespace-only input counts as empty and keeps
                        // the clear button hidden. Typing only toggles the button and never starts
                        // a search.
                        String keyword = s.toString().trim();

                        boolean hasText = !TextUtils.isEmpty(keyword);

                        binding.ivClearSearchButton.setVisibility(
                                hasText ? View.VISIBLE : View.GONE);
                    }
                });

        binding.tvSearchButton.setOnClickListener(v -> onClickSearch());

        initListView();
    }

    /**
     * A search starts only from the button; an empty or blank keyword shows a prompt toast and
     * sends no request.
     */
    private void onClickSearch() {
        String keyword = binding.etSearch.getText().toString().trim();

        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
            return;
        }

        requestUnitList(keyword);
    }

    /**
     * The call runs on the io scheduler and results are handled on the main thread. The blocking
     * overlay is shown on subscribe and hidden in doFinally, so it goes away after success and
     * after error alike.
     */
    private void requestUnitList(String keyword) {
        Disposable disposable =
                ServerManagerV2
                        .INS
                        .getUserService()
                        .getPropertyUnitList(mParamPhone, mParamVerify, keyword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable1 -> UnableHelper.Ins.show(getActivity()))
                        .doFinally(() -> UnableHelper.Ins.hide())
                        .subscribe(
                                unitList -> {
                                    // Only code 200 updates the list; any other code is raised as
                                    // an exception carrying the server's message.
                                    if (unitList.getCode() == 200) {
                                        // Old results are dropped before filling, so a new search
                                        // never appends to earlier rows.
                                        uurUnitSelectABS.clear();

                                        List<PropertyUnitDTO> data = unitList.getData();

                                        // A null or empty data list leaves the list empty and
                                        // shows the empty view. Otherwise each DTO becomes one row
                                        // holding its unit id and name.
                                        if (data == null || data.size() == 0) {
                                            // 数据为空
                                            binding.llEmpty.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.llEmpty.setVisibility(View.GONE);
                                            for (PropertyUnitDTO unitDTO : data) {
                                                UURUnitSelectAB uurUnitSelectAB =
                                                        new UURUnitSelectAB(
                                                                unitDTO.getUnitId(),
                                                                unitDTO.getUnitName());

                                                uurUnitSelectABS.add(uurUnitSelectAB);
                                            }
                                        }

                                        // One full refresh after all rows are added, in both the
                                        // empty and the filled case.
                                        uurUnitSelectAdapter.notifyDataSetChanged();
                                    } else {
                                        throw new Exception(unitList.getMessage());
                                    }
                                },
                                throwable -> {
                                    // On failure the error is logged and its message shown in the
                                    // toast. The list is emptied and the empty view shown, so rows
                                    // from an earlier search cannot still be picked.
                                    WXBLog.INSTANCE.e(TAG, "获取使用单位列表失败", throwable);
                                    Toast.makeText(
                                                    this,
                                                    String.format(
                                                            "获取使用单位列表失败(%s)",
                                                            throwable.getMessage()),
                                                    Toast.LENGTH_SHORT)
                                            .show();

                                    uurUnitSelectABS.clear();
                                    uurUnitSelectAdapter.notifyDataSetChanged();
                                    binding.llEmpty.setVisibility(View.VISIBLE);
                                });
        // Kept so that onDestroy can cancel it.
        compositeDisposable.add(disposable);
    }

    private void initListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvList.setLayoutManager(linearLayoutManager);
        // Divider decoration for the vertical list. If the drawable cannot be loaded, the
        // decoration keeps its default divider.
        DividerItemDecorationWithoutLast componentDividerItemDecoration =
                new DividerItemDecorationWithoutLast(getActivity(), RecyclerView.VERTICAL);
        Drawable drawable =
                ContextCompat.getDrawable(
                        getActivity(), R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            componentDividerItemDecoration.setDrawable(drawable);
        }
        binding.rvList.addItemDecoration(componentDividerItemDecoration);
        binding.rvList.setAdapter(uurUnitSelectAdapter);
    }

    @Override
    protected ActivityUURUnitSelectBinding initBinding(LayoutInflater inflater) {
        return ActivityUURUnitSelectBinding.inflate(inflater);
    }

    /**
     * Starts from a fragment, so the result reaches that fragment's onActivityResult with
     * requestCode. The context is used only to build the intent.
     */
    public static void startForResult(
            Context context, Fragment fragment, int requestCode, String phone, String verify) {
        Intent intent = new Intent(context, UURUnitSelectActivity.class);
        intent.putExtra(ARG_PARAM_PHONE, phone);
        intent.putExtra(ARG_PARAM_VERIFY, verify);
        fragment.startActivityForResult(intent, requestCode);
    }
}

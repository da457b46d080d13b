/*
 * Shows one self-repair order. start() puts the order number into the intent, and onCreate shows
 * that number at once. It then requests the order detail on an IO thread, and showDetail fills the
 * detail text back on the main thread. A failed request is logged and shown as a short toast with
 * the error message. The request's subscription is held in compositeDisposable, which onDestroy
 * disposes.
 */
package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.bull.response.SelfRepairOrderDetailDTO;
import com.torsaro.weibao.lib_network.core.ServerManagerV2;
import com.torsaro.weibao.module_task.databinding.ActivitySelfRepairSummaryBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;

/**
 * Summary of a self-repair order that the current user handles, opened after the order is
 * created: the order number passed in, then the order as the server keeps it
 * (BullService.getSelfRepairOrderDetail): the lift, the problem, the state, the workers and the
 * number of photos.
 */
@Route(path = "/task/self_repair_summary")
public class SelfRepairSummaryActivity extends BaseViewBindingActivity<ActivitySelfRepairSummaryBinding> {

    private static final String TAG = "SelfRepairSummaryActivity";
    /**
     * Intent extra key shared by start() and onCreate; the order number only arrives if both use
     * the same key.
     */
    private static final String KEY_ORDER_NO = "order_no";

    /**
     * Holds the detail request so onDestroy can dispose it; after disposal neither showDetail nor
     * the error handler runs.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("自修工单");

        // A missing extra gives null, which the TextView shows as empty text and which is still
        // passed to getSelfRepairOrderDetail.
        String orderNo = getIntent().getStringExtra(KEY_ORDER_NO);
        binding.tvOrderNoContent.setText(orderNo);
        // The response passes through FlatMapFunction before showDetail receives a
        // SelfRepairOrderDetailDTO. An error from the request or from that step goes to the error
        // handler below.
        compositeDisposable.add(ServerManagerV2.INS.getBullService().getSelfRepairOrderDetail(orderNo)
                .flatMap(new FlatMapFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDetail, e -> {
                    WXBLog.INSTANCE.e(TAG, "获取自修工单失败", e);
                    // String.format turns a null message into the text "null", so the toast then
                    // ends in "(null)".
                    Toast.makeText(getActivity(), String.format("获取自修工单失败(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
                }));
    }

    private void showDetail(SelfRepairOrderDetailDTO detail) {
        // Text fields go through StringUtil.emptyOrValue. Worker names are joined with "、", e.g.
        // ["A", "B"] gives "A、B", and a null name list gives empty text. A null photo list counts
        // as 0 photos. Locale.CHINA fixes how %d is formatted.
        binding.tvDetailContent.setText(String.format(Locale.CHINA,
                "电梯：%s\n注册代码：%s\n使用单位：%s\n问题描述：%s\n状态：%s\n创建时间：%s\n处理人：%s\n照片：%d张",
                Utils.getLiftDescription(detail.getPlotName(), detail.getLiftName()),
                StringUtil.emptyOrValue(detail.getRegisterCode()),
                StringUtil.emptyOrValue(detail.getUseUnitName()),
                StringUtil.emptyOrValue(detail.getProblemDesc()),
                StringUtil.emptyOrValue(detail.getStatusName()),
                StringUtil.emptyOrValue(detail.getCreateTime()),
                detail.getUserNameList() == null ? "" : TextUtils.join("、", detail.getUserNameList()),
                detail.getRepairDataDTOList() == null ? 0 : detail.getRepairDataDTOList().size()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops the result of a request still in flight, so it never reaches this
        // destroyed screen's views.
        compositeDisposable.dispose();
    }

    @Override
    protected ActivitySelfRepairSummaryBinding initBinding(LayoutInflater layoutInflater) {
        return ActivitySelfRepairSummaryBinding.inflate(layoutInflater);
    }

    /**
     * Builds the intent with the order number under KEY_ORDER_NO; context can be any Context that
     * may start an activity.
     */
    public static void start(Context context, String orderNo) {
        Intent starter = new Intent(context, SelfRepairSummaryActivity.class);
        starter.putExtra(KEY_ORDER_NO, orderNo);
        context.startActivity(starter);
    }
}

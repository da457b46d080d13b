package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.module_task.databinding.ActivitySelfRepairSummaryBinding;

/**
 * Summary of a self-repair order that the current user handles, opened after the order is
 * created. Shows the order number passed in.
 */
public class SelfRepairSummaryActivity extends BaseViewBindingActivity<ActivitySelfRepairSummaryBinding> {

    private static final String KEY_ORDER_NO = "order_no";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("自修工单");

        binding.tvOrderNoContent.setText(getIntent().getStringExtra(KEY_ORDER_NO));
    }

    @Override
    protected ActivitySelfRepairSummaryBinding initBinding(LayoutInflater layoutInflater) {
        return ActivitySelfRepairSummaryBinding.inflate(layoutInflater);
    }

    public static void start(Context context, String orderNo) {
        Intent starter = new Intent(context, SelfRepairSummaryActivity.class);
        starter.putExtra(KEY_ORDER_NO, orderNo);
        context.startActivity(starter);
    }
}

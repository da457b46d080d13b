package com.torsaro.weibao.module_task.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.module_task.databinding.ActivityCollectReportDetailV2Binding;

/**
 * Lift collection report screen, opened with "key_start_mode" (3 to collect the lift of
 * "key_register_code", 2 to copy the report "key_collect_item_id"). Shows only its title bar and
 * the register code it was opened for.
 */
public class CollectReportDetailV2Activity extends BaseViewBindingActivity<ActivityCollectReportDetailV2Binding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("电梯采集");

        String registerCode = getIntent().getStringExtra("key_register_code");
        binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(registerCode)));
    }

    @Override
    protected ActivityCollectReportDetailV2Binding initBinding(LayoutInflater inflater) {
        return ActivityCollectReportDetailV2Binding.inflate(inflater);
    }
}

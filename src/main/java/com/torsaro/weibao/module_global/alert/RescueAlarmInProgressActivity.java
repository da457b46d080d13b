package com.torsaro.weibao.module_global.alert;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.module_global.databinding.ActivityAlarmRescueInProgressBinding;

/**
 * Alert that the worker has a rescue in progress (route /global/RescueAlarmInProgress). "前往"
 * returns RESULT_OK so the caller takes the worker back to the rescue; "关闭" only closes.
 */
@Route(path = "/global/RescueAlarmInProgress")
public class RescueAlarmInProgressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAlarmRescueInProgressBinding binding = ActivityAlarmRescueInProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvContent.setText("您有正在进行中的救援，是否前往继续救援？");
        binding.tvClose.setOnClickListener(v -> finish());
        binding.tvGoForward.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}

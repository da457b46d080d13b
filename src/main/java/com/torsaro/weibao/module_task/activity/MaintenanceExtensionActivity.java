package com.torsaro.weibao.module_task.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.module_task.databinding.ActivityTitleBarOnlyBinding;

/**
 * Maintenance extension screen opened from the service grid. Shows only its title bar.
 */
public class MaintenanceExtensionActivity extends BaseViewBindingActivity<ActivityTitleBarOnlyBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("维保延期");
    }

    @Override
    protected ActivityTitleBarOnlyBinding initBinding(LayoutInflater inflater) {
        return ActivityTitleBarOnlyBinding.inflate(inflater);
    }
}

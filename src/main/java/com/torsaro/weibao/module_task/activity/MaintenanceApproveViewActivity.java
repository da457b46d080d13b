package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.module_task.databinding.ActivityTitleBarOnlyBinding;

/**
 * Use-unit approval screen opened from a statistics card; the source type (1 unit, 2 personal)
 * comes in the intent. Shows only its title bar.
 */
public class MaintenanceApproveViewActivity extends BaseViewBindingActivity<ActivityTitleBarOnlyBinding> {

    private static final String KEY_SOURCE_TYPE = "source_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("使用单位审核");
    }

    @Override
    protected ActivityTitleBarOnlyBinding initBinding(LayoutInflater inflater) {
        return ActivityTitleBarOnlyBinding.inflate(inflater);
    }

    public static void start(Context context, int sourceType) {
        Intent intent = new Intent(context, MaintenanceApproveViewActivity.class);
        intent.putExtra(KEY_SOURCE_TYPE, sourceType);
        context.startActivity(intent);
    }
}

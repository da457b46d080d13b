package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.module_task.databinding.ActivityTitleBarOnlyBinding;

/**
 * Maintenance-unit approval screen opened from a statistics card; the exam type and the source
 * type (1 unit, 2 personal) come in the intent. Shows only its title bar.
 */
public class MaintenanceApproveActivity extends BaseViewBindingActivity<ActivityTitleBarOnlyBinding> {

    private static final String KEY_EXAM_TYPE = "exam_type";
    private static final String KEY_SOURCE_TYPE = "source_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("维保单位审核");
    }

    @Override
    protected ActivityTitleBarOnlyBinding initBinding(LayoutInflater inflater) {
        return ActivityTitleBarOnlyBinding.inflate(inflater);
    }

    public static void startForWb(Context context, int examType, int sourceType) {
        Intent intent = new Intent(context, MaintenanceApproveActivity.class);
        intent.putExtra(KEY_EXAM_TYPE, examType);
        intent.putExtra(KEY_SOURCE_TYPE, sourceType);
        context.startActivity(intent);
    }
}

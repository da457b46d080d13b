package com.torsaro.weibao.module_task.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The orders waiting for the use unit's approval (exam type 2), of the unit (source type 1) or of
 * the worker (2): the approval list shown without ticking or passing, which is the use unit's.
 */
public class MaintenanceApproveViewActivity extends MaintenanceApproveActivity {

    public static void start(Context context, int sourceType) {
        Intent intent = new Intent(context, MaintenanceApproveViewActivity.class);
        intent.putExtra(KEY_EXAM_TYPE, 2);
        intent.putExtra(KEY_SOURCE_TYPE, sourceType);
        context.startActivity(intent);
    }
}

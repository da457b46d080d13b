package com.torsaro.weibao.module_module_alarm.activity.highfrequence;

import android.os.Bundle;
import android.view.ViewGroup;

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity;
import com.torsaro.weibao.lib_base.entity.LiftEventBeanInfo;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.module_module_alarm.R;

/**
 * Base of the lift video event screens: the event (a LiftEventBeanInfo under "bundle_data_key1"),
 * a video area (layout_video) for the subclass's playback fragment and an info area
 * (layoutEventInfo) that the subclass fills in doInit. Without an event the screen closes.
 */
public abstract class Status_Activity_VideoPlayBack_Event extends BaseActivity {

    protected LiftEventBeanInfo mEventBean;
    protected ViewGroup layoutEventInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_activity_videoplayback_event);
        setActionBarHomeBackStyle();
        setTitle("事件详情");
        mEventBean = (LiftEventBeanInfo) getIntent().getSerializableExtra("bundle_data_key1");
        if (mEventBean == null) {
            CustomToast.showToast("参数缺失");
            finish();
            return;
        }
        layoutEventInfo = findViewById(R.id.layout_event_info);
        doInit();
    }

    /**
     * Fills the info area and starts the playback; mEventBean and layoutEventInfo are set.
     */
    protected abstract void doInit();
}

package com.torsaro.weibao.module_task.modules.rescue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity;
import com.torsaro.weibao.lib_base.entity.LiftVideoAudioBean;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.view.CustomToast;
import com.torsaro.weibao.lib_network.ant.response.IntercomInfo;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.TaskActivityLiftMonitorBinding;
import com.torsaro.weibao.module_task.modules.talk.VoiceTalkFragment;
import com.torsaro.weibao.module_task.video.IntercomOperatorHelp;

/**
 * Intercom call with a lift during a rescue: shows the lift and hosts VoiceTalkFragment with the
 * call's intercom info; the call's start, connection and end are reported with the alarm number,
 * as CallActivity reports them; the page closes when the call ends.
 */
public class Task_Activity_Lift_Monitor extends BaseViewBindingActivity<TaskActivityLiftMonitorBinding>
        implements VoiceTalkFragment.VoiceCallInterface {

    private static final String KEY_LIFT = "bundle_data_key1";
    private static final String KEY_INTERCOM = "bundle_data_key2";
    private static final String KEY_ALARM_NO = "bundle_data_key3";

    private IntercomOperatorHelp operatorHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.appbar.toolbar);
        setActionBarHomeBackStyle();
        setTitle("对讲");

        LiftVideoAudioBean lift = (LiftVideoAudioBean) getIntent().getSerializableExtra(KEY_LIFT);
        if (lift != null) {
            binding.tvLift.setText(String.format("%s  %s", StringUtil.emptyOrValue(lift.getPlotName()),
                    StringUtil.emptyOrValue(lift.getLiftName())));
        }
        String alarmNo = getIntent().getStringExtra(KEY_ALARM_NO);
        if (!TextUtils.isEmpty(alarmNo)) {
            operatorHelp = new IntercomOperatorHelp(alarmNo,
                    points -> CustomToast.showPointToast(MyApp.getInstance(), "恭喜！获得" + points + "积分"));
        }
        if (savedInstanceState == null) {
            VoiceTalkFragment fragment = new VoiceTalkFragment();
            Bundle args = new Bundle();
            args.putSerializable("bundle_data_key1", getIntent().getSerializableExtra(KEY_INTERCOM));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_talk, fragment)
                    .commit();
        }
    }

    @Override
    protected TaskActivityLiftMonitorBinding initBinding(LayoutInflater inflater) {
        return TaskActivityLiftMonitorBinding.inflate(inflater);
    }

    @Override
    public void onVoiceCallStarted() {
        if (operatorHelp != null) {
            operatorHelp.sendStartState();
        }
    }

    @Override
    public void onVoiceCallTerminate(boolean hasOccuredError) {
        if (operatorHelp != null) {
            operatorHelp.sendCloseState(hasOccuredError);
        }
        finish();
    }

    @Override
    public void onVoiceCallConnected() {
        if (operatorHelp != null) {
            operatorHelp.sendConnectedState();
        }
    }

    public static void StartPage(Activity activity, LiftVideoAudioBean lift, IntercomInfo intercomInfo, String alarmNo) {
        Intent intent = new Intent(activity, Task_Activity_Lift_Monitor.class);
        intent.putExtra(KEY_LIFT, lift);
        intent.putExtra(KEY_INTERCOM, intercomInfo);
        intent.putExtra(KEY_ALARM_NO, alarmNo);
        activity.startActivity(intent);
    }
}

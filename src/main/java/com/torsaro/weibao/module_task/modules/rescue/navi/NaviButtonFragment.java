/*
 * Drives the rescue page's buttons from one alarm's status and from local broadcasts. Taps are
 * forwarded to the host activity through RescueFragmentListener. Departing goes through
 * RescueActivity.process and, in its callback, updates the alarm object and refreshes this
 * fragment and the info card. A receiver registered for the view's lifetime turns ARRIVED_AUTO
 * ticks into the countdown label and UN_ARRIVED into a reset, with autoArriveSent keeping the
 * automatic arrival to one report per countdown.
 */
package com.torsaro.weibao.module_task.modules.rescue.navi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.FragmentRescueNaviButtonBinding;
import com.torsaro.weibao.module_task.modules.rescue.CommonInfoFragment;
import com.torsaro.weibao.module_task.modules.rescue.RescueActivity;
import com.torsaro.weibao.module_task.modules.rescue.RescueFragmentListener;

import java.util.Locale;

/**
 * Action buttons of the rescue page. While the alarm is taken it offers departing; on the way it
 * offers voice navigation, arrival and out-site arrival. It shows the rescue service's
 * auto-arrival countdown and reports an automatic arrival when the countdown ends.
 */
public class NaviButtonFragment extends Fragment {

    /**
     * Argument keys written by newInstance; the alarm is read back under the same key in onCreate.
     */
    private static final String ARG_COMMON_ALARM = "bundle_data_key1";
    private static final String ARG_DEPART_TYPE = "bundle_data_key2";
    private static final String ARG_FLAG = "bundle_data_key3";

    /**
     * Null when the fragment has no arguments, and then showState and onClickDepart do nothing.
     * Departing changes its status in place.
     */
    private CommonAlarm commonAlarm;
    @Nullable
    private FragmentRescueNaviButtonBinding binding;
    /**
     * Registered with the app-wide LocalBroadcastManager in onCreateView and unregistered in
     * onDestroyView, so broadcasts only reach it while the view exists.
     */
    private BroadcastReceiver arriveReceiver;
    /**
     * Set once the automatic arrival has been reported, so later countdown ticks do not repeat it.
     */
    private boolean autoArriveSent;

    public static NaviButtonFragment newInstance(CommonAlarm commonAlarm, int departType, boolean flag) {
        NaviButtonFragment fragment = new NaviButtonFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_COMMON_ALARM, commonAlarm);
        args.putInt(ARG_DEPART_TYPE, departType);
        args.putBoolean(ARG_FLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            commonAlarm = (CommonAlarm) getArguments().getSerializable(ARG_COMMON_ALARM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRescueNaviButtonBinding.inflate(inflater, container, false);
        // Departing needs the server round trip in onClickDepart; the other buttons only notify
        // the host.
        binding.btnDepart.setOnClickListener(v -> onClickDepart());
        binding.btnNavi.setOnClickListener(v -> {
            RescueFragmentListener listener = getListener();
            if (listener != null) {
                listener.navi(true);
            }
        });
        binding.btnArrive.setOnClickListener(v -> {
            RescueFragmentListener listener = getListener();
            if (listener != null) {
                listener.arrived(false);
            }
        });
        binding.btnOutSite.setOnClickListener(v -> {
            RescueFragmentListener listener = getListener();
            if (listener != null) {
                listener.showOutSiteDialog();
            }
        });
        // Runs after the binding exists so the first layout already matches the alarm's status.
        showState();

        arriveReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A tick without a seconds extra reads as 0, which is treated as the countdown's
                // end.
                if ("ARRIVED_AUTO".equals(intent.getAction())) {
                    onAutoArriveTick(intent.getLongExtra("seconds", 0));
                } else if ("UN_ARRIVED".equals(intent.getAction())) {
                    // Clearing the flag lets the next countdown report its own automatic arrival.
                    autoArriveSent = false;
                    if (binding != null) {
                        binding.tvAutoArrive.setVisibility(View.GONE);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("ARRIVED_AUTO");
        filter.addAction("UN_ARRIVED");
        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(arriveReceiver, filter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(arriveReceiver);
        binding = null;
    }

    /**
     * Departing reports the OnTheWay state; the buttons and the info card's state switch once the
     * server accepts it.
     */
    private void onClickDepart() {
        if (getActivity() instanceof RescueActivity && commonAlarm != null) {
            ((RescueActivity) getActivity()).process(LiftRescueState.OnTheWay, null, null, null, response -> {
                commonAlarm.setCurrentStatus(LiftRescueState.OnTheWay.getState());
                showState();
                Fragment info = getParentFragmentManager().findFragmentById(R.id.info_container);
                if (info instanceof CommonInfoFragment) {
                    ((CommonInfoFragment) info).showState();
                }
            }, 2);
        }
    }

    /**
     * Worked example: ticks of 3, 2, 1 show the remaining seconds. The first tick of 0 or less
     * sets autoArriveSent and calls arrived(true). Further such ticks only keep the label visible,
     * until UN_ARRIVED clears the flag.
     */
    private void onAutoArriveTick(long seconds) {
        // Ticks that arrive while there is no view are dropped, including a final one, so no
        // automatic arrival is reported then.
        if (binding == null) {
            return;
        }
        binding.tvAutoArrive.setVisibility(View.VISIBLE);
        if (seconds > 0) {
            binding.tvAutoArrive.setText(String.format(Locale.CHINA, "已到达电梯附近，%d秒后自动到达", seconds));
        } else if (!autoArriveSent) {
            autoArriveSent = true;
            binding.tvAutoArrive.setText("已到达电梯附近");
            RescueFragmentListener listener = getListener();
            if (listener != null) {
                listener.arrived(true);
            }
        }
    }

    /**
     * Handling shows only the depart button. Any other status, for example OnTheWay after
     * departing, hides it and shows navigation, arrival and out-site arrival.
     */
    private void showState() {
        if (binding == null || commonAlarm == null) {
            return;
        }
        boolean handling = LiftRescueState.convertFrom(commonAlarm.getCurrentStatus()) == LiftRescueState.Handling;
        binding.btnDepart.setVisibility(handling ? View.VISIBLE : View.GONE);
        binding.btnNavi.setVisibility(handling ? View.GONE : View.VISIBLE);
        binding.btnArrive.setVisibility(handling ? View.GONE : View.VISIBLE);
        binding.btnOutSite.setVisibility(handling ? View.GONE : View.VISIBLE);
    }

    @Nullable
    private RescueFragmentListener getListener() {
        // Null while detached or when the host does not implement RescueFragmentListener; the
        // button taps and the automatic arrival then do nothing.
        return getActivity() instanceof RescueFragmentListener ? (RescueFragmentListener) getActivity() : null;
    }
}

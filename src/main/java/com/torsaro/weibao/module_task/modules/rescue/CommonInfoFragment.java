package com.torsaro.weibao.module_task.modules.rescue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amap.api.services.route.Path;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.module_task.databinding.FragmentRescueCommonInfoBinding;

import java.util.Locale;

/**
 * Alarm info of the rescue page: type, progress, place, lift, address and time, the estimate of
 * the route last handed in, and the accept button while the alarm waits to be taken.
 */
public class CommonInfoFragment extends Fragment {

    private static final String ARG_COMMON_ALARM = "bundle_data_key1";

    private CommonAlarm commonAlarm;
    private Path path;
    @Nullable
    private FragmentRescueCommonInfoBinding binding;

    public static CommonInfoFragment newInstance(CommonAlarm commonAlarm) {
        CommonInfoFragment fragment = new CommonInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_COMMON_ALARM, commonAlarm);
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
        binding = FragmentRescueCommonInfoBinding.inflate(inflater, container, false);
        if (commonAlarm != null) {
            binding.tvAlarmType.setText(StringUtil.emptyOrValue(commonAlarm.getAlarmTypeStr()));
            binding.tvPlotLift.setText(String.format("%s  %s", StringUtil.emptyOrValue(commonAlarm.getPlotName()),
                    StringUtil.emptyOrValue(commonAlarm.getLiftName())));
            binding.tvRegisterCode.setText(String.format("注册代码：%s", StringUtil.emptyOrValue(commonAlarm.getRegisterCode())));
            binding.tvAddress.setText(String.format("地址：%s", StringUtil.emptyOrValue(commonAlarm.getLiftDetailAddress())));
            binding.tvHappenTime.setText(String.format("发生时间：%s", StringUtil.emptyOrValue(commonAlarm.getHappenTime())));
            binding.btnAccept.setOnClickListener(v -> onClickAccept());
        }
        showState();
        showPath();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Accepting reports the Handling state; once the server accepts it the page starts the
     * rescue.
     */
    private void onClickAccept() {
        if (getActivity() instanceof RescueActivity) {
            RescueActivity activity = (RescueActivity) getActivity();
            activity.process(LiftRescueState.Handling, null, null, null, response -> {
                commonAlarm.setCurrentStatus(LiftRescueState.Handling.getState());
                showState();
                activity.onAccepted();
            }, 2);
        }
    }

    public CommonAlarm getCommonAlarm() {
        return commonAlarm;
    }

    /**
     * Shows the distance and duration of the route.
     */
    public void setPath(Path path) {
        this.path = path;
        showPath();
    }

    /**
     * Shows the arrived state and drops the route estimate.
     */
    public void onArrived() {
        if (commonAlarm != null) {
            commonAlarm.setCurrentStatus(LiftRescueState.Arrived.getState());
        }
        path = null;
        showState();
        showPath();
    }

    private void showState() {
        if (binding == null || commonAlarm == null) {
            return;
        }
        LiftRescueState state = LiftRescueState.convertFrom(commonAlarm.getCurrentStatus());
        String stateName = "";
        if (state != null) {
            switch (state) {
                case WaitingHandle:
                    stateName = "待接单";
                    break;
                case Handling:
                    stateName = "已接单";
                    break;
                case OnTheWay:
                    stateName = "已出发";
                    break;
                case Arrived:
                    stateName = "已到达";
                    break;
            }
        }
        binding.tvStatus.setText(stateName);
        binding.btnAccept.setVisibility(state == LiftRescueState.WaitingHandle ? View.VISIBLE : View.GONE);
    }

    private void showPath() {
        if (binding == null) {
            return;
        }
        if (path == null) {
            binding.tvExpect.setVisibility(View.GONE);
        } else {
            binding.tvExpect.setVisibility(View.VISIBLE);
            binding.tvExpect.setText(String.format(Locale.CHINA, "路程约%.1f公里，预计%d分钟",
                    path.getDistance() / 1000f, (path.getDuration() + 59) / 60));
        }
    }
}

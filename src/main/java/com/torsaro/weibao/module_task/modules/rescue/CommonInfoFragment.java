package com.torsaro.weibao.module_task.modules.rescue;

import android.app.Activity;
import android.content.Intent;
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
import com.torsaro.weibao.module_task.activity.LiftCoordinateSelectActivity;
import com.torsaro.weibao.module_task.activity.RescueInfoActivity;
import com.torsaro.weibao.module_task.bean.RescueInfoLiftBean;
import com.torsaro.weibao.module_task.databinding.FragmentRescueCommonInfoBinding;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.modules.rescue.activity.RescueWorkersDetailActivity;
import com.torsaro.weibao.module_task.video.RescueSummaryBaseInfoV2Activity;

import java.util.Locale;

/**
 * Alarm info of the rescue page: type, progress, place, lift, address and time, the estimate of
 * the route last handed in, links to the rescue's summary, workers and the lift's rescue records,
 * the accept and refuse buttons while the alarm waits to be taken, and the finish button once the
 * worker has arrived.
 */
public class CommonInfoFragment extends Fragment {

    private static final String ARG_COMMON_ALARM = "bundle_data_key1";
    private static final int REQUEST_REFUSE = 1001;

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
            binding.btnRefuse.setOnClickListener(v -> RescueRefuseActivity.startForResult(this, REQUEST_REFUSE, commonAlarm));
            binding.btnFinish.setOnClickListener(v -> onClickFinish());
            binding.tvSummary.setOnClickListener(v -> showSummary());
            binding.tvWorkers.setOnClickListener(v -> RescueWorkersDetailActivity.start(getContext(),
                    commonAlarm.getAlarmNo(), commonAlarm.getSubErrorType()));
            binding.tvChangeAddress.setOnClickListener(v -> changeAddress());
            binding.tvRecords.setOnClickListener(v -> RescueInfoActivity.start(getContext(),
                    new RescueInfoLiftBean(commonAlarm.getRegisterCode(), commonAlarm.getPlotName(), commonAlarm.getLiftName())));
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

    /**
     * Reporting the finished rescue ends the rescue service and closes the page.
     */
    private void onClickFinish() {
        if (getActivity() instanceof RescueActivity) {
            RescueActivity activity = (RescueActivity) getActivity();
            activity.process(LiftRescueState.Finished, null, null, null, response -> {
                RescueService.stopResuceService();
                activity.finish();
            }, 2);
        }
    }

    /**
     * The reason chosen on the refuse page goes to the server with the Refused state; the page
     * closes once the server accepts it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REFUSE && resultCode == Activity.RESULT_OK && data != null
                && getActivity() instanceof RescueActivity) {
            RescueActivity activity = (RescueActivity) getActivity();
            activity.process(LiftRescueState.Refused,
                    data.getStringExtra(RescueRefuseActivity.EXTRA_REASON_CODE),
                    data.getStringExtra(RescueRefuseActivity.EXTRA_REASON_NAME),
                    data.getStringExtra(RescueRefuseActivity.EXTRA_REASON_REMARK),
                    response -> activity.finish(), 2);
        }
    }

    /**
     * Picks the alarm's new place on the map; RescueActivity takes the result (request 1002) and
     * sends it to the server.
     */
    private void changeAddress() {
        Intent intent = new Intent(getActivity(), LiftCoordinateSelectActivity.class);
        intent.putExtra(LiftCoordinateSelectActivity.EXTRA_LIFT_LATLNG,
                MapHelper.getLatLng(commonAlarm.getLat(), commonAlarm.getLon()));
        requireActivity().startActivityForResult(intent, 1002);
    }

    private void showSummary() {
        CommonAlarm a = commonAlarm;
        RescueSummaryBaseInfoV2Activity.start(getContext(), a.getPlotName(), a.getLiftName(), a.getLiftCode(),
                a.getPropertyName(), a.getMaintName(), a.getLocationName(), a.getIncidentDescribe(),
                a.getExFactoryCode(), a.getOrderId(), a.getErrorTypeName(), a.getErrorSourceName(),
                a.getAskForHelpPerson(), a.getAskForHelpPhone(), a.getRescueTypeName(), a.getPhoneTypeNames(),
                a.getRegiName(), a.getRegisterCode(), a.getMakeCompanyName(), a.getUsePlaceName(),
                a.getUseUnitPerson(), a.getUseUnitPersonPhone(), a.getAlarmNoShow(), a.getAlarmDesc(),
                a.getIdCode(), a.getLiftDetailAddress(), a.getContacts(), a.getContactNumber(), a.getCasualty());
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

    /**
     * Shows the alarm's current state and the buttons it offers.
     */
    public void showState() {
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
                case Finished:
                    stateName = "已完成";
                    break;
            }
        }
        binding.tvStatus.setText(stateName);
        binding.btnAccept.setVisibility(state == LiftRescueState.WaitingHandle ? View.VISIBLE : View.GONE);
        binding.btnRefuse.setVisibility(state == LiftRescueState.WaitingHandle ? View.VISIBLE : View.GONE);
        binding.btnFinish.setVisibility(state == LiftRescueState.Arrived ? View.VISIBLE : View.GONE);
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

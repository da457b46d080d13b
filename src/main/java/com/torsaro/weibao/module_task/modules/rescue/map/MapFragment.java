package com.torsaro.weibao.module_task.modules.rescue.map;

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

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.Path;
import com.torsaro.common.util.WXBLog;
import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.lib_network.core.constants.LiftRescueState;
import com.torsaro.weibao.module_task.databinding.FragmentRescueMapBinding;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapRouteHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Map of the rescue page: marks the alarm place and the own position from the location
 * broadcasts, and while the rescue is under way shows a card with the alarm address and the
 * straight-line distance to it. With the first position of an ongoing rescue it plans the driving
 * route to the alarm and broadcasts the route ("from_map", extra "path") for the time estimate.
 */
public class MapFragment extends Fragment {

    private static final String TAG = "MapFragment";
    private static final String ARG_COMMON_ALARM = "bundle_data_key1";

    private CommonAlarm commonAlarm;
    @Nullable
    private FragmentRescueMapBinding binding;
    private MapHelper mapHelper;
    private Marker alarmMarker;
    private Marker positionMarker;
    private LatLng lastPosition;
    private boolean showSearchCard;
    private boolean routeRequested;
    private BroadcastReceiver locationReceiver;

    public static MapFragment newInstance(CommonAlarm commonAlarm) {
        MapFragment fragment = new MapFragment();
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
        if (commonAlarm != null) {
            LiftRescueState state = LiftRescueState.convertFrom(commonAlarm.getCurrentStatus());
            showSearchCard = state == LiftRescueState.Handling || state == LiftRescueState.OnTheWay;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRescueMapBinding.inflate(inflater, container, false);
        binding.mapView.onCreate(savedInstanceState);
        mapHelper = new MapHelper(requireContext());
        mapHelper.initAMap(binding.mapView.getMap());
        showAlarm();
        showSearchCard(showSearchCard);

        locationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LatLng position = intent.getParcelableExtra("locationNow");
                if (position != null) {
                    onPosition(position);
                }
            }
        };
        LocalBroadcastManager.getInstance(MyApp.getInstance()).registerReceiver(locationReceiver,
                new IntentFilter("ACTION_WEIBAO_CHECK_LOCATION"));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            binding.mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding != null) {
            binding.mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(MyApp.getInstance()).unregisterReceiver(locationReceiver);
        if (binding != null) {
            binding.mapView.onDestroy();
        }
        mapHelper.destroy();
        alarmMarker = null;
        positionMarker = null;
        routeRequested = false;
        binding = null;
    }

    /**
     * Shows or hides the address and distance card.
     */
    public void showSearchCard(boolean show) {
        showSearchCard = show;
        if (binding != null) {
            binding.llSearchCard.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Takes the alarm again, e.g. after its address was changed, and moves its mark.
     */
    public void initData(CommonAlarm commonAlarm) {
        this.commonAlarm = commonAlarm;
        showAlarm();
    }

    private void showAlarm() {
        if (binding == null || commonAlarm == null) {
            return;
        }
        binding.tvMapAddress.setText(StringUtil.emptyOrValue(commonAlarm.getLiftDetailAddress()));
        if (alarmMarker != null) {
            alarmMarker.remove();
        }
        alarmMarker = mapHelper.addEndMarker(MapPresenter.getLatLng(commonAlarm));
        moveCamera();
        showDistance();
    }

    private void onPosition(LatLng position) {
        boolean first = lastPosition == null;
        lastPosition = position;
        if (positionMarker != null) {
            positionMarker.remove();
        }
        positionMarker = mapHelper.addStartMarker(position);
        if (first) {
            moveCamera();
        }
        showDistance();
        if (!routeRequested && showSearchCard) {
            requestRoute();
        }
    }

    /**
     * Plans the driving route from the own position to the alarm once. The planner clears the
     * map, so the marks are drawn again when it fails; on success it draws the route with its own
     * start and end marks.
     */
    private void requestRoute() {
        if (binding == null || binding.mapView.getMap() == null || commonAlarm == null) {
            return;
        }
        routeRequested = true;
        LatLng end = MapPresenter.getLatLng(commonAlarm);
        MapRouteHelper helper = MapRouteHelper.getInstance();
        helper.initRoutePlan(requireContext(), binding.mapView.getMap(),
                new LatLonPoint(lastPosition.latitude, lastPosition.longitude),
                new LatLonPoint(end.latitude, end.longitude));
        helper.setOnRouteCalculateListener(new MapRouteHelper.OnRouteCalculateListener() {
            @Override
            public void onRouteCalculateSuccess(Path path) {
                alarmMarker = null;
                positionMarker = null;
                Intent intent = new Intent("from_map");
                intent.putExtra("path", path);
                LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent);
            }

            @Override
            public void onRouteCalculateFailed(String msg) {
                WXBLog.INSTANCE.e(TAG, msg);
                alarmMarker = null;
                positionMarker = null;
                if (binding != null) {
                    showAlarm();
                    if (lastPosition != null) {
                        positionMarker = mapHelper.addStartMarker(lastPosition);
                    }
                }
            }
        });
        // Route type 1 drives; mode 0 is the default driving strategy.
        helper.searchRouteResult(1, 0);
    }

    private void moveCamera() {
        if (binding == null || binding.mapView.getMap() == null || commonAlarm == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>(2);
        points.add(MapPresenter.getLatLng(commonAlarm));
        if (lastPosition != null) {
            points.add(lastPosition);
        }
        mapHelper.changeCamera(points);
    }

    private void showDistance() {
        if (binding == null || commonAlarm == null || lastPosition == null) {
            return;
        }
        float distance = AMapUtils.calculateLineDistance(lastPosition, MapPresenter.getLatLng(commonAlarm));
        binding.tvMapDistance.setText(distance >= 1000
                ? String.format(Locale.CHINA, "直线距离约%.1f公里", distance / 1000f)
                : String.format(Locale.CHINA, "直线距离约%d米", Math.round(distance)));
    }
}

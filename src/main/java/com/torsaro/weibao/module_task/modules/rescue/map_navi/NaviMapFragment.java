/*
 * Hosts the AMap navigation view for a trip to an alarm, with its next-turn title, icon, text and
 * distance. newInstance packs the alarm, start point and navigation mode into arguments.
 * onCreateView inflates the layout, builds a NaviMapPresenter, hands it those values, makes it the
 * navigation view's listener and calls created. The presenter then pushes prompts back through the
 * View setters, and the fragment forwards resume, pause and destroy to the navigation view.
 */
package com.torsaro.weibao.module_task.modules.rescue.map_navi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amap.api.navi.model.NaviLatLng;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.module_task.databinding.FragmentRescueNaviMapBinding;

/**
 * Voice-guided navigation from a start point to the alarm: the AMap navigation view driven by
 * NaviMapPresenter, with its next-turn prompt and distance.
 */
public class NaviMapFragment extends Fragment implements NaviMapContract.View {

    /**
     * Argument keys shared by newInstance and onCreateView; a key changed in one place must change
     * in the other.
     */
    private static final String ARG_COMMON_ALARM = "bundle_data_key1";
    private static final String ARG_START = "bundle_data_key2";
    private static final String ARG_NAVI_WAY = "bundle_data_key3";

    /**
     * Null before onCreateView and after onDestroyView, so each setter drops presenter calls that
     * arrive while there is no view.
     */
    @Nullable
    private FragmentRescueNaviMapBinding binding;
    private NaviMapPresenter presenter;

    public static NaviMapFragment newInstance(CommonAlarm commonAlarm, NaviLatLng start, int naviWay) {
        NaviMapFragment fragment = new NaviMapFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_COMMON_ALARM, commonAlarm);
        args.putParcelable(ARG_START, start);
        args.putInt(ARG_NAVI_WAY, naviWay);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRescueNaviMapBinding.inflate(inflater, container, false);
        binding.naviView.onCreate(savedInstanceState);

        presenter = new NaviMapPresenter(this);
        Bundle args = requireArguments();
        // The presenter gets its data before it becomes the view's listener and before created
        // runs.
        presenter.initData((CommonAlarm) args.getSerializable(ARG_COMMON_ALARM),
                args.getParcelable(ARG_START), args.getInt(ARG_NAVI_WAY));
        binding.naviView.setAMapNaviViewListener(presenter);
        presenter.created();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.naviView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            binding.naviView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the navigation view is destroyed and the binding
        // cleared.
        presenter.detach();
        if (binding != null) {
            binding.naviView.onDestroy();
        }
        binding = null;
    }

    @Override
    public void setTitle(String title) {
        if (binding != null) {
            binding.tvTurnTitle.setText(title);
        }
    }

    @Override
    public void setIcon(int iconRes) {
        if (binding != null) {
            binding.ivTurnIcon.setImageResource(iconRes);
        }
    }

    @Override
    public void setContent(String content) {
        if (binding != null) {
            binding.tvTurnContent.setText(content);
        }
    }

    @Override
    public void setDistance(String distance) {
        if (binding != null) {
            binding.tvTurnDistance.setText(distance);
        }
    }

    @Override
    public void showAMapNaviView(boolean show) {
        if (binding != null) {
            // INVISIBLE rather than GONE keeps the navigation view's space in the layout.
            binding.naviView.setVisibility(show ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }
}

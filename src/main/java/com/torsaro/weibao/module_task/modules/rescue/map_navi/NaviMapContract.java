/*
 * Splits the navigation screen into a View that only shows the next-turn prompt and navigation
 * view, and a Presenter fed the alarm, start and mode.
 */
package com.torsaro.weibao.module_task.modules.rescue.map_navi;

import com.amap.api.navi.model.NaviLatLng;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;

/**
 * Contract between the navigation map and its presenter.
 */
public interface NaviMapContract {

    interface View {
        void setTitle(String title);

        void setIcon(int iconRes);

        void setContent(String content);

        void setDistance(String distance);

        void showAMapNaviView(boolean show);
    }

    interface Presenter {
        /**
         * NaviMapFragment calls this after initData.
         */
        void created();

        void initData(CommonAlarm commonAlarm, NaviLatLng naviLatLng, int naviWay);
    }
}

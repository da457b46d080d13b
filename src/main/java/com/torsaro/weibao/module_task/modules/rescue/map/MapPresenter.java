package com.torsaro.weibao.module_task.modules.rescue.map;

import com.amap.api.maps.model.LatLng;
import com.torsaro.weibao.lib_network.bull.inner.CommonAlarm;
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper;

/**
 * Position of a rescue alarm on the AMap map: the alarm's Baidu coordinates converted to GCJ-02.
 */
public class MapPresenter {

    private MapPresenter() {
    }

    public static LatLng getLatLng(CommonAlarm commonAlarm) {
        return MapHelper.bdTogcj02(commonAlarm.getLat(), commonAlarm.getLon());
    }

    public static double getLatitude(CommonAlarm commonAlarm) {
        return getLatLng(commonAlarm).latitude;
    }

    public static double getLongitude(CommonAlarm commonAlarm) {
        return getLatLng(commonAlarm).longitude;
    }
}

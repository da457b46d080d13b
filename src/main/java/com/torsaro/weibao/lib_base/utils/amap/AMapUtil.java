package com.torsaro.weibao.lib_base.utils.amap;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * AMap location helpers.
 */
public final class AMapUtil {

    private AMapUtil() {
    }

    /**
     * A location client in high-accuracy mode that reports each fix to the listener; the caller
     * starts it (startLocation) and stops and destroys it. Throws when the AMap privacy consent has
     * not been given yet.
     */
    public static AMapLocationClient getAMapCoordinate(Context context, AMapLocationListener listener) throws Exception {
        AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        return client;
    }
}

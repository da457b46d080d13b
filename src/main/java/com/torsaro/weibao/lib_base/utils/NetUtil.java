package com.torsaro.weibao.lib_base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torsaro.weibao.lib_base.MyApp;

/**
 * Network state of the device.
 */
public class NetUtil {

    /**
     * Whether the device has a connected network (Wi-Fi or mobile data), whether or not the server
     * can be reached through it.
     */
    public static boolean isLocalNetAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) MyApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}

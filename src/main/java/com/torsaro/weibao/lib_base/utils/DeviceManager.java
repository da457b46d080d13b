package com.torsaro.weibao.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsaro.weibao.lib_base.MyApp;

import java.util.UUID;

/**
 * The device id sent with requests and log uploads: a random UUID made on first use and kept in
 * SharedPreferences, so it stays the same for this installation.
 */
public final class DeviceManager {

    private static final String PREFS = "device_manager";
    private static final String KEY_DEVICE_ID = "device_id";

    private DeviceManager() {
    }

    public static synchronized String getDeviceId() {
        SharedPreferences preferences = MyApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}

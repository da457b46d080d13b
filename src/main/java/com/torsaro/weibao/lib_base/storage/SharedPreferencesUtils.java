package com.torsaro.weibao.lib_base.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsaro.weibao.lib_base.MyApp;

/**
 * Plain key-value settings of the app (for example the last seen version code and the message
 * sound switches) in the SharedPreferences file "wxb_shared_preferences".
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "wxb_shared_preferences";

    private static volatile SharedPreferencesUtils instance;

    private final SharedPreferences preferences;

    private SharedPreferencesUtils(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Created on first use from the application context, so MyApp must already exist.
     */
    public static SharedPreferencesUtils getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesUtils.class) {
                if (instance == null) {
                    instance = new SharedPreferencesUtils(MyApp.getInstance());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}

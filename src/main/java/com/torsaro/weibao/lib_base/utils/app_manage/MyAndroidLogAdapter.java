package com.torsaro.weibao.lib_base.utils.app_manage;

import com.orhanobut.logger.AndroidLogAdapter;

/**
 * Logger adapter that writes to logcat in Logger's pretty format; MyApp subclasses it to decide per
 * priority what is logged.
 */
public class MyAndroidLogAdapter extends AndroidLogAdapter {

    public MyAndroidLogAdapter() {
        super();
    }
}

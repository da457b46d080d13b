package com.torsaro.weibao.lib_base.weex.util;

import android.content.Context;

/**
 * Weex page settings, loaded at start by MyApp. No setting is read anywhere in the app, so init
 * keeps nothing.
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static void init(Context context) {
    }
}

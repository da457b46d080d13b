package com.torsaro.weibao.module_task.modules.rescue.amap;

import java.util.Locale;

/**
 * Text shown for a failed AMap search.
 */
public class MyAMapException {

    private MyAMapException() {
    }

    /**
     * The message names the AMap error code, e.g. "路线规划失败(1804)".
     */
    public static String getErrorMessage(int errorCode) {
        return String.format(Locale.CHINA, "路线规划失败(%d)", errorCode);
    }
}

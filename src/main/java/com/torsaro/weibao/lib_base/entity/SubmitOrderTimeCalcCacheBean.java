package com.torsaro.weibao.lib_base.entity;

/**
 * When the app started a maintenance order, cached per order number by LocalCache: the wall-clock
 * time ("yyyy-MM-dd HH:mm:ss") and SystemClock.elapsedRealtime() at that moment.
 */
public class SubmitOrderTimeCalcCacheBean {

    private String appStartTime;
    private long appStartElapsedRealtime;

    public String getAppStartTime() {
        return appStartTime;
    }

    public void setAppStartTime(String appStartTime) {
        this.appStartTime = appStartTime;
    }

    public long getAppStartElapsedRealtime() {
        return appStartElapsedRealtime;
    }

    public void setAppStartElapsedRealtime(long appStartElapsedRealtime) {
        this.appStartElapsedRealtime = appStartElapsedRealtime;
    }
}

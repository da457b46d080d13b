package com.torsaro.weibao.lib_network.bull.request;

/**
 * The timing data sent with a submitted maintenance order (SubmitOrderRequest.timeCalcDTO): when
 * the app started the order and when it submitted it, each as wall-clock time
 * ("yyyy-MM-dd HH:mm:ss") and as SystemClock.elapsedRealtime(), which the device's clock setting
 * does not move.
 */
public class SubmitOrderTimeCalcBean {

    private String appStartTime;
    private long appStartElapsedRealtime;
    private String appSubmitTime;
    private long appSubmitElapsedRealtime;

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

    public String getAppSubmitTime() {
        return appSubmitTime;
    }

    public void setAppSubmitTime(String appSubmitTime) {
        this.appSubmitTime = appSubmitTime;
    }

    public long getAppSubmitElapsedRealtime() {
        return appSubmitElapsedRealtime;
    }

    public void setAppSubmitElapsedRealtime(long appSubmitElapsedRealtime) {
        this.appSubmitElapsedRealtime = appSubmitElapsedRealtime;
    }
}

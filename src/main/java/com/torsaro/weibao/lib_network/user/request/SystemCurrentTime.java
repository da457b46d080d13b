package com.torsaro.weibao.lib_network.user.request;

/**
 * The server's current time in epoch milliseconds.
 */
public class SystemCurrentTime {

    private long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}

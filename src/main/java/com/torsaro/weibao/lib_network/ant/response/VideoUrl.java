package com.torsaro.weibao.lib_network.ant.response;

/**
 * One live video stream: its https URL and the camera direction as a number string.
 */
public class VideoUrl {

    private String httpsUrl;
    private String direction;

    public String getHttpsUrl() {
        return httpsUrl;
    }

    public void setHttpsUrl(String httpsUrl) {
        this.httpsUrl = httpsUrl;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}

package com.torsaro.weibao.lib_network.ant.response;

/**
 * The playback video URL of a device.
 */
public class PlayVideoResponse {

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

package com.torsaro.weibao.lib_network.ant.response;

import java.util.List;

/**
 * The live video URLs of a device, one per camera.
 */
public class VideoUrlResponse {

    private List<VideoUrl> videoUrl;

    public List<VideoUrl> getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(List<VideoUrl> videoUrl) {
        this.videoUrl = videoUrl;
    }
}

package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

/**
 * Request of BullService.saveTracks: the location fixes collected since the last report.
 */
public class SaveTracksRequest {

    private List<TrackParam> tracks;

    public SaveTracksRequest(List<TrackParam> tracks) {
        this.tracks = tracks;
    }

    /**
     * One location fix of the track: latitude, longitude, the time of the fix and the AMap
     * location type.
     */
    public static class TrackParam {

        private String lat;
        private String lon;
        private String reportTime;
        private int locationType;

        public TrackParam(String lat, String lon, String reportTime, int locationType) {
            this.lat = lat;
            this.lon = lon;
            this.reportTime = reportTime;
            this.locationType = locationType;
        }

        public String getReportTime() {
            return reportTime;
        }

        public int getLocationType() {
            return locationType;
        }
    }
}

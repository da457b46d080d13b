/*
 * Builds the body that PigeonService.reportTrack posts: an outer type code wrapping one Content
 * with a rescuer's position. Both classes are filled through their constructors, and their setters
 * can change a field after construction. Nothing is validated, so a null type, content or
 * coordinate is kept as given.
 */
package com.torsaro.weibao.lib_network.pigeon.request;

/**
 * A location report sent to the message server: the message type code and its content.
 */
public class ReportTrackRequest {

    private String type;
    /**
     * A request holds one position, so several positions need several requests.
     */
    private Content content;

    public ReportTrackRequest(String type, Content content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * One reported position of a rescuer: the order and alarm it belongs to, longitude and
     * latitude (BD-09) as text, the lift's register code, the user id and the location type.
     */
    public static class Content {

        private String orderId;
        private String alarmNo;
        /**
         * Coordinates are strings, so the caller chooses the number format and precision, e.g. the
         * double 120.1 could be sent as "120.1" or "120.100000".
         */
        private String lon;
        private String lat;
        private String registerCode;
        /**
         * uid and locationType are primitive ints with no unset state; they hold whatever the
         * constructor or a setter last received.
         */
        private int uid;
        private int locationType;

        /**
         * orderId, alarmNo, lon, lat and registerCode are all strings, so swapping any two of
         * them, such as lon and lat, still compiles.
         */
        public Content(String orderId, String alarmNo, String lon, String lat, String registerCode,
                       int uid, int locationType) {
            this.orderId = orderId;
            this.alarmNo = alarmNo;
            this.lon = lon;
            this.lat = lat;
            this.registerCode = registerCode;
            this.uid = uid;
            this.locationType = locationType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getAlarmNo() {
            return alarmNo;
        }

        public void setAlarmNo(String alarmNo) {
            this.alarmNo = alarmNo;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getRegisterCode() {
            return registerCode;
        }

        public void setRegisterCode(String registerCode) {
            this.registerCode = registerCode;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getLocationType() {
            return locationType;
        }

        public void setLocationType(int locationType) {
            this.locationType = locationType;
        }
    }
}

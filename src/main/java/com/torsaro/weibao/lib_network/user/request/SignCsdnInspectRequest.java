/*
 * Carries a sign-in for one record: an int id, an int sign status, and longitude and latitude kept
 * as strings. The ints read 0 until set, and the coordinates stay null.
 */
package com.torsaro.weibao.lib_network.user.request;

public class SignCsdnInspectRequest {
    private int id;
    private int signStatus;
    private String signLon;
    private String signLat;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignLon() {
        return signLon;
    }

    public void setSignLon(String signLon) {
        this.signLon = signLon;
    }

    public String getSignLat() {
        return signLat;
    }

    public void setSignLat(String signLat) {
        this.signLat = signLat;
    }
}

package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request of BullService.updateAddress: the new address of a rescue alarm with its coordinates.
 */
public class UpdateAddressRequest {

    private String address;
    private String alarmNo;
    private String lat;
    private String lon;

    public UpdateAddressRequest(String address, String alarmNo, String lat, String lon) {
        this.address = address;
        this.alarmNo = alarmNo;
        this.lat = lat;
        this.lon = lon;
    }
}

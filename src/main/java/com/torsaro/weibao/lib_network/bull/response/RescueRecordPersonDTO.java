package com.torsaro.weibao.lib_network.bull.response;

/**
 * One rescuer of a rescue record: name and phone number.
 */
public class RescueRecordPersonDTO {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

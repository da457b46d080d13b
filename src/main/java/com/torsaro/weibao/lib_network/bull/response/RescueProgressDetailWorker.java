package com.torsaro.weibao.lib_network.bull.response;

/**
 * One rescue worker with his progress, an element of the list that
 * BullService.getRescueProgressDetail returns: the worker and his phone, his unit and its phone,
 * and the state of his part in the rescue.
 */
public class RescueProgressDetailWorker {

    private String name;
    private String phone;
    private String unitName;
    private String unitPhone;
    private String statusName;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitPhone() {
        return unitPhone;
    }

    public String getStatusName() {
        return statusName;
    }
}

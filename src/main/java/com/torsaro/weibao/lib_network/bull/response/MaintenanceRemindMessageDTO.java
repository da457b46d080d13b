package com.torsaro.weibao.lib_network.bull.response;

/**
 * Maintenance reminder for a lift, returned by BullService.getMaintRemindMsg. message is the
 * reminder text.
 */
public class MaintenanceRemindMessageDTO {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

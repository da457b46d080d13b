package com.torsaro.weibao.lib_network.bull.inner;

/**
 * One event type of the list that BullService.getEventTypeListV2 returns: its code and name.
 */
public class EventTypeV2DTO {

    private String eventType;
    private String eventTypeName;

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }
}

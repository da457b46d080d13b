package com.torsaro.weibao.lib_network.bull.inner;

/**
 * One event type of the list that BullService.getEventTypeListV2 returns. No code reads its
 * fields, so it declares none.
 */
public class EventTypeV2DTO {
}

package com.torsaro.weibao.lib_network.bull.response;

/**
 * Alarm information of a lift, returned by BullService.getLiftAlarmInfo. No code reads its fields,
 * so it declares none.
 */
public class LiftAlarmInfoResponse {
}

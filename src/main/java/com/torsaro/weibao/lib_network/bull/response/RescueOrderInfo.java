package com.torsaro.weibao.lib_network.bull.response;

/**
 * Handling log of a rescue order, returned by BullService.queryHandleLogs. No code reads its
 * fields, so it declares none.
 */
public class RescueOrderInfo {
}

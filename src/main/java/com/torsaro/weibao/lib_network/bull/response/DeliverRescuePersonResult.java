package com.torsaro.weibao.lib_network.bull.response;

/**
 * Result for one dispatched engineer, an element of the list that BullService.reSendWorker returns.
 * No code reads its fields, so it declares none.
 */
public class DeliverRescuePersonResult {
}

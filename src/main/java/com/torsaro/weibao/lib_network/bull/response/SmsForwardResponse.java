package com.torsaro.weibao.lib_network.bull.response;

/**
 * Result of forwarding a rescue by SMS, returned by BullService.smsForward. No code reads its
 * fields, so it declares none.
 */
public class SmsForwardResponse {
}

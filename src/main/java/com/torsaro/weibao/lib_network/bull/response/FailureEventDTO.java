package com.torsaro.weibao.lib_network.bull.response;

/**
 * One fault event, an element of the page that BullService.getFailureEventList returns. No code
 * reads its fields, so it declares none.
 */
public class FailureEventDTO {
}

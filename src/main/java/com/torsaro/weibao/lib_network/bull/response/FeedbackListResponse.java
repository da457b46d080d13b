package com.torsaro.weibao.lib_network.bull.response;

/**
 * One feedback entry of a fault, an element of the list that BullService.getFeedBackList returns.
 * No code reads its fields, so it declares none.
 */
public class FeedbackListResponse {
}

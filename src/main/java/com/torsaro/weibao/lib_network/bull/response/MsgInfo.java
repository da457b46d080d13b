package com.torsaro.weibao.lib_network.bull.response;

/**
 * One processing error message, an element of the list that BullService.queryProcessError returns.
 * No code reads its fields, so it declares none.
 */
public class MsgInfo {
}

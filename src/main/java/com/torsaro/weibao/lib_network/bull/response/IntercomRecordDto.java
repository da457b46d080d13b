package com.torsaro.weibao.lib_network.bull.response;

/**
 * One intercom record, an element of the page that BullService.getIntercomRecord returns. No code
 * reads its fields, so it declares none.
 */
public class IntercomRecordDto {
}

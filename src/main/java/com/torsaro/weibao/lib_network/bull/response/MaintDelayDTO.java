package com.torsaro.weibao.lib_network.bull.response;

/**
 * One maintenance delay record, returned by BullService.getMaintDelayRecord and as an element of
 * the page that BullService.getMaintDelayList returns. No code reads its fields, so it declares
 * none.
 */
public class MaintDelayDTO {
}

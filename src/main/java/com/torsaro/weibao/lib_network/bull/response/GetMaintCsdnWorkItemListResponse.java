package com.torsaro.weibao.lib_network.bull.response;

/**
 * Maintenance work items of an order, returned by BullService.getMaintCsdnWorkItemList. No code
 * reads its fields, so it declares none.
 */
public class GetMaintCsdnWorkItemListResponse {
}

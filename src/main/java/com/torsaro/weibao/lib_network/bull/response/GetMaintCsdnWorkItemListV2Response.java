package com.torsaro.weibao.lib_network.bull.response;

/**
 * Maintenance work items of a lift for on-site checking, returned by
 * BullService.getMaintCsdnWorkItemListV2. No code reads its fields, so it declares none.
 */
public class GetMaintCsdnWorkItemListV2Response {
}

package com.torsaro.weibao.lib_network.bull.response;

/**
 * One page of maintenance orders, returned by BullService.getMaintOrderPageList. No code reads its
 * fields, so it declares none.
 */
public class MaintOrderPageListResponse {
}

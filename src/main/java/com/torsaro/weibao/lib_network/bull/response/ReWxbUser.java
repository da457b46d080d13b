package com.torsaro.weibao.lib_network.bull.response;

/**
 * One engineer that can be added to a rescue, an element of the results of
 * BullService.queryWorkerList and BullService.queryWorkerListPageUsingGET. No code reads its
 * fields, so it declares none.
 */
public class ReWxbUser {
}

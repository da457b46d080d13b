package com.torsaro.weibao.lib_network.bull.response;

/**
 * One engineer for a self-repair order, an element of the page that BullService.getRepairWorkerList
 * returns. No code reads its fields, so it declares none.
 */
public class SelfRepairWorkerDTO {
}

package com.torsaro.weibao.lib_network.bull.response;

/**
 * One handling log entry of a self-repair order, an element of the list that
 * BullService.getSelfRepairOrderLog returns. No code reads its fields, so it declares none.
 */
public class SelfRepairProcessDTO {
}

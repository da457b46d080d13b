package com.torsaro.weibao.lib_network.bull.response;

/**
 * Detail of a self-repair order, returned by BullService.getSelfRepairOrderDetail. No code reads
 * its fields, so it declares none.
 */
public class SelfRepairOrderDetailDTO {
}

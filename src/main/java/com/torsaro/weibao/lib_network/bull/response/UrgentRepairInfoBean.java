package com.torsaro.weibao.lib_network.bull.response;

/**
 * Information of an urgent repair order, returned by BullService.urgentRepairInfo. No code reads
 * its fields, so it declares none.
 */
public class UrgentRepairInfoBean {
}

package com.torsaro.weibao.lib_network.bull.response;

/**
 * Repair records, returned by BullService.repairQuery. No code reads its fields, so it declares
 * none.
 */
public class RepairResponse {
}

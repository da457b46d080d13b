package com.torsaro.weibao.lib_network.bull.response;

/**
 * Recovery state of a fault, returned by BullService.queryRescueProgress. No code reads its fields,
 * so it declares none.
 */
public class RescueProgressResponse {
}

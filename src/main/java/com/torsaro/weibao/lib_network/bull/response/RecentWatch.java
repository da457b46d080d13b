package com.torsaro.weibao.lib_network.bull.response;

/**
 * One recently viewed lift, an element of the list that BullService.getRecentWatch returns. No code
 * reads its fields, so it declares none.
 */
public class RecentWatch {
}

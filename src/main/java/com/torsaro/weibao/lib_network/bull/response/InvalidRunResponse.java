package com.torsaro.weibao.lib_network.bull.response;

/**
 * Information on a non-executed order, returned by BullService.getInvalidRunInfo. No code reads its
 * fields, so it declares none.
 */
public class InvalidRunResponse {
}

package com.torsaro.weibao.lib_network.bull.response;

/**
 * Result of a board reset, returned by BullService.getResetRunInfo. No code reads its fields, so it
 * declares none.
 */
public class ResetRunResponse {
}

package com.torsaro.weibao.lib_network.bull.response;

/**
 * Shake signs of a fault, returned by BullService.getShakeInfo. No code reads its fields, so it
 * declares none.
 */
public class ShakeInfoResponse {
}

package com.torsaro.weibao.lib_network.bull.response;

/**
 * Page jump target, returned by BullService.timJump. No code reads its fields, so it declares none.
 */
public class TimJumpResponse {
}

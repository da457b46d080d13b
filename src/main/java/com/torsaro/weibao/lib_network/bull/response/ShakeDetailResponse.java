package com.torsaro.weibao.lib_network.bull.response;

/**
 * One lift shake alarm detail, an element of the list that BullService.getShakeDetail returns. No
 * code reads its fields, so it declares none.
 */
public class ShakeDetailResponse {
}

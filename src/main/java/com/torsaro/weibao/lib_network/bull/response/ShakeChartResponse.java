package com.torsaro.weibao.lib_network.bull.response;

/**
 * One point of the lift shake chart, an element of the list that BullService.getShakeChartInfo
 * returns. No code reads its fields, so it declares none.
 */
public class ShakeChartResponse {
}

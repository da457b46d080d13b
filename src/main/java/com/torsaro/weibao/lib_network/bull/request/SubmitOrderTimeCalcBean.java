package com.torsaro.weibao.lib_network.bull.request;

/**
 * The timing data sent with a submitted maintenance order (SubmitOrderRequest.timeCalcDTO). No
 * code reads or sets its fields, so it declares none.
 */
public class SubmitOrderTimeCalcBean {
}

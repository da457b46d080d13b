package com.torsaro.weibao.lib_network.bull.inner;

/**
 * The maintenance bill information that BullService.getMaintBillInfo returns. No code reads its
 * fields, so it declares none.
 */
public class MaintBillInfoResponse {
}

package com.torsaro.weibao.lib_network.bull.inner;

/**
 * The detail of one trade that BullService.getTradeDetail returns. No code reads its fields, so it
 * declares none.
 */
public class TradeDetailDTO {
}

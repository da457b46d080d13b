package com.torsaro.weibao.lib_network.bull.inner;

/**
 * The balance and trade records that BullService.getBalanceTradeRecord returns. No code reads its
 * fields, so it declares none.
 */
public class TotalBalance {
}

package com.torsaro.weibao.lib_network.bull.inner;

/**
 * The bank information for a withdrawal that BullService.getWithdrawBankIno returns. No code reads
 * its fields, so it declares none.
 */
public class WithdrawInfoDTO {
}

package com.torsaro.weibao.lib_network.bat.response;

/**
 * One entry of the contract settlement list. No field is read in the app.
 */
public class BalanceDetailItem {
}

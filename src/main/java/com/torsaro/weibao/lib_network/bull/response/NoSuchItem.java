package com.torsaro.weibao.lib_network.bull.response;

/**
 * One "no such item" entry of a lift, an element of the list that BullService.getNoSuchItems
 * returns. No code reads its fields, so it declares none.
 */
public class NoSuchItem {
}

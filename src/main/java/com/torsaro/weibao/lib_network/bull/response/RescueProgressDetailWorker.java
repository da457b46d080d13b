package com.torsaro.weibao.lib_network.bull.response;

/**
 * One rescue worker with his progress, an element of the list that
 * BullService.getRescueProgressDetail returns. No code reads its fields, so it declares none.
 */
public class RescueProgressDetailWorker {
}

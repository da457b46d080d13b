package com.torsaro.weibao.lib_network.bull.response;

/**
 * Basic information of a lift, returned by BullService.liftDetailInfo. No code reads its fields, so
 * it declares none.
 */
public class LiftDetail {
}

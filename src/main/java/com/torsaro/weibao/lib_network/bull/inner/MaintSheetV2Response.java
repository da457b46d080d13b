package com.torsaro.weibao.lib_network.bull.inner;

/**
 * The maintenance sheets that BullService.getMaintSheetListV2 returns. No code reads its fields,
 * so it declares none.
 */
public class MaintSheetV2Response {
}

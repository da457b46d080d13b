package com.torsaro.weibao.lib_network.bull.inner;

/**
 * One alarm work order of the page that BullService.alarmList returns. No code reads its fields,
 * so it declares none.
 */
public class WorkOrderDTO {
}

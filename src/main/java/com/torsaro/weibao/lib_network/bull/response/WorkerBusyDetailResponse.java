package com.torsaro.weibao.lib_network.bull.response;

/**
 * Busy detail of a worker, returned by BullService.getWorkerBusyDetail. No code reads its fields,
 * so it declares none.
 */
public class WorkerBusyDetailResponse {
}

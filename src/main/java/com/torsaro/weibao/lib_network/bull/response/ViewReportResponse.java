package com.torsaro.weibao.lib_network.bull.response;

/**
 * Reported rescue detail, returned by BullService.viewReport. No code reads its fields, so it
 * declares none.
 */
public class ViewReportResponse {
}

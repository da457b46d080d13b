package com.torsaro.weibao.lib_network.bull.response;

/**
 * Property report of a project, returned by BullService.report. No code reads its fields, so it
 * declares none.
 */
public class ReportDetail {
}

package com.torsaro.weibao.lib_network.bull.response;

/**
 * Lift detail of an authorised project, returned by BullService.getAuthPlotLiftDetail. No code
 * reads its fields, so it declares none.
 */
public class AuthPlotLiftDetailDTO {
}

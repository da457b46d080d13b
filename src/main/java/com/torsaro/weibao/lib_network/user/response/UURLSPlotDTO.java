package com.torsaro.weibao.lib_network.user.response;

/**
 * A plot with lifts that a property unit can register. No field is read in the app.
 */
public class UURLSPlotDTO {
}

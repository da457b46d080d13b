package com.torsaro.weibao.lib_network.ant.response;

/**
 * A lift of an urgent repair project. No field is read in the app.
 */
public class UrgentRepairProjectLiftBean {
}

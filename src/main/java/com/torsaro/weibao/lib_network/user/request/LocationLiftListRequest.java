package com.torsaro.weibao.lib_network.user.request;

/**
 * Body of the lift list by location. No field is set in the app.
 */
public class LocationLiftListRequest {
}

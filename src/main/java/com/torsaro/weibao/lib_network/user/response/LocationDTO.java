package com.torsaro.weibao.lib_network.user.response;

/**
 * A location with its lifts. No field is read in the app.
 */
public class LocationDTO {
}

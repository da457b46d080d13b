package com.torsaro.weibao.lib_network.user.request;

/**
 * Body that claims points. No field is set in the app.
 */
public class DrawFromServerRequest {
}

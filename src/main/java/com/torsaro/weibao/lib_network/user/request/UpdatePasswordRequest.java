package com.torsaro.weibao.lib_network.user.request;

/**
 * Body that resets the login password. No field is set in the app.
 */
public class UpdatePasswordRequest {
}

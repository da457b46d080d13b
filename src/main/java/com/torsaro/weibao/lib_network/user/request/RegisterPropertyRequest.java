package com.torsaro.weibao.lib_network.user.request;

/**
 * Body that registers a property unit. No field is set in the app.
 */
public class RegisterPropertyRequest {
}

package com.torsaro.weibao.lib_network.user.request;

/**
 * Body that checks the property unit registration SMS code. No field is set in the app.
 */
public class RegisterPropertyUnitValidateCheckRequest {
}

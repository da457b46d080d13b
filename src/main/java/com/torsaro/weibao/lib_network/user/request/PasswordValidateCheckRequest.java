package com.torsaro.weibao.lib_network.user.request;

/**
 * Body that checks the forgot-password SMS code. No field is set in the app.
 */
public class PasswordValidateCheckRequest {
}

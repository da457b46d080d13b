package com.torsaro.weibao.lib_network.user.request;

/**
 * Body that switches the user to another unit. No field is set in the app.
 */
public class SwitchUnitRequest {
}

package com.torsaro.weibao.lib_network.user.response;

/**
 * Result of binding an Alipay account. No field is read in the app.
 */
public class BindAliPayResponse {
}

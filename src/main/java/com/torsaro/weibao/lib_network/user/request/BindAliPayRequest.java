package com.torsaro.weibao.lib_network.user.request;

/**
 * Body that binds an Alipay account. No field is set in the app.
 */
public class BindAliPayRequest {
}

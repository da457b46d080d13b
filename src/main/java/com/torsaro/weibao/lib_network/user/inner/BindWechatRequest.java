package com.torsaro.weibao.lib_network.user.inner;

/**
 * Body that binds a WeChat account. No field is set in the app.
 */
public class BindWechatRequest {
}

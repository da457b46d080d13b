/*
 * Defines the handler that takes a WeChat login code with appId and appCode values.
 */
package com.torsaro.weibao.module_global.login.thirdpart.wechat

interface IWechatLoginCallback {
    fun loginWechat(code: String?, appId: String?, appCode: String?)
}

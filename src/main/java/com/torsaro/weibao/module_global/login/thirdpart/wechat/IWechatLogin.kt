/*
 * Declares a routable service for starting WeChat authorization, holding a login callback and
 * releasing it.
 */
package com.torsaro.weibao.module_global.login.thirdpart.wechat

import com.alibaba.android.arouter.facade.template.IProvider

interface IWechatLogin : IProvider {
    fun auth(appId: String?)

    var wechatLoginCallback: IWechatLoginCallback?

    fun onDestroy()
}

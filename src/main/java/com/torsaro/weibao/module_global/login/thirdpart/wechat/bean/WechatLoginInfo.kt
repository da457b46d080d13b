/*
 * Bundles a WeChat user's info with role type, role name and an optional uuid, as a Serializable
 * value.
 */
package com.torsaro.weibao.module_global.login.thirdpart.wechat.bean

import com.torsaro.weibao.lib_network.user.response.WechatUserInfo
import java.io.Serializable

data class WechatLoginInfo(val roleType:String?, val roleName:String?,
                           val wechatUuid:String? = null, val wechatUserInfo: WechatUserInfo): Serializable

/*
 * Implements the routed WeChat login service. init stores the Context, and auth lazily builds the
 * WeChat SDK API and then sends an authorization request with the snsapi_userinfo scope. Failures
 * are reported only as short Toasts. The callback is stored here and cleared by onDestroy, but
 * this class never invokes it.
 */
package com.torsaro.weibao.module_global.login.thirdpart.wechat

import android.content.Context
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@Route(path = "/global/wechatLoginService")
class WechatLoginManager : IWechatLogin {

    private var mContext: Context? = null


    private var api: IWXAPI? = null

    override var wechatLoginCallback: IWechatLoginCallback? = null

    override fun init(context: Context?) {
        mContext = context
    }

    /**
     * 进行微信授权请求
     */
    override fun auth(appId: String?) {

        // Only the first auth call creates and registers the API, so the appIds passed to later
        // calls are not used.
        if (api == null) {
            //        创建微信sdk的api
            api = WXAPIFactory.createWXAPI(mContext, appId,true)
            if (api?.isWXAppInstalled == false) {
                Toast.makeText(mContext, "微信未安装", Toast.LENGTH_SHORT).show()
            } else {
                if (api?.registerApp(appId) == false) {
                    Toast.makeText(mContext, "微信注册失败", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // 下面发送获取验证的消息
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "airtake_login_auth"

        if (api?.sendReq(req) == false) {
            Toast.makeText(mContext, "微信消息下发失败", Toast.LENGTH_SHORT).show()
        }
    }


    override fun onDestroy() {
        wechatLoginCallback = null
    }
}

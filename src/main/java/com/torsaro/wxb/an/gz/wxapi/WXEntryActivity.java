/*
 * Receives the WeChat SDK's result after a WeChat authorization and hands a successful login code
 * to the app's login module. onCreate and onNewIntent pass the incoming intent to the SDK, which
 * calls back onResp. onResp turns the error code into a message, shows a toast on failure, and
 * sends the auth code on to the login callback when the response is a successful login.
 */
package com.torsaro.wxb.an.gz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.lib_network.user.UserConstantsApi;
import com.torsaro.weibao.module_global.login.thirdpart.wechat.IWechatLogin;
import com.torsaro.wxb.an.gz.R;

/**
 * 微信登陆
 * 不支持跳转，微信登陆的通知只能在这类中获取到
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Compared with resp.getType(); only responses of this type are cast to SendAuth.Resp.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    private IWXAPI api;

    /**
     * Found through ARouter when the activity is built; onResp checks it and its callback for null
     * before use.
     */
    private IWechatLogin wechatLogin;

    public WXEntryActivity() {
        wechatLogin = ARouter.getInstance().navigation(IWechatLogin.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "", false);
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
        // A reused instance gets later WeChat results here, so they also reach onResp; setIntent
        // keeps getIntent() current.
        api.handleIntent(intent, this);
    }



    /**
     * WeChat requests are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int result = 0;

        // Each known code picks its own message, so ERR_USER_CANCEL shows the cancel text, and any
        // unlisted code shows the unknown text.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.wechat_errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.wechat_errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.wechat_errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.wechat_errcode_unsupported;
                break;
            default:
                result = R.string.wechat_errcode_unknown;
                break;
        }
        /**
         * 如果成功授权，一定会有一条resp的信息，包含有auth_code ,在resp里获取到code
         * 之后，通过wechatLogin.getWechatLoginCallback().loginWechat 进入实际调用login 接口
         */
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            Toast.makeText(this, getString(result), Toast.LENGTH_SHORT).show();
        }
        if (resp.getType() == RETURN_MSG_TYPE_LOGIN && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The type check above makes this cast match the response.
            final String code = ((SendAuth.Resp) resp).code;
            if (wechatLogin != null && wechatLogin.getWechatLoginCallback() != null) {
                wechatLogin.getWechatLoginCallback().loginWechat(code, UserConstantsApi.WECHAT_APPID, LocalCache.getAppCode());
            }

        }
        // Runs for every response, success or not, so the activity closes after one result.
        finish();
    }

}

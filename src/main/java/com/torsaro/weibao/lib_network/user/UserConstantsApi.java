package com.torsaro.weibao.lib_network.user;

import com.torsaro.weibao.lib_network.core.ServerManagerV2;

/**
 * WeChat app id and the third-party (WeChat) login URLs. The URLs are built on each call from the
 * configured server base URL, so they follow a server change; ServerManagerV2 must be initialised
 * first.
 */
public class UserConstantsApi {

    /**
     * WeChat open platform app id registered for the app. Placeholder: the real id is not in the
     * tree.
     */
    public static final String WECHAT_APPID = "wx0000000000000000";

    /**
     * Prefix of the WeChat login callback; callers append the app id, "/calllback/" and the state.
     */
    public static String ThirdPartLogin() {
        return ServerManagerV2.INS.getBaseUrl() + "auth-server/thirdPart/login/";
    }

    /**
     * Binds a WeChat account to a maintenance account.
     */
    public static String ThirdPartBind() {
        return ServerManagerV2.INS.getBaseUrl() + "auth-server/thirdPart/bind";
    }

    /**
     * Prefix of the WeChat unbind URL; callers append the WeChat union id.
     */
    public static String ThirdPartUnBind() {
        return ServerManagerV2.INS.getBaseUrl() + "auth-server/thirdPart/unbind/";
    }

    /**
     * Binds a WeChat account to a supervision (csdn) account.
     */
    public static String ThirdPartCsdnBind() {
        return ServerManagerV2.INS.getBaseUrl() + "csdn-lift-server/csdn/thirdPart/bind";
    }
}

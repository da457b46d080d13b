/*
 * Wraps a GetCsdnTokenResponse together with wechatUuid and a WechatUserInfo, and only stores and
 * returns them.
 */
package com.torsaro.weibao.lib_network.user.response;

public class LoginCsdnWechatResponse {

    /**
     * The explicit null equals Java's default, so a new instance reports no uuid until set.
     */
    private String wechatUuid = null;

    private GetCsdnTokenResponse data;
    private WechatUserInfo wechatUserInfo;

    public String getWechatUuid() {
        return wechatUuid;
    }

    public void setWechatUuid(String wechatUuid) {
        this.wechatUuid = wechatUuid;
    }

    public GetCsdnTokenResponse getData() {
        return data;
    }

    public void setData(GetCsdnTokenResponse data) {
        this.data = data;
    }

    public WechatUserInfo getWechatUserInfo() {
        return wechatUserInfo;
    }

    public void setWechatUserInfo(WechatUserInfo wechatUserInfo) {
        this.wechatUserInfo = wechatUserInfo;
    }
}

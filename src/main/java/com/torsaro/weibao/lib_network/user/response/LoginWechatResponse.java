/*
 * Has the same shape as LoginCsdnWechatResponse, except that data is a LoginUsingPOSTResponse.
 * wechatUuid, data and wechatUserInfo are only stored and returned.
 */
package com.torsaro.weibao.lib_network.user.response;

public class LoginWechatResponse {
    private String wechatUuid = null;

    /**
     * The type of this field is the only thing that separates this class from
     * LoginCsdnWechatResponse.
     */
    private LoginUsingPOSTResponse data;
    private WechatUserInfo wechatUserInfo;

    public String getWechatUuid() {
        return wechatUuid;
    }

    public void setWechatUuid(String wechatUuid) {
        this.wechatUuid = wechatUuid;
    }

    public LoginUsingPOSTResponse getData() {
        return data;
    }

    public void setData(LoginUsingPOSTResponse data) {
        this.data = data;
    }

    public WechatUserInfo getWechatUserInfo() {
        return wechatUserInfo;
    }

    public void setWechatUserInfo(WechatUserInfo wechatUserInfo) {
        this.wechatUserInfo = wechatUserInfo;
    }
}

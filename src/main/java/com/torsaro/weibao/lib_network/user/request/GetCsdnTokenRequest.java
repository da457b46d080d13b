/*
 * Carries login credentials to the token endpoint. The three-argument constructor leaves
 * wechatUuid null and the four-argument one sets it; the setters can change any field afterwards.
 */
package com.torsaro.weibao.lib_network.user.request;

/**
 * Supervision login body. loginType is null for a password login and 1 for an SMS code login;
 * wechatUuid is set only when binding a WeChat account.
 */
public class GetCsdnTokenRequest {

    private String username;
    private String password;
    /**
     * Boxed Integer so it can hold null, the password-login value in the class comment; a
     * primitive int would default to 0 instead.
     */
    private Integer loginType;
    private String wechatUuid;

    /**
     * Leaves wechatUuid null, for a login that binds no WeChat account.
     */
    public GetCsdnTokenRequest(String username, String password, Integer loginType) {
        this.username = username;
        this.password = password;
        this.loginType = loginType;
    }

    public GetCsdnTokenRequest(String username, String password, Integer loginType, String wechatUuid) {
        this.username = username;
        this.password = password;
        this.loginType = loginType;
        this.wechatUuid = wechatUuid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getLoginType() {
        return loginType;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    public String getWechatUuid() {
        return wechatUuid;
    }

    public void setWechatUuid(String wechatUuid) {
        this.wechatUuid = wechatUuid;
    }
}

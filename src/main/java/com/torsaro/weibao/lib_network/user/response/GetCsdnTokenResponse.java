package com.torsaro.weibao.lib_network.user.response;

/**
 * Supervision login result: token, user id (a number as text), account and display names, whether
 * the supervisor is a department admin, and the bound WeChat user if any.
 */
public class GetCsdnTokenResponse {

    private String token;
    private String userId;
    private String username;
    private String nickName;
    private WechatUserInfo wechatUserInfo;
    private boolean departmentAdmin;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public WechatUserInfo getWechatUserInfo() {
        return wechatUserInfo;
    }

    public void setWechatUserInfo(WechatUserInfo wechatUserInfo) {
        this.wechatUserInfo = wechatUserInfo;
    }

    public boolean isDepartmentAdmin() {
        return departmentAdmin;
    }
}

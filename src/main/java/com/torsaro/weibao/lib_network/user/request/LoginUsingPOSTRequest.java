/*
 * Bundles a username and password with two integer codes, loginApplication and loginType, plus an
 * optional wechatUuid. One of two constructors sets the values, and setters can change the first
 * four afterwards.
 */
package com.torsaro.weibao.lib_network.user.request;

public class LoginUsingPOSTRequest {
    private String username;
    private String password;
    private int loginApplication;
    private int loginType;
    private String wechatUuid;

    /**
     * Leaves wechatUuid null. The int codes are stored as given, with no range check.
     */
    public LoginUsingPOSTRequest(String username, String password, int loginApplication, int loginType) {
        this.username = username;
        this.password = password;
        this.loginApplication = loginApplication;
        this.loginType = loginType;
    }

    /**
     * Same as the four-argument form, but also records wechatUuid.
     */
    public LoginUsingPOSTRequest(String username, String password, int loginApplication, int loginType, String wechatUuid) {
        this.username = username;
        this.password = password;
        this.loginApplication = loginApplication;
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

    public int getLoginApplication() {
        return loginApplication;
    }

    public void setLoginApplication(int loginApplication) {
        this.loginApplication = loginApplication;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}

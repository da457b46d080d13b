/*
 * Holds the fields the maintenance login returns, filled through the setters or by
 * deserialization. The numbers and flags are primitives, so any of them the server omits reads as
 * 0 or false, never null.
 */
package com.torsaro.weibao.lib_network.user.response;

/**
 * Maintenance login result: token, user and unit, Tim push account, and account flags.
 */
public class LoginUsingPOSTResponse {

    private String token;
    /**
     * An int here, unlike the text userId of GetCsdnTokenResponse, the supervision login result.
     */
    private int userId;
    private String userCode;
    /**
     * Paired with timSig below; both are the Tim push values this login hands out and are read
     * together.
     */
    private String timAccount;
    private String timSig;
    private String msgId;
    /**
     * Primitive, so a missing value reads as false: a first login is reported only when the
     * response sends true.
     */
    private boolean initialLogin;
    private boolean realNameAuthentication;
    private String serviceTel;
    /**
     * Reads 0 when omitted, since it is an int; unitName names the same unit.
     */
    private int unitId;
    private String unitName;
    /**
     * Left null unless the response carries it.
     */
    private WechatUserInfo wechatUserInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getTimAccount() {
        return timAccount;
    }

    public void setTimAccount(String timAccount) {
        this.timAccount = timAccount;
    }

    public String getTimSig() {
        return timSig;
    }

    public void setTimSig(String timSig) {
        this.timSig = timSig;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public boolean isInitialLogin() {
        return initialLogin;
    }

    public void setInitialLogin(boolean initialLogin) {
        this.initialLogin = initialLogin;
    }

    public boolean isRealNameAuthentication() {
        return realNameAuthentication;
    }

    public void setRealNameAuthentication(boolean realNameAuthentication) {
        this.realNameAuthentication = realNameAuthentication;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public WechatUserInfo getWechatUserInfo() {
        return wechatUserInfo;
    }

    public void setWechatUserInfo(WechatUserInfo wechatUserInfo) {
        this.wechatUserInfo = wechatUserInfo;
    }
}

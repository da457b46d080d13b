package com.torsaro.weibao.lib_network.ant.response;

import java.io.Serializable;

/**
 * Accounts and address for a lift intercom voice call. wsUrl is the call server; when it is empty
 * the caller builds one from ip. sipUri is set for a lift whose intercom is a SIP video phone.
 * Serializable so it can travel in fragment arguments.
 */
public class IntercomInfo implements Serializable {

    private String ip;
    private String talkAccount;
    private String calledAccount;
    private String wsUrl;
    private String sipUri;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getTalkAccount() {
        return talkAccount;
    }

    public void setTalkAccount(String talkAccount) {
        this.talkAccount = talkAccount;
    }

    public String getCalledAccount() {
        return calledAccount;
    }

    public void setCalledAccount(String calledAccount) {
        this.calledAccount = calledAccount;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public String getSipUri() {
        return sipUri;
    }
}

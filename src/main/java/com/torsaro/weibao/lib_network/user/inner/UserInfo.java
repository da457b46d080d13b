/*
 * Wraps one int id, which reads as 0 when never set.
 */
package com.torsaro.weibao.lib_network.user.inner;

/**
 * The logged-in user's id.
 */
public class UserInfo {

    private int guid;

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }
}

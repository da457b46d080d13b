package com.torsaro.weibao.lib_network.user.request;

/**
 * Body that sets the logged-in user's login password; the password is sent as
 * Utils.encodePassword gives it, as at login.
 */
public class SetPasswordRequest {
    private String password;

    public SetPasswordRequest(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}

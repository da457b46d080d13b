package com.torsaro.weibao.lib_network.user.request;

/**
 * Body that resets the login password of the phone with its SMS code; the password is sent as
 * Utils.encodePassword gives it, as at login.
 */
public class UpdatePasswordRequest {
    private String mobilePhone;
    private String validateCode;
    private String password;

    public UpdatePasswordRequest(String mobilePhone, String validateCode, String password) {
        this.mobilePhone = mobilePhone;
        this.validateCode = validateCode;
        this.password = password;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getPassword() {
        return password;
    }
}

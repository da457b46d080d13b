package com.torsaro.weibao.lib_network.user.request;

/**
 * Body that checks the forgot-password SMS code sent to the phone.
 */
public class PasswordValidateCheckRequest {
    private String mobilePhone;
    private String validateCode;

    public PasswordValidateCheckRequest(String mobilePhone, String validateCode) {
        this.mobilePhone = mobilePhone;
        this.validateCode = validateCode;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getValidateCode() {
        return validateCode;
    }
}

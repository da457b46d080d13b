/*
 * Holds the two fields of a real-name check, set together by the constructor and changeable
 * through the setters.
 */
package com.torsaro.weibao.lib_network.user.request;

/**
 * Real-name verification body: ID card number and real name.
 */
public class IdCardAuthRequest {

    private String cardNo;
    private String realName;

    /**
     * Argument order is card number first, then name; swapping them still compiles but puts each
     * value in the other field.
     */
    public IdCardAuthRequest(String cardNo, String realName) {
        this.cardNo = cardNo;
        this.realName = realName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}

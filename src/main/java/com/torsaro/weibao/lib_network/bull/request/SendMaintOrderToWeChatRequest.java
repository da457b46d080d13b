package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request of BullService.sendMaintOrderToWeChat: the maintenance order number and the phone number
 * to send it to.
 */
public class SendMaintOrderToWeChatRequest {

    private String orderNo;
    private String phoneNumber;

    public SendMaintOrderToWeChatRequest(String orderNo, String phoneNumber) {
        this.orderNo = orderNo;
        this.phoneNumber = phoneNumber;
    }
}

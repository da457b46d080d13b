package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request of BullService.wbSignWy: the property side's signature on a maintenance order, with the
 * uploaded signature picture, the star score (0 to 5) and the evaluation text.
 */
public class WbSignWyRequest {

    private String orderNo;
    private String signUrl;
    private int star;
    private String evaluationDetail;

    public WbSignWyRequest(String orderNo, String signUrl, int star, String evaluationDetail) {
        this.orderNo = orderNo;
        this.signUrl = signUrl;
        this.star = star;
        this.evaluationDetail = evaluationDetail;
    }
}

package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

/**
 * Request body of BullService.batchConfirmOrder: the orders to pass and the approval they pass
 * (examType 1: the maintenance unit's).
 */
public class BatchConfirmOrderRequest {

    private List<String> orderNoList;
    private int examType;

    public BatchConfirmOrderRequest(List<String> orderNoList, int examType) {
        this.orderNoList = orderNoList;
        this.examType = examType;
    }
}

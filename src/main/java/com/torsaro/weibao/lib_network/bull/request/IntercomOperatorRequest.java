package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request body of BullService.saveIntercomOperator: a state of the worker's intercom call for an
 * alarm (1 started, 2 connected, 3 closed) and, on close, whether the call failed.
 */
public class IntercomOperatorRequest {

    private String errorNo;
    private int state;
    private boolean hasError;

    public IntercomOperatorRequest(String errorNo, int state, boolean hasError) {
        this.errorNo = errorNo;
        this.state = state;
        this.hasError = hasError;
    }
}

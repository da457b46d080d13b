package com.torsaro.weibao.lib_network.user.request;

/**
 * Sign-in body for an accident task: the task id and the sign status.
 */
public class SignCsdnAccidentRequest {

    private Integer id;
    private int signStatus;

    public SignCsdnAccidentRequest(Integer id, int signStatus) {
        this.id = id;
        this.signStatus = signStatus;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }
}

package com.torsaro.weibao.lib_network.pigeon.inner;

/**
 * The notice carried by a push message: the task id and the error (alarm) number it concerns.
 */
public class Notice {

    private String taskId;
    private String errorNo;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }
}

/*
 * Pairs a task id with the person it is assigned to. Both are strings, null until set, and the
 * class checks neither.
 */
package com.torsaro.weibao.lib_network.user.request;

public class SVReassignmentRequest {
    /**
     * 指派任务id
     */
    private String taskId;

    /**
     * 指派给用户名
     */
    private String handlerPersonId;

    public String getHandlerPersonId() {
        return handlerPersonId;
    }

    public void setHandlerPersonId(String handlerPersonId) {
        this.handlerPersonId = handlerPersonId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}

package com.torsaro.weibao.lib_network.ant.response;

/**
 * The id of the user's newest task, compared with the last one reminded of.
 */
public class NewTaskRemindResponse {

    private int taskId;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}

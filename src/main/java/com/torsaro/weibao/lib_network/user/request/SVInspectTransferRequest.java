/*
 * Names the task being transferred by its task number, and the receiving user by both account name
 * and display name. All three are strings that stay null until their setters run.
 */
package com.torsaro.weibao.lib_network.user.request;

public class SVInspectTransferRequest {
    /**
     * 接收转派的用户名
     */
    private String acceptUser;

    /**
     * 转派任务号
     */
    private String taskNo;

    /**
     * 接收人名称
     */
    private String acceptUserName;

    public String getAcceptUser() {
        return acceptUser;
    }

    public void setAcceptUser(String acceptUser) {
        this.acceptUser = acceptUser;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getAcceptUserName() {
        return acceptUserName;
    }

    public void setAcceptUserName(String acceptUserName) {
        this.acceptUserName = acceptUserName;
    }
}

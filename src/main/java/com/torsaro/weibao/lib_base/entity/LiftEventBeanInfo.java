package com.torsaro.weibao.lib_base.entity;

import java.io.Serializable;

/**
 * One lift event shown on the event video screens: its type code, the times it began and ended
 * ("yyyy-MM-dd HH:mm:ss"; endTime empty while it lasts), the lift's register code and the task id
 * of its video. Serializable so a screen can receive it in an Intent.
 */
public class LiftEventBeanInfo implements Serializable {

    private String eventType;
    private String happenTime;
    private String endTime;
    private String registerCode;
    private String taskId;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}

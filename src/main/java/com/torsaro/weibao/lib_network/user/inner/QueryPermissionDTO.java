/*
 * Groups account settings with two lists: permissions as PermissionEntity rows, the same type that
 * is stored as a Room entity, and roles by code. Every accessor passes values straight through, so
 * an absent list stays null and a returned list is the same object the DTO holds.
 */
package com.torsaro.weibao.lib_network.user.inner;

import java.util.List;

/**
 * The user's permissions and roles plus the account settings loaded after login.
 */
public class QueryPermissionDTO {

    private int videoState;
    private String watermarkId;
    /**
     * As a primitive boolean this reads false when absent, just as the int fields read 0.
     */
    private boolean departmentAdmin;
    private int msgScoreTaskStatus;
    private int unitDetailId;
    /**
     * PermissionEntity uses code as its primary key, so code is the field to match permissions by.
     */
    private List<PermissionEntity> permissions;
    private List<Role> roles;

    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    public String getWatermarkId() {
        return watermarkId;
    }

    public void setWatermarkId(String watermarkId) {
        this.watermarkId = watermarkId;
    }

    public boolean isDepartmentAdmin() {
        return departmentAdmin;
    }

    public void setDepartmentAdmin(boolean departmentAdmin) {
        this.departmentAdmin = departmentAdmin;
    }

    public int getMsgScoreTaskStatus() {
        return msgScoreTaskStatus;
    }

    public void setMsgScoreTaskStatus(int msgScoreTaskStatus) {
        this.msgScoreTaskStatus = msgScoreTaskStatus;
    }

    public int getUnitDetailId() {
        return unitDetailId;
    }

    public void setUnitDetailId(int unitDetailId) {
        this.unitDetailId = unitDetailId;
    }

    public List<PermissionEntity> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<PermissionEntity> permissions) {
        this.permissions = permissions;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }
}

package com.torsaro.weibao.lib_network.bull.inner;

/**
 * A worker's signature on a submitted maintenance order: the uploaded picture path and the
 * worker's id, name and phone.
 */
public class SignInfo {

    private String path;
    private Integer userId;
    private String userName;
    private String phone;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

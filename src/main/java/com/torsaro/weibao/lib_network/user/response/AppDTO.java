package com.torsaro.weibao.lib_network.user.response;

/**
 * A role (app) the user can log in as: code "1" maintenance, "2" supervision, and its name.
 * toString gives the name, which the role spinner shows.
 */
public class AppDTO {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

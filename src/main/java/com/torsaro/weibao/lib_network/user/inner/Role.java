package com.torsaro.weibao.lib_network.user.inner;

/**
 * One role of the user, by code.
 */
public class Role {

    private String roleCode;

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }
}

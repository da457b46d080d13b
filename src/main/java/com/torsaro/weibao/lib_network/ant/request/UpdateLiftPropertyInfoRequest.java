/*
 * Mutable body that AntService.updateLiftPropertyInfo posts to
 * ant-server/lift/updateLiftPropertyInfo, filled through the setters before the call.
 */
package com.torsaro.weibao.lib_network.ant.request;

/**
 * Body that changes the use unit contact name and phone collected for one lift, by register code.
 */
public class UpdateLiftPropertyInfoRequest {

    /**
     * The register code picks the lift whose contact is changed.
     */
    private String registerCode;
    /**
     * Name and phone are plain strings with no format check here; a field left unset stays null in
     * the body.
     */
    private String useUnitContacterCollect;
    private String useUnitTelephoneCollect;

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getUseUnitContacterCollect() {
        return useUnitContacterCollect;
    }

    public void setUseUnitContacterCollect(String useUnitContacterCollect) {
        this.useUnitContacterCollect = useUnitContacterCollect;
    }

    public String getUseUnitTelephoneCollect() {
        return useUnitTelephoneCollect;
    }

    public void setUseUnitTelephoneCollect(String useUnitTelephoneCollect) {
        this.useUnitTelephoneCollect = useUnitTelephoneCollect;
    }
}

/*
 * Holds the information shown when a supplementary maintenance record is started: the lift and its
 * register code, user unit contacts, a claimed flag and details of the last maintenance. It
 * implements Serializable but declares no serialVersionUID. The JVM therefore derives one from the
 * class structure, and adding or changing a field makes older serialized copies fail to
 * deserialize.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.io.Serializable;

/**
 * @description 开始补充单据时所需信息
 */
public class StartPatchMaintResponse implements Serializable {

    private String locationLiftName;
    private String registerCode;
    private String useUnitName;
    private String useUnitContacter;
    private String useUnitPhone;
    /**
     * claimed is a boxed Integer, so it can be null when the value is absent. Assigning
     * getClaimed() to an int, or comparing it with ==, unboxes it and throws NullPointerException
     * on null.
     */
    private Integer claimed;
    private String lastMaintUnitName;
    /**
     * lastTime is kept as a raw string, and no date format is parsed or checked here.
     */
    private String lastTime;
    private String lastMaintTypeName;

    public String getLocationLiftName() {
        return locationLiftName;
    }

    public void setLocationLiftName(String locationLiftName) {
        this.locationLiftName = locationLiftName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public String getUseUnitContacter() {
        return useUnitContacter;
    }

    public void setUseUnitContacter(String useUnitContacter) {
        this.useUnitContacter = useUnitContacter;
    }

    public String getUseUnitPhone() {
        return useUnitPhone;
    }

    public void setUseUnitPhone(String useUnitPhone) {
        this.useUnitPhone = useUnitPhone;
    }

    public Integer getClaimed() {
        return claimed;
    }

    public void setClaimed(Integer claimed) {
        this.claimed = claimed;
    }

    public String getLastMaintUnitName() {
        return lastMaintUnitName;
    }

    public void setLastMaintUnitName(String lastMaintUnitName) {
        this.lastMaintUnitName = lastMaintUnitName;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastMaintTypeName() {
        return lastMaintTypeName;
    }

    public void setLastMaintTypeName(String lastMaintTypeName) {
        this.lastMaintTypeName = lastMaintTypeName;
    }
}

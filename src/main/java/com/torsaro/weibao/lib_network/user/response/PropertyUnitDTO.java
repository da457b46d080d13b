/*
 * Plain holder of a unit's id and name, read and written through getters and setters.
 */
package com.torsaro.weibao.lib_network.user.response;

/**
 * A property (use) unit: its id and name.
 */
public class PropertyUnitDTO {

    /**
     * Boxed, so it is null rather than 0 when no id has been set.
     */
    private Integer unitId;
    private String unitName;

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}

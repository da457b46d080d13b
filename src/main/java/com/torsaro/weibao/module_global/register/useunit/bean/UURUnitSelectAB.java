package com.torsaro.weibao.module_global.register.useunit.bean;

import java.io.Serializable;

/**
 * One use unit in the unit picker: its id and name. Serializable, as the picker returns it in an
 * Intent extra.
 */
public class UURUnitSelectAB implements Serializable {

    private Integer unitId;
    private String unitName;

    public UURUnitSelectAB(Integer unitId, String unitName) {
        this.unitId = unitId;
        this.unitName = unitName;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }
}

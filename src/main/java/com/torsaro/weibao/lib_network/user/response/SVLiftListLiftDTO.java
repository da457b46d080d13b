/*
 * Holds the display fields for one lift row, the item type used by both the grouped list and the
 * search list.
 */
package com.torsaro.weibao.lib_network.user.response;

public class SVLiftListLiftDTO {

    private String registerCode;
    private String innerNo;
    /**
     * locationName and useUnitName start as empty strings, so their getters return an empty string
     * rather than null unless a setter is given null. registerCode and innerNo have no initializer
     * and return null until set.
     */
    private String locationName = "";
    private String useUnitName = "";

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getInnerNo() {
        return innerNo;
    }

    public void setInnerNo(String innerNo) {
        this.innerNo = innerNo;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }
}

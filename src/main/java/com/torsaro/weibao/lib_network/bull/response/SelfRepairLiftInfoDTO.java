/*
 * Holds four text fields of a lift with plain getters and setters and no checks, so each may be
 * null until set. SelfRepairOrderDetailDTO extends this class, so these fields also form the lift
 * part of an order detail.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * Lift information for a self-repair order, returned by BullService.getSelfRepairLiftInfo.
 */
public class SelfRepairLiftInfoDTO {

    /**
     * Changing a field here also changes SelfRepairOrderDetailDTO.
     */
    private String registerCode;
    private String plotName;
    private String liftName;
    private String useUnitName;

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }
}

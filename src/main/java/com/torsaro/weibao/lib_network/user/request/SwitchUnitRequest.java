package com.torsaro.weibao.lib_network.user.request;

/**
 * Body of UserService.switchUnit: the unit the user acts for from now on.
 */
public class SwitchUnitRequest {

    private int unitId;

    public SwitchUnitRequest(int unitId) {
        this.unitId = unitId;
    }
}

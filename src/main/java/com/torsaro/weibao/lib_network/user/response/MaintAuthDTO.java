package com.torsaro.weibao.lib_network.user.response;

/**
 * The user's maintenance qualification: maintEnable 1 may maintain, needUpdate 1 means the
 * certificate needs updating.
 */
public class MaintAuthDTO {

    private int maintEnable;
    private int needUpdate;

    public int getMaintEnable() {
        return maintEnable;
    }

    public void setMaintEnable(int maintEnable) {
        this.maintEnable = maintEnable;
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }
}

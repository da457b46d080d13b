package com.torsaro.weibao.lib_base.entity;

import java.io.Serializable;

/**
 * The lift a video or voice talk is opened for: its id (-1 when unknown), plot name, lift name and
 * register code. Serializable so the talk screen can receive it in an Intent.
 */
public class LiftVideoAudioBean implements Serializable {

    private int liftId;
    private String plotName;
    private String liftName;
    private String registerCode;

    public LiftVideoAudioBean(int liftId, String plotName, String liftName, String registerCode) {
        this.liftId = liftId;
        this.plotName = plotName;
        this.liftName = liftName;
        this.registerCode = registerCode;
    }

    public int getLiftId() {
        return liftId;
    }

    public String getPlotName() {
        return plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    public String getRegisterCode() {
        return registerCode;
    }
}

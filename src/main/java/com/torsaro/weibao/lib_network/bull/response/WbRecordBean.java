/*
 * Records one maintenance entry as a type name and an end time, both strings. It is Serializable,
 * so it can be passed as a serialized extra.
 */
package com.torsaro.weibao.lib_network.bull.response;

import java.io.Serializable;

public class WbRecordBean implements Serializable {

    /**
     * This is the only constructor, so there is no no-argument constructor; any code that needs
     * one to create instances cannot build this class.
     */
    public WbRecordBean(String maintTypeName, String endTime) {
        this.maintTypeName = maintTypeName;
        this.endTime = endTime;
    }

    private String maintTypeName;
    private String endTime;

    public String getMaintTypeName() {
        return maintTypeName;
    }

    public void setMaintTypeName(String maintTypeName) {
        this.maintTypeName = maintTypeName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

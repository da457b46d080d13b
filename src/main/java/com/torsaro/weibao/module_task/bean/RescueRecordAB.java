package com.torsaro.weibao.module_task.bean;

/**
 * One row of a lift's rescue records: happen time, the rescuers ("name phone" per line), state
 * and fault sub-type.
 */
public class RescueRecordAB {

    private final String happenTime;
    private final String rescuePersonNames;
    private final String statusName;
    private final String subErrorTypeName;

    public RescueRecordAB(String happenTime, String rescuePersonNames, String statusName, String subErrorTypeName) {
        this.happenTime = happenTime;
        this.rescuePersonNames = rescuePersonNames;
        this.statusName = statusName;
        this.subErrorTypeName = subErrorTypeName;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public String getRescuePersonNames() {
        return rescuePersonNames;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getSubErrorTypeName() {
        return subErrorTypeName;
    }
}

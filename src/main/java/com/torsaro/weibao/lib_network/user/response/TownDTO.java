/*
 * Plain mutable bean with no constructor logic or checks, so every field stays null until its
 * setter runs.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

/**
 * A town with its lift count and the statistics of its streets.
 */
public class TownDTO {

    private String townCode;
    private String townName;
    /**
     * Boxed Integer, so an unset count is null rather than zero, and unboxing it throws
     * NullPointerException.
     */
    private Integer townLiftCount;
    /**
     * The getter hands back, and the setter keeps, the very list object given, so changes made
     * through either reference are shared.
     */
    private List<StreetDTO> streetLiftStatistics;

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public Integer getTownLiftCount() {
        return townLiftCount;
    }

    public void setTownLiftCount(Integer townLiftCount) {
        this.townLiftCount = townLiftCount;
    }

    public List<StreetDTO> getStreetLiftStatistics() {
        return streetLiftStatistics;
    }

    public void setStreetLiftStatistics(List<StreetDTO> streetLiftStatistics) {
        this.streetLiftStatistics = streetLiftStatistics;
    }
}

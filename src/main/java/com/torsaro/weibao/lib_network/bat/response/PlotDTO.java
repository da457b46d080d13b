package com.torsaro.weibao.lib_network.bat.response;

/**
 * A residential plot: its id and name. plotId is null when the server leaves it out.
 */
public class PlotDTO {

    private Integer plotId;
    private String plotName;

    public Integer getPlotId() {
        return plotId;
    }

    public void setPlotId(Integer plotId) {
        this.plotId = plotId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }
}

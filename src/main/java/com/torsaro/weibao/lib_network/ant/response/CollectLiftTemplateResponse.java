package com.torsaro.weibao.lib_network.ant.response;

import java.util.List;

/**
 * A new collection report to fill: the lift, when the collection started, and the template groups
 * with the values known so far.
 */
public class CollectLiftTemplateResponse {

    private Integer liftId;
    private String startTime;
    private List<CollectTemplateGroupDTO> dynamicContent;

    public Integer getLiftId() {
        return liftId;
    }

    public void setLiftId(Integer liftId) {
        this.liftId = liftId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<CollectTemplateGroupDTO> getDynamicContent() {
        return dynamicContent;
    }

    public void setDynamicContent(List<CollectTemplateGroupDTO> dynamicContent) {
        this.dynamicContent = dynamicContent;
    }
}

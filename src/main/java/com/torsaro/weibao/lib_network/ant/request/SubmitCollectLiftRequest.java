package com.torsaro.weibao.lib_network.ant.request;

import com.torsaro.weibao.lib_network.ant.response.CollectTemplateGroupDTO;

import java.util.List;

/**
 * Body of a filled collection report: the lift, when the collection started, and the groups with
 * each field's property and value.
 */
public class SubmitCollectLiftRequest {

    private Integer liftId;
    private String startTime;
    private List<CollectTemplateGroupDTO> dynamicContent;

    public SubmitCollectLiftRequest(Integer liftId, String startTime, List<CollectTemplateGroupDTO> dynamicContent) {
        this.liftId = liftId;
        this.startTime = startTime;
        this.dynamicContent = dynamicContent;
    }

    public Integer getLiftId() {
        return liftId;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<CollectTemplateGroupDTO> getDynamicContent() {
        return dynamicContent;
    }
}

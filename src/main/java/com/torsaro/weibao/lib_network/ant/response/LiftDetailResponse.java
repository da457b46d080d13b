package com.torsaro.weibao.lib_network.ant.response;

import java.util.List;

/**
 * A collect report: the fixed status, submit and audit info plus the template groups with their
 * values.
 */
public class LiftDetailResponse {

    private LiftDetailResponseFixedInfo fixedInfo;
    private List<CollectTemplateGroupDTO> dynamicContent;

    public LiftDetailResponseFixedInfo getFixedInfo() {
        return fixedInfo;
    }

    public void setFixedInfo(LiftDetailResponseFixedInfo fixedInfo) {
        this.fixedInfo = fixedInfo;
    }

    public List<CollectTemplateGroupDTO> getDynamicContent() {
        return dynamicContent;
    }

    public void setDynamicContent(List<CollectTemplateGroupDTO> dynamicContent) {
        this.dynamicContent = dynamicContent;
    }
}

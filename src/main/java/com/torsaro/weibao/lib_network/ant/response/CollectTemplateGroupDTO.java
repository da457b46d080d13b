/*
 * Group type in the dynamicContent lists of CollectLiftTemplateResponse, LiftDetailResponse and
 * SubmitCollectLiftRequest, so a group read from a template or report can be sent back in a
 * submission.
 */
package com.torsaro.weibao.lib_network.ant.response;

import java.util.List;

/**
 * One group of a collect report template: id, name, order and its fields.
 */
public class CollectTemplateGroupDTO {

    /**
     * The group's fields; this list is null when the server leaves it out, so check it before
     * iterating.
     */
    private List<CollectTemplateDetailDTO> collectTemplateDetailDTOList;
    private Integer groupId;
    private String groupName;
    private Integer dorder;

    public List<CollectTemplateDetailDTO> getCollectTemplateDetailDTOList() {
        return collectTemplateDetailDTOList;
    }

    public void setCollectTemplateDetailDTOList(List<CollectTemplateDetailDTO> collectTemplateDetailDTOList) {
        this.collectTemplateDetailDTOList = collectTemplateDetailDTOList;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getDorder() {
        return dorder;
    }

    public void setDorder(Integer dorder) {
        this.dorder = dorder;
    }
}

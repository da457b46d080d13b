package com.torsaro.weibao.lib_network.bull.response;

import com.torsaro.weibao.lib_network.bull.request.SelfRepairMediaDTO;

import java.util.List;

/**
 * Detail of a self-repair order, returned by BullService.getSelfRepairOrderDetail: the lift (the
 * fields of SelfRepairLiftInfoDTO), the order number, the problem as reported, the state, when it
 * was created, the names of the workers who handle it and the photos.
 */
public class SelfRepairOrderDetailDTO extends SelfRepairLiftInfoDTO {

    private String orderNo;
    private String problemDesc;
    private String statusName;
    private String createTime;
    private List<String> userNameList;
    private List<SelfRepairMediaDTO> repairDataDTOList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getUserNameList() {
        return userNameList;
    }

    public void setUserNameList(List<String> userNameList) {
        this.userNameList = userNameList;
    }

    public List<SelfRepairMediaDTO> getRepairDataDTOList() {
        return repairDataDTOList;
    }

    public void setRepairDataDTOList(List<SelfRepairMediaDTO> repairDataDTOList) {
        this.repairDataDTOList = repairDataDTOList;
    }
}

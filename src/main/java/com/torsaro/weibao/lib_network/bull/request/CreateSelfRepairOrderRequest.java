package com.torsaro.weibao.lib_network.bull.request;

import java.util.List;

/**
 * Request of BullService.createSelfRepairOrder: the problem description, the lift's register code,
 * the uploaded media and the ids of the users who handle the repair.
 */
public class CreateSelfRepairOrderRequest {

    private String problemDesc;
    private String registerCode;
    private List<SelfRepairMediaDTO> repairDataDTOList;
    private List<Integer> userIdList;

    public CreateSelfRepairOrderRequest(String problemDesc, String registerCode, List<SelfRepairMediaDTO> repairDataDTOList, List<Integer> userIdList) {
        this.problemDesc = problemDesc;
        this.registerCode = registerCode;
        this.repairDataDTOList = repairDataDTOList;
        this.userIdList = userIdList;
    }

    public List<Integer> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<Integer> userIdList) {
        this.userIdList = userIdList;
    }

    public void setRepairDataDTOList(List<SelfRepairMediaDTO> repairDataDTOList) {
        this.repairDataDTOList = repairDataDTOList;
    }
}

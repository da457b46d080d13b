/*
 * Holds one page of lift task results: a PageInfoDTO with the paging details and the list of
 * SVLiftFaultDTO records on that page. Both fields are stored and returned unchanged.
 */
package com.torsaro.weibao.lib_network.user.response;

import com.torsaro.weibao.lib_network.core.PageInfoDTO;

import java.util.List;

/**
 * 困梯任务分页查询DTO
 */
public class SVLiftFaultPagerDTO {
    /**
     * 分页信息
     */
    private PageInfoDTO pageInfo;
    /**
     * 分页结果
     */
    private List<SVLiftFaultDTO> result;

    public PageInfoDTO getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoDTO pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<SVLiftFaultDTO> getResult() {
        return result;
    }

    public void setResult(List<SVLiftFaultDTO> result) {
        this.result = result;
    }
}

/*
 * One page of lift listings grouped by use unit. pageInfo carries the paging data and result holds
 * the groups, each an SVLiftListLocationDTO wrapping its own lifts. Both fields stay null until
 * set.
 */
package com.torsaro.weibao.lib_network.user.response;

import com.torsaro.weibao.lib_network.core.PageInfoDTO;

import java.util.List;

public class SVLiftListDTO {

    private PageInfoDTO pageInfo;
    private List<SVLiftListLocationDTO> result;

    public PageInfoDTO getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoDTO pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<SVLiftListLocationDTO> getResult() {
        return result;
    }

    public void setResult(List<SVLiftListLocationDTO> result) {
        this.result = result;
    }
}

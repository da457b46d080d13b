/*
 * One page of search results. pageInfo carries the paging data and result is a flat list of
 * SVLiftListLiftDTO, the same item type the grouped listing nests inside SVLiftListLocationDTO.
 */
package com.torsaro.weibao.lib_network.user.response;

import com.torsaro.weibao.lib_network.core.PageInfoDTO;

import java.util.List;

public class SVLiftListSearchDTO {

    private PageInfoDTO pageInfo;
    private List<SVLiftListLiftDTO> result;

    public PageInfoDTO getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoDTO pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<SVLiftListLiftDTO> getResult() {
        return result;
    }

    public void setResult(List<SVLiftListLiftDTO> result) {
        this.result = result;
    }

}

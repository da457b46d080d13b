/*
 * Same layout as SVCheckRecordRemindPagerDTO, but the result list holds SVLiftInspectDTO entries.
 * pageInfo and result stay null until set.
 */
package com.torsaro.weibao.lib_network.user.response;

import com.torsaro.weibao.lib_network.core.PageInfoDTO;

import java.util.List;

public class SVInspectPagerDTO {
    public PageInfoDTO getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoDTO pageInfo) {

        this.pageInfo = pageInfo;
    }

    private PageInfoDTO pageInfo;

    public List<SVLiftInspectDTO> getResult() {
        return result;
    }

    public void setResult(List<SVLiftInspectDTO> result) {
        this.result = result;
    }

    private List<SVLiftInspectDTO> result;
}

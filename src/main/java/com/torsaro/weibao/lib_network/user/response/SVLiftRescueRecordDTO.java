/*
 * One page of rescue records. pageInfo carries the paging data and result holds the
 * SVLiftResuceRecordDTO entries. Both fields are null until set.
 */
package com.torsaro.weibao.lib_network.user.response;

import com.torsaro.weibao.lib_network.core.PageInfoDTO;

import java.util.List;

public class SVLiftRescueRecordDTO {

    private PageInfoDTO pageInfo;
    private List<SVLiftResuceRecordDTO> result;

    public PageInfoDTO getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoDTO pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<SVLiftResuceRecordDTO> getResult() {
        return result;
    }

    public void setResult(List<SVLiftResuceRecordDTO> result) {
        this.result = result;
    }
}

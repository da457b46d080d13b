/*
 * Holds one page of SVLiftCheckDTO results next to a PageInfoDTO. The fields are declared after
 * their accessors, which Java permits, and both stay null until set.
 */
package com.torsaro.weibao.lib_network.user.response;

import com.torsaro.weibao.lib_network.core.PageInfoDTO;

import java.util.List;

public class SVCheckRecordRemindPagerDTO {
    public PageInfoDTO getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoDTO pageInfo) {

        this.pageInfo = pageInfo;
    }

    private PageInfoDTO pageInfo;

    public List<SVLiftCheckDTO> getResult() {
        return result;
    }

    public void setResult(List<SVLiftCheckDTO> result) {
        this.result = result;
    }

    private List<SVLiftCheckDTO> result;
}

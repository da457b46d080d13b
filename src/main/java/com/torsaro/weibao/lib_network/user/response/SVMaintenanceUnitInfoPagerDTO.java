/*
 * One page of maintenance unit info. pageInfo carries the paging data and result holds the
 * SVMaintenanceUnitInfoDTO entries, both null until set.
 */
package com.torsaro.weibao.lib_network.user.response;

import com.torsaro.weibao.lib_network.core.PageInfoDTO;

import java.util.List;

public class SVMaintenanceUnitInfoPagerDTO {

    private PageInfoDTO pageInfo;
    private List<SVMaintenanceUnitInfoDTO> result;

    public PageInfoDTO getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoDTO pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<SVMaintenanceUnitInfoDTO> getResult() {
        return result;
    }

    public void setResult(List<SVMaintenanceUnitInfoDTO> result) {
        this.result = result;
    }
}

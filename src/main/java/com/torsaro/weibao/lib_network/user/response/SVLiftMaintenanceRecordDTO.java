/*
 * One page of maintenance records. pageInfo carries the paging data and result holds the
 * SVMaintenanceRecordDTO entries. Both stay null until set, so result needs a null check before
 * iteration.
 */
package com.torsaro.weibao.lib_network.user.response;

import com.torsaro.weibao.lib_network.core.PageInfoDTO;

import java.util.List;

public class SVLiftMaintenanceRecordDTO {

    private PageInfoDTO pageInfo;
    private List<SVMaintenanceRecordDTO> result;

    public PageInfoDTO getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoDTO pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<SVMaintenanceRecordDTO> getResult() {
        return result;
    }

    public void setResult(List<SVMaintenanceRecordDTO> result) {
        this.result = result;
    }
}

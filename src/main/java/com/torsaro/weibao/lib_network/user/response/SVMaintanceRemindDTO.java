/*
 * Wraps a list of TownDTO entries in result, with no paging info. The list is null until set.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

public class SVMaintanceRemindDTO {

    private List<TownDTO> result;

    public List<TownDTO> getResult() {
        return result;
    }

    public void setResult(List<TownDTO> result) {
        this.result = result;
    }
}

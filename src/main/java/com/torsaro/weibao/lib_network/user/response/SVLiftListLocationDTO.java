/*
 * Groups lifts under one use unit name, with a count and the list of SVLiftListLiftDTO items.
 */
package com.torsaro.weibao.lib_network.user.response;

import java.util.List;

public class SVLiftListLocationDTO {

    private String useUnitName;
    /**
     * A primitive int that defaults to 0 and is set on its own. Nothing ties it to
     * liftList.size(), so a group can report 3 while its list holds 2 items.
     */
    private int liftCount;
    private List<SVLiftListLiftDTO> liftList;

    public String getUseUnitName() {
        return useUnitName;
    }

    public void setUseUnitName(String useUnitName) {
        this.useUnitName = useUnitName;
    }

    public int getLiftCount() {
        return liftCount;
    }

    public void setLiftCount(int liftCount) {
        this.liftCount = liftCount;
    }

    public List<SVLiftListLiftDTO> getLiftList() {
        return liftList;
    }

    public void setLiftList(List<SVLiftListLiftDTO> liftList) {
        this.liftList = liftList;
    }
}

package com.torsaro.weibao.lib_network.user.response;

import java.util.ArrayList;
import java.util.List;

/**
 * A street with its lift count and the records loaded for it. dataList starts empty and is filled
 * later with the street's records.
 */
public class StreetDTO {

    private String streetCode;
    private String streetName;
    private Integer streetLiftCount;
    private List<?> dataList = new ArrayList<>();

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public Integer getStreetLiftCount() {
        return streetLiftCount;
    }

    public void setStreetLiftCount(Integer streetLiftCount) {
        this.streetLiftCount = streetLiftCount;
    }

    public List<?> getDataList() {
        return dataList;
    }

    public void setDataList(List<?> dataList) {
        this.dataList = dataList;
    }
}

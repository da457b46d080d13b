package com.torsaro.weibao.lib_network.bull.response;

import com.torsaro.weibao.lib_network.bat.inner.Pager;
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder;

import java.util.List;

/**
 * One page of the worker's maintenance orders of a day (BullService.getMaintOrderPageList), with
 * the count of the day's orders in each status; the first status (code null) counts them all.
 */
public class MaintOrderPageListResponse extends Pager<CommonOrder> {

    private List<StatusNum> statusList;

    public List<StatusNum> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<StatusNum> statusList) {
        this.statusList = statusList;
    }

    /** An order status code (MaintOrderState), its name and the number of orders in it. */
    public static class StatusNum {
        private String status;
        private String statusName;
        private int num;

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getNum() {
            return num;
        }
    }
}

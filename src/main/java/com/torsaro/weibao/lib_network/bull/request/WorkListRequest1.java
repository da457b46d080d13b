package com.torsaro.weibao.lib_network.bull.request;

/**
 * Request body of BullService.workList: which list of the task tab (1 the worker's to-do, 2 the
 * unit's orders that need attention), the page and an optional keyword.
 */
public class WorkListRequest1 {

    private int type;
    private int index;
    private int pageSize;
    private String keyword;

    public WorkListRequest1(int type, int index, int pageSize, String keyword) {
        this.type = type;
        this.index = index;
        this.pageSize = pageSize;
        this.keyword = keyword;
    }
}

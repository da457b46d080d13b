package com.torsaro.weibao.lib_network.bull.inner;

import java.util.List;

/**
 * One page of lift orders (BullService.workList and getMaintLiftPageList): the page index the
 * server answered and the orders of that page.
 */
public class WorkerListData {

    private int index;
    private List<CommonOrder> list;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<CommonOrder> getList() {
        return list;
    }

    public void setList(List<CommonOrder> list) {
        this.list = list;
    }
}

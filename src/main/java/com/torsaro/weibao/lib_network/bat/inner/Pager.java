package com.torsaro.weibao.lib_network.bat.inner;

import java.util.List;

/**
 * One page of a list: index is the 1-based page number, size the page size, total the count of
 * all records. The boxed fields stay null when the server leaves them out.
 */
public class Pager<T> {

    private Integer index;
    private Integer size;
    private Integer total;
    private List<T> list;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}

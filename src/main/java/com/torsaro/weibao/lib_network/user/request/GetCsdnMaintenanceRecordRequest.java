/*
 * Mutable request body naming a lift and the page of its maintenance records to fetch; callers
 * fill it through the setters before it is sent.
 */
package com.torsaro.weibao.lib_network.user.request;

/**
 * Body of one page of a lift's maintenance records, by register code.
 */
public class GetCsdnMaintenanceRecordRequest {

    private String registerCode;
    /**
     * Both paging ints stay 0 until their setters are called, so a body sent without setPageIndex
     * and setPageSize asks for index 0 and size 0.
     */
    private int pageIndex;
    private int pageSize;

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

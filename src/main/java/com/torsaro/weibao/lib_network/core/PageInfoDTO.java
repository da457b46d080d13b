/*
 * Paging fields held as public mutable fields with no logic; they default to zero and false.
 */
package com.torsaro.weibao.lib_network.core;

public class PageInfoDTO {
    public int pageSize;
    public int pageIndex;
    public int pagesAmount;
    public int recordAmount;
    public int recordTotalAmount;
    public boolean isLastPage;
    public boolean isFirstPage;
}

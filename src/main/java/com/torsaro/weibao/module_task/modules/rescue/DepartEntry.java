package com.torsaro.weibao.module_task.modules.rescue;

/**
 * The locally stored departure type of a rescue order.
 */
public class DepartEntry {

    private String orderId;
    private int departType;

    public DepartEntry(String orderId, int departType) {
        this.orderId = orderId;
        this.departType = departType;
    }

    public int getDepartType() {
        return departType;
    }
}

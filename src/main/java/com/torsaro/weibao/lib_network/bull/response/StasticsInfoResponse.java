/*
 * Holds three summary counts as primitive ints. When a value is never set it reads as 0, so an
 * absent count cannot be told apart from a real zero.
 */
package com.torsaro.weibao.lib_network.bull.response;

public class StasticsInfoResponse {
    private int unDealNum;
    private int attendNum;
    private int todayMaintNum;

    public int getUnDealNum() {
        return unDealNum;
    }

    public void setUnDealNum(int unDealNum) {
        this.unDealNum = unDealNum;
    }

    public int getAttendNum() {
        return attendNum;
    }

    public void setAttendNum(int attendNum) {
        this.attendNum = attendNum;
    }

    public int getTodayMaintNum() {
        return todayMaintNum;
    }

    public void setTodayMaintNum(int todayMaintNum) {
        this.todayMaintNum = todayMaintNum;
    }
}

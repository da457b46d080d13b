package com.torsaro.weibao.lib_network.bull.response;

import java.util.List;

/**
 * Lift shake information of an alarm, returned by BullService.getLiftShake: the floors where the
 * lift shook; errorInfo holds the related fault.
 */
public class LiftShakeBean {

    private ErrorInfo errorInfo;
    private List<FloorInfo> floorList;

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Fault information of the shake event. issueNo is the number of the related repair issue.
     */
    public List<FloorInfo> getFloorList() {
        return floorList;
    }

    /**
     * One floor where the lift shook, with the number of shakes there.
     */
    public static class FloorInfo {

        private String floor;
        private int shakeCount;

        public String getFloor() {
            return floor;
        }

        public int getShakeCount() {
            return shakeCount;
        }
    }

    public static class ErrorInfo {

        private String issueNo;

        public String getIssueNo() {
            return issueNo;
        }

        public void setIssueNo(String issueNo) {
            this.issueNo = issueNo;
        }
    }
}

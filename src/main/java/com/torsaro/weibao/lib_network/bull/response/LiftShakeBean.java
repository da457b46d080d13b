package com.torsaro.weibao.lib_network.bull.response;

/**
 * Lift shake information of an alarm, returned by BullService.getLiftShake. errorInfo holds the
 * related fault.
 */
public class LiftShakeBean {

    private ErrorInfo errorInfo;

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Fault information of the shake event. issueNo is the number of the related repair issue.
     */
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

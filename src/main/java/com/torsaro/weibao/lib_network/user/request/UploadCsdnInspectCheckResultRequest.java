package com.torsaro.weibao.lib_network.user.request;

/**
 * Upload body of an inspection check result: the task number and the result.
 */
public class UploadCsdnInspectCheckResultRequest {

    private String taskNo;
    private UploadCsdnInspectCheckResultDTO checkResult;

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public UploadCsdnInspectCheckResultDTO getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(UploadCsdnInspectCheckResultDTO checkResult) {
        this.checkResult = checkResult;
    }
}

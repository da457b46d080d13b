package com.torsaro.weibao.lib_network.user.request;

import java.io.Serializable;

/**
 * One uploaded file of an inspection check result: its name and URL. Serializable because
 * SVLiftCheckDTO, which travels in an Intent, holds lists of it.
 */
public class UploadCsdnInspectCheckResultReportDTO implements Serializable {

    private String fileName;
    private String fileUrl;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}

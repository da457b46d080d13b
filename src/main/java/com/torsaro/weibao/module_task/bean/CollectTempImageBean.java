package com.torsaro.weibao.module_task.bean;

/**
 * One image of a form or record: a local file path (type 0) or a remote url (any other type).
 * The optional fourth constructor value is a flag the callers pass: 1 for an image just taken on
 * the device, 0 for one that came from the server.
 */
public class CollectTempImageBean {

    private String localPath;
    private String url;
    private int type;
    private int flag;

    public CollectTempImageBean(String localPath, String url, int type) {
        this.localPath = localPath;
        this.url = url;
        this.type = type;
    }

    public CollectTempImageBean(String localPath, String url, int type, int flag) {
        this.localPath = localPath;
        this.url = url;
        this.type = type;
        this.flag = flag;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

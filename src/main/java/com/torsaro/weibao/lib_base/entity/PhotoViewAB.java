package com.torsaro.weibao.lib_base.entity;

import java.io.Serializable;

/**
 * One picture for the photo viewer: type 0 shows the local file at path, type 1 the picture at
 * url. Serializable so a list of them can be passed in an Intent.
 */
public class PhotoViewAB implements Serializable {

    private int type;
    private String path;
    private String url;

    public PhotoViewAB(int type, String path, String url) {
        this.type = type;
        this.path = path;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}

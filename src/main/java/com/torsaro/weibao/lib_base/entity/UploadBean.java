package com.torsaro.weibao.lib_base.entity;

import java.util.Objects;

/**
 * One uploaded file of an accident report: the file name and the URL the server gave it. Lists of
 * them travel as JSON text. Two beans are equal when name and url are, which lets the screen skip
 * an entry it already holds.
 */
public class UploadBean {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UploadBean that = (UploadBean) o;
        return Objects.equals(name, that.name) && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, url);
    }
}

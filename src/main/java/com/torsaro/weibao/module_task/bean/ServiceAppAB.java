/*
 * Mutable grid entry that keeps two icon resources and two labels side by side, with statusIndex
 * choosing which pair is shown. Every field has a setter, so a screen can switch the variant in
 * place without rebuilding the entry.
 */
package com.torsaro.weibao.module_task.bean;

/**
 * One entry of the service grid: its id, two icon and label variants and the index (0 or 1) of
 * the variant to show.
 */
public class ServiceAppAB {

    private String appId;
    private int imageSrc0;
    private int imageSrc1;
    /**
     * Stored as given with no range check. For example, 1 selects imageSrc1 and name1, and 0
     * selects imageSrc0 and name0; any other value is left for the reader to handle.
     */
    private int statusIndex;
    private String name0;
    private String name1;

    public ServiceAppAB(String appId, int imageSrc0, int imageSrc1, int statusIndex, String name0, String name1) {
        this.appId = appId;
        this.imageSrc0 = imageSrc0;
        this.imageSrc1 = imageSrc1;
        this.statusIndex = statusIndex;
        this.name0 = name0;
        this.name1 = name1;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getImageSrc0() {
        return imageSrc0;
    }

    public void setImageSrc0(int imageSrc0) {
        this.imageSrc0 = imageSrc0;
    }

    public int getImageSrc1() {
        return imageSrc1;
    }

    public void setImageSrc1(int imageSrc1) {
        this.imageSrc1 = imageSrc1;
    }

    public int getStatusIndex() {
        return statusIndex;
    }

    public void setStatusIndex(int statusIndex) {
        this.statusIndex = statusIndex;
    }

    public String getName0() {
        return name0;
    }

    public void setName0(String name0) {
        this.name0 = name0;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }
}

package com.torsaro.weibao.module_task.bean;

/**
 * One entry of the workbench action grid: the action code the click is dispatched by, the icon
 * drawable resource and the label.
 */
public class LiftDetailActionAB {

    private int action;
    private int imageSrc;
    private String name;

    public LiftDetailActionAB(int action, int imageSrc, String name) {
        this.action = action;
        this.imageSrc = imageSrc;
        this.name = name;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(int imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

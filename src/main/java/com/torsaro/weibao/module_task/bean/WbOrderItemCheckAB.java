package com.torsaro.weibao.module_task.bean;

import java.io.Serializable;

/**
 * One maintenance item that still needs work before the order can be finished: its title
 * ("position-item"), where it is (page index of its position and row index in that page), how many
 * photos it needs, and whether its remark and its photos are complete. Serializable because it is
 * passed to the check dialog in its arguments.
 */
public class WbOrderItemCheckAB implements Serializable {
    private String title;
    private int positionIndex;
    private int itemIndex;
    private int totalPhotoNum;
    private boolean remarkOk;
    private boolean photoOk;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPositionIndex() {
        return positionIndex;
    }

    public void setPositionIndex(int positionIndex) {
        this.positionIndex = positionIndex;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public int getTotalPhotoNum() {
        return totalPhotoNum;
    }

    public void setTotalPhotoNum(int totalPhotoNum) {
        this.totalPhotoNum = totalPhotoNum;
    }

    public boolean getRemarkOk() {
        return remarkOk;
    }

    public void setRemarkOk(boolean remarkOk) {
        this.remarkOk = remarkOk;
    }

    public boolean getPhotoOk() {
        return photoOk;
    }

    public void setPhotoOk(boolean photoOk) {
        this.photoOk = photoOk;
    }
}

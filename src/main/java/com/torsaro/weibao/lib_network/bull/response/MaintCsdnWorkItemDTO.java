/*
 * Carries one work item as plain properties, each with a getter and setter and no checks or
 * derived values; a number never set reads 0 and a string reads null, so a 0 here cannot be told
 * apart from a value that was never set.
 */
package com.torsaro.weibao.lib_network.bull.response;

/**
 * One on-demand maintenance work item: its code and name, maintenance type, the position it belongs
 * to, how many photos it needs, and remark.
 */
public class MaintCsdnWorkItemDTO {

    private int id;
    private String itemCode;
    private String itemName;
    /**
     * maintType is kept as a number beside its display name maintTypeName; nothing here keeps the
     * two in step, so setting one leaves the other unchanged.
     */
    private int maintType;
    private String maintTypeName;
    /**
     * The item repeats its position's code and name, so an item held apart from its
     * MaintCsdnPositionDTO still carries them; nothing checks that they match the parent's.
     */
    private String positionCode;
    private String positionName;
    /**
     * isNeedPhoto is an int rather than a boolean, and photoNum is stored separately from it with
     * no check that the two agree.
     */
    private int isNeedPhoto;
    private int photoNum;
    private String mark;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getMaintType() {
        return maintType;
    }

    public void setMaintType(int maintType) {
        this.maintType = maintType;
    }

    public String getMaintTypeName() {
        return maintTypeName;
    }

    public void setMaintTypeName(String maintTypeName) {
        this.maintTypeName = maintTypeName;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getIsNeedPhoto() {
        return isNeedPhoto;
    }

    public void setIsNeedPhoto(int isNeedPhoto) {
        this.isNeedPhoto = isNeedPhoto;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

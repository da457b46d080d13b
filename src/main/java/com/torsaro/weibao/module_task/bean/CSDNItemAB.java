/*
 * Holds one selectable work item as a Parcelable, so it can travel in an Intent or Bundle and be
 * rebuilt by CREATOR. The Parcel constructor and writeToParcel must keep the same order and types
 * for all twelve fields, with selected sent as one byte. A field added to one side but not the
 * other shifts every later read and garbles the item.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One targeted on-demand maintenance work item offered for selection (built from
 * MaintCsdnWorkItemDTO): its id, code and name, maintenance type, the position it belongs to,
 * photo need and count, mark, remark, and whether the user selected it.
 */
public class CSDNItemAB implements Parcelable {

    private int id;
    private String itemCode;
    private String itemName;
    private int maintType;
    private String maintTypeName;
    private String positionCode;
    private String positionName;
    private int isNeedPhoto;
    private int photoNum;
    private String mark;
    private String remark;
    /**
     * The user's choice; false for a new item and carried through the parcel.
     */
    private boolean selected;

    public CSDNItemAB() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; strings may come back null if they were
     * written as null.
     */
    protected CSDNItemAB(Parcel in) {
        id = in.readInt();
        itemCode = in.readString();
        itemName = in.readString();
        maintType = in.readInt();
        maintTypeName = in.readString();
        positionCode = in.readString();
        positionName = in.readString();
        isNeedPhoto = in.readInt();
        photoNum = in.readInt();
        mark = in.readString();
        remark = in.readString();
        // Any non-zero byte reads as true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(id);
        dest.writeString(itemCode);
        dest.writeString(itemName);
        dest.writeInt(maintType);
        dest.writeString(maintTypeName);
        dest.writeString(positionCode);
        dest.writeString(positionName);
        dest.writeInt(isNeedPhoto);
        dest.writeInt(photoNum);
        dest.writeString(mark);
        dest.writeString(remark);
        // The byte stands for the boolean, 1 for true and 0 for false, matching readByte() != 0 in
        // the constructor.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this static field to be named CREATOR; readers such as
     * createTypedArrayList in CSDNPositionAB use it to rebuild items.
     */
    public static final Creator<CSDNItemAB> CREATOR = new Creator<CSDNItemAB>() {
        @Override
        public CSDNItemAB createFromParcel(Parcel in) {
            return new CSDNItemAB(in);
        }

        @Override
        public CSDNItemAB[] newArray(int size) {
            // Gives an array of nulls of the requested size, as Parcelable arrays expect.
            return new CSDNItemAB[size];
        }
    };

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

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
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

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

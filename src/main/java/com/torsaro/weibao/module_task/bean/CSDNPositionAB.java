/*
 * Holds one position and its work items as a Parcelable. The items are parcelled as a typed list
 * through CSDNItemAB.CREATOR, so each item keeps its own selected flag. Read and write must keep
 * the same order: code, name, items, selected, expand.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One lift position of the targeted on-demand maintenance selection (built from
 * MaintCsdnPositionDTO): its code and name, its work items, whether it is selected and whether
 * its item list is expanded on the selection screen.
 */
public class CSDNPositionAB implements Parcelable {

    private String positionCode;
    private String positionName;
    /**
     * May be null; a null list is written as such and reads back as null, so readers must check
     * before iterating.
     */
    private ArrayList<CSDNItemAB> items;
    private boolean selected;
    /**
     * Screen state of the item list, carried through the parcel so a rebuilt position opens or
     * folds as before.
     */
    private boolean expand;

    public CSDNPositionAB() {
    }

    protected CSDNPositionAB(Parcel in) {
        positionCode = in.readString();
        positionName = in.readString();
        // Relies on CSDNItemAB writing and reading its fields in the same order, since each item
        // is read inline from this parcel.
        items = in.createTypedArrayList(CSDNItemAB.CREATOR);
        selected = in.readByte() != 0;
        expand = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(positionCode);
        dest.writeString(positionName);
        dest.writeTypedList(items);
        dest.writeByte((byte) (selected ? 1 : 0));
        // Written last, after selected, matching the constructor's final two readByte calls.
        dest.writeByte((byte) (expand ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CSDNPositionAB> CREATOR = new Creator<CSDNPositionAB>() {
        @Override
        public CSDNPositionAB createFromParcel(Parcel in) {
            return new CSDNPositionAB(in);
        }

        @Override
        public CSDNPositionAB[] newArray(int size) {
            return new CSDNPositionAB[size];
        }
    };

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

    public ArrayList<CSDNItemAB> getItems() {
        return items;
    }

    public void setItems(ArrayList<CSDNItemAB> items) {
        this.items = items;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}

/*
 * Carries one maintenance-unit list entry, its name and qualification level name, and implements
 * Parcelable so it can travel inside a Parcel; writeToParcel writes both strings and the Parcel
 * constructor reads them back in the same order.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 维保单位列表项
 */
public class SVMaintUnitListItemAB implements Parcelable {

    /**
     * 维保单位名称
     */
    private String maintUnitName;

    /**
     * 维保单位资质等级名称
     */
    private String qualificationLevelName;

    /**
     * Lets callers build an empty item and fill it through the setters, beside the Parcel
     * constructor.
     */
    public SVMaintUnitListItemAB(){

    }

    /**
     * Reads must follow the exact order of writeToParcel; swapping them would put the unit name
     * into the level field and the level into the name.
     */
    protected SVMaintUnitListItemAB(Parcel in) {
        maintUnitName = in.readString();
        qualificationLevelName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed, since Parcel writes a null string and reads it back as null.
        dest.writeString(maintUnitName);
        dest.writeString(qualificationLevelName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable needs this public static field named CREATOR; the framework calls it to rebuild
     * single items and to allocate typed arrays.
     */
    public static final Creator<SVMaintUnitListItemAB> CREATOR = new Creator<SVMaintUnitListItemAB>() {
        @Override
        public SVMaintUnitListItemAB createFromParcel(Parcel in) {
            return new SVMaintUnitListItemAB(in);
        }

        @Override
        public SVMaintUnitListItemAB[] newArray(int size) {
            return new SVMaintUnitListItemAB[size];
        }
    };

    public String getMaintUnitName() {
        return maintUnitName;
    }

    public void setMaintUnitName(String maintUnitName) {
        this.maintUnitName = maintUnitName;
    }

    public String getQualificationLevelName() {
        return qualificationLevelName;
    }

    public void setQualificationLevelName(String qualificationLevelName) {
        this.qualificationLevelName = qualificationLevelName;
    }
}

/*
 * Immutable Parcelable naming one lift by register code, plot and lift name. All three fields are
 * final and set once, either by the public constructor or by the Parcel constructor that CREATOR
 * calls. Reads follow the write order exactly; reordering one side would swap values silently,
 * with no error, because all three are strings.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The lift whose rescue records RescueInfoActivity lists: register code, plot and lift name.
 */
public class RescueInfoLiftBean implements Parcelable {

    private final String registerCode;
    private final String plotName;
    private final String liftName;

    public RescueInfoLiftBean(String registerCode, String plotName, String liftName) {
        this.registerCode = registerCode;
        this.plotName = plotName;
        this.liftName = liftName;
    }

    protected RescueInfoLiftBean(Parcel in) {
        // readString returns null where null was written, so a missing plot or lift name survives
        // the trip as null.
        registerCode = in.readString();
        plotName = in.readString();
        liftName = in.readString();
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public String getPlotName() {
        return plotName;
    }

    public String getLiftName() {
        return liftName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(registerCode);
        dest.writeString(plotName);
        dest.writeString(liftName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RescueInfoLiftBean> CREATOR = new Creator<RescueInfoLiftBean>() {
        @Override
        public RescueInfoLiftBean createFromParcel(Parcel in) {
            return new RescueInfoLiftBean(in);
        }

        @Override
        public RescueInfoLiftBean[] newArray(int size) {
            return new RescueInfoLiftBean[size];
        }
    };
}

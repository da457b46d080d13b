package com.torsaro.weibao.lib_network.user.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A worker who can check or take over an accident task: display name and value (the worker's
 * id), plus the selection state of the picker lists. Parcelable so the picker can return it in
 * its result Intent; selected travels too.
 */
public class SVFaultCheckWorkerDTO implements Parcelable {

    private String name;
    private String value;
    private boolean selected;

    public SVFaultCheckWorkerDTO(String name, String value, boolean selected) {
        this.name = name;
        this.value = value;
        this.selected = selected;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SVFaultCheckWorkerDTO(Parcel in) {
        name = in.readString();
        value = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SVFaultCheckWorkerDTO> CREATOR = new Creator<SVFaultCheckWorkerDTO>() {
        @Override
        public SVFaultCheckWorkerDTO createFromParcel(Parcel in) {
            return new SVFaultCheckWorkerDTO(in);
        }

        @Override
        public SVFaultCheckWorkerDTO[] newArray(int size) {
            return new SVFaultCheckWorkerDTO[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

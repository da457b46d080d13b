package com.torsaro.weibao.lib_network.user.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A maintenance worker who can be picked for an order: id, name and mobile. userId is null when the
 * server leaves it out. Parcelable so the picker can return it in its result Intent.
 */
public class MaintWorkerDTO implements Parcelable {

    private Integer userId;
    private String userName;
    private String userMobile;

    /**
     * Reads the fields in the order writeToParcel writes them. A leading byte of 0 restores a null
     * userId.
     */
    protected MaintWorkerDTO(Parcel in) {
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readInt();
        }
        userName = in.readString();
        userMobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userId);
        }
        dest.writeString(userName);
        dest.writeString(userMobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MaintWorkerDTO> CREATOR = new Creator<MaintWorkerDTO>() {
        @Override
        public MaintWorkerDTO createFromParcel(Parcel in) {
            return new MaintWorkerDTO(in);
        }

        @Override
        public MaintWorkerDTO[] newArray(int size) {
            return new MaintWorkerDTO[size];
        }
    };

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}

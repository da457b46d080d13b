/*
 * Flattens nine profile fields into a Parcel and rebuilds them through CREATOR. The protected
 * constructor must read in exactly the order writeToParcel writes, so adding, removing or moving a
 * field needs the same change in both places. Otherwise later fields land in the wrong slots.
 */
package com.torsaro.weibao.lib_network.user.inner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in user's profile: names, phone, avatar, unit and role, real-name state (isVerified
 * 1 means verified) with the real name and ID number, and whether a login password is set.
 * Parcelable so it can be handed to the profile and settings screens.
 */
public class UserMyInfo implements Parcelable {

    private String userName;
    private String realName;
    private String mobilephone;
    private String imageUrl;
    private String unitName;
    private String roleName;
    /**
     * Any value other than 1, such as 0 or 2, keeps its number through a parcel.
     */
    private int isVerified;
    private String idCode;
    private boolean setPassword;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UserMyInfo(Parcel in) {
        userName = in.readString();
        realName = in.readString();
        mobilephone = in.readString();
        imageUrl = in.readString();
        unitName = in.readString();
        roleName = in.readString();
        // This must stay readInt to match writeInt; any other read here would throw off every
        // field read after it.
        isVerified = in.readInt();
        idCode = in.readString();
        setPassword = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset name or phone comes back as null after
        // unparcelling.
        dest.writeString(userName);
        dest.writeString(realName);
        dest.writeString(mobilephone);
        dest.writeString(imageUrl);
        dest.writeString(unitName);
        dest.writeString(roleName);
        dest.writeInt(isVerified);
        dest.writeString(idCode);
        // setPassword goes out as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (setPassword ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<UserMyInfo> CREATOR = new Creator<UserMyInfo>() {
        @Override
        public UserMyInfo createFromParcel(Parcel in) {
            return new UserMyInfo(in);
        }

        @Override
        public UserMyInfo[] newArray(int size) {
            return new UserMyInfo[size];
        }
    };

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public boolean isSetPassword() {
        return setPassword;
    }

    public void setSetPassword(boolean setPassword) {
        this.setPassword = setPassword;
    }
}

/*
 * Holds a maintenance unit's details as nine String fields and moves them across an Android Parcel
 * through writeToParcel, the Parcel constructor and CREATOR. A Parcel carries values without
 * names, so writing and reading must keep the same field order. CREATOR is what the platform calls
 * to rebuild an instance, and newArray serves typed arrays. The only constructor shown reads from
 * a Parcel, so the code shown here builds instances only that way.
 */
package com.torsaro.weibao.lib_network.user.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A maintenance unit on the supervision platform: name, credit code, qualification level and
 * date, office address and area, 24-hour phone, and the person in charge with phone. Parcelable so
 * it can be handed to the detail screen.
 */
public class SVMaintenanceUnitInfoDTO implements Parcelable {

    private String unitName;
    private String creditCode;
    private String qualificationLevel;
    private String qualificationDate;
    private String officeAddress;
    private String officeAreaName;
    private String unattendedPhone;
    private String maintenanceTotalPersonName;
    private String maintenanceTotalPersonPhone;

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SVMaintenanceUnitInfoDTO(Parcel in) {
        // Order must match writeToParcel exactly: swapping two reads, say creditCode and
        // qualificationLevel, silently puts each value in the other field.
        unitName = in.readString();
        creditCode = in.readString();
        qualificationLevel = in.readString();
        qualificationDate = in.readString();
        officeAddress = in.readString();
        officeAreaName = in.readString();
        unattendedPhone = in.readString();
        maintenanceTotalPersonName = in.readString();
        // Last read; adding a field means appending a read here and a matching write at the end of
        // writeToParcel.
        maintenanceTotalPersonPhone = in.readString();
    }

    /**
     * flags is not used; every field goes through writeString, which also accepts null and
     * restores it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitName);
        dest.writeString(creditCode);
        dest.writeString(qualificationLevel);
        dest.writeString(qualificationDate);
        dest.writeString(officeAddress);
        dest.writeString(officeAreaName);
        dest.writeString(unattendedPhone);
        dest.writeString(maintenanceTotalPersonName);
        dest.writeString(maintenanceTotalPersonPhone);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires a public static field with exactly this name; renaming it breaks
     * unparceling of this type.
     */
    public static final Creator<SVMaintenanceUnitInfoDTO> CREATOR = new Creator<SVMaintenanceUnitInfoDTO>() {
        @Override
        public SVMaintenanceUnitInfoDTO createFromParcel(Parcel in) {
            return new SVMaintenanceUnitInfoDTO(in);
        }

        @Override
        public SVMaintenanceUnitInfoDTO[] newArray(int size) {
            // Returns an array of nulls of the given size, for the framework to fill.
            return new SVMaintenanceUnitInfoDTO[size];
        }
    };

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getQualificationLevel() {
        return qualificationLevel;
    }

    public void setQualificationLevel(String qualificationLevel) {
        this.qualificationLevel = qualificationLevel;
    }

    public String getQualificationDate() {
        return qualificationDate;
    }

    public void setQualificationDate(String qualificationDate) {
        this.qualificationDate = qualificationDate;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public String getOfficeAreaName() {
        return officeAreaName;
    }

    public void setOfficeAreaName(String officeAreaName) {
        this.officeAreaName = officeAreaName;
    }

    public String getUnattendedPhone() {
        return unattendedPhone;
    }

    public void setUnattendedPhone(String unattendedPhone) {
        this.unattendedPhone = unattendedPhone;
    }

    public String getMaintenanceTotalPersonName() {
        return maintenanceTotalPersonName;
    }

    public void setMaintenanceTotalPersonName(String maintenanceTotalPersonName) {
        this.maintenanceTotalPersonName = maintenanceTotalPersonName;
    }

    public String getMaintenanceTotalPersonPhone() {
        return maintenanceTotalPersonPhone;
    }

    public void setMaintenanceTotalPersonPhone(String maintenanceTotalPersonPhone) {
        this.maintenanceTotalPersonPhone = maintenanceTotalPersonPhone;
    }
}

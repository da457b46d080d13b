/*
 * Holds one field of a collection report and carries it between screens as a Parcelable, with its
 * image and video lists nested inside. The constructor replaces null media lists with empty
 * ArrayLists, so code built on it can add media without a null check. writeToParcel and the Parcel
 * constructor must agree on field order and type. After construction only fieldValue has a setter;
 * the media lists are returned live, so adding to them changes this bean.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One field of a collection report: its type, property key, name, value, tips, how many images or
 * videos it takes, its images and videos, whether it is required, its order and the field it follows.
 * fieldType 5 holds images and 9 videos; their fieldValue is the comma-separated URLs.
 */
public class CollectTempItemBean implements Parcelable {

    private int fieldType;
    private String dicSort;
    private String fieldProperty;
    private String fieldName;
    private String fieldValue;
    private String tips;
    private int imageLimitation;
    private int videoLimitation;
    private List<CollectTempImageBean> imageBeans;
    private List<CollectTempVideoBean> videoBeans;
    private boolean required;
    private int dorder;
    private String prepositionField;

    public CollectTempItemBean(int fieldType, String dicSort, String fieldProperty, String fieldName, String fieldValue,
                               String tips, int imageLimitation, int videoLimitation, List<CollectTempImageBean> imageBeans,
                               List<CollectTempVideoBean> videoBeans, boolean required, int dorder, String prepositionField) {
        this.fieldType = fieldType;
        this.dicSort = dicSort;
        this.fieldProperty = fieldProperty;
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
        this.tips = tips;
        this.imageLimitation = imageLimitation;
        this.videoLimitation = videoLimitation;
        // A non-null empty list is written as a count of 0 rather than the null marker. This keeps
        // the list non-null after a Parcel round trip too.
        this.imageBeans = imageBeans != null ? imageBeans : new ArrayList<>();
        this.videoBeans = videoBeans != null ? videoBeans : new ArrayList<>();
        this.required = required;
        this.dorder = dorder;
        this.prepositionField = prepositionField;
    }

    /**
     * Reads must match writeToParcel one for one in type and order. Swapping two reads, for
     * example dorder and required, would shift every value read after them.
     */
    protected CollectTempItemBean(Parcel in) {
        fieldType = in.readInt();
        dicSort = in.readString();
        fieldProperty = in.readString();
        fieldName = in.readString();
        fieldValue = in.readString();
        tips = in.readString();
        imageLimitation = in.readInt();
        videoLimitation = in.readInt();
        // Images are read before videos because they are written in that order. Each list is
        // rebuilt through its element class's CREATOR.
        imageBeans = in.createTypedArrayList(CollectTempImageBean.CREATOR);
        videoBeans = in.createTypedArrayList(CollectTempVideoBean.CREATOR);
        // required travels as one byte, written as 1 or 0 below. Any non-zero byte reads back as
        // true.
        required = in.readByte() != 0;
        dorder = in.readInt();
        prepositionField = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fieldType);
        dest.writeString(dicSort);
        dest.writeString(fieldProperty);
        dest.writeString(fieldName);
        dest.writeString(fieldValue);
        dest.writeString(tips);
        dest.writeInt(imageLimitation);
        dest.writeInt(videoLimitation);
        dest.writeTypedList(imageBeans);
        dest.writeTypedList(videoBeans);
        // The boolean is written as a byte because the Parcel constructor reads it back with
        // readByte.
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeInt(dorder);
        dest.writeString(prepositionField);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollectTempItemBean> CREATOR = new Creator<CollectTempItemBean>() {
        @Override
        public CollectTempItemBean createFromParcel(Parcel in) {
            return new CollectTempItemBean(in);
        }

        @Override
        public CollectTempItemBean[] newArray(int size) {
            return new CollectTempItemBean[size];
        }
    };

    public int getFieldType() {
        return fieldType;
    }

    public String getFieldProperty() {
        return fieldProperty;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getTips() {
        return tips;
    }

    public int getImageLimitation() {
        return imageLimitation;
    }

    public int getVideoLimitation() {
        return videoLimitation;
    }

    /**
     * Returns the stored list itself, not a copy, so images a caller adds become part of this bean
     * and of what it later writes to a Parcel.
     */
    public List<CollectTempImageBean> getImageBeans() {
        return imageBeans;
    }

    public List<CollectTempVideoBean> getVideoBeans() {
        return videoBeans;
    }

    public boolean isRequired() {
        return required;
    }
}

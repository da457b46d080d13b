/*
 * Parcelable for one video of a report field. writeToParcel writes the local path, url and type in
 * that order, and the Parcel constructor reads them back in the same order, so a new field must be
 * added to both at the same position. After construction only url can change, through setUrl.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of a collection report field: a local file path (type 0) or a remote url (any other
 * type).
 */
public class CollectTempVideoBean implements Parcelable {

    private String localPath;
    private String url;
    private int type;

    public CollectTempVideoBean(String localPath, String url, int type) {
        this.localPath = localPath;
        this.url = url;
        this.type = type;
    }

    protected CollectTempVideoBean(Parcel in) {
        // readString gives back null wherever null was written, so a video with only a local path
        // keeps a null url after the trip.
        localPath = in.readString();
        url = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeString(url);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollectTempVideoBean> CREATOR = new Creator<CollectTempVideoBean>() {
        @Override
        public CollectTempVideoBean createFromParcel(Parcel in) {
            return new CollectTempVideoBean(in);
        }

        @Override
        public CollectTempVideoBean[] newArray(int size) {
            return new CollectTempVideoBean[size];
        }
    };

    public String getLocalPath() {
        return localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }
}

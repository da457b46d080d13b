package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of a form or record: a local file path (type 0) or a remote url (any other type).
 * The optional fourth constructor value is a flag the callers pass: 1 for an image just taken on
 * the device, 0 for one that came from the server.
 */
public class CollectTempImageBean implements Parcelable {

    private String localPath;
    private String url;
    private int type;
    private int flag;

    public CollectTempImageBean(String localPath, String url, int type) {
        this.localPath = localPath;
        this.url = url;
        this.type = type;
    }

    public CollectTempImageBean(String localPath, String url, int type, int flag) {
        this.localPath = localPath;
        this.url = url;
        this.type = type;
        this.flag = flag;
    }

    protected CollectTempImageBean(Parcel in) {
        localPath = in.readString();
        url = in.readString();
        type = in.readInt();
        flag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeInt(flag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollectTempImageBean> CREATOR = new Creator<CollectTempImageBean>() {
        @Override
        public CollectTempImageBean createFromParcel(Parcel in) {
            return new CollectTempImageBean(in);
        }

        @Override
        public CollectTempImageBean[] newArray(int size) {
            return new CollectTempImageBean[size];
        }
    };

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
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

    public void setType(int type) {
        this.type = type;
    }
}

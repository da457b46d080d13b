/*
 * Carries one group of report fields between Android components as a Parcelable. The constructor
 * fills it from given values, writeToParcel flattens it, and CREATOR rebuilds it through the
 * Parcel constructor. Reads must follow the write order exactly (id, name, order, item list),
 * because a Parcel stores no field names.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One group of a collection report: its id, name, order and fields.
 */
public class CollectTempGroupBean implements Parcelable {

    private Integer groupId;
    private String groupName;
    private Integer dorder;
    private List<CollectTempItemBean> itemBeans;

    public CollectTempGroupBean(Integer groupId, String groupName, Integer dorder, List<CollectTempItemBean> itemBeans) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.dorder = dorder;
        this.itemBeans = itemBeans;
    }

    protected CollectTempGroupBean(Parcel in) {
        // readValue with Integer's class loader lets a null groupId or dorder come back as null,
        // which readInt could not carry.
        groupId = (Integer) in.readValue(Integer.class.getClassLoader());
        groupName = in.readString();
        dorder = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each nested CollectTempItemBean is rebuilt through its own CREATOR, so the item class
        // must keep its own write and read order in step as well.
        itemBeans = in.createTypedArrayList(CollectTempItemBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(groupId);
        dest.writeString(groupName);
        dest.writeValue(dorder);
        // A null itemBeans list is written as the null marker and comes back null, not as an empty
        // list.
        dest.writeTypedList(itemBeans);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollectTempGroupBean> CREATOR = new Creator<CollectTempGroupBean>() {
        @Override
        public CollectTempGroupBean createFromParcel(Parcel in) {
            return new CollectTempGroupBean(in);
        }

        @Override
        public CollectTempGroupBean[] newArray(int size) {
            return new CollectTempGroupBean[size];
        }
    };

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getDorder() {
        return dorder;
    }

    public List<CollectTempItemBean> getItemBeans() {
        return itemBeans;
    }
}

/*
 * Holds one lift's in-progress collection state (lift id, start time, two flags and a list of
 * group beans) and implements Parcelable so it can be written to a Parcel and rebuilt from one.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them; adding
 * or moving a field in one method without the other misaligns every later read.
 */
package com.torsaro.weibao.module_task.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <p>
 * Description : 采集模板的长时间存储数据，信息点采集、界面刷新后仍然需要读取本地暂存
 *
 * </p>
 */

@SuppressWarnings("unused")
public class CollectTemplateBean implements Parcelable {

    // 电梯ID
    private Integer liftId;
    //开始时间
    private String startTime;
    //申请新工单是否成功
    private boolean requestOrderSuccess;
    //本次维保中是否更新了电梯签到位置
    private boolean liftCoordinateUpdated;

    //分组List集合
    private List<CollectTempGroupBean> groupBeans;

    public CollectTemplateBean() {
    }

    protected CollectTemplateBean(Parcel in) {
        // A leading byte marks whether liftId is present: 0 means null and no int follows, any
        // other value means an int follows.
        if (in.readByte() == 0) {
            liftId = null;
        } else {
            liftId = in.readInt();
        }
        startTime = in.readString();
        requestOrderSuccess = in.readByte() != 0;
        liftCoordinateUpdated = in.readByte() != 0;
        // The group list is rebuilt through CollectTempGroupBean.CREATOR, matching writeTypedList
        // below; a null list written there reads back as null.
        groupBeans = in.createTypedArrayList(CollectTempGroupBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (liftId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(liftId);
        }
        dest.writeString(startTime);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        dest.writeByte((byte) (requestOrderSuccess ? 1 : 0));
        dest.writeByte((byte) (liftCoordinateUpdated ? 1 : 0));
        dest.writeTypedList(groupBeans);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<CollectTemplateBean> CREATOR = new Creator<CollectTemplateBean>() {
        @Override
        public CollectTemplateBean createFromParcel(Parcel in) {
            return new CollectTemplateBean(in);
        }

        @Override
        public CollectTemplateBean[] newArray(int size) {
            return new CollectTemplateBean[size];
        }
    };

    public Integer getLiftId() {
        return liftId;
    }

    public void setLiftId(Integer liftId) {
        this.liftId = liftId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isRequestOrderSuccess() {
        return requestOrderSuccess;
    }

    public void setRequestOrderSuccess(boolean requestOrderSuccess) {
        this.requestOrderSuccess = requestOrderSuccess;
    }

    public boolean isLiftCoordinateUpdated() {
        return liftCoordinateUpdated;
    }

    public void setLiftCoordinateUpdated(boolean liftCoordinateUpdated) {
        this.liftCoordinateUpdated = liftCoordinateUpdated;
    }

    public List<CollectTempGroupBean> getGroupBeans() {
        return groupBeans;
    }

    public void setGroupBeans(List<CollectTempGroupBean> groupBeans) {
        this.groupBeans = groupBeans;
    }
}

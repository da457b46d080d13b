/*
 * Carries one arrival report: two coordinate pairs, order number, image URL, remark, expected
 * time, address and two int codes. It implements Parcelable so Android can pass it between
 * components through a Parcel, and it is also nested in SubmitOrderRequest as its arriveDTO. The
 * Parcel constructor and writeToParcel must handle the fields in the same order. setAddress is the
 * only member that alters its input: empty input becomes a fixed placeholder text.
 */
package com.torsaro.weibao.lib_network.bull.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * @description 我到了请求
 */
public class OutSiteArriveRequest implements Parcelable {

    private String plat;
    private String plon;
    private String orderNo;
    private String imgUrl;
    private String remark;
    private String expectTime;
    private String address;
    private int type;
    private int arriveType;
    private String lat;
    private String lon;

    public OutSiteArriveRequest() {
    }


    /**
     * Sets only five fields. The rest keep Java defaults: null strings and 0 ints. address stays
     * null because this path skips the setAddress fallback.
     */
    public OutSiteArriveRequest(String plat, String plon, String orderNo, String imgUrl, String remark) {
        this.plat = plat;
        this.plon = plon;
        this.orderNo = orderNo;
        this.imgUrl = imgUrl;
        this.remark = remark;
    }

    /**
     * Reads the fields back in exactly the sequence writeToParcel writes them. A Parcel carries no
     * field names, so adding, removing or reordering a field here without the same change in
     * writeToParcel shifts every later value.
     */
    protected OutSiteArriveRequest(Parcel in) {
        plat = in.readString();
        plon = in.readString();
        orderNo = in.readString();
        imgUrl = in.readString();
        remark = in.readString();
        expectTime = in.readString();
        address = in.readString();
        type = in.readInt();
        arriveType = in.readInt();
        lat = in.readString();
        lon = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. newArray returns an
     * array of the requested size, with every slot null.
     */
    public static final Creator<OutSiteArriveRequest> CREATOR = new Creator<OutSiteArriveRequest>() {
        @Override
        public OutSiteArriveRequest createFromParcel(Parcel in) {
            return new OutSiteArriveRequest(in);
        }

        @Override
        public OutSiteArriveRequest[] newArray(int size) {
            return new OutSiteArriveRequest[size];
        }
    };

    /**
     * TextUtils.isEmpty is true for both null and "", so either one stores the placeholder, while
     * a blank string such as " " is kept unchanged. The two constructors assign address directly,
     * so the placeholder appears only when this setter is used.
     */
    public void setAddress(String address) {
        if(TextUtils.isEmpty(address)) {
            this.address = "暂无位置信息";
        } else {
            this.address = address;
        }
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getPlat() {
        return plat;
    }

    public String getPlon() {
        return plon;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public void setPlon(String plon) {
        this.plon = plon;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getArriveType() {
        return arriveType;
    }

    public void setArriveType(int arriveType) {
        this.arriveType = arriveType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is seven strings, then type and arriveType as ints, then lat and lon.
        // This must stay in step with the Parcel constructor.
        dest.writeString(plat);
        dest.writeString(plon);
        dest.writeString(orderNo);
        dest.writeString(imgUrl);
        dest.writeString(remark);
        dest.writeString(expectTime);
        dest.writeString(address);
        dest.writeInt(type);
        dest.writeInt(arriveType);
        dest.writeString(lat);
        dest.writeString(lon);
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}

package com.torsaro.weibao.lib_network.bull.inner;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One picture of a maintenance item: the order and item it belongs to, the file path, where it
 * came from (imgFrom) and when it was made. Kept as a row of the Room table MaintItemPic, whose id
 * is generated when a picture with id 0 is inserted. Serializable because it travels inside
 * MaintenanceItem in Intents.
 */
@Entity(tableName = "MaintItemPic")
public class MaintenanceItemPic implements Serializable {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String orderNo;
    private String itemCode;
    private String itemName;
    private String path;
    private int imgFrom;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getImgFrom() {
        return imgFrom;
    }

    public void setImgFrom(int imgFrom) {
        this.imgFrom = imgFrom;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

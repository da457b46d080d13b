package com.torsaro.weibao.lib_network.bull.inner;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One maintenance item of an order: its position, code and name, maintenance type, the
 * requirement (remark), the state the worker chose, the measured value, the description, the
 * pictures and how many pictures it needs. Kept as a row of the Room table MaintItem keyed by
 * orderNo and itemCode; the picture list is stored in it as JSON text. Serializable because
 * screens pass it in Intents.
 */
@Entity(tableName = "MaintItem", primaryKeys = {"orderNo", "itemCode"})
@TypeConverters(MaintenanceItem.MaintItemPicsConverts.class)
public class MaintenanceItem implements Serializable {

    @NonNull
    private String orderNo;
    private String positionName;
    private String positionCode;
    @NonNull
    private String itemCode;
    private String itemName;
    private int maintType;
    private String maintTypeName;
    private String remark;
    private int state;
    private String stateName;
    private String description;
    private String itemValue;
    private List<MaintenanceItemPic> maintItemPic = new ArrayList<>();
    private int photoNum;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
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

    public int getMaintType() {
        return maintType;
    }

    public void setMaintType(int maintType) {
        this.maintType = maintType;
    }

    public String getMaintTypeName() {
        return maintTypeName;
    }

    public void setMaintTypeName(String maintTypeName) {
        this.maintTypeName = maintTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public List<MaintenanceItemPic> getMaintItemPic() {
        return maintItemPic;
    }

    public void setMaintItemPic(List<MaintenanceItemPic> maintItemPic) {
        this.maintItemPic = maintItemPic;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    /**
     * Room type converter of the picture list: JSON text in the column maintItemPic. null converts
     * to null both ways.
     */
    public static class MaintItemPicsConverts {

        private static final Gson GSON = new Gson();

        @TypeConverter
        public static String fromListToDB(List<MaintenanceItemPic> list) {
            return list == null ? null : GSON.toJson(list);
        }

        @TypeConverter
        public static List<MaintenanceItemPic> fromDBToList(String value) {
            if (value == null) {
                return null;
            }
            return GSON.fromJson(value, new TypeToken<List<MaintenanceItemPic>>() {
            }.getType());
        }
    }

    /**
     * One maintenance type offered by a maintenance sheet, a row of MaintDao's distinct query over
     * MaintSheetItem (maintType, maintTypeName, sheetId) plus the sheet's name.
     */
    public static class MaintTypeInfo {
        public int maintType;
        public String maintTypeName;
        public int sheetId;
        public String sheetName;
    }
}

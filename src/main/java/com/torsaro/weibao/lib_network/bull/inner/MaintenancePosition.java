package com.torsaro.weibao.lib_network.bull.inner;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * One position (part of the lift) of a maintenance order with its maintenance items. Kept as a
 * row of the Room table MaintPosition keyed by orderNo and positionCode; the item list is stored
 * in it as JSON text. Serializable because screens pass it in Intents.
 */
@Entity(tableName = "MaintPosition", primaryKeys = {"orderNo", "positionCode"})
@TypeConverters(MaintenancePosition.MaintPositionItemsConverts.class)
public class MaintenancePosition implements Serializable {

    @NonNull
    private String orderNo;
    @NonNull
    private String positionCode;
    private String positionName;
    private List<MaintenanceItem> maintItem;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public List<MaintenanceItem> getMaintItem() {
        return maintItem;
    }

    public void setMaintItem(List<MaintenanceItem> maintItem) {
        this.maintItem = maintItem;
    }

    /**
     * Room type converter of the item list: JSON text in the column maintItem. null converts to
     * null both ways.
     */
    public static class MaintPositionItemsConverts {

        private static final Gson GSON = new Gson();

        @TypeConverter
        public static String fromListToDB(List<MaintenanceItem> list) {
            return list == null ? null : GSON.toJson(list);
        }

        @TypeConverter
        public static List<MaintenanceItem> fromDBToList(String value) {
            if (value == null) {
                return null;
            }
            return GSON.fromJson(value, new TypeToken<List<MaintenanceItem>>() {
            }.getType());
        }
    }
}

package com.torsaro.weibao.lib_network.bull.inner;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * A maintenance sheet (the template of items for each maintenance type) as the server sends it:
 * id, name, creation time and its items. Kept as a row of the Room table MaintSheet keyed by id;
 * the items themselves are rows of the table MaintSheetItem, and the itemList column holds only
 * their count.
 */
@Entity(tableName = "MaintSheet")
@TypeConverters(MaintSheet.MaintSheetItemsConverts.class)
public class MaintSheet {

    @PrimaryKey
    private int id;
    private String name;
    private String createTime;
    private List<MaintSheetItem> itemList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<MaintSheetItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<MaintSheetItem> itemList) {
        this.itemList = itemList;
    }

    /**
     * Writes this sheet's id into every item, so the items can be stored and looked up by
     * sheetId.
     */
    public void addItemSheetId() {
        if (itemList == null) {
            return;
        }
        for (MaintSheetItem item : itemList) {
            item.setSheetId(id);
        }
    }

    /**
     * One item of a maintenance sheet: its position, code, name, maintenance type, requirement
     * (remark) and the number of pictures it needs. Kept as a row of the Room table MaintSheetItem
     * keyed by sheetId and itemCode.
     */
    @Entity(tableName = "MaintSheetItem", primaryKeys = {"sheetId", "itemCode"})
    public static class MaintSheetItem {

        private int sheetId;
        private String positionCode;
        private String positionName;
        @NonNull
        private String itemCode;
        private String itemName;
        private int maintType;
        private String maintTypeName;
        private String remark;
        private int photoNum;

        public int getSheetId() {
            return sheetId;
        }

        public void setSheetId(int sheetId) {
            this.sheetId = sheetId;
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

        public int getPhotoNum() {
            return photoNum;
        }

        public void setPhotoNum(int photoNum) {
            this.photoNum = photoNum;
        }
    }

    /**
     * Room type converter of the item list for the MaintSheet table: the column keeps the number
     * of items (0 for null), and reading gives an empty list, because the items are stored in
     * MaintSheetItem.
     */
    public static class MaintSheetItemsConverts {

        @TypeConverter
        public static int fromListToDB(List<MaintSheetItem> list) {
            return list == null ? 0 : list.size();
        }

        @TypeConverter
        public static List<MaintSheetItem> fromDBToList(int value) {
            return new ArrayList<>();
        }
    }
}

/*
 * Declares the SQL reads and writes over the maintenance tables that MaintDaoAccess combines into
 * larger steps: it runs the per-order deletes and the order, position and item inserts in one
 * transaction, and joins items to their positions in Java. Rows are found by orderNo, by sheetId
 * or by a table's composite key. Single-row reads give null, and list reads an empty list, when
 * nothing matches.
 */
package com.torsaro.weibao.lib_base.utils.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet.MaintSheetItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem.MaintTypeInfo;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;

import java.util.List;

/**
 * Room DAO of the locally kept maintenance data: orders, their positions, items and item
 * pictures, and the maintenance sheets with their items. Inserts replace a row with the same key;
 * updates match rows by key and abort on a constraint failure. MaintDao_Impl implements it.
 */
@Dao
public interface MaintDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateOrder(MaintenanceOrder... orders);

    /**
     * Replacing by (orderNo, positionCode) overwrites a stored position but keeps the order's
     * other positions, which is why MaintDaoAccess deletes the order's positions and items before
     * this call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdatePositionList(List<MaintenancePosition> positions);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateItemList(List<MaintenanceItem> items);

    /**
     * MaintItemPic is keyed by its own id, so replace only overwrites a row with the same id; rows
     * with the same orderNo and itemCode are not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateItemPicList(List<MaintenanceItemPic> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateSheetList(List<MaintSheet> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdateSheetItemList(List<MaintSheetItem> list);

    /**
     * Matches by (orderNo, positionCode); a position that is not stored changes nothing and is not
     * inserted.
     */
    @Update
    void updatePosition(MaintenancePosition position);

    @Update
    void updateItems(MaintenanceItem... items);

    /**
     * Removes every picture of one item of one order and leaves the item row in place.
     */
    @Query("delete from MaintItemPic where orderNo=:orderNo and itemCode=:itemCode")
    void deleteItemPicList(String orderNo, String itemCode);

    @Query("delete from MaintOrder where orderNo=:orderNo")
    void deleteMaintOrder(String orderNo);

    @Query("delete from MaintPosition where orderNo=:orderNo")
    void deleteMaintPosition(String orderNo);

    @Query("delete from MaintItem where orderNo=:orderNo")
    void deleteMaintItem(String orderNo);

    @Query("delete from MaintItemPic where orderNo=:orderNo")
    void deleteMaintItemPic(String orderNo);

    @Query("delete from MaintSheet")
    void clearMaintSheet();

    @Query("delete from MaintSheetItem")
    void clearMaintSheetItem();

    @Query("select * from MaintOrder where orderNo=:orderNo")
    MaintenanceOrder loadOrderByNo(String orderNo);

    /**
     * Room expands the list to one placeholder per element; an empty list matches no order.
     */
    @Query("select * from MaintOrder where orderNo in (:orderNoList)")
    List<MaintenanceOrder> loadOrderByNoList(List<String> orderNoList);

    @Query("select * from MaintPosition where orderNo=:orderNo")
    List<MaintenancePosition> loadPositionListByOrderNo(String orderNo);

    @Query("select * from MaintItem where orderNo=:orderNo and positionCode=:positionCode")
    List<MaintenanceItem> loadItemList(String orderNo, String positionCode);

    /**
     * Returns items of at least this type across all positions of the order: with maintType 2,
     * items of type 2, 3 and higher come back.
     */
    @Query("select * from MaintItem where orderNo=:orderNo and maintType>=:maintType")
    List<MaintenanceItem> loadItemList(String orderNo, int maintType);

    @Query("select * from MaintItemPic where orderNo=:orderNo and itemCode=:itemCode")
    List<MaintenanceItemPic> loadItemPicList(String orderNo, String itemCode);

    @Query("select * from MaintSheet where id=:sheetId")
    MaintSheet loadMaintSheetById(int sheetId);

    /**
     * createTime is TEXT, so rows are ordered by string comparison.
     */
    @Query("select * from MaintSheet order by createTime desc")
    List<MaintSheet> loadMaintSheetList();

    @Query("select * from MaintSheetItem where sheetId=:sheetId")
    List<MaintSheetItem> loadMaintSheetItemList(int sheetId);

    @Query("select * from MaintSheetItem")
    List<MaintSheetItem> loadMaintSheetItemListAll();

    /**
     * The distinct runs over all three columns, so a maintType stored under two names gives two
     * rows; with one name per type, each type gives one row, highest first.
     */
    @Query("select distinct maintType, maintTypeName, sheetId from MaintSheetItem where sheetId=:sheetId order by maintType desc")
    List<MaintTypeInfo> loadMaintTypeListFromMaintSheet(int sheetId);
}

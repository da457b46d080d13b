/*
 * Stores maintenance work orders and their related records in six SQLite tables through Room:
 * orders, positions, items, item pictures, sheets and sheet items. It also reads them back into
 * the network-layer model objects. The constructor builds one reusable insertion adapter, update
 * adapter or shared delete statement per write. Each write method checks the calling context,
 * opens a transaction, runs one of those, and commits, so a batch either lands whole or is rolled
 * back. Each read acquires a pooled query, binds its arguments, and copies a cursor into new model
 * objects column by column. It then closes the cursor and releases the query in a finally block.
 * The column lists in the SQL, the bind indexes and the cursor reads must stay in step for every
 * table.
 */
package com.torsaro.weibao.lib_base.utils.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet.MaintSheetItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet.MaintSheetItemsConverts;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem.MaintItemPicsConverts;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem.MaintTypeInfo;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrderConverts;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition.MaintPositionItemsConverts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MaintDao on top of a single RoomDatabase. Every method blocks until SQLite returns;
 * reads return plain objects or lists, and writes return nothing, discarding any row counts the
 * library reports.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MaintDao_Impl implements MaintDao {
  // The database shared by every adapter, statement and query in this class. All transactions
  // begin and end on it, and every read goes through it via DBUtil.query.
  private final RoomDatabase __db;

  // Writes whole MaintOrder rows; used only by insertOrUpdateOrder.
  private final EntityInsertionAdapter<MaintenanceOrder> __insertionAdapterOfMaintenanceOrder;

  // Writes MaintPosition rows; the position's item list is flattened into one text column by a
  // converter before binding.
  private final EntityInsertionAdapter<MaintenancePosition> __insertionAdapterOfMaintenancePosition;

  // Writes MaintItem rows, including the item's picture list flattened into the maintItemPic
  // column.
  private final EntityInsertionAdapter<MaintenanceItem> __insertionAdapterOfMaintenanceItem;

  // Writes MaintItemPic rows; its SQL turns an id of 0 into NULL so the database can assign a new
  // id.
  private final EntityInsertionAdapter<MaintenanceItemPic> __insertionAdapterOfMaintenanceItemPic;

  // Writes MaintSheet rows; the item list goes in as a single number produced by
  // MaintSheetItemsConverts.
  private final EntityInsertionAdapter<MaintSheet> __insertionAdapterOfMaintSheet;

  // Writes MaintSheetItem rows, which carry the sheetId that loadMaintSheetItemList and
  // loadMaintTypeListFromMaintSheet filter on.
  private final EntityInsertionAdapter<MaintSheetItem> __insertionAdapterOfMaintSheetItem;

  // Rewrites an existing MaintPosition row matched on orderNo and positionCode. Unlike the
  // insertion adapters, it never adds a row.
  private final EntityDeletionOrUpdateAdapter<MaintenancePosition> __updateAdapterOfMaintenancePosition;

  // Rewrites existing MaintItem rows matched on orderNo and itemCode; rows that do not exist are
  // left absent.
  private final EntityDeletionOrUpdateAdapter<MaintenanceItem> __updateAdapterOfMaintenanceItem;

  // Each SharedSQLiteStatement below wraps one fixed DELETE that is compiled once and then
  // acquired, bound, run and released on every call. The release in each method's finally block
  // makes it available to the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemPicList;

  // Deletes by orderNo from MaintOrder only; other tables keyed by the same orderNo have their own
  // statements.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMaintOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMaintPosition;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMaintItem;

  // Deletes every picture row of an order, whereas the statement for deleteItemPicList narrows the
  // match to one itemCode.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMaintItemPic;

  // Both clear statements have no WHERE clause and empty their whole table.
  private final SharedSQLiteStatement __preparedStmtOfClearMaintSheet;

  private final SharedSQLiteStatement __preparedStmtOfClearMaintSheetItem;

  // Only wires up the adapters and statements; no SQL runs in the constructor. Each adapter pairs
  // a createQuery string with a bind method, and bind must fill the placeholders in exactly the
  // order of the column list in that string.
  public MaintDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaintenanceOrder = new EntityInsertionAdapter<MaintenanceOrder>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a conflicting existing row, for example one with the same key,
        // be deleted and the new row written in its place. So re-saving an order overwrites all 74
        // columns with the new object's values rather than failing. The column list and the 74
        // question marks must be kept the same length and order as the bind calls below.
        return "INSERT OR REPLACE INTO `MaintOrder` (`orderNo`,`plotId`,`plotName`,`lon`,`lat`,`liftName`,`registCode`,`liftType`,`liftTypeName`,`maintType`,`maintTypeName`,`status`,`statusName`,`overdue`,`planTime`,`planTimeStr`,`startTime`,`endTime`,`subTime`,`updateTime`,`fillUserId`,`fillUserName`,`verifyUserId`,`verifyUserName`,`taskId`,`taskId2`,`remark`,`normalCount`,`maintCount`,`errorCount`,`nothingCount`,`maintSheetId`,`maintSheetName`,`isLocationCheck`,`checkDistance`,`located`,`terminalCostTime`,`localCostTime`,`isNeedPhoto`,`photoNum`,`randomPhotoNum`,`albumFlag`,`tempOrder`,`subWay`,`wbSignWy`,`lastMaintTime`,`nextCheckDate`,`useUnit`,`useUnitName`,`fillUserId2`,`fillUserName2`,`fillUserPhone2`,`fillUserId3`,`fillUserName3`,`fillUserPhone3`,`fillUserId4`,`fillUserName4`,`fillUserPhone4`,`refuseType`,`refuseReason`,`wbExamTime`,`examUserName`,`autoExam`,`intelligentMaintAdviseItemNum`,`faultTypeDtoList`,`maintModel`,`maintDurationLimitSwitch`,`maintDurationLimit`,`totalRemark`,`remarkPics`,`idCode`,`useUnitContacter`,`useUnitPhone`,`collectFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenanceOrder value) {
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNo());
        }
        // plotId comes from a primitive getter, so it is bound as a long with no null branch. The
        // stored value is then never NULL for rows written here, and the same holds for every
        // bindLong call below that lacks a null check.
        stmt.bindLong(2, value.getPlotId());
        if (value.getPlotName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlotName());
        }
        if (value.getLon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLon());
        }
        if (value.getLat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLat());
        }
        if (value.getLiftName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLiftName());
        }
        if (value.getRegistCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRegistCode());
        }
        if (value.getLiftType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLiftType());
        }
        if (value.getLiftTypeName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLiftTypeName());
        }
        // maintType is bound as a number here and read back with getInt. The MaintItem and
        // MaintSheetItem tables carry their own maintType columns, which the item and type queries
        // filter and sort on.
        stmt.bindLong(10, value.getMaintType());
        if (value.getMaintTypeName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMaintTypeName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        if (value.getStatusName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStatusName());
        }
        // overdue is a primitive number with no null branch; a row written here always holds a
        // value in this column.
        stmt.bindLong(14, value.getOverdue());
        if (value.getPlanTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlanTime());
        }
        if (value.getPlanTimeStr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlanTimeStr());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEndTime());
        }
        if (value.getSubTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUpdateTime());
        }
        // fillUserId is primitive and always bound, while the second to fourth filler ids below
        // are nullable and may be stored as NULL.
        stmt.bindLong(21, value.getFillUserId());
        if (value.getFillUserName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFillUserName());
        }
        // verifyUserId follows the same primitive pattern as fillUserId; it cannot be stored as
        // NULL through this adapter.
        stmt.bindLong(23, value.getVerifyUserId());
        if (value.getVerifyUserName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVerifyUserName());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTaskId());
        }
        if (value.getTaskId2() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTaskId2());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRemark());
        }
        // Indexes 28 to 31 are the four count columns, all primitive and bound in the same order
        // as normalCount, maintCount, errorCount and nothingCount appear in the column list.
        stmt.bindLong(28, value.getNormalCount());
        stmt.bindLong(29, value.getMaintCount());
        stmt.bindLong(30, value.getErrorCount());
        stmt.bindLong(31, value.getNothingCount());
        // maintSheetId is the only value here that refers to a MaintSheet id; loadMaintSheetById
        // takes an int of the same kind.
        stmt.bindLong(32, value.getMaintSheetId());
        if (value.getMaintSheetName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMaintSheetName());
        }
        // isLocationCheck is held as an int, not a boolean, so it is stored and read back as the
        // number itself rather than as 1 or 0.
        stmt.bindLong(34, value.getIsLocationCheck());
        stmt.bindLong(35, value.getCheckDistance());
        stmt.bindLong(36, value.getLocated());
        // terminalCostTime and localCostTime, like located, are read back with getLong, so values
        // beyond the int range survive a round trip.
        stmt.bindLong(37, value.getTerminalCostTime());
        stmt.bindLong(38, value.getLocalCostTime());
        stmt.bindLong(39, value.getIsNeedPhoto());
        stmt.bindLong(40, value.getPhotoNum());
        stmt.bindLong(41, value.getRandomPhotoNum());
        stmt.bindLong(42, value.getAlbumFlag());
        // SQLite has no boolean type, so isTemp is stored as 1 for true and 0 for false. Note that
        // the column is named tempOrder while the accessors are isTemp and setTemp.
        final int _tmp;
        _tmp = value.isTemp() ? 1 : 0;
        stmt.bindLong(43, _tmp);
        stmt.bindLong(44, value.getSubWay());
        final int _tmp_1;
        // wbSignWy is stored as 1 or 0 the same way; the reads treat any non-zero value as true.
        _tmp_1 = value.isWbSignWy() ? 1 : 0;
        stmt.bindLong(45, _tmp_1);
        if (value.getLastMaintTime() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getLastMaintTime());
        }
        if (value.getNextCheckDate() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getNextCheckDate());
        }
        stmt.bindLong(48, value.getUseUnit());
        if (value.getUseUnitName() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getUseUnitName());
        }
        // fillUserId2 is nullable, unlike fillUserId, so an absent value is stored as SQL NULL
        // rather than a number. The reads check isNull and restore null. Without that check a
        // stored NULL would come back through getInt instead of as null.
        if (value.getFillUserId2() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, value.getFillUserId2());
        }
        if (value.getFillUserName2() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getFillUserName2());
        }
        if (value.getFillUserPhone2() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getFillUserPhone2());
        }
        // The third and fourth filler ids repeat the nullable pattern of the second; each id, name
        // and phone is bound independently, so any of them may be NULL on its own.
        if (value.getFillUserId3() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindLong(53, value.getFillUserId3());
        }
        if (value.getFillUserName3() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getFillUserName3());
        }
        if (value.getFillUserPhone3() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getFillUserPhone3());
        }
        if (value.getFillUserId4() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindLong(56, value.getFillUserId4());
        }
        if (value.getFillUserName4() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getFillUserName4());
        }
        if (value.getFillUserPhone4() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getFillUserPhone4());
        }
        // refuseType is the remaining nullable number; when it is null the column gets NULL and
        // the reads return null instead of a number.
        if (value.getRefuseType() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindLong(59, value.getRefuseType());
        }
        if (value.getRefuseReason() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getRefuseReason());
        }
        if (value.getWbExamTime() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getWbExamTime());
        }
        if (value.getExamUserName() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getExamUserName());
        }
        // autoExam and intelligentMaintAdviseItemNum are primitive ints bound directly.
        stmt.bindLong(63, value.getAutoExam());
        stmt.bindLong(64, value.getIntelligentMaintAdviseItemNum());
        // faultTypeDtoList is a list, so MaintenanceOrderConverts turns it into one string before
        // binding. A null from the converter binds NULL, and both order reads pass the stored
        // string back through stringToIntelligentMaintAdviseFaultDTO.
        final String _tmp_2 = MaintenanceOrderConverts.intelligentMaintAdviseFaultDTOToString(value.getFaultTypeDtoList());
        if (_tmp_2 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, _tmp_2);
        }
        if (value.getMaintModel() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getMaintModel());
        }
        // maintDurationLimitSwitch and maintDurationLimit are separate primitive columns; nothing
        // in this class links one to the other.
        stmt.bindLong(67, value.getMaintDurationLimitSwitch());
        stmt.bindLong(68, value.getMaintDurationLimit());
        if (value.getTotalRemark() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getTotalRemark());
        }
        // remarkPics is also flattened to one string, here by listToString. The reads restore it
        // with stringToList, so the two converter methods must stay inverse to each other.
        final String _tmp_3 = MaintenanceOrderConverts.listToString(value.getRemarkPics());
        if (_tmp_3 == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, _tmp_3);
        }
        if (value.getIdCode() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getIdCode());
        }
        if (value.getUseUnitContacter() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getUseUnitContacter());
        }
        if (value.getUseUnitPhone() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getUseUnitPhone());
        }
        // collectFlag fills the last placeholder, 74; a column added to the list must get its own
        // index here and be read back in both order queries.
        stmt.bindLong(74, value.getCollectFlag());
      }
    };
    this.__insertionAdapterOfMaintenancePosition = new EntityInsertionAdapter<MaintenancePosition>(__db) {
      @Override
      public String createQuery() {
        // Positions are replaced whole on conflict. The maintItem column holds the position's item
        // list as one string, separate from the rows in the MaintItem table.
        return "INSERT OR REPLACE INTO `MaintPosition` (`orderNo`,`positionCode`,`positionName`,`maintItem`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenancePosition value) {
        // Indexes 1 to 4 follow the column list orderNo, positionCode, positionName, maintItem; a
        // null orderNo or positionCode is bound as NULL.
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNo());
        }
        if (value.getPositionCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPositionCode());
        }
        if (value.getPositionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPositionName());
        }
        // MaintPositionItemsConverts flattens the item list; NULL is bound when the converter
        // returns null. loadPositionListByOrderNo runs fromDBToList on the stored text.
        final String _tmp = MaintPositionItemsConverts.fromListToDB(value.getMaintItem());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfMaintenanceItem = new EntityInsertionAdapter<MaintenanceItem>(__db) {
      @Override
      public String createQuery() {
        // MaintItem rows hold 14 columns in the order listed here. The bind method fills them by
        // index, and loadItemList reads them back by name.
        return "INSERT OR REPLACE INTO `MaintItem` (`orderNo`,`positionName`,`positionCode`,`itemCode`,`itemName`,`maintType`,`maintTypeName`,`remark`,`state`,`stateName`,`description`,`itemValue`,`maintItemPic`,`photoNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenanceItem value) {
        // The string columns are null-checked; maintType, state and photoNum are primitives bound
        // directly.
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNo());
        }
        if (value.getPositionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPositionName());
        }
        if (value.getPositionCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPositionCode());
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemCode());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemName());
        }
        stmt.bindLong(6, value.getMaintType());
        if (value.getMaintTypeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaintTypeName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        // state is a primitive int stored as a number; stateName travels alongside it as separate
        // text.
        stmt.bindLong(9, value.getState());
        if (value.getStateName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStateName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getItemValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getItemValue());
        }
        // maintItemPic holds the item's picture list flattened by MaintItemPicsConverts into one
        // string. It lives inside the item row and is independent of the MaintItemPic table
        // written by insertOrUpdateItemPicList.
        final String _tmp = MaintItemPicsConverts.fromListToDB(value.getMaintItemPic());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        stmt.bindLong(14, value.getPhotoNum());
      }
    };
    this.__insertionAdapterOfMaintenanceItemPic = new EntityInsertionAdapter<MaintenanceItemPic>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MaintItemPic` (`id`,`orderNo`,`itemCode`,`itemName`,`path`,`imgFrom`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenanceItemPic value) {
        // The id is always bound, even when it is 0; the nullif in the SQL, not this code, decides
        // whether a new id is assigned.
        stmt.bindLong(1, value.getId());
        if (value.getOrderNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderNo());
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemCode());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        // imgFrom is a primitive int stored as-is; createTime below is stored as text.
        stmt.bindLong(6, value.getImgFrom());
        if (value.getCreateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreateTime());
        }
      }
    };
    this.__insertionAdapterOfMaintSheet = new EntityInsertionAdapter<MaintSheet>(__db) {
      @Override
      public String createQuery() {
        // Sheets are replaced whole on conflict. The itemList column takes a number rather than
        // text, as the bind method shows.
        return "INSERT OR REPLACE INTO `MaintSheet` (`id`,`name`,`createTime`,`itemList`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintSheet value) {
        // The sheet id is bound directly from a primitive, so the caller's id is stored as given;
        // a repeated id replaces the older sheet row.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateTime());
        }
        // MaintSheetItemsConverts.fromListToDB reduces the item list to a number, bound as a long.
        // The reads pass the stored int to fromDBToList for setItemList. The sheet items
        // themselves are stored as rows by insertOrUpdateSheetItemList.
        stmt.bindLong(4, MaintSheetItemsConverts.fromListToDB(value.getItemList()));
      }
    };
    this.__insertionAdapterOfMaintSheetItem = new EntityInsertionAdapter<MaintSheetItem>(__db) {
      @Override
      public String createQuery() {
        // Sheet items are replaced on conflict like the other tables. Each row carries sheetId,
        // which is what ties it to its sheet in the read queries.
        return "INSERT OR REPLACE INTO `MaintSheetItem` (`sheetId`,`positionCode`,`positionName`,`itemCode`,`itemName`,`maintType`,`maintTypeName`,`remark`,`photoNum`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintSheetItem value) {
        // sheetId comes from a primitive and is always bound, so every sheet item row written here
        // has a sheet id.
        stmt.bindLong(1, value.getSheetId());
        if (value.getPositionCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPositionCode());
        }
        if (value.getPositionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPositionName());
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemCode());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemName());
        }
        stmt.bindLong(6, value.getMaintType());
        if (value.getMaintTypeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaintTypeName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        stmt.bindLong(9, value.getPhotoNum());
      }
    };
    this.__updateAdapterOfMaintenancePosition = new EntityDeletionOrUpdateAdapter<MaintenancePosition>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites the row whose orderNo and positionCode match the object's. If a
        // constraint is violated, the statement aborts and updatePosition's transaction ends
        // without being marked successful. If no row matches, nothing changes and no row is added.
        return "UPDATE OR ABORT `MaintPosition` SET `orderNo` = ?,`positionCode` = ?,`positionName` = ?,`maintItem` = ? WHERE `orderNo` = ? AND `positionCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenancePosition value) {
        // Indexes 1 to 4 fill the SET list and 5 to 6 the WHERE clause, so the key values are
        // bound twice. Setting orderNo and positionCode to their own values leaves the row's key
        // as it was.
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNo());
        }
        if (value.getPositionCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPositionCode());
        }
        if (value.getPositionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPositionName());
        }
        // The item list is converted exactly as on insert, so an updated position is read back the
        // same way as an inserted one.
        final String _tmp = MaintPositionItemsConverts.fromListToDB(value.getMaintItem());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The WHERE values come from the same getters as the SET values. An object whose key
        // fields were changed therefore matches the row with the new key, not its old one.
        if (value.getOrderNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrderNo());
        }
        if (value.getPositionCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPositionCode());
        }
      }
    };
    this.__updateAdapterOfMaintenanceItem = new EntityDeletionOrUpdateAdapter<MaintenanceItem>(__db) {
      @Override
      public String createQuery() {
        // Items are matched on orderNo and itemCode. positionCode is among the columns rewritten,
        // not among those matched, so an update can move an item to another position code.
        return "UPDATE OR ABORT `MaintItem` SET `orderNo` = ?,`positionName` = ?,`positionCode` = ?,`itemCode` = ?,`itemName` = ?,`maintType` = ?,`maintTypeName` = ?,`remark` = ?,`state` = ?,`stateName` = ?,`description` = ?,`itemValue` = ?,`maintItemPic` = ?,`photoNum` = ? WHERE `orderNo` = ? AND `itemCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaintenanceItem value) {
        // Indexes 1 to 14 mirror the insert's column order for the SET list, and 15 to 16 repeat
        // orderNo and itemCode for the WHERE clause.
        if (value.getOrderNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderNo());
        }
        if (value.getPositionName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPositionName());
        }
        if (value.getPositionCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPositionCode());
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemCode());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemName());
        }
        stmt.bindLong(6, value.getMaintType());
        if (value.getMaintTypeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaintTypeName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemark());
        }
        stmt.bindLong(9, value.getState());
        if (value.getStateName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStateName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getItemValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getItemValue());
        }
        // The picture list is flattened the same way as in the insertion adapter, so the update
        // and insert paths store this column identically.
        final String _tmp = MaintItemPicsConverts.fromListToDB(value.getMaintItemPic());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        stmt.bindLong(14, value.getPhotoNum());
        // With a null orderNo or itemCode the WHERE compares against NULL, which is never true in
        // SQL, so such an object updates no row.
        if (value.getOrderNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOrderNo());
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getItemCode());
        }
      }
    };
    this.__preparedStmtOfDeleteItemPicList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the picture rows of one item within one order; both arguments must match.
        final String _query = "delete from MaintItemPic where orderNo=? and itemCode=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMaintOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the order row only; positions, items and pictures with the same orderNo are
        // untouched by this statement.
        final String _query = "delete from MaintOrder where orderNo=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMaintPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all positions of an order at once; there is no per-position delete in this
        // class.
        final String _query = "delete from MaintPosition where orderNo=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMaintItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every item of an order regardless of positionCode.
        final String _query = "delete from MaintItem where orderNo=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMaintItemPic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaintItemPic where orderNo=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMaintSheet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties MaintSheet entirely. The sheet items are cleared separately by
        // clearMaintSheetItem.
        final String _query = "delete from MaintSheet";
        return _query;
      }
    };
    this.__preparedStmtOfClearMaintSheetItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from MaintSheetItem";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdateOrder(MaintenanceOrder... orders) {
    // Room's check that this blocking call is not made from within a suspending transaction; if it
    // is, it throws before a transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the REPLACE statement once per order; the adapter reuses one compiled statement for
      // all of them.
      __insertionAdapterOfMaintenanceOrder.insert(orders);
      // Marks the transaction to commit. If insert throws, this line is skipped, endTransaction
      // rolls back, and none of the orders in the call are stored.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, so a failure cannot leave it open for later calls on the same
      // database.
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdatePositionList(List<MaintenancePosition> positions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintenancePosition.insert(positions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateItemList(List<MaintenanceItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintenanceItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateItemPicList(List<MaintenanceItemPic> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintenanceItemPic.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateSheetList(List<MaintSheet> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintSheet.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateSheetItemList(List<MaintSheetItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaintSheetItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePosition(MaintenancePosition position) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the position and runs the UPDATE once; with no matching row it affects zero
      // rows and the commit still goes ahead.
      __updateAdapterOfMaintenancePosition.handle(position);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItems(MaintenanceItem... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per item in argument order; items whose key has no row
      // are skipped silently.
      __updateAdapterOfMaintenanceItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItemPicList(String orderNo, String itemCode) {
    __db.assertNotSuspendingTransaction();
    // Acquiring takes the shared compiled statement; it must be released in the finally block
    // below or later callers cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemPicList.acquire();
    int _argIndex = 1;
    // A null orderNo is bound as NULL. Since orderNo=NULL is never true in SQL, such a call
    // deletes nothing.
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    _argIndex = 2;
    if (itemCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemCode);
    }
    // Arguments are bound before the transaction begins; only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete and discarded; deleting from
      // an empty match is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended first and the statement released after, so the release happens
      // even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteItemPicList.release(_stmt);
    }
  }

  @Override
  public void deleteMaintOrder(String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMaintOrder.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMaintOrder.release(_stmt);
    }
  }

  @Override
  public void deleteMaintPosition(String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMaintPosition.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMaintPosition.release(_stmt);
    }
  }

  @Override
  public void deleteMaintItem(String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMaintItem.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMaintItem.release(_stmt);
    }
  }

  @Override
  public void deleteMaintItemPic(String orderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMaintItemPic.acquire();
    int _argIndex = 1;
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMaintItemPic.release(_stmt);
    }
  }

  @Override
  public void clearMaintSheet() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMaintSheet.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMaintSheet.release(_stmt);
    }
  }

  @Override
  public void clearMaintSheetItem() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMaintSheetItem.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMaintSheetItem.release(_stmt);
    }
  }

  @Override
  public MaintenanceOrder loadOrderByNo(String orderNo) {
    final String _sql = "select * from MaintOrder where orderNo=?";
    // Takes a query object from Room's pool sized for one argument; it goes back to the pool
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database: false asks for no cursor copy, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before any row is read, so the order of columns returned
      // by select * does not matter. A name missing from the table makes getColumnIndexOrThrow
      // throw.
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
      final int _cursorIndexOfRegistCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registCode");
      final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
      final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
      final int _cursorIndexOfPlanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planTime");
      final int _cursorIndexOfPlanTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "planTimeStr");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSubTime = CursorUtil.getColumnIndexOrThrow(_cursor, "subTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfFillUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId");
      final int _cursorIndexOfFillUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName");
      final int _cursorIndexOfVerifyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyUserId");
      final int _cursorIndexOfVerifyUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyUserName");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTaskId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId2");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNormalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "normalCount");
      final int _cursorIndexOfMaintCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maintCount");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
      final int _cursorIndexOfNothingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nothingCount");
      final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
      final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
      final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
      final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
      final int _cursorIndexOfLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "located");
      final int _cursorIndexOfTerminalCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalCostTime");
      final int _cursorIndexOfLocalCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localCostTime");
      final int _cursorIndexOfIsNeedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedPhoto");
      final int _cursorIndexOfPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoNum");
      final int _cursorIndexOfRandomPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "randomPhotoNum");
      final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
      // The tempOrder column backs setTemp; the index variable is named after the property, not
      // the column.
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "tempOrder");
      final int _cursorIndexOfSubWay = CursorUtil.getColumnIndexOrThrow(_cursor, "subWay");
      final int _cursorIndexOfWbSignWy = CursorUtil.getColumnIndexOrThrow(_cursor, "wbSignWy");
      final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
      final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
      final int _cursorIndexOfUseUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnit");
      final int _cursorIndexOfUseUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnitName");
      final int _cursorIndexOfFillUserId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId2");
      final int _cursorIndexOfFillUserName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName2");
      final int _cursorIndexOfFillUserPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserPhone2");
      final int _cursorIndexOfFillUserId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId3");
      final int _cursorIndexOfFillUserName3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName3");
      final int _cursorIndexOfFillUserPhone3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserPhone3");
      final int _cursorIndexOfFillUserId4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId4");
      final int _cursorIndexOfFillUserName4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName4");
      final int _cursorIndexOfFillUserPhone4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserPhone4");
      final int _cursorIndexOfRefuseType = CursorUtil.getColumnIndexOrThrow(_cursor, "refuseType");
      final int _cursorIndexOfRefuseReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refuseReason");
      final int _cursorIndexOfWbExamTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wbExamTime");
      final int _cursorIndexOfExamUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "examUserName");
      final int _cursorIndexOfAutoExam = CursorUtil.getColumnIndexOrThrow(_cursor, "autoExam");
      final int _cursorIndexOfIntelligentMaintAdviseItemNum = CursorUtil.getColumnIndexOrThrow(_cursor, "intelligentMaintAdviseItemNum");
      final int _cursorIndexOfFaultTypeDtoList = CursorUtil.getColumnIndexOrThrow(_cursor, "faultTypeDtoList");
      final int _cursorIndexOfMaintModel = CursorUtil.getColumnIndexOrThrow(_cursor, "maintModel");
      final int _cursorIndexOfMaintDurationLimitSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDurationLimitSwitch");
      final int _cursorIndexOfMaintDurationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDurationLimit");
      final int _cursorIndexOfTotalRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRemark");
      final int _cursorIndexOfRemarkPics = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkPics");
      final int _cursorIndexOfIdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "idCode");
      final int _cursorIndexOfUseUnitContacter = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnitContacter");
      final int _cursorIndexOfUseUnitPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnitPhone");
      final int _cursorIndexOfCollectFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "collectFlag");
      final MaintenanceOrder _result;
      // Only the first row is used. When no row exists, the result is null rather than an empty
      // order.
      if (_cursor.moveToFirst()) {
        _result = new MaintenanceOrder();
        // String columns are checked with isNull so a stored NULL becomes null instead of going
        // through getString.
        _result.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        // Primitive columns are read with getInt or getLong without an isNull check, unlike the
        // nullable ids further down.
        _result.setPlotId(_cursor.getInt(_cursorIndexOfPlotId));
        _result.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
        _result.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
        _result.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
        _result.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
        _result.setRegistCode(_cursor.isNull(_cursorIndexOfRegistCode) ? null : _cursor.getString(_cursorIndexOfRegistCode));
        _result.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
        _result.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
        _result.setMaintType(_cursor.getInt(_cursorIndexOfMaintType));
        _result.setMaintTypeName(_cursor.isNull(_cursorIndexOfMaintTypeName) ? null : _cursor.getString(_cursorIndexOfMaintTypeName));
        _result.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        _result.setStatusName(_cursor.isNull(_cursorIndexOfStatusName) ? null : _cursor.getString(_cursorIndexOfStatusName));
        _result.setOverdue(_cursor.getInt(_cursorIndexOfOverdue));
        _result.setPlanTime(_cursor.isNull(_cursorIndexOfPlanTime) ? null : _cursor.getString(_cursorIndexOfPlanTime));
        _result.setPlanTimeStr(_cursor.isNull(_cursorIndexOfPlanTimeStr) ? null : _cursor.getString(_cursorIndexOfPlanTimeStr));
        _result.setStartTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime));
        _result.setSubTime(_cursor.isNull(_cursorIndexOfSubTime) ? null : _cursor.getString(_cursorIndexOfSubTime));
        _result.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
        _result.setFillUserId(_cursor.getInt(_cursorIndexOfFillUserId));
        _result.setFillUserName(_cursor.isNull(_cursorIndexOfFillUserName) ? null : _cursor.getString(_cursorIndexOfFillUserName));
        _result.setVerifyUserId(_cursor.getInt(_cursorIndexOfVerifyUserId));
        _result.setVerifyUserName(_cursor.isNull(_cursorIndexOfVerifyUserName) ? null : _cursor.getString(_cursorIndexOfVerifyUserName));
        _result.setTaskId(_cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId));
        _result.setTaskId2(_cursor.isNull(_cursorIndexOfTaskId2) ? null : _cursor.getString(_cursorIndexOfTaskId2));
        _result.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _result.setNormalCount(_cursor.getInt(_cursorIndexOfNormalCount));
        _result.setMaintCount(_cursor.getInt(_cursorIndexOfMaintCount));
        _result.setErrorCount(_cursor.getInt(_cursorIndexOfErrorCount));
        _result.setNothingCount(_cursor.getInt(_cursorIndexOfNothingCount));
        _result.setMaintSheetId(_cursor.getInt(_cursorIndexOfMaintSheetId));
        _result.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
        _result.setIsLocationCheck(_cursor.getInt(_cursorIndexOfIsLocationCheck));
        _result.setCheckDistance(_cursor.getInt(_cursorIndexOfCheckDistance));
        // located and the two cost times are read with getLong; the other numeric columns use
        // getInt.
        _result.setLocated(_cursor.getLong(_cursorIndexOfLocated));
        _result.setTerminalCostTime(_cursor.getLong(_cursorIndexOfTerminalCostTime));
        _result.setLocalCostTime(_cursor.getLong(_cursorIndexOfLocalCostTime));
        _result.setIsNeedPhoto(_cursor.getInt(_cursorIndexOfIsNeedPhoto));
        _result.setPhotoNum(_cursor.getInt(_cursorIndexOfPhotoNum));
        _result.setRandomPhotoNum(_cursor.getInt(_cursorIndexOfRandomPhotoNum));
        _result.setAlbumFlag(_cursor.getInt(_cursorIndexOfAlbumFlag));
        final boolean _tmpTemp;
        // Any non-zero stored value reads as true, so 1, 2 or -1 all give true and only 0 gives
        // false.
        _tmpTemp = _cursor.getInt(_cursorIndexOfTemp) != 0;
        _result.setTemp(_tmpTemp);
        _result.setSubWay(_cursor.getInt(_cursorIndexOfSubWay));
        final boolean _tmpWbSignWy;
        _tmpWbSignWy = _cursor.getInt(_cursorIndexOfWbSignWy) != 0;
        _result.setWbSignWy(_tmpWbSignWy);
        _result.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
        _result.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
        _result.setUseUnit(_cursor.getInt(_cursorIndexOfUseUnit));
        _result.setUseUnitName(_cursor.isNull(_cursorIndexOfUseUnitName) ? null : _cursor.getString(_cursorIndexOfUseUnitName));
        // Nullable ids and refuseType get an explicit isNull branch so that NULL is restored as
        // null, matching how the insert stored them.
        if (_cursor.isNull(_cursorIndexOfFillUserId2)) {
          _result.setFillUserId2(null);
        } else {
          _result.setFillUserId2(_cursor.getInt(_cursorIndexOfFillUserId2));
        }
        _result.setFillUserName2(_cursor.isNull(_cursorIndexOfFillUserName2) ? null : _cursor.getString(_cursorIndexOfFillUserName2));
        _result.setFillUserPhone2(_cursor.isNull(_cursorIndexOfFillUserPhone2) ? null : _cursor.getString(_cursorIndexOfFillUserPhone2));
        if (_cursor.isNull(_cursorIndexOfFillUserId3)) {
          _result.setFillUserId3(null);
        } else {
          _result.setFillUserId3(_cursor.getInt(_cursorIndexOfFillUserId3));
        }
        _result.setFillUserName3(_cursor.isNull(_cursorIndexOfFillUserName3) ? null : _cursor.getString(_cursorIndexOfFillUserName3));
        _result.setFillUserPhone3(_cursor.isNull(_cursorIndexOfFillUserPhone3) ? null : _cursor.getString(_cursorIndexOfFillUserPhone3));
        if (_cursor.isNull(_cursorIndexOfFillUserId4)) {
          _result.setFillUserId4(null);
        } else {
          _result.setFillUserId4(_cursor.getInt(_cursorIndexOfFillUserId4));
        }
        _result.setFillUserName4(_cursor.isNull(_cursorIndexOfFillUserName4) ? null : _cursor.getString(_cursorIndexOfFillUserName4));
        _result.setFillUserPhone4(_cursor.isNull(_cursorIndexOfFillUserPhone4) ? null : _cursor.getString(_cursorIndexOfFillUserPhone4));
        if (_cursor.isNull(_cursorIndexOfRefuseType)) {
          _result.setRefuseType(null);
        } else {
          _result.setRefuseType(_cursor.getInt(_cursorIndexOfRefuseType));
        }
        _result.setRefuseReason(_cursor.isNull(_cursorIndexOfRefuseReason) ? null : _cursor.getString(_cursorIndexOfRefuseReason));
        _result.setWbExamTime(_cursor.isNull(_cursorIndexOfWbExamTime) ? null : _cursor.getString(_cursorIndexOfWbExamTime));
        _result.setExamUserName(_cursor.isNull(_cursorIndexOfExamUserName) ? null : _cursor.getString(_cursorIndexOfExamUserName));
        _result.setAutoExam(_cursor.getInt(_cursorIndexOfAutoExam));
        _result.setIntelligentMaintAdviseItemNum(_cursor.getInt(_cursorIndexOfIntelligentMaintAdviseItemNum));
        final String _tmp;
        // The stored string is passed to the converter even when it is null; what the converter
        // returns for null decides the field's value.
        _tmp = _cursor.isNull(_cursorIndexOfFaultTypeDtoList) ? null : _cursor.getString(_cursorIndexOfFaultTypeDtoList);
        _result.setFaultTypeDtoList(MaintenanceOrderConverts.stringToIntelligentMaintAdviseFaultDTO(_tmp));
        _result.setMaintModel(_cursor.isNull(_cursorIndexOfMaintModel) ? null : _cursor.getString(_cursorIndexOfMaintModel));
        _result.setMaintDurationLimitSwitch(_cursor.getInt(_cursorIndexOfMaintDurationLimitSwitch));
        _result.setMaintDurationLimit(_cursor.getInt(_cursorIndexOfMaintDurationLimit));
        _result.setTotalRemark(_cursor.isNull(_cursorIndexOfTotalRemark) ? null : _cursor.getString(_cursorIndexOfTotalRemark));
        final String _tmp_1;
        _tmp_1 = _cursor.isNull(_cursorIndexOfRemarkPics) ? null : _cursor.getString(_cursorIndexOfRemarkPics);
        // remarkPics is restored by stringToList, the inverse of listToString used on insert.
        _result.setRemarkPics(MaintenanceOrderConverts.stringToList(_tmp_1));
        _result.setIdCode(_cursor.isNull(_cursorIndexOfIdCode) ? null : _cursor.getString(_cursorIndexOfIdCode));
        _result.setUseUnitContacter(_cursor.isNull(_cursorIndexOfUseUnitContacter) ? null : _cursor.getString(_cursorIndexOfUseUnitContacter));
        _result.setUseUnitPhone(_cursor.isNull(_cursorIndexOfUseUnitPhone) ? null : _cursor.getString(_cursorIndexOfUseUnitPhone));
        _result.setCollectFlag(_cursor.getInt(_cursorIndexOfCollectFlag));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaintenanceOrder> loadOrderByNoList(List<String> orderNoList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built per call because its length varies. For two numbers the SQL becomes
    // select * from MaintOrder where orderNo in (?,?).
    _stringBuilder.append("select * from MaintOrder where orderNo in (");
    final int _inputSize = orderNoList.size();
    // Appends one placeholder per entry, separated by commas. An empty list yields in (), which
    // SQLite accepts and which matches no row, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query object is sized to exactly one argument per list entry; there are no other
    // arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the entries in list order from index 1. A null entry binds NULL and matches nothing,
    // and a duplicated number still returns its order only once because IN is a membership test.
    for (String _item : orderNoList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "plotId");
      final int _cursorIndexOfPlotName = CursorUtil.getColumnIndexOrThrow(_cursor, "plotName");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
      final int _cursorIndexOfRegistCode = CursorUtil.getColumnIndexOrThrow(_cursor, "registCode");
      final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
      final int _cursorIndexOfLiftTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftTypeName");
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "statusName");
      final int _cursorIndexOfOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "overdue");
      final int _cursorIndexOfPlanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "planTime");
      final int _cursorIndexOfPlanTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "planTimeStr");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSubTime = CursorUtil.getColumnIndexOrThrow(_cursor, "subTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfFillUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId");
      final int _cursorIndexOfFillUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName");
      final int _cursorIndexOfVerifyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyUserId");
      final int _cursorIndexOfVerifyUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "verifyUserName");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTaskId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId2");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNormalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "normalCount");
      final int _cursorIndexOfMaintCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maintCount");
      final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCount");
      final int _cursorIndexOfNothingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nothingCount");
      final int _cursorIndexOfMaintSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetId");
      final int _cursorIndexOfMaintSheetName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintSheetName");
      final int _cursorIndexOfIsLocationCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationCheck");
      final int _cursorIndexOfCheckDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDistance");
      final int _cursorIndexOfLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "located");
      final int _cursorIndexOfTerminalCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalCostTime");
      final int _cursorIndexOfLocalCostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localCostTime");
      final int _cursorIndexOfIsNeedPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedPhoto");
      final int _cursorIndexOfPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoNum");
      final int _cursorIndexOfRandomPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "randomPhotoNum");
      final int _cursorIndexOfAlbumFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "albumFlag");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "tempOrder");
      final int _cursorIndexOfSubWay = CursorUtil.getColumnIndexOrThrow(_cursor, "subWay");
      final int _cursorIndexOfWbSignWy = CursorUtil.getColumnIndexOrThrow(_cursor, "wbSignWy");
      final int _cursorIndexOfLastMaintTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMaintTime");
      final int _cursorIndexOfNextCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCheckDate");
      final int _cursorIndexOfUseUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnit");
      final int _cursorIndexOfUseUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnitName");
      final int _cursorIndexOfFillUserId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId2");
      final int _cursorIndexOfFillUserName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName2");
      final int _cursorIndexOfFillUserPhone2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserPhone2");
      final int _cursorIndexOfFillUserId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId3");
      final int _cursorIndexOfFillUserName3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName3");
      final int _cursorIndexOfFillUserPhone3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserPhone3");
      final int _cursorIndexOfFillUserId4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserId4");
      final int _cursorIndexOfFillUserName4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserName4");
      final int _cursorIndexOfFillUserPhone4 = CursorUtil.getColumnIndexOrThrow(_cursor, "fillUserPhone4");
      final int _cursorIndexOfRefuseType = CursorUtil.getColumnIndexOrThrow(_cursor, "refuseType");
      final int _cursorIndexOfRefuseReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refuseReason");
      final int _cursorIndexOfWbExamTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wbExamTime");
      final int _cursorIndexOfExamUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "examUserName");
      final int _cursorIndexOfAutoExam = CursorUtil.getColumnIndexOrThrow(_cursor, "autoExam");
      final int _cursorIndexOfIntelligentMaintAdviseItemNum = CursorUtil.getColumnIndexOrThrow(_cursor, "intelligentMaintAdviseItemNum");
      final int _cursorIndexOfFaultTypeDtoList = CursorUtil.getColumnIndexOrThrow(_cursor, "faultTypeDtoList");
      final int _cursorIndexOfMaintModel = CursorUtil.getColumnIndexOrThrow(_cursor, "maintModel");
      final int _cursorIndexOfMaintDurationLimitSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDurationLimitSwitch");
      final int _cursorIndexOfMaintDurationLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maintDurationLimit");
      final int _cursorIndexOfTotalRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRemark");
      final int _cursorIndexOfRemarkPics = CursorUtil.getColumnIndexOrThrow(_cursor, "remarkPics");
      final int _cursorIndexOfIdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "idCode");
      final int _cursorIndexOfUseUnitContacter = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnitContacter");
      final int _cursorIndexOfUseUnitPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "useUnitPhone");
      final int _cursorIndexOfCollectFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "collectFlag");
      // The list is pre-sized to the cursor's row count, which is the number of distinct matching
      // orders.
      final List<MaintenanceOrder> _result = new ArrayList<MaintenanceOrder>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, including the first, passes through
      // the loop exactly once.
      while(_cursor.moveToNext()) {
        final MaintenanceOrder _item_1;
        _item_1 = new MaintenanceOrder();
        _item_1.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _item_1.setPlotId(_cursor.getInt(_cursorIndexOfPlotId));
        _item_1.setPlotName(_cursor.isNull(_cursorIndexOfPlotName) ? null : _cursor.getString(_cursorIndexOfPlotName));
        _item_1.setLon(_cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getString(_cursorIndexOfLon));
        _item_1.setLat(_cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getString(_cursorIndexOfLat));
        _item_1.setLiftName(_cursor.isNull(_cursorIndexOfLiftName) ? null : _cursor.getString(_cursorIndexOfLiftName));
        _item_1.setRegistCode(_cursor.isNull(_cursorIndexOfRegistCode) ? null : _cursor.getString(_cursorIndexOfRegistCode));
        _item_1.setLiftType(_cursor.isNull(_cursorIndexOfLiftType) ? null : _cursor.getString(_cursorIndexOfLiftType));
        _item_1.setLiftTypeName(_cursor.isNull(_cursorIndexOfLiftTypeName) ? null : _cursor.getString(_cursorIndexOfLiftTypeName));
        _item_1.setMaintType(_cursor.getInt(_cursorIndexOfMaintType));
        _item_1.setMaintTypeName(_cursor.isNull(_cursorIndexOfMaintTypeName) ? null : _cursor.getString(_cursorIndexOfMaintTypeName));
        _item_1.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
        _item_1.setStatusName(_cursor.isNull(_cursorIndexOfStatusName) ? null : _cursor.getString(_cursorIndexOfStatusName));
        _item_1.setOverdue(_cursor.getInt(_cursorIndexOfOverdue));
        _item_1.setPlanTime(_cursor.isNull(_cursorIndexOfPlanTime) ? null : _cursor.getString(_cursorIndexOfPlanTime));
        _item_1.setPlanTimeStr(_cursor.isNull(_cursorIndexOfPlanTimeStr) ? null : _cursor.getString(_cursorIndexOfPlanTimeStr));
        _item_1.setStartTime(_cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime));
        _item_1.setEndTime(_cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime));
        _item_1.setSubTime(_cursor.isNull(_cursorIndexOfSubTime) ? null : _cursor.getString(_cursorIndexOfSubTime));
        _item_1.setUpdateTime(_cursor.isNull(_cursorIndexOfUpdateTime) ? null : _cursor.getString(_cursorIndexOfUpdateTime));
        _item_1.setFillUserId(_cursor.getInt(_cursorIndexOfFillUserId));
        _item_1.setFillUserName(_cursor.isNull(_cursorIndexOfFillUserName) ? null : _cursor.getString(_cursorIndexOfFillUserName));
        _item_1.setVerifyUserId(_cursor.getInt(_cursorIndexOfVerifyUserId));
        _item_1.setVerifyUserName(_cursor.isNull(_cursorIndexOfVerifyUserName) ? null : _cursor.getString(_cursorIndexOfVerifyUserName));
        _item_1.setTaskId(_cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId));
        _item_1.setTaskId2(_cursor.isNull(_cursorIndexOfTaskId2) ? null : _cursor.getString(_cursorIndexOfTaskId2));
        _item_1.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _item_1.setNormalCount(_cursor.getInt(_cursorIndexOfNormalCount));
        _item_1.setMaintCount(_cursor.getInt(_cursorIndexOfMaintCount));
        _item_1.setErrorCount(_cursor.getInt(_cursorIndexOfErrorCount));
        _item_1.setNothingCount(_cursor.getInt(_cursorIndexOfNothingCount));
        _item_1.setMaintSheetId(_cursor.getInt(_cursorIndexOfMaintSheetId));
        _item_1.setMaintSheetName(_cursor.isNull(_cursorIndexOfMaintSheetName) ? null : _cursor.getString(_cursorIndexOfMaintSheetName));
        _item_1.setIsLocationCheck(_cursor.getInt(_cursorIndexOfIsLocationCheck));
        _item_1.setCheckDistance(_cursor.getInt(_cursorIndexOfCheckDistance));
        _item_1.setLocated(_cursor.getLong(_cursorIndexOfLocated));
        _item_1.setTerminalCostTime(_cursor.getLong(_cursorIndexOfTerminalCostTime));
        _item_1.setLocalCostTime(_cursor.getLong(_cursorIndexOfLocalCostTime));
        _item_1.setIsNeedPhoto(_cursor.getInt(_cursorIndexOfIsNeedPhoto));
        _item_1.setPhotoNum(_cursor.getInt(_cursorIndexOfPhotoNum));
        _item_1.setRandomPhotoNum(_cursor.getInt(_cursorIndexOfRandomPhotoNum));
        _item_1.setAlbumFlag(_cursor.getInt(_cursorIndexOfAlbumFlag));
        final boolean _tmpTemp_1;
        _tmpTemp_1 = _cursor.getInt(_cursorIndexOfTemp) != 0;
        _item_1.setTemp(_tmpTemp_1);
        _item_1.setSubWay(_cursor.getInt(_cursorIndexOfSubWay));
        final boolean _tmpWbSignWy_1;
        _tmpWbSignWy_1 = _cursor.getInt(_cursorIndexOfWbSignWy) != 0;
        _item_1.setWbSignWy(_tmpWbSignWy_1);
        _item_1.setLastMaintTime(_cursor.isNull(_cursorIndexOfLastMaintTime) ? null : _cursor.getString(_cursorIndexOfLastMaintTime));
        _item_1.setNextCheckDate(_cursor.isNull(_cursorIndexOfNextCheckDate) ? null : _cursor.getString(_cursorIndexOfNextCheckDate));
        _item_1.setUseUnit(_cursor.getInt(_cursorIndexOfUseUnit));
        _item_1.setUseUnitName(_cursor.isNull(_cursorIndexOfUseUnitName) ? null : _cursor.getString(_cursorIndexOfUseUnitName));
        if (_cursor.isNull(_cursorIndexOfFillUserId2)) {
          _item_1.setFillUserId2(null);
        } else {
          _item_1.setFillUserId2(_cursor.getInt(_cursorIndexOfFillUserId2));
        }
        _item_1.setFillUserName2(_cursor.isNull(_cursorIndexOfFillUserName2) ? null : _cursor.getString(_cursorIndexOfFillUserName2));
        _item_1.setFillUserPhone2(_cursor.isNull(_cursorIndexOfFillUserPhone2) ? null : _cursor.getString(_cursorIndexOfFillUserPhone2));
        if (_cursor.isNull(_cursorIndexOfFillUserId3)) {
          _item_1.setFillUserId3(null);
        } else {
          _item_1.setFillUserId3(_cursor.getInt(_cursorIndexOfFillUserId3));
        }
        _item_1.setFillUserName3(_cursor.isNull(_cursorIndexOfFillUserName3) ? null : _cursor.getString(_cursorIndexOfFillUserName3));
        _item_1.setFillUserPhone3(_cursor.isNull(_cursorIndexOfFillUserPhone3) ? null : _cursor.getString(_cursorIndexOfFillUserPhone3));
        if (_cursor.isNull(_cursorIndexOfFillUserId4)) {
          _item_1.setFillUserId4(null);
        } else {
          _item_1.setFillUserId4(_cursor.getInt(_cursorIndexOfFillUserId4));
        }
        _item_1.setFillUserName4(_cursor.isNull(_cursorIndexOfFillUserName4) ? null : _cursor.getString(_cursorIndexOfFillUserName4));
        _item_1.setFillUserPhone4(_cursor.isNull(_cursorIndexOfFillUserPhone4) ? null : _cursor.getString(_cursorIndexOfFillUserPhone4));
        if (_cursor.isNull(_cursorIndexOfRefuseType)) {
          _item_1.setRefuseType(null);
        } else {
          _item_1.setRefuseType(_cursor.getInt(_cursorIndexOfRefuseType));
        }
        _item_1.setRefuseReason(_cursor.isNull(_cursorIndexOfRefuseReason) ? null : _cursor.getString(_cursorIndexOfRefuseReason));
        _item_1.setWbExamTime(_cursor.isNull(_cursorIndexOfWbExamTime) ? null : _cursor.getString(_cursorIndexOfWbExamTime));
        _item_1.setExamUserName(_cursor.isNull(_cursorIndexOfExamUserName) ? null : _cursor.getString(_cursorIndexOfExamUserName));
        _item_1.setAutoExam(_cursor.getInt(_cursorIndexOfAutoExam));
        _item_1.setIntelligentMaintAdviseItemNum(_cursor.getInt(_cursorIndexOfIntelligentMaintAdviseItemNum));
        final String _tmp_2;
        _tmp_2 = _cursor.isNull(_cursorIndexOfFaultTypeDtoList) ? null : _cursor.getString(_cursorIndexOfFaultTypeDtoList);
        _item_1.setFaultTypeDtoList(MaintenanceOrderConverts.stringToIntelligentMaintAdviseFaultDTO(_tmp_2));
        _item_1.setMaintModel(_cursor.isNull(_cursorIndexOfMaintModel) ? null : _cursor.getString(_cursorIndexOfMaintModel));
        _item_1.setMaintDurationLimitSwitch(_cursor.getInt(_cursorIndexOfMaintDurationLimitSwitch));
        _item_1.setMaintDurationLimit(_cursor.getInt(_cursorIndexOfMaintDurationLimit));
        _item_1.setTotalRemark(_cursor.isNull(_cursorIndexOfTotalRemark) ? null : _cursor.getString(_cursorIndexOfTotalRemark));
        final String _tmp_3;
        _tmp_3 = _cursor.isNull(_cursorIndexOfRemarkPics) ? null : _cursor.getString(_cursorIndexOfRemarkPics);
        _item_1.setRemarkPics(MaintenanceOrderConverts.stringToList(_tmp_3));
        _item_1.setIdCode(_cursor.isNull(_cursorIndexOfIdCode) ? null : _cursor.getString(_cursorIndexOfIdCode));
        _item_1.setUseUnitContacter(_cursor.isNull(_cursorIndexOfUseUnitContacter) ? null : _cursor.getString(_cursorIndexOfUseUnitContacter));
        _item_1.setUseUnitPhone(_cursor.isNull(_cursorIndexOfUseUnitPhone) ? null : _cursor.getString(_cursorIndexOfUseUnitPhone));
        _item_1.setCollectFlag(_cursor.getInt(_cursorIndexOfCollectFlag));
        // Each row becomes a new MaintenanceOrder object; no object is reused between rows.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaintenancePosition> loadPositionListByOrderNo(String orderNo) {
    final String _sql = "select * from MaintPosition where orderNo=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "positionCode");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
      final int _cursorIndexOfMaintItem = CursorUtil.getColumnIndexOrThrow(_cursor, "maintItem");
      final List<MaintenancePosition> _result = new ArrayList<MaintenancePosition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintenancePosition _item;
        _item = new MaintenancePosition();
        _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _item.setPositionCode(_cursor.isNull(_cursorIndexOfPositionCode) ? null : _cursor.getString(_cursorIndexOfPositionCode));
        _item.setPositionName(_cursor.isNull(_cursorIndexOfPositionName) ? null : _cursor.getString(_cursorIndexOfPositionName));
        final String _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfMaintItem) ? null : _cursor.getString(_cursorIndexOfMaintItem);
        // The flattened item list is turned back into objects by the converter paired with the one
        // used on insert.
        _item.setMaintItem(MaintPositionItemsConverts.fromDBToList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaintenanceItem> loadItemList(String orderNo, String positionCode) {
    final String _sql = "select * from MaintItem where orderNo=? and positionCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    _argIndex = 2;
    if (positionCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, positionCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
      final int _cursorIndexOfPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "positionCode");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfItemValue = CursorUtil.getColumnIndexOrThrow(_cursor, "itemValue");
      final int _cursorIndexOfMaintItemPic = CursorUtil.getColumnIndexOrThrow(_cursor, "maintItemPic");
      final int _cursorIndexOfPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoNum");
      final List<MaintenanceItem> _result = new ArrayList<MaintenanceItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintenanceItem _item;
        _item = new MaintenanceItem();
        _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _item.setPositionName(_cursor.isNull(_cursorIndexOfPositionName) ? null : _cursor.getString(_cursorIndexOfPositionName));
        _item.setPositionCode(_cursor.isNull(_cursorIndexOfPositionCode) ? null : _cursor.getString(_cursorIndexOfPositionCode));
        _item.setItemCode(_cursor.isNull(_cursorIndexOfItemCode) ? null : _cursor.getString(_cursorIndexOfItemCode));
        _item.setItemName(_cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName));
        _item.setMaintType(_cursor.getInt(_cursorIndexOfMaintType));
        _item.setMaintTypeName(_cursor.isNull(_cursorIndexOfMaintTypeName) ? null : _cursor.getString(_cursorIndexOfMaintTypeName));
        _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setStateName(_cursor.isNull(_cursorIndexOfStateName) ? null : _cursor.getString(_cursorIndexOfStateName));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _item.setItemValue(_cursor.isNull(_cursorIndexOfItemValue) ? null : _cursor.getString(_cursorIndexOfItemValue));
        final String _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfMaintItemPic) ? null : _cursor.getString(_cursorIndexOfMaintItemPic);
        // The picture list comes from the item's own maintItemPic column, not from the
        // MaintItemPic table.
        _item.setMaintItemPic(MaintItemPicsConverts.fromDBToList(_tmp));
        _item.setPhotoNum(_cursor.getInt(_cursorIndexOfPhotoNum));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaintenanceItem> loadItemList(String orderNo, int maintType) {
    final String _sql = "select * from MaintItem where orderNo=? and maintType>=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    _argIndex = 2;
    // maintType is bound as a number, so the comparison is numeric rather than text-based.
    _statement.bindLong(_argIndex, maintType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
      final int _cursorIndexOfPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "positionCode");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfItemValue = CursorUtil.getColumnIndexOrThrow(_cursor, "itemValue");
      final int _cursorIndexOfMaintItemPic = CursorUtil.getColumnIndexOrThrow(_cursor, "maintItemPic");
      final int _cursorIndexOfPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoNum");
      final List<MaintenanceItem> _result = new ArrayList<MaintenanceItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintenanceItem _item;
        _item = new MaintenanceItem();
        _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _item.setPositionName(_cursor.isNull(_cursorIndexOfPositionName) ? null : _cursor.getString(_cursorIndexOfPositionName));
        _item.setPositionCode(_cursor.isNull(_cursorIndexOfPositionCode) ? null : _cursor.getString(_cursorIndexOfPositionCode));
        _item.setItemCode(_cursor.isNull(_cursorIndexOfItemCode) ? null : _cursor.getString(_cursorIndexOfItemCode));
        _item.setItemName(_cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName));
        _item.setMaintType(_cursor.getInt(_cursorIndexOfMaintType));
        _item.setMaintTypeName(_cursor.isNull(_cursorIndexOfMaintTypeName) ? null : _cursor.getString(_cursorIndexOfMaintTypeName));
        _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setStateName(_cursor.isNull(_cursorIndexOfStateName) ? null : _cursor.getString(_cursorIndexOfStateName));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _item.setItemValue(_cursor.isNull(_cursorIndexOfItemValue) ? null : _cursor.getString(_cursorIndexOfItemValue));
        final String _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfMaintItemPic) ? null : _cursor.getString(_cursorIndexOfMaintItemPic);
        _item.setMaintItemPic(MaintItemPicsConverts.fromDBToList(_tmp));
        _item.setPhotoNum(_cursor.getInt(_cursorIndexOfPhotoNum));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaintenanceItemPic> loadItemPicList(String orderNo, String itemCode) {
    final String _sql = "select * from MaintItemPic where orderNo=? and itemCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    _argIndex = 2;
    if (itemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfImgFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFrom");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<MaintenanceItemPic> _result = new ArrayList<MaintenanceItemPic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintenanceItemPic _item;
        _item = new MaintenanceItemPic();
        // The id is read back so a picture can later be re-saved with its own id and replace its
        // row instead of creating a new one.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setOrderNo(_cursor.isNull(_cursorIndexOfOrderNo) ? null : _cursor.getString(_cursorIndexOfOrderNo));
        _item.setItemCode(_cursor.isNull(_cursorIndexOfItemCode) ? null : _cursor.getString(_cursorIndexOfItemCode));
        _item.setItemName(_cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName));
        _item.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
        _item.setImgFrom(_cursor.getInt(_cursorIndexOfImgFrom));
        _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MaintSheet loadMaintSheetById(int sheetId) {
    final String _sql = "select * from MaintSheet where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sheetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfItemList = CursorUtil.getColumnIndexOrThrow(_cursor, "itemList");
      final MaintSheet _result;
      if (_cursor.moveToFirst()) {
        _result = new MaintSheet();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
        // The stored number is handed to fromDBToList to set the item list. The sheet's item rows
        // are loaded by loadMaintSheetItemList instead.
        _result.setItemList(MaintSheetItemsConverts.fromDBToList(_cursor.getInt(_cursorIndexOfItemList)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaintSheet> loadMaintSheetList() {
    final String _sql = "select * from MaintSheet order by createTime desc";
    // No arguments are bound, so the pooled query is acquired with a count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfItemList = CursorUtil.getColumnIndexOrThrow(_cursor, "itemList");
      final List<MaintSheet> _result = new ArrayList<MaintSheet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintSheet _item;
        _item = new MaintSheet();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getString(_cursorIndexOfCreateTime));
        _item.setItemList(MaintSheetItemsConverts.fromDBToList(_cursor.getInt(_cursorIndexOfItemList)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaintSheetItem> loadMaintSheetItemList(int sheetId) {
    final String _sql = "select * from MaintSheetItem where sheetId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sheetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetId");
      final int _cursorIndexOfPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "positionCode");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoNum");
      final List<MaintSheetItem> _result = new ArrayList<MaintSheetItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintSheetItem _item;
        _item = new MaintSheetItem();
        _item.setSheetId(_cursor.getInt(_cursorIndexOfSheetId));
        _item.setPositionCode(_cursor.isNull(_cursorIndexOfPositionCode) ? null : _cursor.getString(_cursorIndexOfPositionCode));
        _item.setPositionName(_cursor.isNull(_cursorIndexOfPositionName) ? null : _cursor.getString(_cursorIndexOfPositionName));
        _item.setItemCode(_cursor.isNull(_cursorIndexOfItemCode) ? null : _cursor.getString(_cursorIndexOfItemCode));
        _item.setItemName(_cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName));
        _item.setMaintType(_cursor.getInt(_cursorIndexOfMaintType));
        _item.setMaintTypeName(_cursor.isNull(_cursorIndexOfMaintTypeName) ? null : _cursor.getString(_cursorIndexOfMaintTypeName));
        _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _item.setPhotoNum(_cursor.getInt(_cursorIndexOfPhotoNum));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaintSheetItem> loadMaintSheetItemListAll() {
    final String _sql = "select * from MaintSheetItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetId");
      final int _cursorIndexOfPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "positionCode");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfPhotoNum = CursorUtil.getColumnIndexOrThrow(_cursor, "photoNum");
      final List<MaintSheetItem> _result = new ArrayList<MaintSheetItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintSheetItem _item;
        _item = new MaintSheetItem();
        _item.setSheetId(_cursor.getInt(_cursorIndexOfSheetId));
        _item.setPositionCode(_cursor.isNull(_cursorIndexOfPositionCode) ? null : _cursor.getString(_cursorIndexOfPositionCode));
        _item.setPositionName(_cursor.isNull(_cursorIndexOfPositionName) ? null : _cursor.getString(_cursorIndexOfPositionName));
        _item.setItemCode(_cursor.isNull(_cursorIndexOfItemCode) ? null : _cursor.getString(_cursorIndexOfItemCode));
        _item.setItemName(_cursor.isNull(_cursorIndexOfItemName) ? null : _cursor.getString(_cursorIndexOfItemName));
        _item.setMaintType(_cursor.getInt(_cursorIndexOfMaintType));
        _item.setMaintTypeName(_cursor.isNull(_cursorIndexOfMaintTypeName) ? null : _cursor.getString(_cursorIndexOfMaintTypeName));
        _item.setRemark(_cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark));
        _item.setPhotoNum(_cursor.getInt(_cursorIndexOfPhotoNum));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaintTypeInfo> loadMaintTypeListFromMaintSheet(int sheetId) {
    final String _sql = "select distinct maintType, maintTypeName, sheetId from MaintSheetItem where sheetId=? order by maintType desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sheetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMaintType = CursorUtil.getColumnIndexOrThrow(_cursor, "maintType");
      final int _cursorIndexOfMaintTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "maintTypeName");
      final int _cursorIndexOfSheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "sheetId");
      final List<MaintTypeInfo> _result = new ArrayList<MaintTypeInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaintTypeInfo _item;
        _item = new MaintTypeInfo();
        // MaintTypeInfo's fields are assigned directly rather than through setters; maintType and
        // sheetId are primitives with no null check.
        _item.maintType = _cursor.getInt(_cursorIndexOfMaintType);
        if (_cursor.isNull(_cursorIndexOfMaintTypeName)) {
          _item.maintTypeName = null;
        } else {
          _item.maintTypeName = _cursor.getString(_cursorIndexOfMaintTypeName);
        }
        _item.sheetId = _cursor.getInt(_cursorIndexOfSheetId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that Room needs no type-converter instances for this DAO; the converters used here are
  // called as static methods directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}

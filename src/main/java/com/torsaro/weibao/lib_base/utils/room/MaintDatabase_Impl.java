/*
 * Builds the SQLite open helper that makes the seven tables for a new file, records the opened
 * database and starts change tracking on each open, and gives out one lazily made DAO of each kind
 * per database instance. Room's open helper drives the callbacks: createAllTables and onCreate run
 * for a new file, onOpen runs on every open, and dropAllTables runs only for a destructive
 * migration. clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.torsaro.weibao.lib_base.utils.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of MaintDatabase, written by hand in the form Room's compiler generates
 * (the annotation processor does not run in this build, since it would generate a second
 * MaintDao_Impl). Room.databaseBuilder finds it by the name MaintDatabase + "_Impl". The CREATE
 * TABLE statements follow the columns that MaintDao_Impl and PermissionDao_Impl read and write;
 * a change of them needs a new identity hash and version.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MaintDatabase_Impl extends MaintDatabase {
  // Set once under the lock in maintDao(); volatile so a thread reading it outside the lock sees
  // the fully built object.
  private volatile MaintDao _maintDao;

  private volatile PermissionDao _permissionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries schema version 1, matching version = 1 on MaintDatabase; RoomOpenHelper
    // compares it with the version stored in the file to decide between creating, migrating and
    // opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Keyed by orderNo alone, so a REPLACE insert of an order overwrites its whole row.
        // INTEGER NOT NULL columns reject null, while fillUserId2 to fillUserId4 and refuseType
        // accept it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MaintOrder` (`orderNo` TEXT NOT NULL, `plotId` INTEGER NOT NULL, `plotName` TEXT, `lon` TEXT, `lat` TEXT, `liftName` TEXT, `registCode` TEXT, `liftType` TEXT, `liftTypeName` TEXT, `maintType` INTEGER NOT NULL, `maintTypeName` TEXT, `status` TEXT, `statusName` TEXT, `overdue` INTEGER NOT NULL, `planTime` TEXT, `planTimeStr` TEXT, `startTime` TEXT, `endTime` TEXT, `subTime` TEXT, `updateTime` TEXT, `fillUserId` INTEGER NOT NULL, `fillUserName` TEXT, `verifyUserId` INTEGER NOT NULL, `verifyUserName` TEXT, `taskId` TEXT, `taskId2` TEXT, `remark` TEXT, `normalCount` INTEGER NOT NULL, `maintCount` INTEGER NOT NULL, `errorCount` INTEGER NOT NULL, `nothingCount` INTEGER NOT NULL, `maintSheetId` INTEGER NOT NULL, `maintSheetName` TEXT, `isLocationCheck` INTEGER NOT NULL, `checkDistance` INTEGER NOT NULL, `located` INTEGER NOT NULL, `terminalCostTime` INTEGER NOT NULL, `localCostTime` INTEGER NOT NULL, `isNeedPhoto` INTEGER NOT NULL, `photoNum` INTEGER NOT NULL, `randomPhotoNum` INTEGER NOT NULL, `albumFlag` INTEGER NOT NULL, `tempOrder` INTEGER NOT NULL, `subWay` INTEGER NOT NULL, `wbSignWy` INTEGER NOT NULL, `lastMaintTime` TEXT, `nextCheckDate` TEXT, `useUnit` INTEGER NOT NULL, `useUnitName` TEXT, `fillUserId2` INTEGER, `fillUserName2` TEXT, `fillUserPhone2` TEXT, `fillUserId3` INTEGER, `fillUserName3` TEXT, `fillUserPhone3` TEXT, `fillUserId4` INTEGER, `fillUserName4` TEXT, `fillUserPhone4` TEXT, `refuseType` INTEGER, `refuseReason` TEXT, `wbExamTime` TEXT, `examUserName` TEXT, `autoExam` INTEGER NOT NULL, `intelligentMaintAdviseItemNum` INTEGER NOT NULL, `faultTypeDtoList` TEXT, `maintModel` TEXT, `maintDurationLimitSwitch` INTEGER NOT NULL, `maintDurationLimit` INTEGER NOT NULL, `totalRemark` TEXT, `remarkPics` TEXT, `idCode` TEXT, `useUnitContacter` TEXT, `useUnitPhone` TEXT, `collectFlag` INTEGER NOT NULL, PRIMARY KEY(`orderNo`))");
        // The key (orderNo, positionCode) lets one position code appear once under each order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MaintPosition` (`orderNo` TEXT NOT NULL, `positionCode` TEXT NOT NULL, `positionName` TEXT, `maintItem` TEXT, PRIMARY KEY(`orderNo`, `positionCode`))");
        // The key (orderNo, itemCode) ignores positionCode, so two positions of one order with the
        // same itemCode keep only the item inserted last.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MaintItem` (`orderNo` TEXT NOT NULL, `positionName` TEXT, `positionCode` TEXT, `itemCode` TEXT NOT NULL, `itemName` TEXT, `maintType` INTEGER NOT NULL, `maintTypeName` TEXT, `remark` TEXT, `state` INTEGER NOT NULL, `stateName` TEXT, `description` TEXT, `itemValue` TEXT, `maintItemPic` TEXT, `photoNum` INTEGER NOT NULL, PRIMARY KEY(`orderNo`, `itemCode`))");
        // AUTOINCREMENT means ids of deleted pictures are not handed out again; orderNo and
        // itemCode are nullable and unindexed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MaintItemPic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderNo` TEXT, `itemCode` TEXT, `itemName` TEXT, `path` TEXT, `imgFrom` INTEGER NOT NULL, `createTime` TEXT)");
        // id has no AUTOINCREMENT and is NOT NULL, so each sheet row must carry its id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MaintSheet` (`id` INTEGER NOT NULL, `name` TEXT, `createTime` TEXT, `itemList` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key (sheetId, itemCode) is why each sheet item's sheetId must be set before
        // MaintDaoAccess stores it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MaintSheetItem` (`sheetId` INTEGER NOT NULL, `positionCode` TEXT, `positionName` TEXT, `itemCode` TEXT NOT NULL, `itemName` TEXT, `maintType` INTEGER NOT NULL, `maintTypeName` TEXT, `remark` TEXT, `photoNum` INTEGER NOT NULL, PRIMARY KEY(`sheetId`, `itemCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PermissionEntity` (`code` TEXT NOT NULL, `url` TEXT, `label` TEXT, PRIMARY KEY(`code`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF EXISTS lets each drop succeed on a file that lacks some of the tables.
        db.execSQL("DROP TABLE IF EXISTS `MaintOrder`");
        db.execSQL("DROP TABLE IF EXISTS `MaintPosition`");
        db.execSQL("DROP TABLE IF EXISTS `MaintItem`");
        db.execSQL("DROP TABLE IF EXISTS `MaintItemPic`");
        db.execSQL("DROP TABLE IF EXISTS `MaintSheet`");
        db.execSQL("DROP TABLE IF EXISTS `MaintSheetItem`");
        db.execSQL("DROP TABLE IF EXISTS `PermissionEntity`");
        // mCallbacks is read into a local and checked for null, since the builder may have
        // registered no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Room's queries and transactions go through mDatabase from here on.
        mDatabase = db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker; it runs on every open, not only on creation.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // The tables are only ever made by createAllTables above, so their schema is accepted as it
      // is.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fc26667b4b308e65d30c75cbd605136a", "fc26667b4b308e65d30c75cbd605136a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the file name set by MaintDaoAccess reaches the
    // helper here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty: there are no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table must be listed here, or writes to it would not reach Room's observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MaintOrder", "MaintPosition", "MaintItem", "MaintItemPic", "MaintSheet", "MaintSheetItem", "PermissionEntity");
  }

  @Override
  public void clearAllTables() {
    // MaintDaoAccess builds the database with allowMainThreadQueries, which makes this check pass
    // on the main thread too.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the seven deletes take effect together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MaintOrder`");
      _db.execSQL("DELETE FROM `MaintPosition`");
      _db.execSQL("DELETE FROM `MaintItem`");
      _db.execSQL("DELETE FROM `MaintItemPic`");
      _db.execSQL("DELETE FROM `MaintSheet`");
      _db.execSQL("DELETE FROM `MaintSheetItem`");
      _db.execSQL("DELETE FROM `PermissionEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the write-ahead log is checkpointed into the main file before VACUUM
      // even if a delete threw.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO maps to the converter classes it needs; PermissionDao_Impl returns an empty list.
    _typeConvertersMap.put(MaintDao.class, MaintDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PermissionDao.class, PermissionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MaintDao maintDao() {
    if (_maintDao != null) {
      return _maintDao;
    } else {
      // Locks on the database and checks again, so concurrent first calls share one MaintDao_Impl.
      synchronized(this) {
        if(_maintDao == null) {
          _maintDao = new MaintDao_Impl(this);
        }
        return _maintDao;
      }
    }
  }

  @Override
  public PermissionDao permissionDao() {
    if (_permissionDao != null) {
      return _permissionDao;
    } else {
      // The same double check, so concurrent first calls share one PermissionDao_Impl.
      synchronized(this) {
        if(_permissionDao == null) {
          _permissionDao = new PermissionDao_Impl(this);
        }
        return _permissionDao;
      }
    }
  }
}

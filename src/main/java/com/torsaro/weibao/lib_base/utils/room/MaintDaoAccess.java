package com.torsaro.weibao.lib_base.utils.room;

import android.content.Context;
import android.util.Pair;

import androidx.room.Room;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet.MaintSheetItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem.MaintTypeInfo;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Access to the app's Room database (MaintDatabase, file "weibao_maint.db") for the screens:
 * maintenance orders, maintenance sheets and the types they offer, and the user's permissions.
 * Methods that touch several tables do so in one transaction.
 */
public class MaintDaoAccess {

    private static final String DATABASE_NAME = "weibao_maint.db";

    private static volatile MaintDaoAccess instance;

    private final MaintDatabase database;
    private final MaintDao maintDao;
    private final PermissionDao permissionDao;

    private MaintDaoAccess(Context context) {
        // Main-thread queries are allowed: permissions are read while screens build their views,
        // and some error callbacks read the sheets on the main thread.
        database = Room.databaseBuilder(context, MaintDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
        maintDao = database.maintDao();
        permissionDao = database.permissionDao();
    }

    /**
     * Opens the database on first use with the application context, so MyApp must already exist.
     */
    public static MaintDaoAccess getInstance() {
        if (instance == null) {
            synchronized (MaintDaoAccess.class) {
                if (instance == null) {
                    instance = new MaintDaoAccess(MyApp.getInstance());
                }
            }
        }
        return instance;
    }

    // ---------------------------------------------------------------- orders

    public void insertOrUpdateOrder(MaintenanceOrder order) {
        maintDao.insertOrUpdateOrder(order);
    }

    /**
     * Stores the order with its positions and the positions' items in one transaction; the
     * positions and items stored for the order before are replaced.
     */
    public void insertOrUpdateOrderWithPositions(MaintenanceOrder order, List<MaintenancePosition> positions) {
        database.runInTransaction(() -> {
            maintDao.insertOrUpdateOrder(order);
            maintDao.deleteMaintPosition(order.getOrderNo());
            maintDao.deleteMaintItem(order.getOrderNo());
            List<MaintenanceItem> items = new ArrayList<>();
            for (MaintenancePosition position : positions) {
                if (position.getMaintItem() != null) {
                    items.addAll(position.getMaintItem());
                }
            }
            maintDao.insertOrUpdatePositionList(positions);
            maintDao.insertOrUpdateItemList(items);
        });
    }

    /**
     * Stores an item's edits (state, value, description, pictures), matched by its key.
     */
    public void updateItem(MaintenanceItem item) {
        maintDao.updateItems(item);
    }

    /**
     * Deletes the order with its positions, items and item pictures.
     */
    public void deleteMaintOrder(String orderNo) {
        database.runInTransaction(() -> {
            maintDao.deleteMaintOrder(orderNo);
            maintDao.deleteMaintPosition(orderNo);
            maintDao.deleteMaintItem(orderNo);
            maintDao.deleteMaintItemPic(orderNo);
        });
    }

    /**
     * The order's stored positions, each holding its stored items whose maintType is at least the
     * given one (MaintDao.loadItemList(orderNo, maintType)). Positions without such items are left
     * out.
     */
    public List<MaintenancePosition> loadPositionListByOrderNoAndMaintType(String orderNo, int maintType) {
        List<MaintenancePosition> positionList = maintDao.loadPositionListByOrderNo(orderNo);
        List<MaintenanceItem> itemList = maintDao.loadItemList(orderNo, maintType);
        List<MaintenancePosition> result = new ArrayList<>();
        for (MaintenancePosition position : positionList) {
            List<MaintenanceItem> positionItems = new ArrayList<>();
            for (MaintenanceItem item : itemList) {
                if (position.getPositionCode().equals(item.getPositionCode())) {
                    positionItems.add(item);
                }
            }
            if (!positionItems.isEmpty()) {
                position.setMaintItem(positionItems);
                result.add(position);
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- maintenance sheets

    /**
     * Empties the sheets and their items.
     */
    public void clearMaintSheet() {
        database.runInTransaction(() -> {
            maintDao.clearMaintSheet();
            maintDao.clearMaintSheetItem();
        });
    }

    /**
     * Stores the sheets and their items (rows of MaintSheetItem by sheetId, so each item's
     * sheetId must already be set, see MaintSheet.addItemSheetId).
     */
    public void insertOrUpdateSheetList(List<MaintSheet> maintSheetList) {
        database.runInTransaction(() -> {
            maintDao.insertOrUpdateSheetList(maintSheetList);
            for (MaintSheet maintSheet : maintSheetList) {
                List<MaintSheetItem> itemList = maintSheet.getItemList();
                if (itemList != null && !itemList.isEmpty()) {
                    maintDao.insertOrUpdateSheetItemList(itemList);
                }
            }
        });
    }

    /**
     * The stored items of the sheet with this id.
     */
    public List<MaintSheetItem> loadMaintSheetItemList(int sheetId) {
        return maintDao.loadMaintSheetItemList(sheetId);
    }

    /**
     * The maintenance types of the stored sheet the order names (maintSheetId); an empty list when
     * that sheet is not stored. See loadMaintTypeListCommon for the pair.
     */
    public Pair<List<MaintTypeInfo>, Integer> loadMaintTypeListFromMaintSheet(MaintenanceOrder order) {
        List<MaintSheet> maintSheetList = new ArrayList<>();
        MaintSheet maintSheet = maintDao.loadMaintSheetById(order.getMaintSheetId());
        if (maintSheet != null) {
            maintSheetList.add(maintSheet);
        }
        return loadMaintTypeListCommon(order, new ArrayList<>(), new HashSet<>(), maintSheetList);
    }

    /**
     * The maintenance types of all stored sheets, newest sheet first. See loadMaintTypeListCommon
     * for the pair.
     */
    public Pair<List<MaintTypeInfo>, Integer> loadMaintTypeListFromMaintSheetAll(MaintenanceOrder order) {
        return loadMaintTypeListCommon(order, new ArrayList<>(), new HashSet<>(), maintDao.loadMaintSheetList());
    }

    /**
     * Appends to maintTypeInfoList one entry per maintenance type of each sheet, in sheet order
     * and within a sheet highest type first, skipping the keys ("sheetId_maintType") already in
     * addedKeys and adding the new ones to it. The types come from the sheet's own items, or, for
     * a sheet read from the database (whose item list is empty), from its stored items. Returns
     * the list and the index of the entry matching the order's sheet and type, -1 when there is
     * none or order is null.
     */
    public Pair<List<MaintTypeInfo>, Integer> loadMaintTypeListCommon(MaintenanceOrder order,
                                                                    List<MaintTypeInfo> maintTypeInfoList,
                                                                    Set<String> addedKeys,
                                                                    List<MaintSheet> maintSheetList) {
        for (MaintSheet maintSheet : maintSheetList) {
            List<MaintTypeInfo> sheetTypeList = new ArrayList<>();
            List<MaintSheetItem> itemList = maintSheet.getItemList();
            if (itemList != null && !itemList.isEmpty()) {
                for (MaintSheetItem item : itemList) {
                    MaintTypeInfo maintTypeInfo = new MaintTypeInfo();
                    maintTypeInfo.maintType = item.getMaintType();
                    maintTypeInfo.maintTypeName = item.getMaintTypeName();
                    maintTypeInfo.sheetId = maintSheet.getId();
                    sheetTypeList.add(maintTypeInfo);
                }
                // Highest type first, the order of MaintDao.loadMaintTypeListFromMaintSheet.
                Collections.sort(sheetTypeList, (a, b) -> Integer.compare(b.maintType, a.maintType));
            } else {
                sheetTypeList.addAll(maintDao.loadMaintTypeListFromMaintSheet(maintSheet.getId()));
            }
            for (MaintTypeInfo maintTypeInfo : sheetTypeList) {
                if (addedKeys.add(maintTypeInfo.sheetId + "_" + maintTypeInfo.maintType)) {
                    maintTypeInfo.sheetName = maintSheet.getName();
                    maintTypeInfoList.add(maintTypeInfo);
                }
            }
        }

        int selectedIndex = -1;
        if (order != null) {
            for (int i = 0; i < maintTypeInfoList.size(); i++) {
                MaintTypeInfo maintTypeInfo = maintTypeInfoList.get(i);
                if (maintTypeInfo.sheetId == order.getMaintSheetId()
                        && maintTypeInfo.maintType == order.getMaintType()) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        return new Pair<>(maintTypeInfoList, selectedIndex);
    }

    // ---------------------------------------------------------------- permissions

    /**
     * Replaces the stored permissions with the list in one transaction on the io thread; onSuccess
     * (with the list) or onError is called on the main thread.
     */
    public Disposable deleteAndInsertPermissionEntity(List<PermissionEntity> list,
                                                      Consumer<List<PermissionEntity>> onSuccess,
                                                      Consumer<Throwable> onError) {
        return Observable.fromCallable(() -> {
                    database.runInTransaction(() -> {
                        permissionDao.clearPermission();
                        permissionDao.insertOrUpdatePermissionList(list);
                    });
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * The stored permission with this code, or null.
     */
    public PermissionEntity loadPermissionEntity(String code) {
        return permissionDao.loadPermissionByCode(code);
    }
}

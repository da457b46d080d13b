package com.torsaro.weibao.lib_base.utils.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.torsaro.weibao.lib_network.bull.inner.MaintSheet;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic;
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder;
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition;
import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;

/**
 * The app's Room database: the locally kept maintenance orders with their positions, items and
 * pictures, the maintenance sheets with their items, and the user's permissions. Opened through
 * MaintDaoAccess; MaintDatabase_Impl implements it.
 */
@Database(entities = {
        MaintenanceOrder.class,
        MaintenancePosition.class,
        MaintenanceItem.class,
        MaintenanceItemPic.class,
        MaintSheet.class,
        MaintSheet.MaintSheetItem.class,
        PermissionEntity.class
}, version = 1, exportSchema = false)
public abstract class MaintDatabase extends RoomDatabase {

    public abstract MaintDao maintDao();

    public abstract PermissionDao permissionDao();
}

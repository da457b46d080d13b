package com.torsaro.weibao.lib_base.utils.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;

import java.util.List;

/**
 * Room DAO of the user's permissions (table PermissionEntity, keyed by code). PermissionDao_Impl
 * implements it.
 */
@Dao
public interface PermissionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdatePermissionList(List<PermissionEntity> list);

    @Query("delete from PermissionEntity")
    void clearPermission();

    @Query("select * from PermissionEntity where code=:code")
    PermissionEntity loadPermissionByCode(String code);
}

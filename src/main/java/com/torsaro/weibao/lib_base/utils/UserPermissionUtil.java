package com.torsaro.weibao.lib_base.utils;

import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess;
import com.torsaro.weibao.lib_network.user.inner.PermissionEntity;

/**
 * Looks up the user's permissions by code. They are the ones Utils.baseServerData stores in the
 * database after login (MaintDaoAccess.deleteAndInsertPermissionEntity); a code that is not
 * stored is a permission the user lacks.
 */
public class UserPermissionUtil {

    /**
     * The stored permission with this code, or null when the user lacks it.
     */
    public static PermissionEntity getPermission(String code) {
        return MaintDaoAccess.getInstance().loadPermissionEntity(code);
    }

    public static boolean hasPermission(String code) {
        return getPermission(code) != null;
    }

    /**
     * The URL the permission grants (callers request it as a dynamic URL), or null when the user
     * lacks the permission.
     */
    public static String getUrl(String code) {
        PermissionEntity permission = getPermission(code);
        return permission == null ? null : permission.getUrl();
    }
}

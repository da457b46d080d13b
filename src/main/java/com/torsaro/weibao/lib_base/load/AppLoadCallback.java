package com.torsaro.weibao.lib_base.load;

import android.app.Application;

/**
 * Start and logout hook of a module. MyApp loads the implementations with java.util.ServiceLoader
 * (META-INF/services/com.torsaro.weibao.lib_base.load.AppLoadCallback), calls onAppliationCreate
 * from its onCreate and onLogout when the user is logged out.
 */
public interface AppLoadCallback {

    void onAppliationCreate(Application application);

    void onLogout();
}

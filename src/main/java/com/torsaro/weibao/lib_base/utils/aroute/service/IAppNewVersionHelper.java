package com.torsaro.weibao.lib_base.utils.aroute.service;

import android.util.Pair;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torsaro.weibao.lib_network.ant.response.VersionResponse;

/**
 * App upgrade service, reached through ARouter (route
 * RouteUtils.Global_Service_AppNewVersionHelper).
 */
public interface IAppNewVersionHelper extends IProvider {

    /** The known newer version with its upgrade type, or null when the app is up to date. */
    Pair<VersionResponse.Version_Type, VersionResponse.VersionInfo> getLocalUpgradeVersionInfo();

    /** Opens the upgrade screen for the version. */
    void goUpradePage(VersionResponse.Version_Type type, VersionResponse.VersionInfo info);
}

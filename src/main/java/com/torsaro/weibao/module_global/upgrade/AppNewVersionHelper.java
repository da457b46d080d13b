package com.torsaro.weibao.module_global.upgrade;

import android.content.Context;
import android.util.Pair;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.torsaro.weibao.lib_base.utils.aroute.service.IAppNewVersionHelper;
import com.torsaro.weibao.lib_network.ant.response.VersionResponse;

/**
 * The app's upgrade check, handed on to Bugly's upgrade module (Beta), which MyApp starts with
 * Bugly.init: Beta keeps the upgrade that its own check found, and shows its upgrade dialog.
 */
@Route(path = "/global/service_new_version_helper")
public class AppNewVersionHelper implements IAppNewVersionHelper {

    @Override
    public void init(Context context) {
    }

    /** Beta's upgradeType 1, 2 and 3 are a suggested, a forced and a manual upgrade. */
    @Override
    public Pair<VersionResponse.Version_Type, VersionResponse.VersionInfo> getLocalUpgradeVersionInfo() {
        UpgradeInfo info = Beta.getUpgradeInfo();
        if (info == null) {
            return null;
        }
        VersionResponse.Version_Type type = info.upgradeType == 2 ? VersionResponse.Version_Type.FORCE
                : info.upgradeType == 3 ? VersionResponse.Version_Type.MANUAL : VersionResponse.Version_Type.SUGGEST;
        return new Pair<>(type, new VersionResponse.VersionInfo(info.versionCode, info.versionName));
    }

    @Override
    public void goUpradePage(VersionResponse.Version_Type type, VersionResponse.VersionInfo info) {
        Beta.checkUpgrade();
    }
}

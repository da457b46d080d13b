// Stand-in for the app's push service. The real one sits on third-party push SDKs, which are not
// rebuilt here, so this implementation carries no push data and its login succeeds doing nothing.
package com.torsaro.weibao.lib_base.push;

import android.content.Context;
import android.content.Intent;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Push service reached through ARouter (route RouteUtils.Main_Service_PushLogicCenter): with no
 * push channel, there is never offline push data and the push login does nothing.
 */
@Route(path = "/main/service_push_logic_center")
public class PushLogicCenter implements IPushProvider {

    @Override
    public void init(Context context) {
    }

    /** No push channel delivers messages, so the intent carries no push data. */
    @Override
    public String initOfflinePushData(Intent intent) {
        return null;
    }

    /** Nothing to log in to; the app goes on as after a successful push login. */
    @Override
    public void pushLogin(String account, String sig) {
    }
}

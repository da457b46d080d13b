package com.torsaro.weibao.lib_base.weex.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.weex.WXPageActivity;

/**
 * Opens the app's Weex pages.
 */
public final class WeexUtil {

    private WeexUtil() {
    }

    /** Opens the lift information page of the lift with the register code. */
    public static void gotoLiftInfo(Context context, String registerCode) {
        Intent intent = new Intent(context, WXPageActivity.class);
        intent.setData(Uri.parse(MyApp.getInstance().getRetrofitConfig().getWeexUrl()
                + "/fzdtweexwb/page/liftDetail/liftDetail.js?registerCode=" + Uri.encode(registerCode)));
        context.startActivity(intent);
    }
}

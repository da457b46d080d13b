// Stand-in for ARouter's LogisticsCenter (see launcher/ARouter.java).
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills a postcard's target and kind from the route tables; an unknown path leaves them null. */
public final class LogisticsCenter {

    private LogisticsCenter() {
    }

    public static void completion(Postcard postcard) {
        RouteMeta meta = ARouter.getInstance().route(postcard.getPath());
        if (meta != null) {
            postcard.setDestination(meta.getDestination());
            postcard.setType(meta.getType());
        }
    }
}

package com.torsaro.weibao.lib_network.wlog;

import com.torsaro.weibao.lib_network.core.ServerManagerV2;

/**
 * URL to which the app's log files are uploaded.
 */
public class WlogConstantsApi {

    /**
     * Built on each call from the configured server base URL; ServerManagerV2 must be initialised
     * first.
     */
    public static String upload() {
        return ServerManagerV2.INS.getBaseUrl() + "pigeon-server/wlog/upload";
    }
}

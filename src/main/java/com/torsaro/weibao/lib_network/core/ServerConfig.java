/*
 * Fallback base URL that ServerManagerV2.getBaseUrl returns when the configured one is blank.
 */
package com.torsaro.weibao.lib_network.core;

public class ServerConfig {
    public static final String BASE_URL_V2 = "https://server.example/WXB/";
}

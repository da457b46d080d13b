package com.torsaro.weibao.lib_network.wlog;

/**
 * Retrofit interface of the log server; the app calls none of its endpoints.
 */
public interface WlogServer {
}

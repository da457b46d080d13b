package com.torsaro.weibao.lib_network.estate;

/**
 * Retrofit interface of the estate (property) server; the app calls none of its endpoints.
 */
public interface EstateService {
}

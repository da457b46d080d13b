package com.torsaro.weibao.lib_base.weex.adapter;

import org.apache.weex.adapter.IWXHttpAdapter;

/** HTTP adapter given to the Weex engine at start; the engine stand-in sends no requests through it. */
public class WeixiaoBaoWeexHttpAdapter implements IWXHttpAdapter {
}

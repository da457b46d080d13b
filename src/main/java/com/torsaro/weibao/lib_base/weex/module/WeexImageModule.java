package com.torsaro.weibao.lib_base.weex.module;

import org.apache.weex.common.WXModule;

/** Weex module registered as "WeexImageModule"; no page script in the app calls it, so it has no methods. */
public class WeexImageModule extends WXModule {
}

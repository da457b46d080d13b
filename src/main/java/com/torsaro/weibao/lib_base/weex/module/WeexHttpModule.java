package com.torsaro.weibao.lib_base.weex.module;

import org.apache.weex.common.WXModule;

/** Weex module registered as "WeexHttpModule"; no page script in the app calls it, so it has no methods. */
public class WeexHttpModule extends WXModule {
}

package com.torsaro.weibao.lib_base.weex.extend;

import org.apache.weex.common.WXModule;

/** Weex module registered as "event"; no page script in the app calls it, so it has no methods. */
public class WXEventModule extends WXModule {
}

// Stand-in for ARouter's provider interface (the served arouter-api needs Android's old support
// library and finds its route tables by scanning dex files, which the JVM host lacks).
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** A service found by interface through ARouter; init runs once, when it is first asked for. */
public interface IProvider {
    void init(Context context);
}

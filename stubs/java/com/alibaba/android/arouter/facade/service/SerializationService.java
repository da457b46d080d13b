// Stand-in for ARouter's SerializationService type: the served arouter-compiler looks this type up
// when it starts; the app injects no objects through ARouter, so it has no members here.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
}

// Stand-in for ARouter's route-table interface; the served arouter-compiler generates its implementations.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

/** The providers table: each provider interface's name with its implementation. */
public interface IProviderGroup {
    void loadInto(Map<String, RouteMeta> providers);
}

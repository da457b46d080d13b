// Stand-in for ARouter's route-table interface; the served arouter-compiler generates its implementations.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

/** One group's table: each route path with its target. */
public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}

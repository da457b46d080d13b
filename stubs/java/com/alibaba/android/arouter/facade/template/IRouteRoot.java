// Stand-in for ARouter's route-table interface; the served arouter-compiler generates its implementations.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

/** The root table: every route group by name. */
public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}

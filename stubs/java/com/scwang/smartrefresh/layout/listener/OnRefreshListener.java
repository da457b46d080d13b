// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; not served on Maven Central): the
// refresh callback, set through lambdas in the app's list screens.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when a refresh starts (pull-down at the top, or autoRefresh()).
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; not served on Maven Central): the
// load-more callback, set through lambdas in the app's list screens.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when loading of the next page starts (pull-up at the end of the content).
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}

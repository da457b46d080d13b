// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh; not served on Maven Central): the
// type the refresh and load-more listeners receive. The app's code only passes it along.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as seen by its listeners.
 */
public interface RefreshLayout {
}

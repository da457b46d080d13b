// Stand-in for Apache Weex (org.apache.weex; not served on Maven Central): how a page is rendered
// (lib_base/weex/WXPageActivity.java passes APPEND_ASYNC). The stand-in renders one way only.
package org.apache.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC,
    APPEND_ONCE
}

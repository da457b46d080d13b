// Stand-in for Apache Weex (org.apache.weex; not served on Maven Central): the listener that a page
// host (lib_base/weex/WXPageActivity.java) registers to receive the page's rendered view.
package org.apache.weex;

import android.view.View;

/**
 * Told when a page's view exists and when rendering is done.
 */
public interface IWXRenderListener {

    void onViewCreated(WXSDKInstance instance, View view);

    void onRenderSuccess(WXSDKInstance instance, int width, int height);
}

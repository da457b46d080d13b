// Stand-in for Apache Weex (org.apache.weex; not served on Maven Central): the base class of the
// app's Weex modules (lib_base/weex/module/*.java). The engine stand-in sets mWXSDKInstance before a
// module's first call.
package org.apache.weex.common;

import android.content.Intent;

import org.apache.weex.WXSDKInstance;

/**
 * Base of a native module; gets the instance it serves and the activity results of its page.
 */
public abstract class WXModule {

    /** The page instance this module serves (gives the Context). */
    public WXSDKInstance mWXSDKInstance;

    /** Called by WXSDKInstance.onActivityResult for every module of the instance. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

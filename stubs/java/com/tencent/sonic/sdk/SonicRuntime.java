// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk; not served on Maven Central), written from
// its only user lib_base/utils/browser/SonicRuntimeImpl.java: the abstract runtime that an app
// subclasses to give Sonic its toast, thread, cookie, log and network services. No Sonic engine
// calls it here.
package com.tencent.sonic.sdk;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Services the app provides to the Sonic page cache; getSonicCacheDir has a default.
 */
public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public abstract void showToast(CharSequence text, int duration);

    public abstract void postTaskToThread(Runnable task, long delayMillis);

    public abstract void notifyError(SonicSessionClient client, String url, int errorCode);

    /** Folder for cached pages: "sonic" under the app's cache folder, created when missing. */
    public File getSonicCacheDir() {
        File dir = new File(context.getCacheDir(), "sonic");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    public abstract String getCookie(String url);

    public abstract boolean setCookie(String url, List<String> cookies);

    public abstract void log(String tag, int level, String message);

    public abstract String getCurrentUserAccount();

    public abstract boolean isSonicUrl(String url);

    public abstract Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers);

    public abstract String getHostDirectAddress(String host);

    public abstract String getUserAgent();

    public abstract boolean isNetworkValid();
}

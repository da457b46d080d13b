/*
 * Connects the Sonic page-acceleration SDK to this app's runtime through its SonicRuntime
 * callbacks. Cookies go to and from the X5 CookieManager, background tasks run on new threads, and
 * SDK log levels map onto WXBLog. Several hooks return fixed values: every URL counts as a Sonic
 * URL, the network is always reported as valid, and no direct host address is supplied.
 */
package com.torsaro.weibao.lib_base.utils.browser;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.sonic.sdk.SonicRuntime;
import com.tencent.sonic.sdk.SonicSessionClient;
import com.torsaro.common.util.WXBLog;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class SonicRuntimeImpl extends SonicRuntime {


    public SonicRuntimeImpl(Context context) {
        super(context);
    }


    /**
     * Toast requests from the SDK are ignored, so nothing is shown to the user.
     */
    @Override
    public void showToast(CharSequence text, int duration) {
    }


    @Override
    public void postTaskToThread(Runnable task, long delayMillis) {
        // Each posted task runs on a new thread named SonicThread, after the given delay.
        new Thread(() -> {
            if (delayMillis > 0) {
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                    // If the thread is interrupted during the delay, the task is dropped and never
                    // run.
                    return;
                }
            }
            task.run();
        }, "SonicThread").start();
    }


    /**
     * SDK error reports are discarded here, and no logging happens.
     */
    @Override
    public void notifyError(SonicSessionClient client, String url, int errorCode) {
    }


    @Override
    public File getSonicCacheDir() {
        return super.getSonicCacheDir();
    }


    @Override
    public String getCookie(String url) {
        // The cookie is read from the same X5 CookieManager that setCookie writes to, so both
        // directions share one store.
        return CookieManager.getInstance().getCookie(url);
    }


    @Override
    public boolean setCookie(String url, List<String> cookies) {
        // Returns false without touching the store for an empty URL or a null or empty list.
        // Otherwise it writes each cookie string in order and returns true.
        if (TextUtils.isEmpty(url) || cookies == null || cookies.size() <= 0) {
            return false;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        for (String cookie : cookies) {
            cookieManager.setCookie(url, cookie);
        }

        return true;
    }


    @Override
    public void log(String tag, int level, String message) {
        // Only INFO and ERROR keep their level. VERBOSE and every other level, such as Log.WARN or
        // Log.DEBUG, are written through WXBLog.d.
        switch (level) {
            case Log.VERBOSE:
                WXBLog.INSTANCE.d(tag, message);
                break;
            case Log.INFO:
                WXBLog.INSTANCE.i(tag, message);
                break;
            case Log.ERROR:
                WXBLog.INSTANCE.e(tag, message);
                break;
            default:
                WXBLog.INSTANCE.d(tag, message);
                break;
        }
    }


    @Override
    public String getCurrentUserAccount() {
        // The SDK receives a fixed account string rather than anything per user.
        return "sonic-demo-master";
    }


    @Override
    public boolean isSonicUrl(String url) {
        // Returning true for every URL means the SDK treats any page as eligible for Sonic
        // handling.
        return true;
    }


    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers) {
        WebResourceResponse resourceResponse = new WebResourceResponse(mimeType, encoding, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Headers are only attached from API 21 up. On older releases the response carries
            // only the MIME type, encoding and data.
            resourceResponse.setResponseHeaders(headers);
        }
        return resourceResponse;
    }


    @Override
    public String getHostDirectAddress(String host) {
        // null means no direct IP is supplied, so the SDK uses normal host resolution.
        return null;
    }


    /**
     * 获取用户 UA
     */
    @Override
    public String getUserAgent() {
        return "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 6 Build/LYZ28E) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.100 Mobile Safari/537.36";
    }


    @Override
    public boolean isNetworkValid() {
        // The SDK is always told the network is usable, whatever the real connectivity.
        return true;
    }
}

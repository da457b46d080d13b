// Stand-in for Apache Weex (org.apache.weex; not served on Maven Central): one page instance, which
// gives its modules a Context (lib_base/weex/module/*.java call mWXSDKInstance.getContext()). It
// keeps one module object per registered name, so a module keeps its state between calls.
// renderByUrl is the renderer's part: it runs no script, so the page's view shows the page's URL and,
// below it, each answer that a module hands back to the page through a callback.
package org.apache.weex;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ScrollView;
import android.widget.TextView;

import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXException;
import org.apache.weex.common.WXModule;
import org.apache.weex.common.WXRenderStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A page instance: its Context, the module objects made for it and its rendered view.
 */
public class WXSDKInstance {

    private static final List<WXSDKInstance> live = new ArrayList<>();

    private final Context context;
    private final Map<String, WXModule> modules = new LinkedHashMap<>();
    private IWXRenderListener renderListener;
    private TextView pageView;

    public WXSDKInstance(Context context) {
        this.context = context;
        synchronized (live) {
            live.add(this);
        }
    }

    /** The latest instance of a page hosted by this context that is not destroyed, or null. */
    public static WXSDKInstance of(Context context) {
        synchronized (live) {
            for (int i = live.size() - 1; i >= 0; i--) {
                if (live.get(i).context == context) {
                    return live.get(i);
                }
            }
        }
        return null;
    }

    public Context getContext() {
        return context;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.renderListener = listener;
    }

    /** Renders the page of the URL on the main thread and hands its view to the render listener. */
    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        new Handler(Looper.getMainLooper()).post(() -> {
            pageView = new TextView(context);
            int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
            pageView.setPadding(padding, padding, padding, padding);
            pageView.setText(url);
            ScrollView root = new ScrollView(context);
            root.addView(pageView);
            if (renderListener != null) {
                renderListener.onViewCreated(this, root);
                renderListener.onRenderSuccess(this, 0, 0);
            }
        });
    }

    /** Hands an activity result of the page to every module made for this instance. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule module : modules.values()) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onActivityDestroy() {
        synchronized (live) {
            live.remove(this);
        }
        modules.clear();
        renderListener = null;
    }

    /** The callback that a page passes as the function id callbackId: its answers show on the page. */
    JSCallback callback(String callbackId) {
        return data -> {
            String text = callbackId + ": " + (data instanceof Object[] ? Arrays.toString((Object[]) data) : data);
            if (pageView != null) {
                pageView.append("\n" + text);
            }
        };
    }

    /** The module object for a registered name, made (with this instance set) on first use. */
    synchronized WXModule module(String name, Class<? extends WXModule> type) throws WXException {
        WXModule module = modules.get(name);
        if (module == null) {
            try {
                module = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new WXException("cannot create module " + name, e);
            }
            module.mWXSDKInstance = this;
            modules.put(name, module);
        }
        return module;
    }
}

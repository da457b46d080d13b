// Stand-in for Apache Weex (org.apache.weex; not served on Maven Central): one page instance, which
// gives its modules a Context (lib_base/weex/module/*.java call mWXSDKInstance.getContext()). It
// keeps one module object per registered name, so a module keeps its state between calls.
package org.apache.weex;

import android.content.Context;
import android.content.Intent;

import org.apache.weex.common.WXException;
import org.apache.weex.common.WXModule;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A page instance: its Context and the module objects made for it.
 */
public class WXSDKInstance {

    private final Context context;
    private final Map<String, WXModule> modules = new LinkedHashMap<>();

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Hands an activity result of the page to every module made for this instance. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule module : modules.values()) {
            module.onActivityResult(requestCode, resultCode, data);
        }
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

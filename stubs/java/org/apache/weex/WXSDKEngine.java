// Stand-in for Apache Weex (org.apache.weex; not served on Maven Central), written from
// lib_base/MyApp.java and lib_base/weex/module/*.java. Weex is a JavaScript engine; this stand-in
// runs no script. It keeps the custom options, the init config and the registered module classes,
// and callModuleMethod lets a caller (a page host or a test) call a registered module's @JSMethod by
// module name and method name, as a script would.
package org.apache.weex;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXException;
import org.apache.weex.common.WXModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Static engine entry points: options, initialization, module registration and module calls.
 */
public final class WXSDKEngine {

    private static final Map<String, String> customOptions = new LinkedHashMap<>();
    private static final Map<String, Class<? extends WXModule>> modules = new LinkedHashMap<>();
    private static volatile Application application;
    private static volatile InitConfig initConfig;

    private WXSDKEngine() {
    }

    public static synchronized void addCustomOptions(String key, String value) {
        customOptions.put(key, value);
    }

    /** Keeps the application and the config (adapters). */
    public static void initialize(Application app, InitConfig config) {
        application = app;
        initConfig = config;
    }

    /** Registers a module class under a name; a later registration of the name replaces it. */
    public static synchronized void registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (moduleName == null || moduleName.isEmpty() || moduleClass == null) {
            throw new WXException("module name and class are required");
        }
        modules.put(moduleName, moduleClass);
    }

    /**
     * Calls the @JSMethod named methodName, with as many parameters as args, on the instance's
     * object of the module registered as moduleName (made on first use). Numbers are converted to
     * the parameter's number type; a String given for a JSCallback parameter is the page's function id
     * and becomes that function's callback, as the script bridge does. A uiThread method called off the main thread is posted to it and
     * null is returned; otherwise the method's return value is returned.
     */
    public static Object callModuleMethod(WXSDKInstance instance, String moduleName, String methodName, Object... args)
            throws WXException {
        Class<? extends WXModule> moduleClass;
        synchronized (WXSDKEngine.class) {
            moduleClass = modules.get(moduleName);
        }
        if (moduleClass == null) {
            throw new WXException("module not registered: " + moduleName);
        }
        Object[] given = args != null ? args : new Object[0];
        Method target = null;
        for (Method method : moduleClass.getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(JSMethod.class)
                    && method.getParameterTypes().length == given.length) {
                target = method;
                break;
            }
        }
        if (target == null) {
            throw new WXException("no @JSMethod " + methodName + " with " + given.length + " arguments in " + moduleName);
        }
        WXModule module = instance.module(moduleName, moduleClass);
        Object[] converted = convert(instance, target.getParameterTypes(), given);
        final Method method = target;
        if (method.getAnnotation(JSMethod.class).uiThread() && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    method.invoke(module, converted);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("module call failed: " + moduleName + "." + methodName, e);
                }
            });
            return null;
        }
        try {
            return method.invoke(module, converted);
        } catch (IllegalAccessException e) {
            throw new WXException("cannot call " + moduleName + "." + methodName, e);
        } catch (InvocationTargetException e) {
            throw new WXException(moduleName + "." + methodName + " failed", e.getCause());
        }
    }

    private static Object[] convert(WXSDKInstance instance, Class<?>[] types, Object[] args) throws WXException {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            Class<?> type = types[i];
            if (arg instanceof Number) {
                Number number = (Number) arg;
                if (type == int.class || type == Integer.class) {
                    arg = number.intValue();
                } else if (type == long.class || type == Long.class) {
                    arg = number.longValue();
                } else if (type == double.class || type == Double.class) {
                    arg = number.doubleValue();
                } else if (type == float.class || type == Float.class) {
                    arg = number.floatValue();
                } else if (type == short.class || type == Short.class) {
                    arg = number.shortValue();
                }
            }
            if (type == JSCallback.class && arg instanceof String) {
                arg = instance.callback((String) arg);
            }
            if (arg == null && type.isPrimitive()) {
                throw new WXException("argument " + i + " must not be null");
            }
            out[i] = arg;
        }
        return out;
    }
}

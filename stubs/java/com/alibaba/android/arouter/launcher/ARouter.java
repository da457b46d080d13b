// Stand-in for ARouter's launcher. The served arouter-api finds its route tables by scanning the
// app's dex files, which a JVM host lacks, and names Android's old support library. This stand-in
// reads the tables that the served arouter-compiler generates from the app's @Route classes
// (module name "app") and opens activities, makes fragments and hands out providers.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {

    private static final String TABLES = "com.alibaba.android.arouter.routes.ARouter$$";
    private static final String MODULE = "app";
    private static final ARouter INSTANCE = new ARouter();

    private Application application;
    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Map<String, RouteMeta> providers = new HashMap<>();
    private final Map<Class<?>, IProvider> providerInstances = new HashMap<>();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** Loads every group of the generated root table and the providers table. */
    public static synchronized void init(Application application) {
        INSTANCE.application = application;
        INSTANCE.routes.clear();
        INSTANCE.providers.clear();
        INSTANCE.providerInstances.clear();
        try {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            ((IRouteRoot) Class.forName(TABLES + "Root$$" + MODULE).getConstructor().newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                group.getConstructor().newInstance().loadInto(INSTANCE.routes);
            }
            ((IProviderGroup) Class.forName(TABLES + "Providers$$" + MODULE).getConstructor().newInstance())
                    .loadInto(INSTANCE.providers);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables not found", e);
        }
    }

    public RouteMeta route(String path) {
        return routes.get(path);
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** The provider registered for this interface, made and initialised on first use; null if none. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T navigation(Class<? extends T> service) {
        RouteMeta meta = providers.get(service.getName());
        return meta == null ? null : (T) provider(meta.getDestination());
    }

    private synchronized IProvider provider(Class<?> type) {
        IProvider instance = providerInstances.get(type);
        if (instance == null) {
            try {
                instance = (IProvider) type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create provider " + type, e);
            }
            instance.init(application);
            providerInstances.put(type, instance);
        }
        return instance;
    }

    /**
     * Opens an activity (for a result when requestCode >= 0 and the context is an activity), or
     * returns a new fragment with the extras as arguments, or the provider. Unknown paths give null.
     */
    public Object navigation(Context context, Postcard postcard, int requestCode) {
        LogisticsCenter.completion(postcard);
        if (postcard.getDestination() == null) {
            return null;
        }
        Context from = context == null ? application : context;
        try {
            if (postcard.getType() == RouteType.ACTIVITY) {
                Intent intent = new Intent(from, postcard.getDestination()).putExtras(postcard.getExtras());
                if (from instanceof Activity) {
                    if (requestCode >= 0) {
                        ((Activity) from).startActivityForResult(intent, requestCode);
                    } else {
                        from.startActivity(intent);
                    }
                } else {
                    from.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return null;
            }
            if (postcard.getType() == RouteType.PROVIDER) {
                return provider(postcard.getDestination());
            }
            Object instance = postcard.getDestination().getConstructor().newInstance();
            if (instance instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) instance).setArguments(postcard.getExtras());
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + postcard.getDestination(), e);
        }
    }
}

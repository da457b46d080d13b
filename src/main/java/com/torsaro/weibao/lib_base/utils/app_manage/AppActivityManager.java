package com.torsaro.weibao.lib_base.utils.app_manage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's activity stack, kept from the lifecycle callbacks (MyApp registers this): an activity
 * is added when created and removed when destroyed, the newest on top. Each callback is then passed
 * on to the listeners added with addActivityStateChangedListener, so they already see the updated
 * stack.
 */
public enum AppActivityManager implements Application.ActivityLifecycleCallbacks {
    INSTANCE;

    private final List<Activity> activities = new CopyOnWriteArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> listeners = new CopyOnWriteArrayList<>();

    public void addActivityStateChangedListener(Application.ActivityLifecycleCallbacks listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Number of activities created and not yet destroyed. */
    public int activitySize() {
        return activities.size();
    }

    /** The most recently created activity still alive, or null. */
    public Activity topActivity() {
        int size = activities.size();
        return size == 0 ? null : activities.get(size - 1);
    }

    /** Whether an activity of the given class (or a subclass) is alive. */
    public boolean isContainActivityType(Class<? extends Activity> activityClass) {
        for (Activity activity : activities) {
            if (activityClass.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every activity. */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every activity but the given one. */
    public void finishAllActivityExcept(Activity except) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != except && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        for (Application.ActivityLifecycleCallbacks listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}

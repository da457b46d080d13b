package com.torsaro.weibao.module_task.modules.maintenance;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects between the maintenance screens by key (for example "key_maint_order"), instead of
 * passing them in Intent extras. The objects are held in memory for the life of the process.
 */
public class MaintPageParameterShareUtil {

    private static final Map<String, Object> PARAMETERS = new HashMap<>();

    /** Returns the object stored under key, or null. */
    public static synchronized Object get(String key) {
        return PARAMETERS.get(key);
    }

    /** Stores value under key, replacing any earlier one. */
    public static synchronized void update(String key, Object value) {
        PARAMETERS.put(key, value);
    }
}

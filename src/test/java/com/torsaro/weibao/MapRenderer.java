package com.torsaro.weibao;

import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.base.ae.gmap.GLMapEngine;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The host's part of AMap's map renderer (on a phone: the GPU and AMap's native engine, which the
 * JVM host lacks): the camera moves to a position that a map on screen was asked for (the engine's
 * GLMapEngine.mStateMessageList) are applied, and the map's camera listeners are told where the
 * camera came to rest, as the engine tells them after drawing.
 */
final class MapRenderer {

    private MapRenderer() {
    }

    /** Applies the pending camera moves of every map in the window. */
    static void render(View window) throws ReflectiveOperationException {
        List<MapView> maps = new ArrayList<>();
        find(window, maps);
        for (MapView mapView : maps) {
            AMap map = mapView.getMap();
            Object delegate = map == null ? null : field(map, AMap.class.getDeclaredField("mapDelegate"));
            GLMapEngine engine = delegate == null ? null : fieldOfType(delegate, GLMapEngine.class);
            if (engine == null) {
                continue;
            }
            List<?> pending = (List<?>) field(engine, GLMapEngine.class.getDeclaredField("mStateMessageList"));
            List<CameraPosition> moves = new ArrayList<>();
            synchronized (pending) {
                for (Object message : pending) {
                    CameraPosition position = ((AbstractCameraUpdateMessage) message).cameraPosition;
                    if (position != null && position.target != null) {
                        moves.add(new CameraPosition(position.target, position.zoom, 0, 0));
                    }
                }
                pending.clear();
            }
            for (CameraPosition position : moves) {
                List<AMap.OnCameraChangeListener> listeners = new ArrayList<>();
                listeners(delegate, 0, listeners, Collections.newSetFromMap(new IdentityHashMap<>()));
                for (AMap.OnCameraChangeListener listener : listeners) {
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            }
        }
    }

    private static void find(View v, List<MapView> out) {
        if (v instanceof MapView) {
            out.add((MapView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static Object field(Object owner, Field field) throws IllegalAccessException {
        field.setAccessible(true);
        return field.get(owner);
    }

    private static <T> T fieldOfType(Object owner, Class<T> type) throws IllegalAccessException {
        for (Field field : owner.getClass().getDeclaredFields()) {
            if (field.getType() == type) {
                return type.cast(field(owner, field));
            }
        }
        return null;
    }

    /** The camera listeners held by the map's delegate, in its own objects and collections. */
    private static void listeners(Object o, int depth, List<AMap.OnCameraChangeListener> out, Set<Object> seen)
            throws IllegalAccessException {
        if (o == null || depth > 5 || !seen.add(o)) {
            return;
        }
        if (o instanceof AMap.OnCameraChangeListener) {
            out.add((AMap.OnCameraChangeListener) o);
            return;
        }
        if (o instanceof Collection || o instanceof Map) {
            for (Object e : o instanceof Map ? ((Map<?, ?>) o).values() : (Collection<?>) o) {
                listeners(e, depth + 1, out, seen);
            }
            return;
        }
        if (o.getClass().getName().startsWith("java") || o.getClass().getName().startsWith("android")) {
            return;
        }
        for (Field field : o.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive() && !field.getType().isArray()) {
                try {
                    listeners(field(o, field), depth + 1, out, seen);
                } catch (RuntimeException inaccessible) {
                    // a field the module system keeps closed holds no listener of the app
                }
            }
        }
    }
}

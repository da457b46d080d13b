package com.torsaro.weibao.module_task.modules.rescue.amap.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.module_task.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route overlays: keeps the markers and lines it adds to the map so they can be
 * removed again, and draws the start and end marks.
 */
public abstract class RouteOverlay {

    static final int LINE_COLOR = Color.parseColor("#2F6BFF");

    protected final AMap aMap;
    private final LatLng startPoint;
    private final LatLng endPoint;
    protected boolean nodeIconVisible = true;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    RouteOverlay(Context context, AMap aMap, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
    }

    /**
     * Whether a mark is drawn at the start of each step.
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * Draws the route; the start mark only when showStartIcon is true.
     */
    public abstract void addToMap(boolean showStartIcon);

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    void addStartAndEndMarker(boolean showStartIcon) {
        if (showStartIcon && startPoint != null) {
            addMarker(new MarkerOptions().position(startPoint).anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_start_location)));
        }
        if (endPoint != null) {
            addMarker(new MarkerOptions().position(endPoint).anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location)));
        }
    }

    void addNodeMarker(List<LatLonPoint> stepPolyline, String title) {
        if (nodeIconVisible && stepPolyline != null && !stepPolyline.isEmpty()) {
            addMarker(new MarkerOptions().position(toLatLng(stepPolyline.get(0))).title(title).anchor(0.5f, 0.5f));
        }
    }

    void addLine(List<LatLng> points, int color) {
        if (points.size() < 2) {
            return;
        }
        Polyline polyline = aMap.addPolyline(new PolylineOptions().addAll(points).color(color).width(Utils.dip2px(6)));
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    private void addMarker(MarkerOptions options) {
        Marker marker = aMap.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }

    static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> latLngs = new ArrayList<>();
        if (points != null) {
            for (LatLonPoint point : points) {
                latLngs.add(toLatLng(point));
            }
        }
        return latLngs;
    }

    static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }
}

package com.torsaro.weibao.module_task.modules.rescue.amap.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a riding route as one line along its steps.
 */
public class RideRouteOverlay extends RouteOverlay {

    private final RidePath path;

    public RideRouteOverlay(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.path = path;
    }

    @Override
    public void addToMap(boolean showStartIcon) {
        List<LatLng> line = new ArrayList<>();
        for (RideStep step : path.getSteps()) {
            addNodeMarker(step.getPolyline(), step.getInstruction());
            line.addAll(toLatLngs(step.getPolyline()));
        }
        addLine(line, LINE_COLOR);
        addStartAndEndMarker(showStartIcon);
    }
}

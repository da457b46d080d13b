package com.torsaro.weibao.module_task.modules.rescue.amap.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a walking route as one line along its steps.
 */
public class WalkRouteOverlay extends RouteOverlay {

    private final WalkPath path;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.path = path;
    }

    @Override
    public void addToMap(boolean showStartIcon) {
        List<LatLng> line = new ArrayList<>();
        for (WalkStep step : path.getSteps()) {
            addNodeMarker(step.getPolyline(), step.getInstruction());
            line.addAll(toLatLngs(step.getPolyline()));
        }
        addLine(line, LINE_COLOR);
        addStartAndEndMarker(showStartIcon);
    }
}

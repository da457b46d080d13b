package com.torsaro.weibao.module_task.modules.rescue.amap.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route: one line along its steps, or, with the colourful line on, each traffic
 * section in the colour of its traffic state.
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private final DrivePath drivePath;
    private boolean colorfulLine = true;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        super(context, aMap, start, end);
        this.drivePath = drivePath;
    }

    /**
     * Whether the line is coloured by traffic state.
     */
    public void setIsColorfulline(boolean colorfulLine) {
        this.colorfulLine = colorfulLine;
    }

    @Override
    public void addToMap(boolean showStartIcon) {
        List<LatLng> line = new ArrayList<>();
        for (DriveStep step : drivePath.getSteps()) {
            addNodeMarker(step.getPolyline(), step.getInstruction());
            if (colorfulLine && step.getTMCs() != null && !step.getTMCs().isEmpty()) {
                if (!line.isEmpty()) {
                    addLine(line, LINE_COLOR);
                    line = new ArrayList<>();
                }
                for (TMC tmc : step.getTMCs()) {
                    addLine(toLatLngs(tmc.getPolyline()), trafficColor(tmc.getStatus()));
                }
            } else {
                line.addAll(toLatLngs(step.getPolyline()));
            }
        }
        addLine(line, LINE_COLOR);
        addStartAndEndMarker(showStartIcon);
    }

    private static int trafficColor(String status) {
        if ("畅通".equals(status)) {
            return Color.parseColor("#09B37A");
        } else if ("缓行".equals(status)) {
            return Color.parseColor("#FF860D");
        } else if ("拥堵".equals(status)) {
            return Color.parseColor("#F96565");
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#A8090F");
        }
        return LINE_COLOR;
    }
}

/*
 * Converts AMap's GCJ-02 coordinates to Baidu's BD-09 with a closed formula and no lookup table.
 */
package com.torsaro.weibao.lib_base.utils.amap;

/**
 * Coordinate system conversion.
 */
public final class CoordinateTransformUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private CoordinateTransformUtil() {
    }

    /**
     * GCJ-02 (AMap) to BD-09 (Baidu).
     *
     * @return {longitude, latitude} in BD-09
     */
    public static double[] gcj02tobd09(double lng, double lat) {
        // Radius and angle of the point, each nudged by a small periodic term before the fixed
        // offsets are added.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLng, bdLat};
    }
}

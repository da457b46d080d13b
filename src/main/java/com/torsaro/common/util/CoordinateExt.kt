@file:JvmName("CoordinateExt")

package com.torsaro.common.util

import com.amap.api.maps.model.LatLng
import com.torsaro.weibao.lib_base.utils.amap.CoordinateTransformUtil

/**
 * Converts an AMap (GCJ-02) position to Baidu's BD-09 coordinates.
 */
fun LatLng.gcj02toBd09(): LatLng {
    val bd = CoordinateTransformUtil.gcj02tobd09(longitude, latitude)
    return LatLng(bd[1], bd[0])
}

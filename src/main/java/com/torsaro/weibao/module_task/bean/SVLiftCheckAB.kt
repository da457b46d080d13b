/*
 * Holds one lift record with status, registration code, start and end times, address and unit
 * names, each a nullable string defaulting to null.
 */
package com.torsaro.weibao.module_task.bean

/**
 * Equality and hashCode cover all nine mutable fields, so editing one changes both.
 */
data class SVLiftCheckAB(
    //电梯名称
    var liftName: String? = null,

    var statusName: String? = null,
    //设备注册码
    var registerCode: String? = null,
    //开始时间
    var startTime: String? = null,
    //结束时间
    var endTime: String? = null,
    //地址
    var locationName: String? = null,
    //使用单位
    var useUnitName: String? = null,
    //详细地址
    var detailAddress: String? = null,
    //维保单位
    var maintenanceUnitName: String? = null
)

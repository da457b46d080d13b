/*
 * Holds one lift fault record with status, registration code, time it happened, handling type
 * name, address and unit names, each nullable and defaulting to null.
 */
package com.torsaro.weibao.module_task.bean

/**
 * As a data class, copy can change single fields, and equality compares all nine.
 */
data class SVLiftFaultAB(
    //电梯名称
    var liftName: String? = null,

    var statusName: String? = null,
    //设备注册码
    var registerCode: String? = null,
    //发生时间
    var happenTime: String? = null,
    //处理类型名称
    var handleTypeName: String? = null,
    //地址
    var locationName: String? = null,
    //使用单位
    var useUnitName: String? = null,
    //详细地址
    var detailAddress: String? = null,
    //维保单位
    var maintenanceUnitName: String? = null
)

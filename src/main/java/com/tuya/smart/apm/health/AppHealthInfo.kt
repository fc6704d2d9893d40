/*
 * Plain report types that repeat the monitor records in flat, constructor-only form: BaseInfo
 * describes the run and device, and DataInfo groups the app-start, page-start, page-performance
 * and method records.
 */
package com.tuya.smart.apm.health

/** The app-health report: who ran it on what (baseInfo) and what was measured (dataInfo). */
class AppHealthInfo(val baseInfo: BaseInfo, val dataInfo: DataInfo)

/**
 * caseName and operator are var, so a report can be relabelled after it is built; the rest are
 * fixed.
 */
class BaseInfo(
    var caseName: String,
    var operator: String,
    val startupTime: Long,
    val currentTime: Long,
    val os: String,
    val osVersion: String,
    val device: String,
    val appName: String,
    val appVersion: String
) {
    /**
     * Not a constructor parameter: starts at 0 and is set afterwards.
     */
    var uploadTime: Long = 0
}

class DataInfo(
    var appStart: HealthAppStartupInfo?,
    var pageStart: MutableList<HealthPageStartupInfo>,
    val pagePerformance: MutableList<HealthPagePerformanceInfo>,
    val method: MutableList<HealthMethodCostInfo>
)

class HealthAppStartupInfo(val onCreateMethod: HealthMethodCostInfo?, val attachBaseContextMethod: HealthMethodCostInfo?)

/**
 * Like MethodCostInfo, but its items are HealthMethodItem, which drops the uptime that MethodItem
 * keeps.
 */
class HealthMethodCostInfo(val time: Long, val cost: Long, val stack: List<HealthMethodItem>)

class HealthMethodItem(val method: String, val depth: Int, val cost: Long)

abstract class HealthPageStartupInfo(val time: Long)

class HealthActivityStartupInfo(
    time: Long,
    val totalCost: Long,
    val pauseCost: Long,
    val launchCost: Long,
    val renderCost: Long,
    val otherCost: Long,
    val previousActivity: String,
    val currentActivity: String
) : HealthPageStartupInfo(time)

/**
 * Unlike FragmentStartupInfo, the costs are fixed at construction and totalCost is stored, not
 * computed from the others.
 */
class HealthFragmentStartupInfo(
    time: Long,
    val createCost: Long,
    val renderCost: Long,
    val totalCost: Long,
    val currentFragment: String,
    val fragmentTag: String?,
    val attachedActivity: String
) : HealthPageStartupInfo(time)

class HealthPagePerformanceInfo(
    val page: String,
    val parent: String?,
    val tag: String?,
    val time: Long,
    val timeMillis: Long,
    val frameSum: Int,
    val dropFrameSum: Int,
    val averageFrameRate: Float,
    val averageCpuRate: Float,
    val averageMemoryRate: Float,
    val averageTotalPssKb: Int
)

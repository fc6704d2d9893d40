/*
 * Converts monitoring records into their health counterparts: activity startup, app startup,
 * fragment startup, method cost and page performance. Each function copies the fields one to one,
 * in constructor order. JvmName lets Java call these as static methods of HealthInfoConverter.
 */
@file:JvmName("HealthInfoConverter")

package unnamed

import com.tuya.smart.apm.app.AppStartupInfo
import com.tuya.smart.apm.health.HealthActivityStartupInfo
import com.tuya.smart.apm.health.HealthAppStartupInfo
import com.tuya.smart.apm.health.HealthFragmentStartupInfo
import com.tuya.smart.apm.health.HealthMethodCostInfo
import com.tuya.smart.apm.health.HealthMethodItem
import com.tuya.smart.apm.health.HealthPagePerformanceInfo
import com.tuya.smart.apm.method.MethodCostInfo
import com.tuya.smart.apm.method.MethodItem
import com.tuya.smart.apm.page.ActivityStartupInfo
import com.tuya.smart.apm.page.FragmentStartupInfo
import com.tuya.smart.apm.performance.PagePerformanceInfo

/**
 * Arguments are positional, so reordering the constructor parameters of either type would silently
 * swap values that share a type.
 */
fun toHealthActivity(info: ActivityStartupInfo):HealthActivityStartupInfo{
    return HealthActivityStartupInfo(info.time
    ,info.totalCost
    ,info.pauseCost
    ,info.launchCost
    ,info.renderCost
    ,info.otherCost
    ,info.previousActivity
    ,info.currentActivity)
}

/**
 * Either method record may be null, for instance when its report was dropped or filtered to
 * nothing, and it stays null rather than being converted.
 */
fun toHealthApp(info: AppStartupInfo):HealthAppStartupInfo{
    return HealthAppStartupInfo(
        info.onCreateMethod?.let { toHealthMethodCost(it) },
        info.attachBaseContextMethod?.let { toHealthMethodCost(it) }
    )
}

fun toHealthFragment(info:FragmentStartupInfo):HealthFragmentStartupInfo{
    return HealthFragmentStartupInfo(
        info.time
        ,info.createCost
        ,info.renderCost
        ,info.totalCost
        ,info.currentFragment
        ,info.fragmentTag
        ,info.attachedActivity
    )
}

/**
 * Converts every stack item through toHealthMethodItem, keeping the stack order.
 */
fun toHealthMethodCost(info: MethodCostInfo):HealthMethodCostInfo{
    return HealthMethodCostInfo(info.time
    ,info.cost
    ,info.stack.map{toHealthMethodItem(it)})
}

fun toHealthMethodItem(info: MethodItem):HealthMethodItem{
    return HealthMethodItem(info.method
    ,info.depth
    ,info.cost)
}

fun toHealthPagePerformance(info: PagePerformanceInfo):HealthPagePerformanceInfo{
    return HealthPagePerformanceInfo(
        info.page
    ,info.parent
    ,info.tag
    ,info.time
    ,info.timeMillis
    ,info.frameSum
    ,info.dropFrameSum
    ,info.averageFrameRate
    ,info.averageCpuRate
    ,info.averageMemoryRate
    ,info.averageTotalPssKb
    )
}

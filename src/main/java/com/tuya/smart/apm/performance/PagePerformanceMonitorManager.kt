/*
 * Adds the callback to the PagePerformanceMonitor instance; this object keeps no state of its own.
 */
package com.tuya.smart.apm.performance

import unnamed.PagePerformanceMonitor

/** Entry to the page performance monitor. */
object PagePerformanceMonitorManager {
    @JvmStatic
    fun registerPagePerformanceInfoCallback(callback: IPagePerformanceInfoCallback) {
        PagePerformanceMonitor.instance.addCallback(callback)
    }
}

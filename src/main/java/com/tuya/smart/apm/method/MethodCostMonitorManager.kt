/*
 * Adds the callback to the MethodCostMonitor singleton; this object keeps no state of its own.
 */
package com.tuya.smart.apm.method

import unnamed.MethodCostMonitor

/** Entry to the slow-method monitor. */
object MethodCostMonitorManager {
    @JvmStatic
    fun registerMethodCostInfoCallback(callback: IMethodCostCallback) {
        MethodCostMonitor.getInstance().addCallback(callback)
    }
}

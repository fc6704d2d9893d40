/*
 * Adds the callback to the AppStartupMonitor singleton; this object keeps no state itself.
 */
package com.tuya.smart.apm.app

import unnamed.AppStartupMonitor

/** Entry to the app startup monitor. */
object AppStartupMonitorManager {
    @JvmStatic
    fun registerAppStartupInfoCallback(callback: IAppStartupCallback) {
        AppStartupMonitor.getInstance().addCallback(callback)
    }
}

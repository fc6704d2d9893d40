/*
 * Receives the app startup report from the startup monitor.
 */
package com.tuya.smart.apm.app

interface IAppStartupCallback {
    fun onReportAppStartup(info: AppStartupInfo)
}

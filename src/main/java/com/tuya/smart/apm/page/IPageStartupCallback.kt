/*
 * Receives activity and fragment start records in separate calls.
 */
package com.tuya.smart.apm.page

interface IPageStartupCallback {
    fun onReportActivityStartup(info: ActivityStartupInfo)
    fun onReportFragmentStartup(info: FragmentStartupInfo)
}

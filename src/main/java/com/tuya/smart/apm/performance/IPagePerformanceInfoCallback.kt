/*
 * Receives each finished page performance record.
 */
package com.tuya.smart.apm.performance

interface IPagePerformanceInfoCallback {
    fun onReportPagePerformanceInfo(info: PagePerformanceInfo)
}

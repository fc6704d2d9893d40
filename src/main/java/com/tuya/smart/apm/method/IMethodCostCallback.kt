/*
 * Receives each slow-method record the method-cost monitor reports.
 */
package com.tuya.smart.apm.method

interface IMethodCostCallback {
    fun onReportSlowMethod(info: MethodCostInfo)
}

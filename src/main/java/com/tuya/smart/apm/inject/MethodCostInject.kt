/*
 * Static entry points for instrumented code: each forwards all six arguments unchanged to the
 * MethodCostMonitor singleton and keeps no state of its own.
 */
package com.tuya.smart.apm.inject

import unnamed.MethodCostMonitor

/** The calls that instrumented methods make on entry and exit; they feed the method-cost monitor. */
object MethodCostInject {
    @JvmStatic
    fun enter(superName: String, className: String, methodName: String, desc: String, index: Int, isEnter: Boolean) {
        MethodCostMonitor.getInstance().onMethodEnter(superName, className, methodName, desc, index, isEnter)
    }

    @JvmStatic
    fun exit(superName: String, className: String, methodName: String, desc: String, index: Int, isEnter: Boolean) {
        // Takes the same arguments as enter; isEnter is passed on as given, not forced to false.
        MethodCostMonitor.getInstance().onMethodExit(superName, className, methodName, desc, index, isEnter)
    }
}

package com.tuya.smart.apm.method

/**
 * One call of a traced method stack: the method, its depth in the stack (0 = outermost), how long
 * it took and when it was entered (uptime).
 */
data class MethodItem(val method: String, var depth: Int, val cost: Long, val uptime: Long) {
    /** One log line: indented by depth, then the cost and the method. */
    fun print(): String = "  ".repeat(if (depth > 0) depth else 0) + "[" + cost + "ms] " + method
}

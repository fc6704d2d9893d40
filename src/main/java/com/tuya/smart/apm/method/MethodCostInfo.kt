package com.tuya.smart.apm.method

/** A slow stretch of main-thread work: when (ms), how long (ms) and the method stack it ran. */
class MethodCostInfo(val time: Long, val cost: Long, val stack: List<MethodItem>)

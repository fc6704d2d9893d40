package com.tuya.smart.apm.report

/**
 * A page whose performance is measured: its name, its path (class name), the tag of the part of
 * it that is measured ("*" any), and the page holding it.
 */
data class TargetPage(val name: String, val path: String, val tag: String?, val parent: String?)

package com.tuya.smart.push.keeplive.data

/**
 * One row of the push keep-alive checklist: what to check and the settings path that fixes it.
 */
data class CheckItem(
    val id: String,
    val title: String,
    val operationPath: String?
)

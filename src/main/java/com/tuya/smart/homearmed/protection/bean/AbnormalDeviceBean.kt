package com.tuya.smart.homearmed.protection.bean

/**
 * A device the security screens list as offline or bypassed: its id, icon, name and the room (or
 * state) text shown under the name.
 */
class AbnormalDeviceBean(
    val devId: String?,
    val iconUrl: String?,
    val deviceName: String?,
    val roomName: String?
)

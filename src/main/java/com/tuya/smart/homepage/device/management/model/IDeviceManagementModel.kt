/*
 * sortDevices takes the list in display order and a room id that may be null; the three what
 * values name the result messages.
 */
package com.tuya.smart.homepage.device.management.model

import com.tuya.smart.homepage.view.bean.HomeItemUIBean

/** Saves the order of the device-management list and names the messages it reports with. */
interface IDeviceManagementModel {
    fun sortDevices(devList: List<HomeItemUIBean>, roomId: Long?)

    val whatSuccess: Int

    val whatError: Int

    val whatDataLoaded: Int
}

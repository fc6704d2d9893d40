/*
 * Declares the calls BleWifiConfigPresenter makes on its screen: swapping in each step's page, and
 * reporting the one pairing outcome that ends the screen.
 */
package com.tuya.smart.deviceconfig.searchv2.blewifi

import androidx.fragment.app.Fragment

/** The BLE+Wi-Fi pairing screen as BleWifiConfigPresenter drives it. */
interface Contract {
    interface View {
        /** Shows the page of the step: the Wi-Fi choice, then the progress. */
        fun a(fragment: Fragment)

        /** The device (uuid) was paired as devId/devName, or failed with errorCode. */
        fun a(success: Boolean, devId: String, devName: String, uuid: String, errorCode: String = "")
    }
}

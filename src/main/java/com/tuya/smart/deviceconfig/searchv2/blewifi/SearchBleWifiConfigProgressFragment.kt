/*
 * Reuses the whole bind page of FreeScanDeviceBindFragment and only supplies a
 * BleWifiBindPresenter, passing the fragment itself as both of that presenter's view arguments.
 */
package com.tuya.smart.deviceconfig.searchv2.blewifi

import com.tuya.smart.deviceconfig.auto.fragment.FreeScanDeviceBindFragment
import unnamed.BaseBindPresenter
import unnamed.BleWifiBindPresenter

/**
 * The progress page of pairing a BLE+Wi-Fi device (arguments: the Wi-Fi, token and "key_uuid"),
 * through BleWifiBindPresenter; its outcome reaches the screen as an ActiveEvent.
 */
class SearchBleWifiConfigProgressFragment : FreeScanDeviceBindFragment() {
    /**
     * A missing "key_uuid" argument gives an empty uuid. requireActivity() throws if the fragment
     * is not attached at this moment.
     */
    override fun createPresenter(): BaseBindPresenter =
        BleWifiBindPresenter(requireActivity(), this, this, arguments?.getString("key_uuid") ?: "")
}

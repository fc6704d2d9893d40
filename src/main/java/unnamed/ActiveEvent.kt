/*
 * Holds one pairing result in read-only fields set at construction; only limitBean may be null,
 * and status alone tells a success from a failure.
 */
package unnamed

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean

/**
 * The outcome of pairing one BLE+Wi-Fi device (uuid), posted on the SDK bus by
 * BleWifiBindPresenter for BleWifiConfigPresenter: the device's id and name, or the error / limit.
 */
class ActiveEvent(
    val devId: String,
    val uuid: String,
    val devName: String,
    val status: Status2,
    val errorCode: String,
    val errorMsg: String,
    val limitBean: TyDeviceActiveLimitBean?
) {
    enum class Status2 {
        SUCCESS, FAIL
    }
}

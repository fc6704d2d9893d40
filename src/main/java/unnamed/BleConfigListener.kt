/*
 * Turns the SDK's single-device Bluetooth setup result into calls on the builder's listener. A
 * success is passed straight through. A failure is reported as a "limited" activation when its
 * error bean carries one of two bind-restriction codes. Any other failure becomes a generic error
 * built by the owning BleConfigTask.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.android.ble.api.ConfigErrorBean
import com.tuya.smart.android.ble.api.ITuyaBleConfigListener
import com.tuya.smart.sdk.bean.DeviceBean

class BleConfigListener(private val builder: ActivatorBuilder2,
                        private val task: BleConfigTask,
):ITuyaBleConfigListener{
    override fun onSuccess(deviceBean: DeviceBean) {
       builder.listener.onActiveSuccess(deviceBean)
    }

    override fun onFail(code: String, msg: String, handle: Any?) {
        // The safe cast gives null for any other handle type, so such failures fall through to the
        // generic error below.
        val configErrorBean = handle as? ConfigErrorBean
        if ( configErrorBean != null) {
            val errorCode = configErrorBean.errorCode
            // TextUtils.equals accepts a null errorCode without throwing; a null code simply
            // matches neither string.
            if (TextUtils.equals(errorCode, "DEVICE_ALREADY_BIND") || TextUtils.equals(errorCode, "GUEST_NOT_SUPPORT_STRONG_BIND")) {
                // 是访客模式，无法配网
                val deviceActiveLimitBean = TyDeviceActiveLimitBean().apply {
                    this.errorCode = configErrorBean.errorCode
                    errorMsg = configErrorBean.errorMsg
                    iconUrl = configErrorBean.iconUrl
                    id = configErrorBean.devId
                    name = configErrorBean.name
                    uuid = builder.uuid
                    mode = ActivatorMode.SINGLE_BLE
                }
                builder.listener.onActiveLimited(deviceActiveLimitBean)
                // Returning here keeps a limited device from also being reported through
                // onActiveError.
                return
            }
        }
        builder.listener.onActiveError(task.buildErrorBean(code, msg, ActivatorMode.SINGLE_BLE, task.uuid))
    }
}

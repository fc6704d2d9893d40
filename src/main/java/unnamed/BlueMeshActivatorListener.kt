/*
 * Forwards the mesh setup results for each device to the builder's listener. Errors are first
 * reshaped into a TyDeviceActiveErrorBean keyed by the device's mac.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.listener.ITyMeshDeviceActiveListener
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class BlueMeshActivatorListener(private val builder: ActivatorBuilder2,
                                private val task: BlueMeshActivatorTask) : ITuyaBlueMeshActivatorListener {
    override fun onSuccess(mac: String, deviceBean: DeviceBean) {
        builder.listener.onActiveSuccess(deviceBean)
    }

    override fun onError(mac: String, errorCode: String, errorMsg: String) {
        val deviceBean = TyDeviceActiveErrorBean()
        deviceBean.id = mac
        deviceBean.errMsg = errorMsg
        deviceBean.mode = ActivatorMode.SIGMESH_SUB
        // Code "103" is handled before the mac check, so it is reported even for an empty mac; it
        // also stops the task's activator, which is still null if setup never got past fetching
        // the mesh.
        if ("103" == errorCode) {
            //终止配网
            task.activator?.stopActivator()
            deviceBean.errCode = ActivatorErrorCode.BUSINESS_NETWORK_ERROR.errorCode
        } else {
            // For any other code, an empty mac means the error is dropped with no callback at all.
            if (TextUtils.isEmpty(mac)) {
                return
            } else {
                if ("20019" == errorCode) {
                    //需要重新配网逻辑
                    deviceBean.errCode = ActivatorErrorCode.MESH_FAILURE_CAN_RETRY.errorCode
                    deviceBean.setCanRetry(true)
                } else {
                    // Unrecognised codes are passed through unchanged, with canRetry left at its
                    // default.
                    deviceBean.errCode = errorCode
                }
            }
        }
        builder.listener.onActiveError(deviceBean)
    }

    /**
     * Requires builder.listener to implement ITyMeshDeviceActiveListener; otherwise the cast
     * throws ClassCastException.
     */
    override fun onFinish() {
        (builder.listener as ITyMeshDeviceActiveListener).onFinish()
    }
}

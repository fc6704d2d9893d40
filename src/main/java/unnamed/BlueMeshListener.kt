/*
 * Collects the mesh devices bound in one run into the list shared with BlueMeshActivator and
 * forwards each one as it succeeds. Per-device errors are ignored. When the SDK finishes, an empty
 * list yields error 1006 before the finish notice is passed on.
 */
package unnamed

import com.tuya.smart.activator.core.api.listener.ITyMeshDeviceActiveListener
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class BlueMeshListener(
    private val bindDevices: ArrayList<DeviceBean>,
    private val builder: ActivatorBuilder2,
    private val owner: BlueMeshActivator
) : ITuyaBlueMeshActivatorListener {

    override fun onSuccess(mac: String, devBean: DeviceBean) {
        bindDevices.add(devBean)
        (builder.listener).onActiveSuccess(devBean)
    }

    override fun onError(mac: String, errorCode: String, errorMsg: String) {

    }

    override fun onFinish() {
        if (bindDevices.size == 0) {
            (builder.listener).onActiveError(
                owner.buildErrorBean(
                    "1006",
                    "there is no device bind success",
                    ActivatorMode.MESH_GW
                )
            )
        }
        (builder.listener as ITyMeshDeviceActiveListener).onFinish()
    }
}

/*
 * Removes a device by id and reports the outcome through the callback. If the data cache has no
 * such device, the removal counts as done. A non-virtual mesh device that isn't SIG-mesh Wi-Fi is
 * removed as a sub-device of its mesh. Every other device is removed through a plain device
 * instance.
 */
package unnamed

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

class DeviceRemover : TuyaOperationBase() {
    override fun execute(id: String, callback: IResultCallback) {
        val dev = TuyaHomeSdk.getDataInstance().getDeviceBean(id)
        if (dev==null) {
            callback.onSuccess()
            return
        }

        if (dev.isBleMesh && !dev.isSigMeshWifi) {
            // check if virtual device.
            if(dev.isVirtual){
                removeLocalDevice(id,callback)
            }else{
                // The mesh instance is keyed by the device's meshId. A SIG mesh device gets a SIG
                // mesh instance and any other mesh device gets the other kind.
                var bleMeshDevice=if(dev.isSigMesh) newSigMeshDeviceInstance(dev.meshId) else newBlueMeshDeviceInstance(dev.meshId)
                if(bleMeshDevice==null){
                    callback.onSuccess()
                    return
                }
                bleMeshDevice.removeMeshSubDev(dev.devId,callback)
            }
            return
        }
        removeLocalDevice(id,callback)
    }

    private fun removeLocalDevice(id:String,callback: IResultCallback){
        var device=newDeviceInstance(id)
        if(device==null){
            callback.onSuccess()
            return
        }
        device.removeDevice(callback)
    }
}

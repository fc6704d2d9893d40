/*
 * Base for operations that act on an id and report through a result callback. Subclasses implement
 * execute and get SDK objects through these one-line factory methods. Each factory is typed as
 * nullable and covers one of: a device, a mesh by meshId, a SIG mesh bean, or a group by numeric
 * id.
 */
package unnamed

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.api.ITuyaGroup
import com.tuya.smart.sdk.bean.SigMeshBean

abstract class TuyaOperationBase {
    fun newDeviceInstance(id:String): ITuyaDevice?{
        return TuyaHomeSdk.newDeviceInstance(id)
    }
    fun newSigMeshDeviceInstance(meshId:String): ITuyaBlueMeshDevice? {
        return TuyaHomeSdk.newSigMeshDeviceInstance(meshId)
    }
    fun newBlueMeshDeviceInstance(meshId:String): ITuyaBlueMeshDevice? {
        return TuyaHomeSdk.newBlueMeshDeviceInstance(meshId)
    }
    fun getSigMeshBean2(meshId: String):SigMeshBean?{
        return TuyaHomeSdk.getSigMeshInstance().getSigMeshBean(meshId)
    }
    fun newSigMeshGroupInstance(groupId: Long): ITuyaBlueMeshGroup?{
        return TuyaHomeSdk.newSigMeshGroupInstance(groupId)
    }
    fun newBlueMeshGroupInstance(groupId: Long): ITuyaBlueMeshGroup?{
        return TuyaHomeSdk.newBlueMeshGroupInstance(groupId)
    }
    fun newGroupInstance(groupId: Long):ITuyaGroup?{
        return TuyaHomeSdk.newGroupInstance(groupId)
    }
    /**
     * In both subclasses shown, a missing target or a null instance is reported through onSuccess
     * rather than onError.
     */
    abstract fun execute(id: String, callback: IResultCallback)
}

/*
 * Provisions a batch of discovered devices into the home's mesh. It first resolves a SigMeshBean
 * through SigMeshDataFetcher. SigMeshConfigCallback then creates the activator and stores it here.
 */
package unnamed

import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator

/**
 * @Description
 * 描述：蓝牙mesh
 */
class BlueMeshActivatorTask : BaseActiveUseCase() {

    /**
     * Stays null until SigMeshConfigCallback succeeds, so an early stop or an early "103" error
     * has no activator to act on.
     */
    var activator: ITuyaBlueMeshActivator? = null

    override fun startActivator(builder: ActivatorBuilder2) {
        val searchDeviceBeans = builder.searchDeviceBeans
        if (searchDeviceBeans == null || searchDeviceBeans.isEmpty()) {
            builder.listener.onActiveError(buildErrorBean(ActivatorErrorCode.INVALID_PARAMETER.errorCode, "", ActivatorMode.SIGMESH_SUB))
            return
        }
        // 修正超时时间
        var timeout = 100
        // Extra time is added only for devices beyond the third. For example, 5 devices give 100 +
        // (5 - 3) * 30 = 160, and 3 or fewer keep 100.
        if (searchDeviceBeans.size > 3) {
            timeout += (searchDeviceBeans.size - 3) * 30
        }
        val tuyaSigMeshActivatorBuilder = TuyaSigMeshActivatorBuilder()
                .setSearchDeviceBeans(searchDeviceBeans)
                .setTimeOut(timeout)
                .setTuyaBlueMeshActivatorListener(BlueMeshActivatorListener(builder,this))
        // The builder is only prepared here; the activator is created and started asynchronously
        // once the mesh bean arrives.
        SigMeshDataFetcher.fetchSigMesh(builder.homeId, SigMeshConfigCallback(tuyaSigMeshActivatorBuilder,builder,this))
    }

    override fun stopActivator() {
        activator?.stopActivator()
    }
}

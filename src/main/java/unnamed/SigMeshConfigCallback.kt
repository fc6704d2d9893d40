/*
 * Runs once the mesh bean for the home is known. It stops the mesh client, attaches the bean to
 * the prepared builder, and creates and starts the activator. Any lookup or creation failure goes
 * to the listener as a SIGMESH_SUB error.
 */
package unnamed

import com.tuya.smart.activator.core.api.callback.IDataCallBack
import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.SigMeshBean

class SigMeshConfigCallback(private val sigMeshBuilder: TuyaSigMeshActivatorBuilder,
                            private val builder: ActivatorBuilder2,
                            private val task: BlueMeshActivatorTask) : IDataCallBack<SigMeshBean> {
    override fun onSuccess(result: SigMeshBean) {
        //终止蓝牙扫描
        TuyaHomeSdk.getTuyaSigMeshClient().stopClient()
        sigMeshBuilder.setSigMeshBean(result)
        // Stored on the task so that BlueMeshActivatorTask.stopActivator and the "103" branch of
        // BlueMeshActivatorListener can stop it.
        task.activator = TuyaHomeSdk.getTuyaBlueMeshConfig().newSigActivator(sigMeshBuilder)
        task.activator?.startActivator()
    }

    override fun onError(errorCode: String, errorMessage: String) {
        builder.listener.onActiveError(task.buildErrorBean(errorCode, errorMessage, ActivatorMode.SIGMESH_SUB))
    }
}

/*
 * Adapts the SDK's mesh-creation callback to IDataCallBack, forwarding the created mesh or the
 * error unchanged.
 */
package unnamed

import com.tuya.smart.activator.core.api.callback.IDataCallBack
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.bean.SigMeshBean

class CreateSigMeshCallback(private val callBack: IDataCallBack<SigMeshBean>) : ITuyaResultCallback<SigMeshBean> {
    override fun onSuccess(result: SigMeshBean) {
        deliverResult(result)
    }

    override fun onError(errorCode: String, errorMsg: String) {
        callBack.onError(errorCode, errorMsg)
    }

    /**
     * Public, so the mesh can also be pushed to the wrapped callback directly, outside onSuccess.
     */
    fun deliverResult(sigMeshBean: SigMeshBean) {
        callBack.onSuccess(sigMeshBean)
    }
}

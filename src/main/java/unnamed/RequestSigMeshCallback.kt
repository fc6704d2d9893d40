package unnamed

import com.tuya.smart.activator.core.api.callback.IDataCallBack
import com.tuya.smart.sdk.api.bluemesh.IRequestSigMeshListCallback
import com.tuya.smart.sdk.bean.SigMeshBean
import java.util.ArrayList

class RequestSigMeshCallback(
        private val callBack: IDataCallBack<SigMeshBean>,
        private val homeId: Long
) : IRequestSigMeshListCallback {
    /**
     * A null list is treated like an empty one. An empty list falls through to creating a new mesh for the
     * home.
     */
    override fun onSuccess(sigMeshList: ArrayList<SigMeshBean>?) {
        if (sigMeshList != null && sigMeshList.isNotEmpty()) {
            callBack.onSuccess(sigMeshList[0])
        } else {
            SigMeshDataFetcher.createSigMesh2(homeId, callBack)
        }
    }

    override fun onError(errorCode: String, errorMsg: String) {
        callBack.onError(errorCode, errorMsg)
    }
}

/*
 * Resolves the home's mesh in up to three steps. It checks the locally loaded home bean, then
 * requests the list from the server, then creates a new mesh if that list is empty. Every path
 * ends in the caller's IDataCallBack.
 */
package unnamed

import com.tuya.smart.activator.core.api.callback.IDataCallBack
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.SigMeshBean

object SigMeshDataFetcher {

    fun fetchSigMesh(homeId: Long, callBack: IDataCallBack<SigMeshBean>) {
        val iTuyaHome = TuyaHomeSdk.newHomeInstance(homeId)
        // A missing home instance or home bean is reported as "110" without contacting the server.
        if (iTuyaHome != null && iTuyaHome.homeBean != null) {
            val homeBean = iTuyaHome.homeBean
            val sigMeshList = homeBean.sigMeshList
            // Only the first mesh in the list is used.
            if (sigMeshList.isNotEmpty()) {
                callBack.onSuccess(sigMeshList[0])
            } else {
                val iTuyaSigMesh = TuyaHomeSdk.getSigMeshInstance()
                iTuyaSigMesh.requestSigMeshList(homeId, RequestSigMeshCallback(callBack, homeId))
            }
        } else {
            callBack.onError("110", "home is not exist")
        }
    }

    fun createSigMesh2(homeId: Long, callBack: IDataCallBack<SigMeshBean>) {
        // No null check on the home instance here, unlike fetchSigMesh.
        TuyaHomeSdk.newHomeInstance(homeId).createSigMesh(CreateSigMeshCallback(callBack))
    }

}

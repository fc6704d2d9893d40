/*
 * Supplies the Bluetooth mesh for a home through a single callback. It tries three sources in
 * order: the mesh list held on the home bean, then the mesh list requested from the server, then a
 * newly created mesh. The first mesh of any non-empty list is used. A request error or a creation
 * error is passed to the callback with its code and message. createMesh can also be called on its
 * own with a chosen name.
 */
package unnamed

import com.tuya.smart.activator.core.api.callback.IDataCallBack
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.api.ITuyaHome
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.bluemesh.IRequestMeshListCallback
import com.tuya.smart.sdk.bean.BlueMeshBean

object MeshNetBizUseCase {
    fun obtainMesh(homeId: Long, iDataCallBack: IDataCallBack<BlueMeshBean>) {
        val home = TuyaHomeSdk.newHomeInstance(homeId)
        // A missing home or home bean fails with code 110 before any network call.
        if (home == null || home.homeBean == null) {
            iDataCallBack.onError("110", "home is not exist")
            return
        }
        //获取mesh名称
        val name = "tymesh" + System.currentTimeMillis() / 1000
        //获取mesh列表
        val meshId = home.homeBean.meshList
        // Only the first mesh is used when the home already lists several.
        if (meshId.isNotEmpty()) {
            iDataCallBack.onSuccess(meshId[0])
        } else {
            TuyaHomeSdk.getMeshInstance().requestMeshList(homeId, object : IRequestMeshListCallback {
                override fun onSuccess(blueMeshBeans: ArrayList<BlueMeshBean>?) {

                    // A null list from the server falls through to mesh creation like an empty one.
                    if (blueMeshBeans != null && blueMeshBeans.isNotEmpty()) {
                        iDataCallBack.onSuccess(blueMeshBeans[0])
                    } else {
                        //创建mesh
                        createMesh(homeId, name, iDataCallBack)
                    }
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    L.d("MeshNetBizUseCase", "requestMeshList fail: $errorCode; $errorMsg")
                    iDataCallBack.onError(errorCode, errorMsg)
                }
            })
        }
    }

    fun createMesh(homeId: Long, meshName: String, iDataCallBack: IDataCallBack<BlueMeshBean>) {
        // A fresh home instance is obtained here, so createMesh does not rely on the lookup done
        // in obtainMesh.
        val home: ITuyaHome = TuyaHomeSdk.newHomeInstance(homeId)
        home.createBlueMesh(meshName, object : ITuyaResultCallback<BlueMeshBean?> {
            override fun onSuccess(bean: BlueMeshBean?) {
                onCreateSuccess(bean)
            }

            override fun onError(errorCode: String, errorMsg: String) {
                L.d("MeshNetBizUseCase", "createMesh fail: $errorCode; $errorMsg")
                iDataCallBack.onError(errorCode, errorMsg)
            }

            private fun onCreateSuccess(blueMeshBean: BlueMeshBean?) {
                L.d("MeshNetBizUseCase", "createMesh success id:" + blueMeshBean!!.meshId + " name：" + blueMeshBean.name)
                iDataCallBack.onSuccess(blueMeshBean)
            }
        })
    }
}

/*
 * Configures mesh gateway devices over Wi-Fi by building a blue mesh activator from the home's
 * first mesh, the Wi-Fi credentials and the searched device beans, and then starting it. A fresh
 * bindDevices list is shared with the BlueMeshListener, which adds each bound device and checks
 * the list when the SDK finishes. All reports use MESH_GW mode.
 */
package unnamed

import android.text.TextUtils

import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator
import com.tuya.smart.sdk.bean.BlueMeshBean
import com.tuya.smart.sdk.bean.DeviceBean

class BlueMeshActivator: BaseActiveUseCase() {

    private var activator: ITuyaBlueMeshActivator? = null

    override fun start(builder: ActivatorBuilder2) {
        // Activation needs both a mesh in the home and a non-empty SSID. If either is missing, the
        // caller gets INVALID_PARAMETER and nothing starts.
        val blueMeshBean = findBlueMeshBean(builder.homeId)
        if (blueMeshBean == null || TextUtils.isEmpty(builder.ssid)) {
            (builder.listener).onActiveError(
                buildErrorBean(
                    ActivatorErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ActivatorMode.MESH_GW
                )
            )
        } else {
            // A new list for each start means onFinish counts only the devices bound in this run.
            val bindDevices = ArrayList<DeviceBean>()
            val meshActivatorBuilder = TuyaBlueMeshActivatorBuilder()
                .setWifiSsid(builder.ssid)
                .setWifiPassword(builder.password)
                .setSearchDeviceBeans(builder.searchDeviceBeans)
                .setVersion("2.2")
                .setBlueMeshBean(blueMeshBean)
                .setHomeId(builder.homeId)
                .setTuyaBlueMeshActivatorListener(
                    BlueMeshListener(
                        bindDevices,
                        builder,
                        this
                    )
                )
            activator = TuyaHomeSdk.getTuyaBlueMeshConfig().newWifiActivator(meshActivatorBuilder)
            activator?.startActivator()
        }

    }

    override fun stop() {
        activator?.stopActivator()
    }



    /**
     * Returns the first entry of the home's mesh list. It returns null when the home, its bean or
     * a non-empty mesh list is absent, and for a home with two meshes only the first is used.
     */
    private fun findBlueMeshBean(homeId: Long): BlueMeshBean? {
        val home = TuyaHomeSdk.newHomeInstance(homeId)
        home?.let {
            val homeBean = it.homeBean
            homeBean?.let {
                val meshList = homeBean.meshList
                if(meshList?.size ?: 0 > 0) {
                    return meshList?.get(0)
                }
            }
        }
        return null
    }

}

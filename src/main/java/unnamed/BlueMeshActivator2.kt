/*
 * Starts Bluetooth mesh sub-device pairing for the beans in the builder. It checks the device list
 * and builds an SDK activator builder whose timeout grows with the device count. It then asks
 * MeshNetBizUseCase for the home's mesh, and only in that callback creates and starts the
 * activator. SDK callbacks become success, error-bean or finish calls on the builder's listener.
 * stop sets a volatile flag that the mesh callback checks, and stops any activator already
 * created, so a stop issued while the mesh lookup is pending keeps pairing from starting.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.callback.IDataCallBack
import com.tuya.smart.activator.core.api.listener.ITyMeshDeviceActiveListener
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener
import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator
import com.tuya.smart.sdk.bean.BlueMeshBean
import com.tuya.smart.sdk.bean.DeviceBean

class BlueMeshActivator2 : BaseActiveUseCase() {
    private var activator: ITuyaBlueMeshActivator? = null
    /**
     * Written by stop and read in the mesh callback, which may run on another thread; volatile
     * makes the write visible there.
     */
    @Volatile
    private var stopped = false
    override fun start(builder: ActivatorBuilder2) {
        // Reset at each start, so a use case stopped earlier can be started again.
        stopped = false
        val deviceBeanList = builder.searchDeviceBeans
        if (deviceBeanList.isNullOrEmpty()) {
            builder.listener.onActiveError(buildErrorBean(ActivatorErrorCode.INVALID_PARAMETER.errorCode, "", ActivatorMode.MESH_SUB))
            return
        }

        //选中的蓝牙设备数大于5时，每多一个设备配网时长增加15秒
        val timeOut = if (deviceBeanList.size > 5)
            // Example: 8 devices give 100 + (8 - 5) * 15 = 145; five or fewer devices always give
            // 100.
            100 + (deviceBeanList.size - 5) * 15
        else 100
        val tuyaBlueMeshActivatorBuilder: TuyaBlueMeshActivatorBuilder =
            TuyaBlueMeshActivatorBuilder().setSearchDeviceBeans(deviceBeanList)
                .setVersion("1.0").setTimeOut(timeOut)
                .setTuyaBlueMeshActivatorListener(object : ITuyaBlueMeshActivatorListener {
                    override fun onSuccess(mac: String, deviceBean: DeviceBean) {
                        //MESH子设备配网成功返回成功的设备信息。
                        builder.listener.onActiveSuccess(deviceBean)
                    }

                    override fun onError(mac: String, errorCode: String, errorMsg: String) {
                        val errorBean = TyDeviceActiveErrorBean()
                        errorBean.id = mac
                        errorBean.errMsg = errorMsg
                        errorBean.mode = ActivatorMode.MESH_SUB
                        // Code 103 halts the whole activator and is reported even when mac is
                        // empty; any other code is dropped when no mac identifies the device.
                        if (errorCode == "103") {
                            activator?.stopActivator()
                            errorBean.errCode = ActivatorErrorCode.BUSINESS_NETWORK_ERROR.errorCode
                        } else {
                            if (TextUtils.isEmpty(mac)) {
                                return
                            }
                            if (errorCode == "20019") {
                                // 20019 is marked retryable so the listener can offer another
                                // attempt for that device.
                                errorBean.errCode = ActivatorErrorCode.MESH_FAILURE_CAN_RETRY.errorCode
                                errorBean.canRetry = true
                            } else {
                               // Any other code is passed through unchanged.
                               errorBean.errCode = errorCode
                            }
                        }
                        builder.listener.onActiveError(errorBean)
                    }


                    override fun onFinish() {
                        (builder.listener as ITyMeshDeviceActiveListener).onFinish()
                    }
                })

        //获取mesh
        MeshNetBizUseCase.obtainMesh(builder.homeId, object :IDataCallBack<BlueMeshBean>{
            // The activator exists only after the mesh arrives, so a stop call before this point
            // prevents it from being created.
            override fun onSuccess(result: BlueMeshBean) {
                // Returning here also skips stopClient, so a stopped use case leaves the gateway
                // connection as it was.
                if (stopped) {
                    return
                }
                //配网前先关闭蓝牙网关设备的服务连接。
                TuyaHomeSdk.getTuyaBlueMeshClient().stopClient()
                //配网mesh信息
                tuyaBlueMeshActivatorBuilder.setBlueMeshBean(result)
                //创建mesh子设备配网实例
                activator =
                    TuyaHomeSdk.getTuyaBlueMeshConfig()
                        .newActivator(tuyaBlueMeshActivatorBuilder)
                //开始配网
                activator?.startActivator()
            }

            override fun onError(errorCode: String, errorMessage: String) {
                //获取mesh失败
                builder.listener.onActiveError(this@BlueMeshActivator2.buildErrorBean(errorCode,errorMessage,ActivatorMode.MESH_SUB))
            }
        })
    }

    override fun stop() {
        stopped = true
        activator?.stopActivator()
    }
}

/*
 * Runs camera pairing with Wi-Fi credentials and requires both ssid and token before creating the
 * SDK camera activator. SDK callbacks are relayed to the builder's listener: a multi-device report
 * becomes limit beans, other errors become error beans, and successes are forwarded. addLimitBean
 * and addDeviceBean gate each relay, so the listener hears about a bean only when that call
 * returns true. stop halts the activator and then calls clearCache.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class CameraActivator : BaseActiveUseCase() {
    private var activator: ITuyaCameraDevActivator? = null
    override fun start(builder: ActivatorBuilder2) {
        // The password is not checked, so an empty one is passed on as given.
        if(TextUtils.isEmpty(builder.ssid) || TextUtils.isEmpty(builder.token)){
            builder.listener.onActiveError(buildErrorBean(ActivatorErrorCode.INVALID_PARAMETER.errorCode, "", ActivatorMode.QC))
            return
        }
        val cameraBuilder = TuyaCameraActivatorBuilder()
            .setContext(builder.context)
            .setSsid(builder.ssid)
            .setPassword(builder.password)
            .setToken(builder.token)
            .setTimeOut(builder.timeOut)
            .setListener(object : ITuyaSmartCameraActivatorListener {

                override fun onQRCodeSuccess(qrcodeUrl: String) {
                    //do nothing
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    // For 1007 the message is not prose but a JSON array of limit beans, parsed
                    // with fastjson.
                    if ("1007" == errorCode) {
                        //扫描到多个设备
                        val deviceLimitBeanList = JSONArray.parseArray(
                            errorMsg,
                            TyDeviceActiveLimitBean::class.java
                        )
                        // A null or empty parse result reports nothing at all, not even an error.
                        if (deviceLimitBeanList != null && deviceLimitBeanList.isNotEmpty()) {
                            //将多个设备数据返回APP层
                            deviceLimitBeanList.forEach { limitBean ->
                                if(addLimitBean(limitBean)){
                                    // The mode is set on each bean before it is relayed, so the
                                    // listener can tell which pairing path produced it.
                                    limitBean.mode = ActivatorMode.QC
                                    builder.listener.onActiveLimited(limitBean)
                                }
                            }
                        }
                    } else {
                        //其他错误
                        builder.listener.onActiveError(
                            buildErrorBean(
                                errorCode,
                                errorMsg,
                                ActivatorMode.QC
                            )
                        )
                    }
                }

                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    //返回配网成功的设备数据
                    if(addDeviceBean(deviceBean)){
                        builder.listener.onActiveSuccess(deviceBean)
                    }
                }
            })

        activator = TuyaHomeSdk.getActivatorInstance().newCameraDevActivator(cameraBuilder)
        // activator stays null when start returned early, and stop relies on the safe call for
        // that case.
        activator?.start()
    }

    override fun stop() {
        activator?.stop()
        clearCache()
    }
}

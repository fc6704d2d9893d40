/*
 * Runs camera pairing that uses only a token, with no ssid or password, and stamps QC_NO_WIFI on
 * everything it reports. A missing token fails at once with INVALID_PARAMETER. Otherwise the SDK
 * camera activator is created and started, and its callbacks are relayed to the builder's listener
 * through the addLimitBean and addDeviceBean gates. stop halts the activator and then calls
 * clearCache.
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

class CameraNoWifiActivator : BaseActiveUseCase() {
    private var activator: ITuyaCameraDevActivator? = null
    override fun start(builder: ActivatorBuilder2) {
        // Only the token is checked; context and timeout are passed through unchecked.
        if (TextUtils.isEmpty(builder.token)) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ActivatorErrorCode.INVALID_PARAMETER.errorCode, "",
                    ActivatorMode.QC_NO_WIFI
                )
            )
            return
        }
        val cameraBuilder = TuyaCameraActivatorBuilder()
            .setContext(builder.context)
            .setToken(builder.token)
            .setTimeOut(builder.timeOut)
            .setListener(object : ITuyaSmartCameraActivatorListener {
                // QR results are ignored, so nothing reaches the listener for them.
                override fun onQRCodeSuccess(qrcodeUrl: String) {}
                override fun onError(errorCode: String, errorMsg: String) {
                    // With 1007 the message holds a JSON array of limit beans rather than prose; a
                    // null or empty array reports nothing.
                    if ("1007" == errorCode) {
                        //scan return count > 1
                        val deviceLimitBeanList = JSONArray.parseArray(
                            errorMsg,
                            TyDeviceActiveLimitBean::class.java
                        )
                        if (deviceLimitBeanList != null && deviceLimitBeanList.isNotEmpty()) {
                            deviceLimitBeanList.forEach { limitBean ->
                                if (addLimitBean(limitBean)) {
                                    limitBean.mode = ActivatorMode.QC_NO_WIFI
                                    builder.listener.onActiveLimited(limitBean)
                                }
                            }
                        }
                    } else {
                        //other error
                        builder.listener.onActiveError(
                            buildErrorBean(errorCode, errorMsg, ActivatorMode.QC_NO_WIFI)
                        )
                    }
                }

                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    // A false return from addDeviceBean suppresses the success report for that
                    // bean.
                    if (addDeviceBean(deviceBean)) {
                        builder.listener.onActiveSuccess(deviceBean)
                    }
                }
            })
        activator = TuyaHomeSdk.getActivatorInstance().newCameraDevActivator(cameraBuilder)
        // If start returned early, activator stays null and the safe calls in stop do nothing to
        // it.
        activator?.start()
    }

    override fun stop() {
        activator?.stop()
        clearCache()
    }
}

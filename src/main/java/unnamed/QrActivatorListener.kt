/*
 * Maps QR-code activation events onto the builder's listener. The owning QrActivatorTask decides,
 * through addLimitBean and addDeviceBean, whether each limit or success is reported.
 */
package unnamed

import com.alibaba.fastjson.JSONArray
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * @Description
 * 描述：二维码配网
 */
class QrActivatorListener(private val builder: ActivatorBuilder2,
                          private val task: QrActivatorTask,
) : ITuyaSmartActivatorListener {
    override fun onError(errorCode: String, errorMsg: String) {
        // For "1007", errorMsg is parsed as a JSON array of limit beans instead of being shown as
        // text. A parse result that is null or empty produces no callback at all, and
        // onActiveError is not called either.
        if ("1007"==errorCode) {
            val deviceActiveLimitBeans = JSONArray.parseArray(errorMsg, TyDeviceActiveLimitBean::class.java)
            if (deviceActiveLimitBeans != null && deviceActiveLimitBeans.isNotEmpty()) {
                for (activeFailBean in deviceActiveLimitBeans) {
                    // Each bean is tagged with mode QR and reported only when addLimitBean returns
                    // true.
                    if (task.addLimitBean(activeFailBean)) {
                        activeFailBean.mode = ActivatorMode.QR
                        builder.listener.onActiveLimited(activeFailBean)
                    }
                }
            }
        } else {
            builder.listener.onActiveError(task.buildErrorBean(errorCode, errorMsg, ActivatorMode.QR))
        }
    }

    override fun onActiveSuccess(deviceBean: DeviceBean) {
        // onActiveSuccess is called only when addDeviceBean returns true for this device.
        if (task.addDeviceBean(deviceBean)) {
            builder.listener.onActiveSuccess(deviceBean)
        }
    }

    /**
     * Steps other than these two are ignored. The casts throw if data is not a String or a
     * DeviceBean, respectively.
     */
    override fun onStep(step: String, data: Any) {
        when (step) {
            "device_find" -> {
                builder.listener.onFind(data as String)
            }

            "device_bind_success" -> {
                val devResp = data as DeviceBean
                builder.listener.onBind(devResp.devId)
            }
        }
    }

}

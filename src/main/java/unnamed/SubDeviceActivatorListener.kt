/*
 * Maps gateway sub-device activation events onto the builder's listener. The owning
 * SubDeviceActivatorTask decides, through addLimitBean and addDeviceBean, whether each limit or
 * success is reported.
 */
package unnamed

import com.alibaba.fastjson.JSONArray
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class SubDeviceActivatorListener(private val builder: ActivatorBuilder2,
                                 private val task: SubDeviceActivatorTask,
) : ITuyaSmartActivatorListener{
    override fun onError(errorCode: String, errorMsg: String) {
        // For "1007", errorMsg is parsed as a JSON array of limit beans. If the parse yields null
        // or an empty list, neither onActiveLimited nor onActiveError is called.
        if ("1007"==errorCode) {
            val deviceActiveLimitBeans = JSONArray.parseArray(errorMsg, TyDeviceActiveLimitBean::class.java)
            if (deviceActiveLimitBeans != null && deviceActiveLimitBeans.isNotEmpty()) {
                for (activeFailBean in deviceActiveLimitBeans) {
                    // The SUB mode is set only on beans that addLimitBean accepts, and just before
                    // each is reported.
                    if (task.addLimitBean(activeFailBean)) {
                        activeFailBean.mode = ActivatorMode.SUB
                        builder.listener.onActiveLimited(activeFailBean)
                    }
                }
            }
        } else {
            builder.listener.onActiveError(task.buildErrorBean(errorCode, errorMsg, ActivatorMode.SUB))
        }
    }

    override fun onActiveSuccess(deviceBean: DeviceBean) {
        // A device is reported as active only if addDeviceBean returns true for it.
        if (task.addDeviceBean(deviceBean)) {
            builder.listener.onActiveSuccess(deviceBean)
        }
    }

    /**
     * Unlisted steps are ignored. A data value of the wrong type makes its cast throw
     * ClassCastException.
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

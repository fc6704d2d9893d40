/*
 * Relays the SDK's auto-config callbacks to the caller's listener. The owning AutoConfigActivator
 * decides which results pass and builds the error beans, and step events are dropped.
 */
package unnamed

import com.alibaba.fastjson.JSONArray
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class AutoConfigListener(
    private val builder: ActivatorBuilder2,
    private val owner: AutoConfigActivator
) : ITuyaSmartActivatorListener{

    override fun onActiveSuccess(deviceBean: DeviceBean) {
        // A device is forwarded only when the owner's addDeviceBean returns true.
        if(owner.addDeviceBean(deviceBean)) {
            (builder.listener)
                .onActiveSuccess(deviceBean)
        }
    }

    override fun onStep(step: String?, data: Any?) {

    }

    override fun onError(errorCode: String, errorMsg: String) {
        // For code 1007, errorMsg is parsed as a JSON array of TyDeviceActiveLimitBean. Each bean
        // the owner's addLimitBean accepts is tagged FREE_PASS and sent to onActiveLimited, and a
        // null or empty array reports nothing. Every other code becomes an error bean carrying the
        // SDK's code and message.
        if("1007" == errorCode) {
            val limitList = JSONArray.parseArray(errorMsg, TyDeviceActiveLimitBean::class.java)
            if (limitList != null && limitList.isNotEmpty()) {
                limitList.forEach {
                    if (owner.addLimitBean(it)) {
                        it.mode = ActivatorMode.FREE_PASS
                        (builder.listener).onActiveLimited(it)
                    }
                }
            }
        }else {
            builder.listener.onActiveError(owner.buildErrorBean(errorCode, errorMsg , ActivatorMode.FREE_PASS))
        }
    }
}

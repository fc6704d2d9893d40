/*
 * Turns EZ activation callbacks into reports on the caller's listener, tagging limits and errors
 * with EZ_NO_BIND. Step events are ignored.
 */
package unnamed

import com.alibaba.fastjson.JSONArray
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class EzWifiListener(
    private val builder: ActivatorBuilder2,
    private val owner: EzWifiActivator
): ITuyaSmartActivatorListener {

    override fun onError(errorCode: String, errorMsg: String) {
        // Code 1007 carries a JSON array of TyDeviceActiveLimitBean in errorMsg. Only beans the
        // owner's addLimitBean accepts are tagged and passed to onActiveLimited, and a null or
        // empty array produces no report at all.
        if("1007" == errorCode) {
            val limitList = JSONArray.parseArray(errorMsg, TyDeviceActiveLimitBean::class.java)
            if (limitList != null && limitList.isNotEmpty()) {
                limitList.forEach {
                    if (owner.addLimitBean(it)) {
                        it.mode = ActivatorMode.EZ_NO_BIND
                        (builder.listener).onActiveLimited(it)
                    }
                }
            }
        }else {
            builder.listener.onActiveError(owner.buildErrorBean(errorCode, errorMsg , ActivatorMode.EZ_NO_BIND))
        }
    }

    override fun onStep(step: String, data: Any) {

    }

    override fun onActiveSuccess(deviceBean: DeviceBean) {
        // Reported only when addDeviceBean on the owner returns true.
        if(owner.addDeviceBean(deviceBean)) {
            (builder.listener).onActiveSuccess(deviceBean)
        }
    }
}

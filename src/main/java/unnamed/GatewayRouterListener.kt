/*
 * Maps gateway-router activation callbacks onto the caller's listener with GW_ROUTER mode, using
 * the owning activator to filter results and build error beans. Step events are dropped.
 */
package unnamed

import com.alibaba.fastjson.JSONArray
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class GatewayRouterListener(
    private val builder: ActivatorBuilder2,
    private val owner: GatewayRouterActivator
) : ITuyaSmartActivatorListener {

    override fun onError(errorCode: String, errorMsg: String) {
        // For code 1007, errorMsg is parsed into limit beans. Each one addLimitBean accepts is
        // marked GW_ROUTER and reported, and a null or empty array reports nothing.
        if("1007" == errorCode) {
            val limitList = JSONArray.parseArray(errorMsg, TyDeviceActiveLimitBean::class.java)
            if (limitList != null && limitList.isNotEmpty()) {
                limitList.forEach {
                    if (owner.addLimitBean(it)) {
                        it.mode = ActivatorMode.GW_ROUTER
                        (builder.listener).onActiveLimited(it)
                    }
                }
            }
        }else {
            builder.listener.onActiveError(owner.buildErrorBean(errorCode, errorMsg, ActivatorMode.GW_ROUTER))
        }
    }

    override fun onStep(step: String, data: Any) {

    }

    override fun onActiveSuccess(deviceBean: DeviceBean) {
        // Passed on only when the owner's addDeviceBean returns true.
        if(owner.addDeviceBean(deviceBean)) {
            (builder.listener).onActiveSuccess(deviceBean)
        }
    }
}

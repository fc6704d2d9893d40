/*
 * Forwards lightning activation results to the caller's listener, tagging limits and errors with
 * LIGHTNING. A device success passes only when the owner's addDeviceBean accepts it.
 */
package unnamed

import com.alibaba.fastjson.JSONArray
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.sdk.api.ITuyaDevActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

class LightningListener(
    private val builder: ActivatorBuilder2,
    private val owner: LightningActivator
) : ITuyaDevActivatorListener{
    override fun onError(errorCode: String, errorMsg: String) {
        // Error 1007 carries limit beans as a JSON array in errorMsg. Each bean accepted by
        // addLimitBean is marked LIGHTNING and reported through onActiveLimited, and a null or
        // empty array reports nothing.
        if("1007" == errorCode) {
            val limitList = JSONArray.parseArray(errorMsg, TyDeviceActiveLimitBean::class.java)
            limitList?.let {
                if (it.isNotEmpty()) {
                    it.forEach { limit ->
                        if (owner.addLimitBean(limit)) {
                            limit.mode = ActivatorMode.LIGHTNING
                            (builder.listener).onActiveLimited(limit)
                        }
                    }
                }

            }
        }else {
            // Any other code is wrapped as an error bean, with the SDK's code and message
            // unchanged.
            builder.listener.onActiveError(
                owner.buildErrorBean(
                    errorCode,
                    errorMsg,
                    ActivatorMode.LIGHTNING
                )
            )
        }
    }

    override fun onActiveSuccess(deviceBean: DeviceBean) {
        if(owner.addDeviceBean(deviceBean)) {
            (builder.listener).onActiveSuccess(deviceBean)
        }
    }
}

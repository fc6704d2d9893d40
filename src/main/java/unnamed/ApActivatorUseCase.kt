/*
 * Runs hotspot (AP) activation through the SDK's single activator. It checks the caller's builder,
 * copies its ssid, password, token and timeout into an SDK ActivatorBuilder, and translates the
 * SDK callbacks into calls on the caller's listener. The base class caches which limited and
 * activated devices have already been reported, so each is reported once until stopActive clears
 * that cache.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.ActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.enums.ActivatorModelEnum

class ApActivatorUseCase : BaseActiveUseCase() {

    /**
     * Kept so stopActive can stop the running activation; it stays null if validation fails.
     */
    private var activator: ITuyaActivator? = null

    override fun startActive(builder: ActivatorBuilder2) {
        // Only ssid and token are required; an empty password is passed through unchanged.
        if (TextUtils.isEmpty(builder.getSsid()) || TextUtils.isEmpty(builder.getToken())) {
            builder.getListener().onActiveError(
                buildErrorBean(
                    ActivatorErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ActivatorMode.AP
                )
            )
            return
        }
        val activatorBuilder =
            ActivatorBuilder().setSsid(builder.getSsid()).setContext(builder.getContext())
                .setPassword(builder.getPassword())
                .setActivatorModel(ActivatorModelEnum.TY_AP)
                .setTimeOut(builder.getTimeOut()).setToken(builder.getToken())
                .setListener(object : ITuyaSmartActivatorListener {
                    override fun onError(errorCode: String, errorMsg: String) {
                        // For code "1007", errorMsg is parsed as a JSON array of limit beans. Each
                        // bean becomes one onActiveLimited call, not one error.
                        if ("1007" == errorCode) {
                            val bases =
                                JSONArray.parseArray(errorMsg, TyDeviceActiveLimitBean::class.java)
                            if (!bases.isNullOrEmpty()) {
                                for (limitBean in bases) {
                                    // addLimitBean drops repeats keyed by uuid or id, and beans
                                    // with neither key. A device listed in several "1007"
                                    // callbacks is therefore reported once.
                                    if (addLimitBean(limitBean)) {
                                        limitBean.mode = ActivatorMode.AP
                                        builder.getListener().onActiveLimited(limitBean)
                                    }
                                }
                            }
                        } else {
                            builder.getListener()
                                .onActiveError(buildErrorBean(errorCode, errorMsg, ActivatorMode.AP))
                        }
                    }

                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        // A second success for the same devId is swallowed until clearCache runs.
                        if (addDeviceBean(deviceBean)) {
                            builder.getListener().onActiveSuccess(deviceBean)
                        }
                    }

                    // Other step names are ignored. The casts assume the SDK sends a String for
                    // device_find and a DeviceBean for device_bind_success.
                    override fun onStep(step: String, data: Any) {
                        when (step) {
                            "device_find" -> builder.getListener().onFind(data as String)

                            "device_bind_success" -> builder.getListener()
                                .onBind((data as DeviceBean).getDevId())
                        }
                    }
                })
        // Uses newActivator, where the EZ use case uses newMultiActivator.
        activator = TuyaHomeSdk.getActivatorInstance().newActivator(activatorBuilder)
        activator?.start()
    }


    /**
     * Clearing the cache after stopping lets a later session report the same devices again.
     */
    override fun stopActive() {
        activator?.stop()
        clearCache()
    }
}

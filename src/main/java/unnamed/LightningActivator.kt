/*
 * Starts lightning-mode activation for a list of searched devices. If the builder has no token,
 * one is fetched for the home first, and LightningTokenCallback resumes through the companion's
 * startWithBuilder. Otherwise startLightning runs directly. stop halts the stored activator and
 * calls clearCache.
 */
package unnamed

import android.text.TextUtils

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.api.ITuyaLightningActivator
import com.tuya.smart.home.sdk.builder.TuyaLightningDevActivatorBuilder

class LightningActivator: BaseActiveUseCase() {

    /**
     * Code in the companion object may call the private startLightning, which the separate
     * callback class cannot do.
     */
    companion object {
        // Lets the token callback continue activation once a token is available.
        fun startWithBuilder(owner: LightningActivator,builder: ActivatorBuilder2) {
            owner.startLightning(builder)
        }
    }
    private var activator: ITuyaLightningActivator? = null

    override fun start(builder: ActivatorBuilder2) {
        // A null or empty search list fails with INVALID_PARAMETER before any token is requested.
        if(builder.lightningSearchBeanList.isNullOrEmpty()) {
            (builder.listener).onActiveError(
                buildErrorBean(
                    ActivatorErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ActivatorMode.LIGHTNING
                )
            )
        }else {
            if(TextUtils.isEmpty(builder.token)) {
                DeviceConfigManager.getInstance().fetchActivatorToken(builder.homeId,LightningTokenCallback(builder, this))
            }else {
                startLightning(builder)
            }
        }
    }

    private fun startLightning(builder: ActivatorBuilder2) {
        val lightningBuilder = TuyaLightningDevActivatorBuilder()
            .setLightningSearchBeanList(builder.lightningSearchBeanList)
            .setTimeOut(builder.timeOut)
            .setToken(builder.token)
            .setListener(LightningListener(builder, this))
        val lightningActivator = TuyaHomeSdk.getActivatorInstance().newLightningActivator()
        lightningActivator.startActive(lightningBuilder)
        // While a token fetch is still pending, nothing is stored here. A stop in that window
        // halts nothing but still calls clearCache.
        activator = lightningActivator
    }

    override fun stop() {
        activator?.stopActive()
        clearCache()
    }
}

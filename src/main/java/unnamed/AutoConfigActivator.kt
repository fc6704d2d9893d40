/*
 * Runs auto-config activation for a list of device ids and a token through the SDK, with an
 * AutoConfigListener reporting results to the caller under FREE_PASS mode. start stores the
 * activator it creates, and stop halts it and then calls clearCache.
 */
package unnamed

import android.text.TextUtils

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.TuyaAutoConfigActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator

class AutoConfigActivator: BaseActiveUseCase() {

    private var activator: ITuyaActivator? = null

    override fun start(builder: ActivatorBuilder2) {
        // Both a non-empty devIds list and a non-empty token are required. If either is missing,
        // the caller gets INVALID_PARAMETER and no activator is created.
        if(builder.devIds.isNullOrEmpty() || TextUtils.isEmpty(builder.token)) {
            (builder.listener)
                .onActiveError(buildErrorBean(ActivatorErrorCode.INVALID_PARAMETER.errorCode, "", ActivatorMode.FREE_PASS))
        }else {
            activator = TuyaHomeSdk.getActivatorInstance().newAutoConfigDevActivator(
                TuyaAutoConfigActivatorBuilder()
                    .setContext(builder.context)
                    .setDevIds(builder.devIds)
                    .setToken(builder.token)
                    .setTimeOut(builder.timeOut)
                    .setListener(
                        AutoConfigListener(
                            builder,
                            this
                        )
                    )
            ).also {
                it.start()
            }
        }
    }

    override fun stop() {
        // activator is still null when start rejected its input or never ran. In that case only
        // clearCache takes effect.
        activator?.stop()
        clearCache()
    }
}

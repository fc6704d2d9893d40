/*
 * Activates devices by id through the SDK's gateway-router activator, using the same builder
 * fields as auto-config: context, devIds, token and timeout. A GatewayRouterListener reports
 * results under GW_ROUTER mode. stop halts whatever activator start stored and calls clearCache.
 */
package unnamed

import android.text.TextUtils

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.TuyaAutoConfigActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator

class GatewayRouterActivator: BaseActiveUseCase() {

    private var activator: ITuyaActivator? = null
    override fun start(builder: ActivatorBuilder2) {
        // A null or empty devIds list, or an empty token, is answered with INVALID_PARAMETER, and
        // no activator is created.
        if(builder.devIds.isNullOrEmpty() || TextUtils.isEmpty(builder.token)) {
            (builder.listener)
                .onActiveError(buildErrorBean(ActivatorErrorCode.INVALID_PARAMETER.errorCode, "", ActivatorMode.GW_ROUTER))
        }else {
            activator = TuyaHomeSdk.getActivatorInstance().newGatewayRouterDevActivator(
                TuyaAutoConfigActivatorBuilder()
                    .setContext(builder.context)
                    .setDevIds(builder.devIds)
                    .setToken(builder.token)
                    .setTimeOut(builder.timeOut)
                    .setListener(
                        GatewayRouterListener(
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
        activator?.stop()
        clearCache()
    }
}

/*
 * Runs EZ-mode Wi-Fi activation. It checks the SSID and token, builds the SDK's EZ activator with
 * the password, timeout and an EzWifiListener, and starts it at once. stop halts that activator
 * and then calls clearCache, and results are reported under EZ_NO_BIND mode.
 */
package unnamed

import android.text.TextUtils

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.ActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator

class EzWifiActivator: BaseActiveUseCase() {

    private var activator: ITuyaActivator? = null

    override fun start(builder: ActivatorBuilder2) {
        // An empty SSID or token ends here with INVALID_PARAMETER, while the password is not
        // checked.
        if(TextUtils.isEmpty(builder.ssid) || TextUtils.isEmpty(builder.token)) {
            builder.listener.onActiveError(buildErrorBean(ActivatorErrorCode.INVALID_PARAMETER.errorCode, "", ActivatorMode.EZ_NO_BIND))
        }else {
            activator = TuyaHomeSdk.getActivatorInstance()
                .newEZWifiConfigDevActivator(
                    ActivatorBuilder()
                    .setSsid(builder.ssid)
                    .setContext(builder.context)
                    .setPassword(builder.password)
                    .setTimeOut(builder.timeOut)
                    .setToken(builder.token)
                    .setListener(EzWifiListener(
                        builder,
                        this
                    ))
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

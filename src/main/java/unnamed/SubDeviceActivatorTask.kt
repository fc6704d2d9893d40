/*
 * Activates sub-devices through the gateway named by the builder's devId.
 * SubDeviceActivatorListener receives the events.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator

class SubDeviceActivatorTask:BaseActiveUseCase() {
    private var activator: ITuyaActivator? = null

    override fun startActivator(builder: ActivatorBuilder2) {
        // The check is on devId, not uuid; an empty devId is reported as INVALID_PARAMETER and
        // nothing starts.
        if (TextUtils.isEmpty(builder.devId)) {
            builder.listener.onActiveError(buildErrorBean(ActivatorErrorCode.INVALID_PARAMETER.errorCode, "", ActivatorMode.SUB))
            return
        }
        val tyActivatorListener = SubDeviceActivatorListener(builder, this)
        val attr = TuyaGwSubDevActivatorBuilder()
                .setDevId(builder.devId)
                .setTimeOut(builder.timeOut)
                .setListener(tyActivatorListener)
        // The instance is kept so that stopActivator stops the same gateway activator.
        activator = TuyaHomeSdk.getActivatorInstance().newTuyaGwActivator().newSubDevActivator(attr)
        activator?.start()
    }

    override fun stopActivator() {
        // Safe-call makes this a no-op before start. clearCache runs whether or not an activator
        // existed.
        activator?.stop()
        clearCache()
    }

}

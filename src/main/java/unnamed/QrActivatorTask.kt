/*
 * Runs QR-code activation for the builder's uuid within its home, timeout and context.
 * QrActivatorListener receives the events.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.TuyaQRCodeActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator

/**
 * @Description
 * 描述：二维码配网
 */
class QrActivatorTask : BaseActiveUseCase() {

    private var activator: ITuyaActivator? = null

    override fun startActivator(builder: ActivatorBuilder2) {
        // An empty uuid is reported as INVALID_PARAMETER and no activator is created.
        if (TextUtils.isEmpty(builder.uuid)) {
            builder.listener.onActiveError(buildErrorBean(ActivatorErrorCode.INVALID_PARAMETER.errorCode, "",
                    ActivatorMode.QR))
            return
        }
        val tyActivatorListener = QrActivatorListener(builder, this)
        val attr = TuyaQRCodeActivatorBuilder()
                .setUuid(builder.uuid)
                .setHomeId(builder.homeId)
                .setContext(builder.context)
                .setTimeOut(builder.timeOut)
                .setListener(tyActivatorListener)
        // Kept in a field so that stopActivator can stop this same instance.
        activator = TuyaHomeSdk.getActivatorInstance().newQRCodeDevActivator(attr)
        activator?.start()
    }

    override fun stopActivator() {
        // A no-op if start never created an activator. clearCache still runs in that case.
        activator?.stop()
        clearCache()
    }

}

/*
 * Starts and stops Bluetooth setup for one device, identified by the builder's uuid. The uuid is
 * kept so that stopActivator can target the same device later.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.home.sdk.TuyaHomeSdk

class BleConfigTask : BaseActiveUseCase(){

    var uuid :String?=null
        private set

    override fun startActivator(builder: ActivatorBuilder2) {
        uuid = builder.uuid
        // uuid is stored before this check, so a later stopActivator sees the same empty value and
        // skips the stop call.
        if (TextUtils.isEmpty(uuid)) {
            builder.listener.onActiveError(buildErrorBean(ActivatorErrorCode.INVALID_PARAMETER.errorCode, "", ActivatorMode.SINGLE_BLE))
            return
        }
        TuyaHomeSdk.getBleManager().startBleConfig(builder.homeId, builder.uuid, null, BleConfigListener(builder, this))
    }

    override fun stopActivator() {
        // Does nothing if startActivator was never called or was given an empty uuid.
        if (!TextUtils.isEmpty(uuid)) {
            TuyaHomeSdk.getBleManager().stopBleConfig(uuid)
        }
    }

}

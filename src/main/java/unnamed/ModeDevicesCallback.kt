/*
 * Bridges the SDK's mode-device lookup into a suspended coroutine, resuming it with the list of
 * ModeSettingDeviceBean, which may be null, as a success Resource, or with the SDK's error code
 * and message.
 */
package unnamed

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ModeDevicesCallback(private val continuation: Continuation<Resource<ArrayList<ModeSettingDeviceBean>?>>) :
    ITuyaResultCallback<ArrayList<ModeSettingDeviceBean>?> {
    override fun onSuccess(result: ArrayList<ModeSettingDeviceBean>?) = continuation.resume(Resource.success(result))

    override fun onError(errorCode: String?, errorMessage: String?) = continuation.resume(
        Resource.error(errorCode, errorMessage)
    )
}

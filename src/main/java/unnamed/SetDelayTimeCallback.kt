/*
 * Carries the delay-time save result back to the suspended updateDelayTime caller as a success
 * Resource, or the SDK failure as an error Resource.
 */
package unnamed

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.homearmed.data.bean.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SetDelayTimeCallback(private val continuation: Continuation<Resource<Boolean?>>) : ITuyaResultCallback<Boolean?> {
    override fun onSuccess(result: Boolean?) = continuation.resume(Resource.success(result))

    override fun onError(errorCode: String?, errorMessage: String?) = continuation.resume(
        Resource.error(errorCode, errorMessage)
    )
}

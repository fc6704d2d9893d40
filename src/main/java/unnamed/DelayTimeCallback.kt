/*
 * Adapts the SDK's delay-time query callback to a suspended continuation. The DelayTimeBean, or
 * the error code and message, is resumed into the caller as a success or error Resource.
 */
package unnamed

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayTimeBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DelayTimeCallback(private val continuation: Continuation<Resource<DelayTimeBean?>>) : ITuyaResultCallback<DelayTimeBean?> {
    override fun onSuccess(result: DelayTimeBean?) = continuation.resume(Resource.success(result))

    override fun onError(errorCode: String?, errorMessage: String?) = continuation.resume(
        Resource.error(errorCode, errorMessage)
    )
}

/*
 * Turns the SDK's add-contact result callback into a coroutine resume. Whichever of onSuccess or
 * onError fires, it hands the suspended caller a Resource: success carries the new contact, which
 * may be null, and error carries the SDK's code and message.
 */
package unnamed

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AddContactCallback(private val continuation: Continuation<Resource<EmergencyContactBean?>>) : ITuyaResultCallback<EmergencyContactBean?> {
    override fun onSuccess(bean: EmergencyContactBean?) = continuation.resume(Resource.success(bean))

    override fun onError(errorCode: String?, errorMessage: String?) = continuation.resume(
        Resource.error(errorCode, errorMessage)
    )
}

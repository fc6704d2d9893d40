/*
 * Resumes a coroutine that is waiting on the emergency contact list fetch, wrapping the list,
 * which may be null, in a success Resource.
 */
package unnamed

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ContactListCallback(private val continuation: Continuation<Resource<ArrayList<EmergencyContactBean>?>>) :
    ITuyaResultCallback<ArrayList<EmergencyContactBean>?> {
    override fun onSuccess(result: ArrayList<EmergencyContactBean>?) = continuation.resume(Resource.success(result))

    /**
     * Failures do not throw. The code and message travel inside an error Resource, so callers
     * check the Resource instead of catching. The SDK must call back only once, because a second
     * resume throws IllegalStateException.
     */
    override fun onError(errorCode: String?, errorMessage: String?) = continuation.resume(
        Resource.error(errorCode, errorMessage)
    )
}

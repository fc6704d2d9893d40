/*
 * Delivers the outcome of saving the emergency contact list to the coroutine suspended in
 * updateEmergencyContacts, as a success or error Resource.
 */
package unnamed

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.homearmed.data.bean.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UpdateContactsCallback(private val continuation: Continuation<Resource<Boolean?>>) : ITuyaResultCallback<Boolean?> {
    override fun onSuccess(result: Boolean?) = continuation.resume(Resource.success(result))

    override fun onError(errorCode: String?, errorMessage: String?) = continuation.resume(
        Resource.error(errorCode, errorMessage)
    )
}

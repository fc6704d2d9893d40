/*
 * Resumes a suspended coroutine with the Boolean outcome of an alarm mode switch, wrapping success
 * or error in a Resource. The continuation can be resumed only once, so each request needs a new
 * instance.
 */
package unnamed

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.homearmed.data.bean.Resource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AlarmSwitchCallback(private val continuation: Continuation<Resource<Boolean>>) : ITuyaResultCallback<Boolean> {

    override fun onSuccess(result: Boolean?) {
        deliverSwitch(result)
    }

    fun deliverSwitch(b: Boolean?) {
        // A null result is delivered as success with null data.
        Resource.success(data = b).also(continuation::resume)
    }

    override fun onError(code: String?, error: String?) {
        Resource.error(code = code, message = error).also(continuation::resume)
    }

}

/*
 * Turns the SDK's result callback for alarm actions into the resumption of a suspended coroutine.
 * Either outcome is wrapped in a Resource and passed to the stored continuation, which can be
 * resumed only once, so only one of onSuccess or onError may fire per instance.
 */
package unnamed

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmActionBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AlarmActionCallback(private val continuation: Continuation<Resource<ArrayList<AlarmActionBean>>>) : ITuyaResultCallback<ArrayList<AlarmActionBean>> {

    override fun onSuccess(result: ArrayList<AlarmActionBean>?) {
        // A null list is passed through as success data. It is not turned into an error.
        deliverActions(result)
    }

    fun deliverActions(list: ArrayList<AlarmActionBean>?) {
        Resource.success(data = list).also(continuation::resume)
    }

    override fun onError(code: String?, error: String?) {
        // The SDK's code and message strings are forwarded unchanged, and either may be null.
        Resource.error(code = code, message = error).also(continuation::resume)
    }
}

/*
 * Turns the SDK's result callback for alarm messages into the resumption of a suspended coroutine.
 * Each outcome becomes a Resource that resumes the stored continuation, and because a continuation
 * cannot be resumed twice, an instance must not be reused across requests.
 */
package unnamed

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmMessageBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AlarmMessageCallback(private val continuation: Continuation<Resource<ArrayList<AlarmMessageBean>>>) : ITuyaResultCallback<ArrayList<AlarmMessageBean>> {

    override fun onSuccess(result: ArrayList<AlarmMessageBean>?) {
        // A null message list is delivered as success data, not as an error.
        deliverMessages(result)
    }

    fun deliverMessages(list: ArrayList<AlarmMessageBean>?) {
        Resource.success(data = list).also(continuation::resume)
    }

    override fun onError(code: String?, error: String?) {
        Resource.error(code = code, message = error).also(continuation::resume)
    }

}

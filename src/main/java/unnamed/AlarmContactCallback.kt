/*
 * Turns the SDK's result callback for alarm contacts into the resumption of a suspended coroutine.
 * Success or error is wrapped in a Resource and resumes the stored continuation, which allows only
 * one resume, so each instance must serve exactly one request.
 */
package unnamed

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AlarmContactCallback(private val continuation: Continuation<Resource<ArrayList<AlarmContactBean>>>) : ITuyaResultCallback<ArrayList<AlarmContactBean>> {

    override fun onSuccess(result: ArrayList<AlarmContactBean>?) {
        // A null contact list still counts as success here, so callers must handle null data
        // inside a success Resource.
        deliverContacts(result)
    }

    fun deliverContacts(list: ArrayList<AlarmContactBean>?) {
        Resource.success(data = list).also(continuation::resume)
    }

    override fun onError(code: String?, error: String?) {
        Resource.error(code = code, message = error).also(continuation::resume)
    }

}

/*
 * Adapts a Business.ResultListener of Int to an ITuyaResultCallback. Success data goes to
 * onSuccess, and a failure goes to onError with the response's error code and message; a null
 * callback drops both.
 */
package unnamed

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback

class IntegerResultListener(private val callback: ITuyaResultCallback<Int>?) : Business.ResultListener<Int> {

    override fun onFailure(businessResponse: BusinessResponse, data: Int?, responseSaveTime: String?) {
        callback?.onError(businessResponse.errorCode, businessResponse.errorMsg)
    }

    override fun onSuccess(businessResponse: BusinessResponse, data: Int?, responseSaveTime: String?) {
        callback?.onSuccess(data)
    }
}

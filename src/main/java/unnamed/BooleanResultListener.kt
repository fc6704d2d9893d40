/*
 * Adapts a Business.ResultListener of Boolean to an ITuyaResultCallback. A success passes its data
 * to the callback if one is set, while a failure never reaches the callback.
 */
package unnamed

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback

class BooleanResultListener(private val callback: ITuyaResultCallback<Boolean>?) : Business.ResultListener<Boolean> {

    override fun onFailure(businessResponse: BusinessResponse?, porps: Boolean?, responseSaveTime: String?) {
        // 失败时不回调
    }

    override fun onSuccess(businessResponse: BusinessResponse?, data: Boolean?, responseSaveTime: String?) {
        callback?.onSuccess(data)
    }
}

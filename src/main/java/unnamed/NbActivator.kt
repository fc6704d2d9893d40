/*
 * Activates an NB device through a business request built from the builder's api name, home id and
 * the time zone offset. On success it queries the returned device id through the SDK data
 * instance, and reports that device as the success. A failed request, a null result or a failed
 * device query each become an error bean in NB mode. Nothing is held that needs stopping, so stop
 * is empty.
 */
package unnamed

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

class NbActivator : BaseActiveUseCase() {
    private val requester = BusinessRequest()

    override fun start(builder: ActivatorBuilder2) {
        requester.request(
            builder.apiName,
            builder.homeId,
            TimeZoneOffsetHelper.getTimeZoneOffset(),
            object : Business.ResultListener<DeviceBean> {
                override fun onFailure(bizCode: BusinessResponse, result: DeviceBean?, errorMsg: String) {
                    notifyFailure(bizCode, result, errorMsg)
                }

                override fun onSuccess(bizResponse: BusinessResponse, result: DeviceBean?, errorMsg: String) {
                    notifySuccess(bizResponse, result, errorMsg)
                }

                private fun notifyFailure(bizResponse: BusinessResponse, result: DeviceBean?, errorMsg: String) {
                    // The error code and message come from the business response; the errorMsg
                    // parameter and result are not used.
                    builder.listener.onActiveError(buildErrorBean(bizResponse.errorCode, bizResponse.errorMsg, ActivatorMode.NB))
                }

                private fun notifySuccess(bizResponse: BusinessResponse, result: DeviceBean?, errorMsg: String) {
                    // A success that carries no device is reported as error 1006.
                    if (result == null) {
                        builder.listener.onActiveError(buildErrorBean("1006", "data is null", ActivatorMode.NB))
                        return
                    }
                    // The listener receives the queried bean, not the one returned by the request.
                    TuyaHomeSdk.getDataInstance().queryDev(
                        result.devId,
                        object : ITuyaDataCallback<DeviceBean?> {
                            override fun onSuccess(deviceBean: DeviceBean?) {
                                notifyDevice(deviceBean)
                            }

                            override fun onError(errorCode: String, errorMessage: String) {
                                builder.listener.onActiveError(buildErrorBean(errorCode, errorMessage, ActivatorMode.NB))
                            }

                            private fun notifyDevice(deviceBean: DeviceBean?) {
                                builder.listener.onActiveSuccess(deviceBean!!)
                            }
                        })
                }
            })
    }

    override fun stop() {
        //nothing
    }
}

/*
 * Handles the reply to the GPRS activation request. A failure becomes an error bean built from the
 * response's code and message. A success that has a device id triggers a device query, and the
 * fetched DeviceBean goes to onActiveSuccess. Every report uses GPRS mode, and no addDeviceBean
 * check is applied here.
 */
package unnamed

import com.tuya.smart.activator.core.usecase.bean.CommonDeviceBean
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

class GprsResultListener(
    private val builder: ActivatorBuilder2,
    private val owner: GprsActivator
): Business.ResultListener<CommonDeviceBean> {

    override fun onFailure(response: BusinessResponse, bizResult: CommonDeviceBean?, apiName: String) {
        reportFailure(response, bizResult, apiName)
    }

    override fun onSuccess(response: BusinessResponse, bizResult: CommonDeviceBean?, apiName: String) {
        reportSuccess(response, bizResult, apiName)
    }

    private fun reportSuccess(response: BusinessResponse, bizResult: CommonDeviceBean?, apiName: String){
        // A successful reply without a body cannot name a device, so it is reported as error 1006
        // instead of a success.
        if(bizResult == null) {

            builder.listener.onActiveError(
                owner.buildErrorBean(
                    "1006",
                    "data is null",
                    ActivatorMode.GPRS
                )
            )
            return
        }

        // The reply gives only devId, so the full DeviceBean is fetched before success is
        // reported. A failed query passes its own code and message through.
        TuyaHomeSdk.getDataInstance().queryDev(bizResult.devId, object : ITuyaDataCallback<DeviceBean> {
            override fun onSuccess(deviceBean: DeviceBean) {
                handleDevice(deviceBean)
            }

            override fun onError(errorCode: String, errorMsg: String) {
                builder.listener.onActiveError(
                    owner.buildErrorBean(
                        errorCode,
                        errorMsg,
                        ActivatorMode.GPRS
                    )
                )
            }

            private fun handleDevice(deviceBean: DeviceBean){
                builder.listener.onActiveSuccess(deviceBean)
            }

        })

    }

    private fun reportFailure(response: BusinessResponse, bizResult: CommonDeviceBean?, apiName: String){
        builder.listener.onActiveError(
            owner.buildErrorBean(
                response.errorCode,
                response.errorMsg,
                ActivatorMode.GPRS
            )
        )
    }

}

/*
 * Runs a lightning device search through the SDK's lightning activator and adds product details to
 * each hit before reporting it. startSearch hands every non-null LightningSearchBean to
 * notifySearchResult. That method wraps the hit in a SearchDeviceInfoBean and asks the shared
 * BusinessRequest for product info. LightningProductCallback then fills in icon and name on
 * success and reports the bean either way. The activator is created once per manager, so
 * stopSearch and cancel act on searches started through this instance.
 */
package unnamed

import com.tuya.smart.activator.core.api.ITyLightningSearchManager
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean
import com.tuya.smart.activator.core.api.callback.IDataResponse
import com.tuya.smart.activator.core.usecase.bean.ProductInfoBean
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.api.ITuyaLightningActivator
import com.tuya.smart.home.sdk.api.ITuyaLightningSearchListener
import com.tuya.smart.home.sdk.bean.LightningSearchBean

class LightningSearchManager : ITyLightningSearchManager {

    private val activator: ITuyaLightningActivator = TuyaHomeSdk.getActivatorInstance().newLightningActivator()
    private val business: BusinessRequest = BusinessRequest()

    override fun startSearch(
        localDeivcesList: List<String>,
        timeout: Long,
        interval: Long,
        dataResponse: IDataResponse<SearchDeviceInfoBean>
    ) {
        activator.startSearch(localDeivcesList, timeout, interval, object : ITuyaLightningSearchListener {
            override fun onSearchResponse(data: LightningSearchBean?) {
                if (data != null) {
                    // Null results are dropped; each non-null hit leads to one product request and
                    // one response.
                    notifySearchResult(data, dataResponse)
                }
            }
        })
    }

    /**
     * search result.
     */
    private fun notifySearchResult(
        searchDeviceInfoBean: LightningSearchBean,
        dataResponse: IDataResponse<SearchDeviceInfoBean>
    ) {

        val searchDeviceInfo = SearchDeviceInfoBean()
        searchDeviceInfo.setLightningSearchBean(searchDeviceInfoBean)

        business.requestProductInfo(
            searchDeviceInfoBean.pid,
            searchDeviceInfoBean.uuid,
            searchDeviceInfoBean.mac,
            LightningProductCallback(dataResponse, searchDeviceInfo)
        )
    }

    override fun stopSearch() {
        activator.stopSearch()
    }

    override fun cancel(localDeivcesList: List<LightningSearchBean>) {
        // An empty list is never passed on to the activator.
        if (!localDeivcesList.isNullOrEmpty()) {
            activator.cancel(localDeivcesList)
        }
    }

    class LightningProductCallback(
        private val callback: IDataResponse<SearchDeviceInfoBean>?,
        private val deviceInfo: SearchDeviceInfoBean
    ) : Business.ResultListener<Any?> {
        override fun onFailure(businessResponse: BusinessResponse?, result: Any?, errorCode: String?) {
            onProductFailure(businessResponse, result as ProductInfoBean?, errorCode)
        }

        override fun onSuccess(businessResponse: BusinessResponse?, result: Any?, errorCode: String?) {
            onProductSuccess(businessResponse, result as ProductInfoBean?, errorCode)
        }

        private fun onProductSuccess(businessResponse: BusinessResponse?, result: ProductInfoBean?, errorCode: String?) {
            result?.apply {
                deviceInfo.setIcon(result.icon)
                deviceInfo.setName(result.name)
            }

            // The bean is reported even when result is null, then carrying only the search data.
            callback?.onResponse(deviceInfo)
        }

        private fun onProductFailure(businessResponse: BusinessResponse?, result: ProductInfoBean?, errorCode: String?) {
            // ignore error, do callback with no icon.
            callback?.onResponse(deviceInfo)
        }
    }
}

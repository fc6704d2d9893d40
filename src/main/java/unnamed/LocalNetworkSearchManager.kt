/*
 * Searches the local network for gateways and reports each new one once, with product details
 * attached. startSearch creates a fresh searcher and registers a listener on it. hgwBeans
 * remembers every gateway id seen, so repeated reports of the same gateway are ignored, including
 * in later searches on the same instance. For each new gateway, notifyGwFound asks for product
 * info, and GwProductCallback reports the device whether or not that lookup succeeds.
 */
package unnamed

import com.tuya.smart.activator.core.api.ITyLocalNetworkSearchManager
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean
import com.tuya.smart.activator.core.api.callback.IDataResponse
import com.tuya.smart.activator.core.usecase.bean.ProductInfoBean
import com.tuya.smart.android.hardware.bean.HgwBean
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.api.IGwSearchListener
import com.tuya.smart.home.sdk.api.ITuyaGwSearcher

class LocalNetworkSearchManager : ITyLocalNetworkSearchManager {

    private var gwSearcher: ITuyaGwSearcher? = null
    private val hgwBeans: HashMap<String, HgwBean> = HashMap<String, HgwBean>()

    override fun startSearch(dataResponse: IDataResponse<SearchDeviceInfoBean>) {
        // Each call replaces the stored searcher, so stopSearch only unregisters the listener from
        // the latest call.
        gwSearcher = TuyaHomeSdk.getActivatorInstance().newTuyaGwActivator().newSearcher()
        gwSearcher?.registerGwSearchListener(object : IGwSearchListener {
            override fun onDevFind(hgwBean: HgwBean?) {
                // The map is checked and filled before notifying, so a gateway id found twice
                // triggers only one product request.
                if (hgwBean != null && hgwBeans[hgwBean.gwId] == null) {
                    hgwBeans[hgwBean.gwId] = hgwBean
                    notifyGwFound(hgwBean, dataResponse)
                }
            }
        })
    }

    override fun stopSearch() {
        gwSearcher?.unRegisterGwSearchListener()
    }

    /**
     * gw found,and query product info.
     */
    private fun notifyGwFound(
        hgwBean: HgwBean,
        dataResponse: IDataResponse<SearchDeviceInfoBean>
    ) {

        val searchDeviceInfo = SearchDeviceInfoBean()
        searchDeviceInfo.setHgwBean(hgwBean)

        val business = BusinessRequest()
        // Passes the product key and the gateway id, with null as the third argument, where the
        // lightning search passes a MAC.
        business.requestProductInfo(
            hgwBean.productKey,
            hgwBean.getGwId(),
            null,
            GwProductCallback(dataResponse, searchDeviceInfo)
        )
    }

    class GwProductCallback(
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
            // A null result still produces a response, which then carries only the gateway data.
            callback?.onResponse(deviceInfo)
        }

        private fun onProductFailure(businessResponse: BusinessResponse?, result: ProductInfoBean?, errorCode: String?) {
            // ignore error, do callback with no icon.
            callback?.onResponse(deviceInfo)
        }
    }
}

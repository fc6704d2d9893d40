/*
 * Asks CategoryBusiness.requestLangSupport whether support is available and reduces the network
 * outcome to a single Boolean for the caller's callback.
 */
package unnamed

import com.tuya.smart.activator.guide.categorysearch.ICategorySearch
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse

object CategorySearchImpl : ICategorySearch {

    /**
     * Only a non-null success result is passed through as is; a null result or any failure reaches
     * the caller as false, so supportCall always receives a value.
     */
    private class SupportResultListener(private val supportCall: (Boolean) -> Unit) : Business.ResultListener<Boolean> {
        override fun onSuccess(response: BusinessResponse?, result: Boolean?, errorMsg: String?) {
            if (result != null) {
                supportCall.invoke(result)
            } else {
                supportCall.invoke(false)
            }
        }

        override fun onFailure(response: BusinessResponse?, result: Boolean?, errorMsg: String?) {
            supportCall.invoke(false)
        }

    }

    override fun checkSupport(supportCall: (Boolean) -> Unit) {
        CategoryBusiness.requestLangSupport(SupportResultListener(supportCall))
    }

}

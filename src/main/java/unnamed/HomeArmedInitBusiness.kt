/*
 * Sends one asynchronous request that initializes the security home for a given home id, and only
 * logs the outcome. initialize builds the parameters and InitResultListener receives the result,
 * writing a debug log on success or the response's error message on failure; nothing is returned
 * to the caller.
 */
package unnamed

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse

class HomeArmedInitBusiness : Business() {

    companion object {
        private const val ACTION_INITIALIZE_CALL = "tuya.m.security.home.initialize"
        private const val ACTION_INITIALIZE_VERSION = "1.0"
    }

    private class InitResultListener : Business.ResultListener<Boolean> {
        override fun onFailure(response: BusinessResponse?, errorCode: Boolean?, msg: String?) {
            handleFailure(response, errorCode, msg)
        }

        override fun onSuccess(response: BusinessResponse?, success: Boolean?, isHttp: String?) {
            handleSuccess(response, success, isHttp)
        }

        private fun handleSuccess(response: BusinessResponse?, success: Boolean?, isHttp: String?) {
            L.d("HomeArmedInitBusiness", "HomeArmedInitBusiness initializeSecurityHome onSuccess")
        }

        private fun handleFailure(response: BusinessResponse?, errorCode: Boolean?, msg: String?) {
            L.d(
                "HomeArmedInitBusiness",
                "HomeArmedInitBusiness initializeSecurityHome onFailure : ${response?.errorMsg}"
            )
        }
    }

    /**
     * The method returns before the request completes.
     */
    fun initialize(gid: Long) {
        val api = ApiParams(ACTION_INITIALIZE_CALL, ACTION_INITIALIZE_VERSION).apply {
            this.gid = gid
        }
        // The reply body is read as a Boolean, but neither callback uses the parsed value.
        this.asyncRequest(api, Boolean::class.java, InitResultListener())
    }
}

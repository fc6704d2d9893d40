/*
 * Fetches an activator token for the current home and the router help URL from common config. Each
 * result goes to the caller's lambdas through HomeTokenCallback and CommonConfigCallback.
 */
package unnamed

import com.tuya.smart.home.sdk.TuyaHomeSdk

class WorkWifiChooseModel {

    /**
     * The home id is read once, on the first token request, and then reused. A later home switch
     * does not change the id this instance sends.
     */
    private val homeIdLazy: Lazy<Long> = lazy(HomeIdProvider)

    fun fetchToken(
        onSuccess: ((String?) -> Unit)?,
        onFailure: ((String?) -> Unit)?
    ) {
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(getHomeId(), HomeTokenCallback(onSuccess, onFailure))
    }

    fun fetchCommonConfig(handler: ((String?) -> Unit)?) {
        TuyaHomeSdk.getUserInstance().getCommonServices(CommonConfigCallback(handler))
    }

    private fun getHomeId(): Long {
        return homeIdLazy.value
    }
}

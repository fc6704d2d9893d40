/*
 * Adapts the SDK token callback to the one-string lambdas that WorkWifiChooseModel takes. A null
 * or empty token reaches neither lambda, so the caller hears nothing back in that case.
 */
package unnamed

import com.tuya.smart.sdk.api.ITuyaActivatorGetToken

class HomeTokenCallback(
    private val successHandler: ((String?) -> Unit)?,
    private val failureHandler: ((String?) -> Unit)?
) : ITuyaActivatorGetToken {

    override fun onSuccess(token: String?) {
        if (!token.isNullOrEmpty()) {
            successHandler?.invoke(token)
        }
    }

    // Only the second argument is passed on.
    override fun onFailure(errorCode: String?, errorMessage: String?) {
        failureHandler?.invoke(errorMessage)
    }
}

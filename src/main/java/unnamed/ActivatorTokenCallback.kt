/*
 * Adapts the SDK's activator-token callback to two optional Kotlin lambdas. A non-empty token goes
 * to the success lambda, and both failure strings go to the failure lambda unchanged.
 */
package unnamed

import com.tuya.smart.sdk.api.ITuyaActivatorGetToken

class ActivatorTokenCallback(
    private val successHandler: ((String) -> Unit)?,
    private val failureHandler: ((String?, String?) -> Unit)?
) : ITuyaActivatorGetToken {

    override fun onSuccess(token: String?) {
        // Empty tokens are silently dropped.
        if (!token.isNullOrEmpty()) {
            successHandler?.invoke(token)
        }
    }

    override fun onFailure(errorCode: String?, errorMessage: String?) {
        failureHandler?.invoke(errorCode, errorMessage)
    }
}

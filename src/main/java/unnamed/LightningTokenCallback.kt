/*
 * Receives the result of the token fetch that LightningActivator starts when the builder has no
 * token.
 */
package unnamed

import com.tuya.smart.activator.core.api.callback.IDataCallBack

class LightningTokenCallback(
    private val builder: ActivatorBuilder2,
    private val owner: LightningActivator
) : IDataCallBack<String>{

    override fun onSuccess(result: String) {
        // The token is stored on the shared builder before resuming, because startLightning reads
        // it from there.
        builder.token = result
        LightningActivator.startWithBuilder(owner, builder)
    }

    /**
     * A fetch error is reported as GET_TOKEN_FAILURE. The SDK's errorCode is dropped, but its
     * message is kept.
     */
    override fun onError(errorCode: String, errorMessage: String) {
        (builder.listener).onActiveError(owner.buildErrorBean(
            ActivatorErrorCode.GET_TOKEN_FAILURE.errorCode,
            errorMessage,
            ActivatorMode.LIGHTNING))
    }
}

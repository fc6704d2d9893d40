/*
 * Requests an activator token from the Tuya SDK, keyed by the value ActivatorStore.getServerTime()
 * returns. The result is routed through ActivatorTokenCallback, so a null or empty token reaches
 * neither caller lambda.
 */
package unnamed

import android.content.Context
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.home.sdk.TuyaHomeSdk

class ActivatorTokenModel(ctx: Context) : BaseModel(ctx) {

    fun fetchToken(
        onSuccess: ((String) -> Unit)?,
        onFailure: ((String?, String?) -> Unit)?
    ) {
        TuyaHomeSdk.getActivatorInstance()
            .getActivatorToken(ActivatorStore.getServerTime(), ActivatorTokenCallback(onSuccess, onFailure))
    }

    override fun onDestroy() {
    }
}

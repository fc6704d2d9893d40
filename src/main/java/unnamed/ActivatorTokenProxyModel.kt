/*
 * Passes token requests and destroy calls straight through to one ActivatorTokenModel it builds
 * from the same Context. Callers therefore get exactly the callbacks that model would give them.
 */
package unnamed

import android.content.Context
import com.tuya.smart.android.mvp.model.BaseModel

class ActivatorTokenProxyModel(ctx: Context) : BaseModel(ctx) {

    private val tokenModel: ActivatorTokenModel = ActivatorTokenModel(ctx)

    fun fetchToken(
        onSuccess: ((String) -> Unit)?,
        onFailure: ((String?, String?) -> Unit)?
    ) {
        tokenModel.fetchToken(onSuccess, onFailure)
    }

    override fun onDestroy() {
        tokenModel.onDestroy()
    }
}

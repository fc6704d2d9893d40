/*
 * Hands the router_help field of a fetched common-config bean to an optional lambda.
 */
package unnamed

import com.tuya.smart.android.user.api.ICommonConfigCallback
import com.tuya.smart.android.user.bean.CommonConfigBean

class CommonConfigCallback(private val handler: ((String?) -> Unit)?) : ICommonConfigCallback {

    override fun onSuccess(bean: CommonConfigBean?) {
        // A null bean and any error both end without calling the handler, so the caller gets no
        // reply in those cases.
        if (bean == null) {
            return
        }
        handler?.invoke(bean.router_help)
    }

    override fun onError(code: String, error: String) {
    }
}

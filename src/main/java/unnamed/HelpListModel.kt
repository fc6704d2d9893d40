/*
 * Fetches help categories for a product id through ProductRequestBusiness and keeps the latest
 * result in one list it owns. Results go back through the handler given to BaseModel. On success
 * the list is replaced and message 0 is sent with no payload. On failure, message 1 carries the
 * business error code and message. getHelpItems hands out that same list.
 */
package unnamed

import android.content.Context
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.deviceconfig.sub.help.Contract

internal class HelpListModel(ctx: Context, handler: SafeHandler) :
    BaseModel(ctx, handler), Contract.Model {
    /**
     * Only cleared and refilled, never reassigned, so references from getHelpItems stay current.
     */
    private val helpItems: ArrayList<CategoryLevelThirdBean> = ArrayList()
    /**
     * Created on first use, by either loadHelpItems or onDestroy.
     */
    private val business: ProductRequestBusiness by lazy { ProductRequestBusiness() }

    override fun getHelpItems(): ArrayList<CategoryLevelThirdBean> {
        return helpItems
    }

    override fun loadHelpItems(pid: String) {
        business.getGatewayCategoryList(pid, object : Business.ResultListener<ArrayList<CategoryLevelThirdBean>> {
            override fun onFailure(bizCode: BusinessResponse?, result: ArrayList<CategoryLevelThirdBean>?, errorMsg: String?) {
                // The code and message come from bizCode and are both null when bizCode is null,
                // and errorMsg is not used.
                resultError(1, bizCode?.getErrorCode(), bizCode?.getErrorMsg())
            }

            override fun onSuccess(bizCode: BusinessResponse?, result: ArrayList<CategoryLevelThirdBean>, errorMsg: String?) {
                // Clearing first means the list holds only the latest response and never piles up
                // earlier ones.
                helpItems.clear()
                helpItems.addAll(result)
                resultSuccess(0, null)
            }
        })
    }

    override fun onDestroy() {
        business.onDestroy()
    }

    companion object
}

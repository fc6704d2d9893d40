/*
 * Sends the category and guide requests to the cloud API. Each method builds ApiParams with an API
 * name and version, marks the call as needing a session, and adds any post fields. It then hands
 * the request to the inherited async call together with the caller's listener, which receives the
 * parsed bean.
 */
package unnamed

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean
import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean
import com.tuya.smart.activator.guide.api.bean.CategoryResultBean
import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business

object CategoryBusiness : Business() {

    fun requestLevelOne(listener: ResultListener<CategoryResultBean>) {
        val apiParams = ApiParams("tuya.m.category.scheme.level.one.list", "2.0")
        apiParams.setSessionRequire(true)
        apiParams.isThrowCache = true
        asyncRequest(apiParams, CategoryResultBean::class.java, listener)
    }

    fun requestLevelTwo(levelCode: String, type: Int, listener: ResultListener<ArrayList<CategoryLevelTwoBean>>) {
        val apiParams = ApiParams("tuya.m.category.scheme.sub.list", "2.0")
        apiParams.setSessionRequire(true)
        apiParams.isThrowCache = true
        apiParams.putPostData("levelOneCode", levelCode)
        apiParams.putPostData("type", type)
        // Uses asyncArrayList rather than asyncRequest because this API answers with a list, which
        // is parsed into CategoryLevelTwoBean items.
        asyncArrayList(apiParams, CategoryLevelTwoBean::class.java, listener)
    }

    fun requestLangSupport(listener: ResultListener<Boolean>) {
        // Unlike the other requests here, this one leaves isThrowCache unset, and its result is
        // parsed as a single Boolean.
        val apiParams = ApiParams("tuya.m.product.nerwork.search.lang.support", "1.0")
        apiParams.setSessionRequire(true)
        asyncRequest(apiParams, Boolean::class.java, listener)
    }

    fun requestLeadTip(type: Int, listener: ResultListener<TyGuideInfoBean>) {
        val apiParams = ApiParams("tuya.m.common.lead.tip", "1.0")
        apiParams.setSessionRequire(true)
        apiParams.isThrowCache = true
        apiParams.putPostData("type", type)
        asyncRequest(apiParams, TyGuideInfoBean::class.java, listener)
    }

    /**
     * bizValue and bizType go out as post fields of the same names, and CategoryCache keys its
     * copy of the answer on both together.
     */
    fun requestThirdDetail(bizType: Int, bizValue: String ,listener: ResultListener<CategoryLevelThirdBean>) {
        val apiParams = ApiParams("tuya.m.category.scheme.third.detail", "1.0")
        apiParams.setSessionRequire(true)
        apiParams.isThrowCache = true
        apiParams.putPostData("bizValue", bizValue)
        apiParams.putPostData("bizType", bizType)
        asyncRequest(apiParams, CategoryLevelThirdBean::class.java, listener)
    }
}

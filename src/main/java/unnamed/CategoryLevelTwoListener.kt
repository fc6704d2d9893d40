/*
 * Adapts the network listener for a list of CategoryLevelTwoBean to IResultResponse, passing the
 * ArrayList on as a plain List.
 */
package unnamed

import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean
import com.tuya.smart.activator.guide.api.callback.IResultResponse
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse

class CategoryLevelTwoListener(private val callback: IResultResponse<List<CategoryLevelTwoBean>>) : Business.ResultListener<ArrayList<CategoryLevelTwoBean>> {

    override fun onFailure(businessResponse: BusinessResponse?, result: ArrayList<CategoryLevelTwoBean>?, errorMsg: String?) {
        onFailureResult(businessResponse, result, errorMsg)
    }

    override fun onSuccess(businessResponse: BusinessResponse?, result: ArrayList<CategoryLevelTwoBean>?, errorMsg: String?) {
        onSuccessResult(businessResponse, result, errorMsg)
    }

    private fun onSuccessResult(businessResponse: BusinessResponse?, result: java.util.ArrayList<CategoryLevelTwoBean>?, errorMsg: String?) {
        // A null or empty list is forwarded as is; CategoryCache treats both as missing data.
        callback.onSuccess(result)
    }

    private fun onFailureResult(businessResponse: BusinessResponse?, result: java.util.ArrayList<CategoryLevelTwoBean>?, errorMsg: String?) {
        // Error text and code are read from businessResponse alone and default to empty strings
        // when it is null, so the errorMsg argument never reaches the caller.
        val errorMessage = businessResponse?.errorMsg ?: ""
        val errorCode = businessResponse?.errorCode ?: ""
        callback.onError(errorMessage, errorCode)
    }
}

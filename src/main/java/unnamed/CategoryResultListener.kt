/*
 * Adapts the network listener for the level-one CategoryResultBean to IResultResponse, so
 * DeviceLevelNetUseCase can pass a plain callback into CategoryBusiness.
 */
package unnamed

import com.tuya.smart.activator.guide.api.bean.CategoryResultBean
import com.tuya.smart.activator.guide.api.callback.IResultResponse
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse

class CategoryResultListener(private val callback: IResultResponse<CategoryResultBean>) : Business.ResultListener<CategoryResultBean> {
    override fun onFailure(businessResponse: BusinessResponse?, categoryResultBean: CategoryResultBean?, errorMessage: String?) {
        onFailureResult(businessResponse, categoryResultBean, errorMessage)
    }

    override fun onSuccess(businessResponse: BusinessResponse?, categoryResultBean: CategoryResultBean?, errorMessage: String?) {
        onSuccessResult(businessResponse, categoryResultBean, errorMessage)
    }

    private fun onSuccessResult(businessResponse: BusinessResponse?, categoryResultBean: CategoryResultBean?, errorMessage: String?) {
        // Forwarded unchecked, null included; CategoryCache rejects it unless level1List,
        // defaultLevel2List and defaultWglist are all present.
        callback.onSuccess(categoryResultBean)
    }

    private fun onFailureResult(businessResponse: BusinessResponse?, result: CategoryResultBean?, errorMsg: String?) {
        // Both values are taken from businessResponse, each becoming an empty string when it is
        // null; the errorMsg parameter and the result are not used.
        val errorMessage = businessResponse?.errorMsg ?: ""
        val errorCode = businessResponse?.errorCode ?: ""
        callback.onError(errorMessage, errorCode)
    }
}

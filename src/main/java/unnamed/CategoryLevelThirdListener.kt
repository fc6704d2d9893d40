/*
 * Adapts a Business.ResultListener for one CategoryLevelThirdBean to the IResultResponse callback
 * used by CategoryCache and DeviceLevelNetUseCase.
 */
package unnamed

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean
import com.tuya.smart.activator.guide.api.callback.IResultResponse
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse

class CategoryLevelThirdListener(private val callback: IResultResponse<CategoryLevelThirdBean>) : Business.ResultListener<CategoryLevelThirdBean> {
    override fun onFailure(businessResponse: BusinessResponse?, bean: CategoryLevelThirdBean?, errorMessage: String?) {
        onFailureResult(businessResponse, bean, errorMessage)
    }

    override fun onSuccess(businessResponse: BusinessResponse?, bean: CategoryLevelThirdBean?, errorMessage: String?) {
        onSuccessResult(businessResponse, bean, errorMessage)
    }

    private fun onSuccessResult(businessResponse: BusinessResponse?, bean: CategoryLevelThirdBean?, errorMessage: String?) {
        // The bean is forwarded even when it is null; CategoryCache turns a null into an error.
        callback.onSuccess(bean)
    }

    private fun onFailureResult(businessResponse: BusinessResponse?, bean: CategoryLevelThirdBean?, errorMsg: String?) {
        // Message and code come only from businessResponse, each falling back to an empty string
        // when it is null; the errorMsg argument and any bean passed on failure are ignored.
        val errorMessage = businessResponse?.errorMsg ?: ""
        val errorCode = businessResponse?.errorCode ?: ""
        callback.onError(errorMessage, errorCode)
    }
}

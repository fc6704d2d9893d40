/*
 * Requests the guide tip for a type through CategoryBusiness.requestLeadTip and adapts the network
 * listener to the caller's IResultResponse.
 */
package unnamed

import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean
import com.tuya.smart.activator.guide.api.callback.IResultResponse
import com.tuya.smart.activator.guide.info.contract.IGuideInfoUseCase
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse

class GuideInfoUseCaseImpl:IGuideInfoUseCase {

    private class GuideInfoResultListener(private val callback: IResultResponse<TyGuideInfoBean>) : Business.ResultListener<TyGuideInfoBean> {

        override fun onSuccess(response: BusinessResponse?, result: TyGuideInfoBean?, errorMsg: String?) {
            // A successful response passes its result on even when it is null.
            callback.onSuccess(result)
        }

        override fun onFailure(response: BusinessResponse?, result: TyGuideInfoBean?, errorMsg: String?) {
            // A missing response becomes an empty message and an empty code, passed in
            // message-then-code order.
            callback.onError(response?.errorMsg ?: "", response?.errorCode ?: "")
        }

    }

    override fun getGuideInfo(type: Int, callback: IResultResponse<TyGuideInfoBean>) {
        CategoryBusiness.requestLeadTip(type, GuideInfoResultListener(callback))
    }
}

/*
 * Serves guide information by forwarding each request, with its type and callback, to one
 * GuideInfoUseCaseImpl created lazily on first call and shared afterwards.
 */
package unnamed

import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean
import com.tuya.smart.activator.guide.api.callback.IResultResponse
import com.tuya.smart.activator.guide.info.IGuideInfo

object GuideInfoImpl : IGuideInfo {
    private val guideInfoUseCaseLazy: Lazy<GuideInfoUseCaseImpl> = lazy {
        GuideInfoUseCaseImpl()
    }

    private val guideInfoUseCase: GuideInfoUseCaseImpl
        get() = guideInfoUseCaseLazy.value

    override fun getGuideInfo(type:Int, callback: IResultResponse<TyGuideInfoBean>) {
        guideInfoUseCase.getGuideInfo(type, callback)
    }

}

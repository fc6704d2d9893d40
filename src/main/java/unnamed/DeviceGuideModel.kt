/*
 * Loads device-category data for the activator guide from a TyGuideDeviceService found lazily
 * through GuideServiceProvider. The async loaders report through BaseModel's resultSuccess with a
 * per-request code: 1021111 for level one, 1041111 for level two, 1061111 for level three and
 * 1081111 for guide info. Every error shares 1011111. The synchronous getters return the service's
 * values directly. When the service lookup yields null, each method does nothing or returns null,
 * and no callback fires.
 */
package unnamed

import android.content.Context
import com.tuya.smart.activator.guide.api.TyGuideDeviceService
import com.tuya.smart.activator.guide.api.bean.CategoryLevelOneBean
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean
import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean
import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean
import com.tuya.smart.activator.guide.api.callback.IResultResponse
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.deviceconfig.base.model.interfaces.INDeviceTypeModel

class DeviceGuideModel(
    ctx: Context,
    handler: SafeHandler
) : BaseModel(ctx, handler), INDeviceTypeModel {

    /**
     * This is resolved at most once per model, on the first getService call. A null result is
     * cached as well, so the lookup is never retried for this instance.
     */
    private val serviceLazy: Lazy<TyGuideDeviceService?> = lazy(GuideServiceProvider)

    override fun loadLevelOne() {
        val service = getService()
        service?.getLevelOne(object : IResultResponse<List<CategoryLevelOneBean?>?> {
            override fun onSuccess(list: List<CategoryLevelOneBean?>?) {
                // A null list is dropped without calling either result method, so listeners see
                // neither success nor error.
                if (list != null) {
                    resultSuccess(1021111, list)
                }
            }

            // The two strings are handed to resultError in the opposite order from how onError
            // receives them.
            override fun onError(errorMessage: String, errorCode: String) {
                resultError(1011111, errorCode, errorMessage)
            }
        })
    }

    override fun b(): CategoryLevelThirdBean? {
        val service = getService()
        return if (service != null) service.a() else null
    }

    override fun loadLevelTwo(level1Code: String, useThree: Int) {
        val service = getService()
        service?.getLevelTwo(level1Code, useThree, object : IResultResponse<List<CategoryLevelTwoBean?>?> {
            override fun onSuccess(list: List<CategoryLevelTwoBean?>?) {
                if (list != null) {
                    resultSuccess(1041111, list)
                }
            }

            override fun onError(errorMessage: String, errorCode: String) {
                resultError(1011111, errorCode, errorMessage)
            }
        })
    }

    override fun c(): CategoryLevelThirdBean? {
        val service = getService()
        return if (service != null) service.b() else null
    }

    override fun getLevelTwoList(level1Code: String, useThree: Int): List<CategoryLevelTwoBean?>? {
        val service = getService()
        // This is the synchronous counterpart of loadLevelTwo. It returns the service's list
        // directly instead of reporting through resultSuccess.
        return if (service != null) service.getLevelTwoList(level1Code, useThree) else null
    }

    /**
     * levelThirdBean is not sent to the service; only useThree and bizValue select the data. The
     * caller's bean is then updated in place on success.
     */
    override fun loadLevelThird(levelThirdBean: CategoryLevelThirdBean, useThree: Int, bizValue: String) {
        val service = getService()
        service?.getLevelThirdAsync(useThree, bizValue, object : IResultResponse<CategoryLevelThirdBean?> {
            override fun onSuccess(v3CateBean: CategoryLevelThirdBean?) {
                if (v3CateBean != null) {
                    // Copy the fetched details onto the caller's bean before reporting it.
                    levelThirdBean.display = v3CateBean.display
                    levelThirdBean.isEnableLead = v3CateBean.isEnableLead
                    levelThirdBean.linkModes = v3CateBean.linkModes
                    // The caller's own instance is reported, so any other fields it already held
                    // survive, and the fetched object is discarded.
                    resultSuccess(1061111, levelThirdBean)
                }
            }

            override fun onError(errorMessage: String, errorCode: String) {
                resultError(1011111, errorCode, errorMessage)
            }
        })
    }

    override fun d(): CategoryLevelThirdBean? {
        val service = getService()
        return if (service != null) service.c() else null
    }

    override fun getLevelThird(useThree: Int, bizValue: String): CategoryLevelThirdBean? {
        val service = getService()
        return if (service != null) service.getLevelThird(useThree, bizValue) else null
    }

    override fun e(): CategoryLevelThirdBean? {
        val service = getService()
        return if (service != null) service.d() else null
    }

    override fun clearCache() {
        val service = getService()
        service?.clearCache()
    }

    override fun loadGuideInfo() {
        val service = getService()
        // The first argument is fixed at 1 for every guide-info request.
        service?.getGuideInfo(1, object : IResultResponse<TyGuideInfoBean?> {
            override fun onSuccess(bean: TyGuideInfoBean?) {
                // Guide info whose activatorLeadList is empty is treated like no result: neither
                // success nor error is reported.
                if (bean != null && bean.activatorLeadList.size > 0) {
                    resultSuccess(1081111, bean)
                }
            }

            override fun onError(errorMessage: String, errorCode: String) {
                resultError(1011111, errorCode, errorMessage)
            }
        })
    }

    private fun getService(): TyGuideDeviceService? {
        return serviceLazy.value
    }

    /**
     * The model holds no resources of its own, and the lazily found service is left as it is.
     */
    override fun onDestroy() {
    }

    companion object {
    }
}

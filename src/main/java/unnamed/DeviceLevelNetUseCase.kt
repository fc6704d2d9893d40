/*
 * Fetches each category level straight from the network with no caching. Every method hands its
 * request to CategoryBusiness and wraps the caller's IResultResponse in the matching listener,
 * which turns success and failure into onSuccess and onError. CategoryCache wraps this class to
 * add memory and disk caching.
 */
package unnamed

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean
import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean
import com.tuya.smart.activator.guide.api.bean.CategoryResultBean
import com.tuya.smart.activator.guide.api.callback.IResultResponse
import com.tuya.smart.activator.guide.list.contract.IDeviceLevelUseCase

open class DeviceLevelNetUseCase : IDeviceLevelUseCase {
    override fun loadLevelOne(callback: IResultResponse<CategoryResultBean>) {
        CategoryBusiness.requestLevelOne(CategoryResultListener(callback))
    }

    override fun loadLevelTwo(levelCode: String, type: Int, callback: IResultResponse<List<CategoryLevelTwoBean>>) {
        CategoryBusiness.requestLevelTwo(levelCode, type, CategoryLevelTwoListener(callback))
    }

    override fun loadLevelThird(bizType: Int, bizValue: String, callback: IResultResponse<CategoryLevelThirdBean>){
        CategoryBusiness.requestThirdDetail(bizType, bizValue, CategoryLevelThirdListener(callback))
    }
}

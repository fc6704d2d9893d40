/*
 * Exposes a three-level category cache through IDeviceLevelCache by forwarding every call to one
 * CategoryCache, created lazily on first use. The async getters hand the caller's callback
 * straight to the load methods, while the synchronous getters return whatever the cache yields at
 * that moment, possibly null. The level-three accessors read and write the cache's cableGateway
 * and wifiGateway properties and their peek methods, so every caller of this singleton shares that
 * state.
 */
package unnamed

import com.tuya.smart.activator.guide.api.bean.CategoryLevelOneBean
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean
import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean
import com.tuya.smart.activator.guide.api.callback.IResultResponse
import com.tuya.smart.activator.guide.list.IDeviceLevelCache
import com.tuya.smart.activator.guide.list.contract.IDeviceLevelCacheUseCase

object DeviceLevelCacheImpl : IDeviceLevelCache {
    /**
     * Built once on first access and never replaced; clearCache is forwarded to this same
     * instance, which keeps serving calls afterwards.
     */
    private val deviceLevelCacheUseCaseLazy = lazy {
        CategoryCache()
    }

    private val deviceLevelCacheUseCase: IDeviceLevelCacheUseCase
        get() = deviceLevelCacheUseCaseLazy.value

    /**
     * Returns nothing itself; the level-one list or an error reaches the caller only through
     * callback.
     */
    override fun getLevelOne(callback: IResultResponse<MutableList<CategoryLevelOneBean>>) {
        deviceLevelCacheUseCase.loadLevelOne(callback)
    }

    /**
     * levelCode and level are passed on unchanged, and the result arrives only through callback.
     */
    override fun getLevelTwo(levelCode: String, level: Int, callback: IResultResponse<MutableList<CategoryLevelTwoBean>>) {
        deviceLevelCacheUseCase.loadLevelTwo(levelCode, level, callback)
    }

    override fun getLevelThirdAsync(
        categoryId: Int,
        bizValue: String,
        callback: IResultResponse<CategoryLevelThirdBean>
    ) {
        deviceLevelCacheUseCase.loadLevelThird(categoryId, bizValue, callback)
    }

    /**
     * Synchronous counterpart of getLevelTwo: it takes the same key pair but returns the cached
     * list directly, which may be null.
     */
    override fun getLevelTwoList(levelCode: String, level: Int): MutableList<CategoryLevelTwoBean>? {
        return deviceLevelCacheUseCase.getLevelTwo(levelCode, level)
    }

    override fun getLevelThird(categoryId: Int, bizValue: String): CategoryLevelThirdBean? {
        return deviceLevelCacheUseCase.getLevelThird(categoryId, bizValue)
    }

    override fun getCurrentLevelThird(): CategoryLevelThirdBean? {
        return deviceLevelCacheUseCase.cableGateway
    }

    override fun getSelectedLevelThird(): CategoryLevelThirdBean? {
        return deviceLevelCacheUseCase.peekCableGateway()
    }

    override fun getLastLevelThird(): CategoryLevelThirdBean? {
        return deviceLevelCacheUseCase.wifiGateway
    }

    override fun getDefaultLevelThird(): CategoryLevelThirdBean? {
        return deviceLevelCacheUseCase.peekWifiGateway()
    }

    override fun saveLevelThird(bean: CategoryLevelThirdBean) {
        deviceLevelCacheUseCase.cableGateway = bean
    }

    override fun removeLevelThird(bean: CategoryLevelThirdBean) {
        deviceLevelCacheUseCase.wifiGateway = bean
    }

    override fun clearCache() {
        deviceLevelCacheUseCase.clearCache()
    }

}

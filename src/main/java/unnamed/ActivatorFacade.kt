/*
 * Forwards every device activation request to the TyDeviceActiveService found in ServiceManager:
 * the factory methods hand out activation and search managers, and the remaining calls return
 * device id lists, bind devices or fetch tokens. The get* helpers are aliases that call those same
 * methods, so several pairs return the same data. The object also holds state shared across
 * screens: the lightning search store and a devId-to-bind-result map. addLightningDevices ties
 * these together by filtering raw search results and starting a lightning activation on the home
 * id read from ActivatorStore.
 */
package unnamed

import com.tuya.smart.activator.core.api.ITyActivator
import com.tuya.smart.activator.core.api.ITyActiveManager
import com.tuya.smart.activator.core.api.ITyLightningSearchManager
import com.tuya.smart.activator.core.api.ITyLocalNetworkSearchManager
import com.tuya.smart.activator.core.api.TyDeviceActiveService
import com.tuya.smart.activator.core.api.callback.IDataCallBack
import com.tuya.smart.activator.core.api.callback.ILoopResultCallBack
import com.tuya.smart.activator.core.api.callback.IResultCallBack

/**
 * Thin singleton that forwards every call to the registered TyDeviceActiveService; its only state
 * is what the search screens leave with it (the last lightning search's devices, bind results).
 */
object ActivatorFacade : ITyActivator {

    /**
     * The lookup is lazy, so the service is resolved from ServiceManager on the first forwarded
     * call rather than when the object loads; it has to be registered by then.
     */
    private val mTyDeviceActiveService by lazy {
        ServiceManager.getInstance().getService<TyDeviceActiveService>(TyDeviceActiveService::class.java.name)
    }

    override fun newActiveManager(): ITyActiveManager = mTyDeviceActiveService.newActiveManager()

    override fun newLightningSearchManager(): ITyLightningSearchManager = mTyDeviceActiveService.newLightningSearchManager()

    override fun newLocalNetworkSearchManager(): ITyLocalNetworkSearchManager = mTyDeviceActiveService.newLocalNetworkSearchManager()

    override fun getLightningActiveDeviceIds(id: Long): MutableList<String> = mTyDeviceActiveService.getLightningActiveDeviceIds(id)

    override fun getOnlineDeviceIdsFlag1(id: Long): MutableList<String> = mTyDeviceActiveService.getOnlineDeviceIdsFlag1(id)

    override fun getOnlineDeviceIdsFlag8(id: Long): MutableList<String> = mTyDeviceActiveService.getOnlineDeviceIdsFlag8(id)

    override fun getLightningActiveDeviceIdsByCategory(id: Long): MutableList<String> = mTyDeviceActiveService.getLightningActiveDeviceIdsByCategory(id)

    override fun removeDevice(devId: String) = mTyDeviceActiveService.removeDevice(devId)

    override fun activateByTokens(tokens: MutableList<String>, devIds: MutableList<String>) = mTyDeviceActiveService.activateByTokens(tokens, devIds)

    override fun bindNewConfigDevices(
        id: Long,
        devIds: MutableList<String>,
        callBack: IResultCallBack
    ) = mTyDeviceActiveService.bindNewConfigDevices(id, devIds, callBack)

    override fun fetchActivatorToken(id: Long, callBack: IDataCallBack<String>) = mTyDeviceActiveService.fetchActivatorToken(id, callBack)
    override fun fetchRegionToken(callBack: IDataCallBack<String>) = mTyDeviceActiveService.fetchRegionToken(callBack)

    override fun pollConfigResult(token: String, callBack: ILoopResultCallBack) = mTyDeviceActiveService.pollConfigResult(token, callBack)

    // The names the callers use for the calls above.
    fun getActiveManager(): ITyActiveManager = newActiveManager()

    /**
     * Same result as getActiveManager; both go through newActiveManager.
     */
    fun getActiveService(): ITyActiveManager = newActiveManager()

    fun getLightningSearchManager(): ITyLightningSearchManager = newLightningSearchManager()

    fun getLightningList(homeId: Long): MutableList<String> = getLightningActiveDeviceIds(homeId)

    fun getFallbackLightningList(homeId: Long): MutableList<String> = getLightningActiveDeviceIdsByCategory(homeId)

    /**
     * Returns the same list as getLightningList, and getSecondaryUuids below matches
     * getFallbackLightningList.
     */
    fun getPrimaryUuids(homeId: Long): MutableList<String> = getLightningActiveDeviceIds(homeId)

    fun getSecondaryUuids(homeId: Long): MutableList<String> = getLightningActiveDeviceIdsByCategory(homeId)

    fun getToken(homeId: Long, callBack: IDataCallBack<String>) = fetchActivatorToken(homeId, callBack)

    /**
     * Created once with the object, so its contents outlive any single screen until something
     * replaces them.
     */
    private val lightningSearchStore = LightningSearchStore()

    /** The devices the last lightning search found. */
    fun getLightningSearchStore(): LightningSearchStore = lightningSearchStore

    /** Devices whose binding succeeded and failed on the last found-devices screen. */
    val bindResults: MutableMap<String, Boolean> = java.util.concurrent.ConcurrentHashMap()

    /**
     * The fail list is written after the success list, so a devId present in both ends up false.
     * Entries are only added or overwritten here, never removed; results from earlier calls stay
     * in the map.
     */
    fun saveBindResults(successDevIds: List<String>, failDevIds: List<String>) {
        for (devId in successDevIds) bindResults[devId] = true
        for (devId in failDevIds) bindResults[devId] = false
    }

    /** Activates the found lightning devices (LightningSearchBean entries) into the current home. */
    fun addLightningDevices(configs: List<Any?>) {
        // Non-LightningSearchBean and null entries are dropped without notice. If nothing is left,
        // no activation is started and no listener is called.
        val beans = configs.filterIsInstance<com.tuya.smart.home.sdk.bean.LightningSearchBean>()
        if (beans.isEmpty()) return
        // Each call starts a separate activation through newActiveManager. The home id is read
        // from ActivatorStore at call time, and results go to DefaultActiveListener rather than to
        // the caller.
        newActiveManager().startActive(ActivatorBuilder()
            .setLightningBeans(beans)
            .setTimeout(120L)
            .setHomeId(ActivatorStore.getHomeId())
            .setActiveMode(ActivatorMode.LIGHTNING)
            .setListener(DeviceActivatorModel.DefaultActiveListener()))
    }
}

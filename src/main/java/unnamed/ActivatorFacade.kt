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
     * Resolved lazily on first use, so the service only has to be registered before the first
     * call, not when this object loads. A missing or wrong registration fails at that first call
     * with a cast error.
     */
    private val mTyDeviceActiveService by lazy {
        ServiceManager.getInstance().getService<TyDeviceActiveService>(TyDeviceActiveService::class.java.name)
    }

    override fun a(): ITyActiveManager = mTyDeviceActiveService.a()

    override fun b(): ITyLightningSearchManager = mTyDeviceActiveService.b()

    override fun c(): ITyLocalNetworkSearchManager = mTyDeviceActiveService.c()

    /**
     * The four id-based lookups return whatever list the service returns; this facade neither
     * copies nor filters it.
     */
    override fun a(id: Long): MutableList<String> = mTyDeviceActiveService.a(id)

    override fun b(id: Long): MutableList<String> = mTyDeviceActiveService.b(id)

    override fun c(id: Long): MutableList<String> = mTyDeviceActiveService.c(id)

    override fun d(id: Long): MutableList<String> = mTyDeviceActiveService.d(id)

    override fun a(devId: String) = mTyDeviceActiveService.a(devId)

    override fun a(tokens: MutableList<String>, devIds: MutableList<String>) = mTyDeviceActiveService.a(tokens, devIds)

    override fun a(
        id: Long,
        devIds: MutableList<String>,
        callBack: IResultCallBack
    ) = mTyDeviceActiveService.a(id, devIds, callBack)

    override fun a(id: Long, callBack: IDataCallBack<String>) = mTyDeviceActiveService.a(id, callBack)
    override fun a(callBack: IDataCallBack<String>) = mTyDeviceActiveService.a(callBack)

    override fun a(token: String, callBack: ILoopResultCallBack) = mTyDeviceActiveService.a(token, callBack)

    // The names the callers use for the calls above.
    fun getActiveManager(): ITyActiveManager = a()

    fun getActiveService(): ITyActiveManager = a()

    fun getLightningSearchManager(): ITyLightningSearchManager = b()

    fun getLightningList(homeId: Long): MutableList<String> = a(homeId)

    fun getFallbackLightningList(homeId: Long): MutableList<String> = d(homeId)

    fun getPrimaryUuids(homeId: Long): MutableList<String> = a(homeId)

    fun getSecondaryUuids(homeId: Long): MutableList<String> = d(homeId)

    fun getToken(homeId: Long, callBack: IDataCallBack<String>) = a(homeId, callBack)

    private val lightningSearchStore = LightningSearchStore()

    /** The devices the last lightning search found. */
    fun getLightningSearchStore(): LightningSearchStore = lightningSearchStore

    /** Devices whose binding succeeded and failed on the last found-devices screen. */
    val bindResults: MutableMap<String, Boolean> = java.util.concurrent.ConcurrentHashMap()

    fun saveBindResults(successDevIds: List<String>, failDevIds: List<String>) {
        for (devId in successDevIds) bindResults[devId] = true
        for (devId in failDevIds) bindResults[devId] = false
    }

    /** Activates the found lightning devices (LightningSearchBean entries) into the current home. */
    fun addLightningDevices(configs: List<Any?>) {
        val beans = configs.filterIsInstance<com.tuya.smart.home.sdk.bean.LightningSearchBean>()
        if (beans.isEmpty()) return
        a().startActive(ActivatorBuilder()
            .setLightningBeans(beans)
            .setTimeout(120L)
            .setHomeId(ActivatorStore.getHomeId())
            .setActiveMode(ActivatorMode.LIGHTNING)
            .setListener(DeviceActivatorModel.DefaultActiveListener()))
    }
}

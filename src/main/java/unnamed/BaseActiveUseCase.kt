/*
 * Provides the shared base for activation use cases: a start/stop chain, per-session dedup caches
 * for limited and activated devices, and an error-bean builder. Subclasses call addLimitBean or
 * addDeviceBean before notifying a listener, and clearCache when a session ends.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.usecase.contract.IDeviceActiveUseCase
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * If a subclass overrides nothing, startActive and stopActive run through start and stop and end
 * in the empty startActivator and stopActivator.
 */
abstract class BaseActiveUseCase : IDeviceActiveUseCase {

    // The use cases name their start/stop step start/stop or startActivator/stopActivator;
    // ActiveManager drives every one through startActive(builder)/stopActive().
    override fun startActive(builder: ActivatorBuilder2) = start(builder)

    override fun stopActive() = stop()

    open fun start(builder: ActivatorBuilder2) = startActivator(builder)

    open fun stop() = stopActivator()

    open fun startActivator(builder: ActivatorBuilder2) {}

    open fun stopActivator() {}

    /**
     * Keyed by uuid, or by id when the uuid is empty.
     */
    private val limitBeans = hashMapOf<String, TyDeviceActiveLimitBean>()

    private val deviceBeans = hashMapOf<String, DeviceBean>()

    fun clearCache() {
        limitBeans.clear()
        deviceBeans.clear()
    }

    /**
     * Returns true only the first time a key is seen. Example: uuid "" and id "d1" gives key "d1",
     * so the first call returns true and a repeat returns false. A bean with both fields empty
     * always returns false.
     */
    fun addLimitBean(limitBean: TyDeviceActiveLimitBean): Boolean {
        var id = limitBean.uuid
        if (TextUtils.isEmpty(id)) {
            id = limitBean.id
        }
        if (TextUtils.isEmpty(id)) {
            return false
        }
        if (limitBeans.containsKey(id)) {
            return false
        }
        limitBeans[id] = limitBean
        return true
    }

    /**
     * Builds the error bean the listener receives.
     */
    fun buildErrorBean(
        errorCode: String,
        errorMsg: String,
        mode: ActivatorMode,
        id: String? = null,
        canRetry: Boolean = false
    ): TyDeviceActiveErrorBean {
        val bean = TyDeviceActiveErrorBean()
        bean.errCode = errorCode
        bean.errMsg = errorMsg
        bean.mode = mode
        bean.id = id
        // canRetry defaults to false; only callers that pass true mark an error as retryable.
        bean.canRetry = canRetry
        return bean
    }

    /**
     * Keyed by devId; returns false for a devId already stored since the last clearCache.
     */
    fun addDeviceBean(deviceBean: DeviceBean): Boolean {
        if (deviceBeans.containsKey(deviceBean.devId)) {
            return false
        }
        deviceBeans[deviceBean.devId] = deviceBean
        return true
    }
}

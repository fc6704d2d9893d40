/*
 * Wraps the security SDK's per-home mode-setting calls as suspend functions: delay times, mode
 * devices and saving settings. Each call resolves the mode-setting SDK for homeId, hands it a
 * callback that owns the suspended continuation, and returns whatever Resource that callback
 * resumes with. SDK failures come back as error Resources, not exceptions.
 */
package unnamed

import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.homearmed.data.service.IModeSettingService
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayTimeBean
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean
import com.tuya.smart.optimus.security.base.api.bean.mode.SaveModeSettingBean
import com.tuya.smart.optimus.security.base.sdk.TuyaSecurityBaseSdk
import kotlin.coroutines.suspendCoroutine

class ModeSettingServiceImpl : IModeSettingService {

    /**
     * Deferring getInstance to first use means constructing the service never initialises the SDK.
     */
    private val sdkLazy = lazy { TuyaSecurityBaseSdk.getInstance() }

    private val mTuyaSecurityBaseSdk by sdkLazy

    /**
     * suspendCoroutine has no cancellation hook, so this waits as long as the SDK takes to call
     * DelayTimeCallback.
     */
    override suspend fun getDelayTime(homeId: Long, modeId: String): Resource<DelayTimeBean?> = suspendCoroutine { con ->
        mTuyaSecurityBaseSdk.getModeSettingSdk(homeId).getDelayTime(modeId, DelayTimeCallback(con))
    }

    /**
     * entryDelay and exitDelay are passed through unchecked and in that order to saveDelayTime, so
     * any range limits are left to the SDK.
     */
    override suspend fun updateDelayTime(
        homeId: Long,
        modeId: String?,
        entryDelay: Int,
        exitDelay: Int
    ): Resource<Boolean?> = suspendCoroutine { con ->
        mTuyaSecurityBaseSdk.getModeSettingSdk(homeId).saveDelayTime(modeId, entryDelay, exitDelay, SetDelayTimeCallback(con))
    }

    override suspend fun saveModeSettings(
        homeId: Long,
        modeId: String?,
        saveModeSettingBeans: ArrayList<SaveModeSettingBean>?
    ): Resource<Boolean?> = suspendCoroutine { con ->
        mTuyaSecurityBaseSdk.getModeSettingSdk(homeId).saveModeSettings(modeId, saveModeSettingBeans, SaveModeSettingsCallback(con))
    }

    /**
     * modeId is non-null here, unlike in the update methods, so a missing mode is rejected at
     * compile time before any SDK call.
     */
    override suspend fun getModeDevices(homeId: Long, modeId: String): Resource<ArrayList<ModeSettingDeviceBean>?> =
        suspendCoroutine { con ->
            mTuyaSecurityBaseSdk.getModeSettingSdk(homeId).getModeSettingDevices(modeId, ModeDevicesCallback(con))
        }

    override fun release() {
    }
}

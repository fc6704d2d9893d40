/*
 * Exposes arming mode settings as LiveData. Each method wraps one suspend call to a lazily created
 * mode setting service in a NetworkBoundResource and returns its liveData, with an unchecked cast
 * of the service result to the declared Resource type.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.homearmed.data.repository.IRepository
import com.tuya.smart.homearmed.data.service.IModeSettingService
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayTimeBean
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean
import com.tuya.smart.optimus.security.base.api.bean.mode.SaveModeSettingBean

class ModeSettingRepository : IRepository {
    /**
     * Created on first use and shared by all four operations.
     */
    private val mModeSettingService: IModeSettingService by lazy { ModeSettingServiceImpl() }

    fun getDelayTime(homeId: Long, mode: String): LiveData<Resource<DelayTimeBean>> =
        object : NetworkBoundResource<DelayTimeBean>() {

        // The mode string is forwarded unchanged, so its accepted values are whatever the service
        // accepts.
        override suspend fun fetchRemote(): Resource<DelayTimeBean> = mModeSettingService.getDelayTime(homeId, mode) as Resource<DelayTimeBean>

    }.liveData

    /**
     * Both delayTime and delayFlag are passed through unchanged, in this order, so callers must
     * supply them in the form the service expects.
     */
    fun updateDelayTime(homeId: Long, mode: String, delayTime: Int, delayFlag: Int): LiveData<Resource<Boolean>> =
        object : NetworkBoundResource<Boolean>() {
            override suspend fun fetchRemote(): Resource<Boolean> =
                mModeSettingService.updateDelayTime(homeId, mode, delayTime, delayFlag) as Resource<Boolean>
        }.liveData

    /**
     * The cast to a list type is unchecked because of generic erasure, so a mismatch would show
     * only when the elements are read.
     */
    fun getModeDevices(homeId: Long, mode: String): LiveData<Resource<ArrayList<ModeSettingDeviceBean>>> =
        object : NetworkBoundResource<ArrayList<ModeSettingDeviceBean>>() {
        override suspend fun fetchRemote(): Resource<ArrayList<ModeSettingDeviceBean>> =
            mModeSettingService.getModeDevices(homeId, mode) as Resource<ArrayList<ModeSettingDeviceBean>>
    }.liveData

    /**
     * The data list is handed over as the same object, so it should not be changed until the fetch
     * has run.
     */
    fun saveModeSettings(
        homeId: Long, mode: String, data: ArrayList<SaveModeSettingBean>
    ): LiveData<Resource<Boolean>> = object : NetworkBoundResource<Boolean>() {
        override suspend fun fetchRemote(): Resource<Boolean> =
            mModeSettingService.saveModeSettings(homeId, mode, data) as Resource<Boolean>
    }.liveData

    /**
     * Nothing is torn down here, and the lazily created service stays alive with the repository.
     */
    override fun release() {
    }

}

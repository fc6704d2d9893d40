/*
 * Implements the alarm service as suspend functions over the security SDK. Each method looks up
 * the alarm SDK for the given home, starts an asynchronous call and hands the coroutine's
 * continuation to a matching callback class. The coroutine stays suspended until that callback
 * resumes it with a success or error Resource, so a callback that never fires leaves the caller
 * suspended indefinitely.
 */
package unnamed

import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.homearmed.data.service.IAlarmService
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmActionBean
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmMessageBean
import kotlin.coroutines.suspendCoroutine

class AlarmRepository : IAlarmService {
    /**
     * Lazy, so the SDK instance is first fetched when an alarm call runs.
     */
    private val mTuyaSecurityBaseSdk: SecuritySdk by lazy { SecuritySdk.getInstance() }

    /**
     * getAlarmSdk(homeId) is looked up on every call, so different homes can be queried through
     * one repository.
     */
    override suspend fun getAlarmActions(homeId: Long): Resource<ArrayList<AlarmActionBean>> = suspendCoroutine {
        mTuyaSecurityBaseSdk.getAlarmSdk(homeId).getAlarmActions(AlarmActionCallback(it))
    }


    override suspend fun enableAlarmActions(homeId: Long, actions: String): Resource<Boolean> = suspendCoroutine {
        mTuyaSecurityBaseSdk.getAlarmSdk(homeId).setAlarmEnabled(actions, AlarmStatusCallback(it))
    }

    override suspend fun getAlarmMessages(homeId: Long): Resource<ArrayList<AlarmMessageBean>> = suspendCoroutine {
        mTuyaSecurityBaseSdk.getAlarmSdk(homeId).getAlarmMessages(AlarmMessageCallback(it))
    }

    override suspend fun enableAlarmDeviceAlert(homeId: Long, flag: Int): Resource<Boolean> = suspendCoroutine {
        // The flag is passed to setAlarmMode unchanged, and the Boolean result arrives through
        // AlarmSwitchCallback.
        mTuyaSecurityBaseSdk.getAlarmSdk(homeId).setAlarmMode(flag, AlarmSwitchCallback(it))
    }

    override suspend fun getAlarmContacts(homeId: Long): Resource<ArrayList<AlarmContactBean>> = suspendCoroutine {
        mTuyaSecurityBaseSdk.getAlarmSdk(homeId).getAlarmContacts(AlarmContactCallback(it))
    }

    /**
     * Nothing is released here, because the repository holds no state beyond the lazy SDK handle.
     */
    override fun clear() {
    }
}

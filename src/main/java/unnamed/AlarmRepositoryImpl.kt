/*
 * Wraps each alarm service call in a NetworkBoundResource, so callers get a LiveData that holds a
 * loading Resource first and the service's Resource later. Each public method builds a fresh
 * anonymous resource. Every call therefore starts its own request at once, and nothing is cached
 * between calls. All methods share one service instance, created on first use by the lazy
 * delegate.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.homearmed.data.repository.IRepository
import com.tuya.smart.homearmed.data.service.IAlarmService
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmActionBean
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmMessageBean
import java.util.ArrayList

class AlarmRepositoryImpl : IRepository {


    /**
     * Evaluated on the first read of mAlarmService; after that every method of this repository
     * instance reuses the same AlarmRepository.
     */
    private val alarmServiceLazy = lazy<IAlarmService> { AlarmRepository() }
    private val mAlarmService by alarmServiceLazy

    /**
     * 拉取报警动作
     */
    fun fetchAlarmActions(id: Long): LiveData<Resource<ArrayList<AlarmActionBean>>> {
        return object : NetworkBoundResource<ArrayList<AlarmActionBean>>() {
            override suspend fun fetchRemote(): Resource<ArrayList<AlarmActionBean>> =
                mAlarmService.getAlarmActions(id)
        }.liveData
    }

    /**
     * Forwards id and phoneNum to enableAlarmActions; the LiveData carries the Boolean Resource
     * that call returns.
     */
    fun addContact(id: Long, phoneNum: String): LiveData<Resource<Boolean>> {
        return object : NetworkBoundResource<Boolean>() {
            override suspend fun fetchRemote(): Resource<Boolean> =
                mAlarmService.enableAlarmActions(id, phoneNum)
        }.liveData
    }

    /**
     * 拉取报警消息
     */
    fun fetchAlarmMessages(id: Long): LiveData<Resource<ArrayList<AlarmMessageBean>>> {
        return object : NetworkBoundResource<ArrayList<AlarmMessageBean>>() {
            override suspend fun fetchRemote(): Resource<ArrayList<AlarmMessageBean>> =
                mAlarmService.getAlarmMessages(id)
        }.liveData
    }

    /**
     * 设置报警状态
     */
    fun setAlarmState(id: Long, state: Int): LiveData<Resource<Boolean>> {
        // state is passed unchanged to enableAlarmDeviceAlert; no range check is made here.
        return object : NetworkBoundResource<Boolean>() {
            override suspend fun fetchRemote(): Resource<Boolean> =
                mAlarmService.enableAlarmDeviceAlert(id, state)

        }.liveData
    }


    /**
     * 拉取联系人列表
     */
    fun fetchAlarmContacts(id: Long): LiveData<Resource<ArrayList<AlarmContactBean>>> {
        return object : NetworkBoundResource<ArrayList<AlarmContactBean>>() {
            override suspend fun fetchRemote(): Resource<ArrayList<AlarmContactBean>> =
                mAlarmService.getAlarmContacts(id)
        }.liveData
    }
}

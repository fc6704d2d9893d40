/*
 * Exposes armed-mode service calls as LiveData. Each method creates an anonymous
 * NetworkBoundResource whose fetchRemote forwards its arguments to one IArmedService method.
 * Creating that resource starts the request, and its LiveData holds a loading Resource until the
 * service result is posted. All methods share one lazily built service instance, and refresh calls
 * that instance's onDestroy.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.homearmed.data.repository.IRepository
import com.tuya.smart.homearmed.data.service.IArmedService
import com.tuya.smart.optimus.security.base.api.bean.alarm.BypassDetailBean
import com.tuya.smart.optimus.security.base.api.bean.alarm.DpAbnormalBean
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeInfoBean
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeModeGetBean
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayDateBean
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean
import java.util.ArrayList

class ArmedRepository : IRepository {

    /**
     * Calling refresh before any fetch still constructs SecurityArmedServiceImpl, because refresh
     * reads the delegate.
     */
    private val armedServiceLazy = lazy<IArmedService> { SecurityArmedServiceImpl() }
    private val mArmedService by armedServiceLazy

    /**
     * 拉取默认模式
     */
    fun fetchHomeMode(name: Long): LiveData<Resource<HomeModeGetBean>> {
        return object : NetworkBoundResource<HomeModeGetBean>() {
            override suspend fun fetchRemote(): Resource<HomeModeGetBean> =
                mArmedService.getHomeMode(name)
        }.liveData
    }

    /**
     * 设置默认模式
     */
    fun setHomeMode(name: Long, mode: String): LiveData<Resource<String>> {
        // Goes through getHomeModeByKey with the id and mode key and returns that call's String
        // Resource unchanged.
        return object : NetworkBoundResource<String>() {
            override suspend fun fetchRemote(): Resource<String> =
                mArmedService.getHomeModeByKey(name, mode)
        }.liveData
    }


    /**
     * 拉取延迟的种类
     */
    fun fetchDelayDates(name: Long): LiveData<Resource<ArrayList<DelayDateBean>>> {
        return object : NetworkBoundResource<ArrayList<DelayDateBean>>() {
            override suspend fun fetchRemote(): Resource<ArrayList<DelayDateBean>> =
                mArmedService.getDelayDates(name)
        }.liveData
    }

    /**
     * 拉取模式名称
     */
    fun fetchModeNames(id: Long): LiveData<Resource<ArrayList<String>>> {
        return object : NetworkBoundResource<ArrayList<String>>() {
            override suspend fun fetchRemote(): Resource<ArrayList<String>> =
                mArmedService.getModeNames(id)
        }.liveData
    }

    /**
     * 拉取home信息
     */
    fun fetchHomeInfo(id: Long): LiveData<Resource<HomeInfoBean>> {
        return object : NetworkBoundResource<HomeInfoBean>() {
            override suspend fun fetchRemote(): Resource<HomeInfoBean> =
                mArmedService.getHomeInfo(id)
        }.liveData
    }

    /**
     * 拉取某一模式下的设备
     */
    fun fetchModeDevices(
        id: Long,
        mode: String
    ): LiveData<Resource<ArrayList<ModeSettingDeviceBean>>> {
        // The mode string is passed through as given, so which devices come back depends only on
        // the service's handling of that key.
        return object : NetworkBoundResource<ArrayList<ModeSettingDeviceBean>>() {
            override suspend fun fetchRemote(): Resource<ArrayList<ModeSettingDeviceBean>> =
                mArmedService.getModeSettingDevices(id, mode)
        }.liveData
    }

    fun fetchBypassDetails(id:Long):LiveData<Resource<ArrayList<BypassDetailBean>>>{
        // Same pattern as the other fetches: one request per call, loading first, then the
        // service's Resource.
        return object :NetworkBoundResource<ArrayList<BypassDetailBean>>(){
            override suspend fun fetchRemote(): Resource<ArrayList<BypassDetailBean>> =
                mArmedService.getBypassDetails(id)

        }.liveData
    }

    /**
     * 拉异常属性列表
     */

    fun fetchDpAbnormals(id:Long):LiveData<Resource<ArrayList<DpAbnormalBean>>>{
        return object :NetworkBoundResource<ArrayList<DpAbnormalBean>>(){
            override suspend fun fetchRemote(): Resource<ArrayList<DpAbnormalBean>> {
                return mArmedService.getDpAbnormalList(id)
            }
        }.liveData
    }

    /**
     * Only forwards to onDestroy on the shared instance. The lazy holder keeps that same object,
     * so fetches made afterwards still go through it.
     */
    fun refresh() = mArmedService.onDestroy()


}

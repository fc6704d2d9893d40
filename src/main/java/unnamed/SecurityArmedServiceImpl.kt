/*
 * Exposes security-mode queries as suspend functions that return Resource values. Each public
 * method suspends with suspendCoroutine and picks an armed, mode-setting or gateway sub-SDK from
 * the lazily obtained SecuritySdk by the given id. It then passes in a small callback class that
 * holds the continuation. Every callback class has the same shape: onSuccess resumes with
 * Resource.success of the possibly null result, and onError resumes with Resource.error of the
 * code and message. The class is also a CoroutineScope by delegation, though none of these methods
 * launches anything in it.
 */
package unnamed

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.homearmed.data.service.IArmedService
import com.tuya.smart.optimus.security.base.api.bean.alarm.BypassDetailBean
import com.tuya.smart.optimus.security.base.api.bean.alarm.DpAbnormalBean
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeInfoBean
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeModeGetBean
import com.tuya.smart.optimus.security.base.api.bean.mode.DelayDateBean
import com.tuya.smart.optimus.security.base.api.bean.mode.ModeSettingDeviceBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * Scope members delegate to the object ScopeFactory.createScope() returns, evaluated once when the
 * service is constructed.
 */
class SecurityArmedServiceImpl : IArmedService, CoroutineScope by ScopeFactory.createScope() {

    /**
     * SecuritySdk.getInstance() runs on first use rather than at construction. Kotlin's default
     * lazy synchronizes that first access.
     */
    private val mTuyaSecurityBaseSdk: SecuritySdk by lazy { SecuritySdk.getInstance() }

    override suspend fun getHomeMode(groupId: Long): Resource<HomeModeGetBean> {
        // suspendCoroutine does not react to cancellation: the caller stays suspended until the
        // callback resumes it.
        return suspendCoroutine {
            mTuyaSecurityBaseSdk.getArmedSdk(groupId).getHomeMode(HomeModeCallback(it))
        }
    }

    override suspend fun getHomeModeByKey(groupId: Long, modeKey: String): Resource<String> {
        return suspendCoroutine {
            // The Resource carries whatever String switchHomeMode reports for the given modeKey.
            mTuyaSecurityBaseSdk.getArmedSdk(groupId).switchHomeMode(modeKey, StringCallback(it))
        }
    }

    override suspend fun getDelayDates(groupId: Long): Resource<ArrayList<DelayDateBean>> {
        return suspendCoroutine {
            // Delay dates come from the mode-setting SDK rather than the armed SDK, keyed by the
            // same group id.
            mTuyaSecurityBaseSdk.getModeSettingSdk(groupId).getDelayDates(DelayDateCallback(it))
        }
    }

    override suspend fun getModeNames(gateWayId: Long): Resource<ArrayList<String>> {
        return suspendCoroutine {
            // The id is used as a gateway id, and the Resource holds the String list that
            // getIgnoredDeviceIds delivers.
            mTuyaSecurityBaseSdk.getGatewaySdk(gateWayId).getIgnoredDeviceIds(StringListCallback(it))
        }
    }

    override suspend fun getHomeInfo(groupId: Long): Resource<HomeInfoBean> {
        return suspendCoroutine {
            mTuyaSecurityBaseSdk.getArmedSdk(groupId).getHomeInfo(HomeInfoCallback(it))
        }
    }

    override suspend fun getModeSettingDevices(
        groupId: Long,
        modeKey: String
    ): Resource<ArrayList<ModeSettingDeviceBean>> {
        return suspendCoroutine {
            // modeKey is passed through unchanged to the mode-setting SDK along with the callback.
            mTuyaSecurityBaseSdk.getModeSettingSdk(groupId).getModeSettingDevices(
                modeKey,
                ModeSettingDevicesCallback(it)
            )
        }
    }

    override suspend fun getBypassDetails(groupId: Long): Resource<ArrayList<BypassDetailBean>> {
        return suspendCoroutine {
            mTuyaSecurityBaseSdk.getArmedSdk(groupId).getBypassDetails(BypassDetailCallback(it))

        }
    }

    override suspend fun getDpAbnormalList(groupId: Long): Resource<ArrayList<DpAbnormalBean>> {
        return suspendCoroutine {
            mTuyaSecurityBaseSdk.getArmedSdk(groupId).getDpAbnormalList(DpAbnormalCallback(it))
        }
    }

    override fun onDestroy() {

    }

    /**
     * Each callback instance must serve exactly one request. A second onSuccess or onError on the
     * same instance would resume the continuation twice, and that throws IllegalStateException.
     */
    private class HomeModeCallback(
        private val continuation: Continuation<Resource<HomeModeGetBean>>
    ) : ITuyaResultCallback<HomeModeGetBean> {

        override fun onSuccess(result: HomeModeGetBean?) {
            deliverSuccess(result)
        }

        private fun deliverSuccess(bean: HomeModeGetBean?) {
            // result may be null, so callers of getHomeMode must handle a success Resource with no
            // data.
            continuation.resume(Resource.success(bean))
        }

        override fun onError(errorCode: String?, errorMessage: String?) {
            // Both error fields pass through as given, so a null code or message stays null in the
            // Resource.
            continuation.resume(
                Resource.error(
                    errorCode,
                    errorMessage
                )
            )
        }
    }

    /**
     * Same pattern as HomeModeCallback, typed for the HomeInfoBean that getHomeInfo delivers.
     */
    private class HomeInfoCallback(
        private val continuation: Continuation<Resource<HomeInfoBean>>
    ) : ITuyaResultCallback<HomeInfoBean> {
        override fun onSuccess(result: HomeInfoBean?) {
            deliverSuccess(result)
        }

        private fun deliverSuccess(bean: HomeInfoBean?) {
            continuation.resume(Resource.success(bean))
        }

        override fun onError(errorCode: String?, errorMessage: String?) {
            continuation.resume(
                Resource.error(
                    errorCode,
                    errorMessage
                )
            )
        }
    }

    /**
     * Used by getModeNames. A null list still counts as success, not as an error.
     */
    private class StringListCallback(
        private val continuation: Continuation<Resource<ArrayList<String>>>
    ) : ITuyaResultCallback<ArrayList<String>> {
        override fun onSuccess(result: ArrayList<String>?) {
            deliverSuccess(result)
        }

        private fun deliverSuccess(list: ArrayList<String>?) {
            continuation.resume(Resource.success(list))
        }

        override fun onError(errorCode: String?, errorMessage: String?) {
            continuation.resume(
                Resource.error(
                    errorCode,
                    errorMessage
                )
            )
        }
    }

    /**
     * Used by getHomeModeByKey. A null String result still yields a success Resource.
     */
    private class StringCallback(
        private val continuation: Continuation<Resource<String>>
    ) : ITuyaResultCallback<String> {
        override fun onSuccess(result: String?) {
            deliverSuccess(result)
        }

        private fun deliverSuccess(s: String?) {
            continuation.resume(Resource.success(s))
        }

        override fun onError(errorCode: String?, errorMessage: String?) {
            continuation.resume(
                Resource.error(
                    errorCode,
                    errorMessage
                )
            )
        }
    }

    /**
     * Used by getDelayDates. It resumes with whatever list the mode-setting SDK hands back.
     */
    private class DelayDateCallback(
        private val continuation: Continuation<Resource<ArrayList<DelayDateBean>>>
    ) : ITuyaResultCallback<ArrayList<DelayDateBean>> {

        override fun onSuccess(result: ArrayList<DelayDateBean>?) {
            deliverSuccess(result)
        }

        private fun deliverSuccess(list: ArrayList<DelayDateBean>?) {
            continuation.resume(Resource.success(list))
        }

        override fun onError(errorCode: String?, errorMessage: String?) {
            continuation.resume(
                Resource.error(
                    errorCode,
                    errorMessage
                )
            )
        }
    }

    /**
     * Used by getBypassDetails. Same success and error mapping as the other callbacks.
     */
    private class BypassDetailCallback(
        private val continuation: Continuation<Resource<ArrayList<BypassDetailBean>>>
    ) : ITuyaResultCallback<ArrayList<BypassDetailBean>> {

        override fun onSuccess(result: ArrayList<BypassDetailBean>?) {
            deliverSuccess(result)
        }

        private fun deliverSuccess(list: ArrayList<BypassDetailBean>?) {
            continuation.resume(Resource.success(list))
        }

        override fun onError(errorCode: String?, errorMessage: String?) {
            continuation.resume(
                Resource.error(
                    errorCode,
                    errorMessage
                )
            )
        }
    }

    /**
     * Used by getDpAbnormalList.
     */
    private class DpAbnormalCallback(
        private val continuation: Continuation<Resource<ArrayList<DpAbnormalBean>>>
    ) : ITuyaResultCallback<ArrayList<DpAbnormalBean>> {

        override fun onSuccess(result: ArrayList<DpAbnormalBean>?) {
            deliverSuccess(result)
        }

        private fun deliverSuccess(list: ArrayList<DpAbnormalBean>?) {
            // Empty and null lists both arrive as success. Only onError produces an error
            // Resource.
            continuation.resume(Resource.success(list))
        }

        override fun onError(errorCode: String?, errorMessage: String?) {
            continuation.resume(
                Resource.error(
                    errorCode,
                    errorMessage
                )
            )
        }
    }

    /**
     * Used by getModeSettingDevices.
     */
    private class ModeSettingDevicesCallback(
        private val continuation: Continuation<Resource<ArrayList<ModeSettingDeviceBean>>>
    ) : ITuyaResultCallback<ArrayList<ModeSettingDeviceBean>> {

        override fun onSuccess(result: ArrayList<ModeSettingDeviceBean>?) {
            deliverSuccess(result)
        }

        private fun deliverSuccess(list: ArrayList<ModeSettingDeviceBean>?) {
            continuation.resume(Resource.success(list))
        }

        override fun onError(errorCode: String?, errorMessage: String?) {
            // The code and message are forwarded unchanged, so callers see exactly what the SDK
            // reported.
            continuation.resume(
                Resource.error(
                    errorCode,
                    errorMessage
                )
            )
        }
    }
}

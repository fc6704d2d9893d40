/*
 * Gathers the device-provisioning operations of the home SDK behind one shared instance. It
 * filters a home's cached device list by attribute bits and online state, and lists the devices
 * that support lightning activation. It also removes and binds devices and obtains activation
 * tokens. Token and config-result requests all go through one BusinessRequest. The nested listener
 * classes turn raw Business.ResultListener results into the activator callbacks (IDataCallBack,
 * ILoopResultCallBack). Callers reach it through getInstance, so the business field is shared by
 * all users. Every query re-reads the SDK data instead of keeping it.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.callback.IDataCallBack
import com.tuya.smart.activator.core.api.callback.ILoopResultCallBack
import com.tuya.smart.activator.core.api.callback.IResultCallBack
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.TuyaSmartNetWork
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.interior.config.bean.ActiveTokenBean
import com.tuya.smart.interior.config.bean.ConfigDevResp
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * 设备配网管理类
 */
class DeviceConfigManager {
    /**
     * Used by fetchRegionToken, pollConfigResult and activateByTokens; because callers go through
     * the singleton, they all share this one request object.
     */
    private val business: BusinessRequest = BusinessRequest()
    // 获取属性含标志位 8 的在线设备
    fun getOnlineDeviceIdsFlag8(homeId: Long): List<String> {
        // A home id of 0 gives a fresh empty list without asking the SDK.
        if (homeId == 0L)
            return ArrayList()
        
        val devicesId: MutableList<String> = ArrayList()
        val deviceList = TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId)
        if (deviceList == null || deviceList.isEmpty()) {
            return devicesId
        }

        val flag = 8L
        for (item in deviceList) {
            // Parsed as (devAttribute and 8) > 0, so any attribute with bit 3 set passes. For
            // example, 9 (1001) gives 8 and is kept, while 6 (0110) gives 0 and is skipped.
            if (item.devAttribute and flag > 0) {
                // Comparing with true also leaves out devices whose online state is null.
                if (item.getIsOnline() == true) {
                    devicesId.add(item.devId)
                }
            }
        }

        return devicesId
    }
	
    // 获取属性含标志位 1 的在线设备
    fun getOnlineDeviceIdsFlag1(homeId: Long): List<String> {
        if (homeId == 0L)
            return ArrayList()
        
        val devicesId: MutableList<String> = ArrayList()
        val deviceList = TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId)
        if (deviceList == null || deviceList.isEmpty()) {
            return devicesId
        }

        val flag = 1L
        for (item in deviceList) {
            // The same test on bit 0: an attribute of 5 gives 1 and passes, while 4 gives 0 and
            // fails.
            if (item.devAttribute and flag > 0) {
                if (item.getIsOnline() == true) {
                    devicesId.add(item.devId)
                }
            }
        }

        return devicesId
    }
	
    // 获取支持闪电配网的设备
    fun getLightningActiveDeviceIds(homeId: Long): List<String> {
        // Unlike the two flag methods, there is no online check and no cached-list lookup; the
        // SDK's answer is returned directly.
        return if (homeId == 0L) ArrayList() else TuyaHomeSdk.getActivatorInstance()
            .getSupportLightningActiveDevices(homeId)
    }

    // 类别为lyqwg, 且在返回的list中
    fun getLightningActiveDeviceIdsByCategory(homeId: Long): List<String> {
            if (homeId == 0L) return ArrayList()
            val result: MutableList<String> = ArrayList()
            val lightningIds: MutableList<String> = TuyaHomeSdk.getActivatorInstance()
                .getSupportLightningActiveDevices(homeId)
            for (devId in lightningIds) {
                val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
                // When the device is not cached or has no product bean, the left side is null and
                // String?.equals yields false, so such ids are dropped instead of throwing.
                if (deviceBean?.getProductBean()?.category.equals("lyqwg")) {
                    result.add(devId)
                }
            }
            return result
    }

    fun removeDevice(devId: String) {
        // Ids unknown to the local device cache are skipped and no request is made.
        if (TuyaHomeSdk.getDataInstance().getDeviceBean(devId) == null) {
            return
        }

        val iTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId)
        // The removal outcome goes to EmptyResultCallback, so callers get no success or error
        // signal.
        iTuyaDevice?.removeDevice(EmptyResultCallback())
    }

    fun activateByTokens(tokenList: List<String>, devIdList: List<String>) {
        val tokens: MutableList<String> = ArrayList()
        try {
            for (token in tokenList) {
                // Keeps the eight characters at indexes 2 to 9, so "ABcdefghijXY" becomes
                // "cdefghij". A token shorter than 10 characters throws here.
                val t: String = token.substring(2, 10)

                if (TextUtils.isEmpty(t)) {
                    continue
                }

                tokens.add(t)
            }
        } catch (e: Exception) {
            // One short token ends the whole batch, so no token is activated, not even those
            // already cut.
            return
        }

        // No activation request is sent when the input list is empty or every entry was skipped.
        if (tokens.isNotEmpty()) {
            business.activate(tokens, devIdList)
        }
    }
	
    // 将新配网的设备绑定到家庭
    fun bindNewConfigDevices(homeId: Long, devIdList: List<String>, callBack: IResultCallBack) {
        val home = TuyaHomeSdk.newHomeInstance(homeId)
        // Success and error from the SDK pass straight through BindDevsCallback to the caller's
        // callback.
        home.bindNewConfigDevs(devIdList, BindDevsCallback(callBack))
    }

    // 获取激活设备的token
    fun fetchActivatorToken(homeId: Long, callBack: IDataCallBack<String>) {
        val activator = TuyaHomeSdk.getActivatorInstance()
        activator.getActivatorToken(homeId, ActivatorTokenCallback(callBack))
    }

    class BindDevsCallback(private val callBack: IResultCallBack) :
        IResultCallback {
        override fun onError(errorCode: String, errorMsg: String) {
            callBack.onError(errorCode, errorMsg)
        }

        override fun onSuccess() {
            callBack.onSuccess()
        }
    }

    class ActivatorTokenCallback(private val callBack: IDataCallBack<String>?) :
        ITuyaActivatorGetToken {
        override fun onSuccess(token: String?) {
            // A null token produces no callback, so the caller is not notified at all.
            if (token != null) {
                callBack?.onSuccess(token)
            }
        }

        override fun onFailure(errorCode: String?, errorMsg: String?) {
            // A failure is forwarded only when both code and message are present; otherwise the
            // caller hears nothing.
            if (errorCode != null && errorMsg != null) {
                callBack?.onError(errorCode, errorMsg)
            }
        }
    }

    fun fetchRegionToken(callBack: IDataCallBack<String>) {
        business.requestRegionToken(TokenResultListener(callBack))
    }

    fun pollConfigResult(token: String, callBack: ILoopResultCallBack) {
        val actualToken: String = try {
            // Takes the same slice as activateByTokens, indexes 2 to 9. A token shorter than 10
            // characters ends the call with no request and no callback.
            token.substring(2, 10)
        } catch (e: Exception) {
            return
        }

        business.requestConfigResult(actualToken, LoopResultListener(callBack))
    }

    /**
     * Adapts the untyped Business.ResultListener to IDataCallBack<String> by casting each result
     * to ActiveTokenBean before the typed handlers run.
     */
    class TokenResultListener(private val callBack: IDataCallBack<String>?) :
        Business.ResultListener<Any?> {
        override fun onFailure(businessResponse: BusinessResponse?, result: Any?, errorCode: String?) {
            onTokenFailure(businessResponse, result as ActiveTokenBean?, errorCode)
        }

        override fun onSuccess(businessResponse: BusinessResponse?, result: Any?, errorCode: String?) {
            onTokenSuccess(businessResponse, result as ActiveTokenBean?, errorCode)
        }

        fun onTokenSuccess(
            businessResponse: BusinessResponse?,
            result: ActiveTokenBean?,
            errorCode: String?
        ) {
            // A null result yields no callback.
            if (result != null) {
                // Joins the current network region, the token and the secret with no separator,
                // and the joined string is what the caller receives.
                val activeToken =
                    TuyaSmartNetWork.getRegion() + result.token + result.secret
                callBack?.onSuccess(activeToken)
            }
        }

        fun onTokenFailure(
            businessResponse: BusinessResponse?,
            result: ActiveTokenBean?,
            errorCode: String?
        ) {
            // The code and message come from businessResponse, not from the errorCode argument;
            // with no response object, nothing is reported.
            if (businessResponse != null) {
                callBack?.onError(businessResponse.errorCode, businessResponse.errorMsg)
            }
        }
    }

    /**
     * Converts each config-result answer into the success and failure device lists that
     * ILoopResultCallBack expects.
     */
    class LoopResultListener(private val callBack: ILoopResultCallBack?) :
        Business.ResultListener<Any?> {
        override fun onFailure(businessResponse: BusinessResponse?, result: Any?, errorCode: String?) {
            handleError(businessResponse, result as ConfigDevResp?, errorCode)
        }

        override fun onSuccess(businessResponse: BusinessResponse?, result: Any?, errorCode: String?) {
            handleSuccess(businessResponse, result as ConfigDevResp?, errorCode)
        }

        fun handleError(
            businessResponse: BusinessResponse?,
            result: ConfigDevResp?,
            errorCode: String?
        ) {
            // As in TokenResultListener, errors are read from businessResponse and dropped when it
            // is null.
            if (businessResponse != null) {
                callBack?.onError(businessResponse.errorCode, businessResponse.errorMsg)
            }
        }

        fun handleSuccess(
            businessResponse: BusinessResponse?,
            result: ConfigDevResp?,
            errorCode: String?
        ) {
            // Only a non-null result reaches the callback, and then it fires even if both lists
            // stay empty.
            if (result != null) {
                val currentDevList: MutableList<DeviceBean> = ArrayList()
                val currentFailedDevList: MutableList<TyDeviceActiveLimitBean> = ArrayList()
                val successDevList = result.successDevices
                if (successDevList != null && successDevList.isNotEmpty()) {
                    for (gwDevResp in successDevList) {
                        val bean = DeviceBean()
                        bean.iconUrl = gwDevResp.iconUrl
                        bean.setIsOnline(gwDevResp.isOnline)
                        bean.name = gwDevResp.name
                        bean.uuid = gwDevResp.uuid
                        // A device with a gateway id is identified by that id, otherwise by its
                        // plain id. For example, gwId "" with id "d1" gives devId "d1".
                        if (TextUtils.isEmpty(gwDevResp.gwId)) {
                            bean.devId = gwDevResp.id
                        } else {
                            bean.devId = gwDevResp.gwId
                        }
                        currentDevList.add(bean)
                    }
                }

                val errorDevs = result.errorDevices
                if (errorDevs != null && errorDevs.isNotEmpty()) {
                    for (resp in errorDevs) {
                        // Each failed device carries its own error code and message along with its
                        // id, name, icon and uuid.
                        val bean = TyDeviceActiveLimitBean()
                        bean.setErrorCode(resp.errorCode)
                        bean.setErrorMsg(resp.errorMsg)
                        bean.setIconUrl(resp.iconUrl)
                        bean.setId(resp.id)
                        bean.setName(resp.name)
                        bean.setUuid(resp.uuid)
                        currentFailedDevList.add(bean)
                    }
                }

                callBack?.onSuccess(currentDevList, currentFailedDevList)
            }
        }
    }

    class EmptyResultCallback : IResultCallback {
        override fun onError(code: String, error: String) {
            // do nothing.
        }

        override fun onSuccess() {
            // do nothing.
        }
    }

    // 单例
    private object SingletonHolder {
        // 声明一个单例对象
        private val instance = DeviceConfigManager()
        /**
         * The instance is built once, when the holder object is first touched through this call.
         */
        fun getInstance(): DeviceConfigManager = instance
    }

    /** The home devices are added to now (0 without one). */
    fun getCurrentHomeId(): Long = ActivatorStore.getHomeId()

    companion object {
        // 提供一个静态方法获取单例对象
        @JvmStatic
        fun getInstance(): DeviceConfigManager {
            return SingletonHolder.getInstance()
        }
    }
}

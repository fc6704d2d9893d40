/*
 * Discovers and activates devices for the current home and reports each result to the presenter
 * through resultSuccess or resultError with a numeric code. Each start method builds an activator
 * request or a search manager and keeps it in a field, so the matching stop method can halt it.
 * Token-based modes first go through ensureTokenThen, which fetches one region token, caches it in
 * the companion object and then runs the start step. BLE Wi-Fi activation can also poll the cloud
 * every two seconds for up to two minutes, and TimeoutActiveListener lets the caller hear only the
 * first outcome from either source.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.tuya.smart.activator.bluescan.api.OnScanCallback
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData
import com.tuya.smart.activator.core.api.ITyActiveManager
import com.tuya.smart.activator.core.api.ITyLightningSearchManager
import com.tuya.smart.activator.core.api.ITyLocalNetworkSearchManager
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.callback.IDataCallBack
import com.tuya.smart.activator.core.api.callback.IDataResponse
import com.tuya.smart.activator.core.api.callback.ILoopResultCallBack
import com.tuya.smart.activator.core.api.callback.IResultCallBack
import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.android.user.api.ICommonConfigCallback
import com.tuya.smart.android.user.api.IQurryDomainCallback
import com.tuya.smart.android.user.bean.CommonConfigBean
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean
import com.tuya.smart.deviceconfig.utils.wifiutil.Wifi
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * Managers, flags and the poll task live on the instance, while the token is shared by every
 * instance. mHandler from BaseModel runs the poll loop and the posted listener calls.
 */
class DeviceActivatorModel(ctx: Context, handler: SafeHandler) : BaseModel(ctx, handler) {

    // Current home id, read once on first use
    private val mHomeId: Long by lazy {
        // Falls back to 0 when the service lookup returns null.
        MicroServiceManager.getInstance()
            .findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)
            ?.currentHomeId ?: 0L
    }
    /**
     * 2 × 60 × 1000 = 120000 ms, measured from startTime on each poll response.
     */
    private val timeoutMillis = 2 * 60 * 1000L
    /**
     * 2000 ms between poll attempts, so a full two-minute window allows roughly 60 polls.
     */
    private val retryIntervalMillis = 2 * 1000L
    /**
     * Reset by every pollBleActive call, so a new BLE Wi-Fi activation gets its own full window.
     */
    private var startTime = 0L
    /**
     * Holds the current poll Runnable so it can re-post itself and so stopBleWifi and
     * TimeoutActiveListener can remove it. The empty initial Runnable lets removeCallbacks run
     * before any poll has started.
     */
    private var retryTask: Runnable = Runnable {}
    /**
     * Needed alongside removeCallbacks, because a poll request already in flight still gets its
     * callback and must not re-post.
     */
    private var pollStopped = false
    companion object {
        // Token shared by all activation modes
        private var cachedToken: String? = null
    }

    /**
     * The callback runs only when the fetch succeeds with a non-null token.
     */
    private fun requestToken(callback: (String) -> Unit) {
        ActivatorFacade.fetchRegionToken(object : IDataCallBack<String> {
            override fun onSuccess(result: String?) {
                result?.let {
                    callback(it)
                }
            }
            override fun onError(errorCode: String?, errorMsg: String?) {
            }
        })
    }

    /**
     * A single instance is kept so stopBleScan passes the same object that startBleScan
     * registered. Each found device is reported with code 96.
     */
    private val scanCallback = object : OnScanCallback {
        override fun onDeviceFound(data: TyDiscoverDeviceData?) {
            resultSuccess(96, data)
        }
    }

    /**
     * One manager per activation mode. Each start replaces its field, so stop reaches only the
     * most recent manager for that mode.
     */
    private var bleWifiManager: ITyActiveManager? = null
    private var gwRouterManager: ITyActiveManager? = null
    private var ezNoBindManager: ITyActiveManager? = null
    private var freePassManager: ITyActiveManager? = null
    private var subDevManager: ITyActiveManager? = null

    // Search managers
    private var localNetworkSearchManager: ITyLocalNetworkSearchManager? = null
    private var lightningSearchManager: ITyLightningSearchManager? = null
    /**
     * Lets stopLightningSearch call stopSearch at most once per startLightningSearch.
     */
    private var lightningSearchStopped = false

    /**
     * Keeps an existing token, so if two fetches race, the first to arrive wins.
     */
    private fun storeToken(token: String) {
        if (cachedToken == null) cachedToken = token
    }

    /**
     * With a cached token, cb runs at once on the calling thread. Otherwise it runs from the fetch
     * callback. Each call made while a fetch is pending starts its own fetch.
     */
    private fun ensureTokenThen(cb: () -> Unit) {
        if (cachedToken == null) {
            requestToken { token -> storeToken(token); cb() }
        } else cb()
    }

    // region Auto activation aggregator
    fun autoActivate() {
        // The whole body waits for a token, so the nested ensureTokenThen calls inside the start
        // methods then run immediately. EZ no-bind starts only when Wi-Fi is connected and enabled
        // and a password is saved for the current SSID. Free-pass and gateway-router discovery
        // start in every case.
        ensureTokenThen {
            if (NetworkUtils.isWifiConnected(mContext) && !NetworkUtils.isWifiDisabled(mContext)) {
                val wifiSSID = Wifi.a.c()
                // The SSID is appended to the prefix; for example, SSID "Home" gives the key
                // "TY_WIFI_PASSWDHome".
                val key = "TY_WIFI_PASSWD" + wifiSSID
                val wifiPwd = PreferenceStore.getString3(key)
                if (!TextUtils.isEmpty(wifiPwd)) {
                    startEzNoBind(wifiSSID, wifiPwd)
                }
            }
            startFreePassDiscovery()
            startGwRouterDiscovery()
        }
    }

    /**
     * A null bean yields an empty config with none of its fields set, including deviceType. The
     * token may be null, as in the sub-device path.
     */
    fun buildScanConfigFromDeviceBean(bean: DeviceBean?, type: Int, token: String?): DeviceScanConfigBean {
        val scanConfigBean = DeviceScanConfigBean()
        bean?.let {
            scanConfigBean.deviceType = type
            scanConfigBean.deviceConfigId = it.uuid
            scanConfigBean.deviceConfigName = it.name
            scanConfigBean.deviceConfigIcon = it.iconUrl
            scanConfigBean.token = token
            scanConfigBean.deviceBean = it
        }
        return scanConfigBean
    }

    /**
     * Unlike buildScanConfigFromDeviceBean, no token is stored; the limit bean itself is kept as
     * errorRespBean.
     */
    fun buildScanConfigFromLimit(limit: TyDeviceActiveLimitBean?, type: Int): DeviceScanConfigBean {
        val scanConfigBean = DeviceScanConfigBean()
        limit?.let {
            scanConfigBean.deviceType = type
            scanConfigBean.deviceConfigId = it.uuid
            scanConfigBean.deviceConfigName = it.name
            scanConfigBean.deviceConfigIcon = it.iconUrl
            scanConfigBean.errorRespBean = it
        }
        return scanConfigBean
    }

    // endregion

    // region SubDevice
    open class DefaultActiveListener : ITyDeviceActiveListener {
        override fun onFind(devId: String) {}
        override fun onBind(devId: String) {}
        override fun onActiveSuccess(deviceBean: DeviceBean) {}
        override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) {}
        override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {}
    }

    /**
     * Success is reported as 32 and a limit as 9, both with device type 8 and no token. An error
     * is reported as 33 only when its code equals SUB_DEV_OVER_LIMIT; all other errors produce no
     * result.
     */
    fun startSubDevice(gatewayId: String) {
        // regular sub-device activation path
        subDevManager = ActivatorFacade.newActiveManager()
        val activatorBuilder = ActivatorBuilder2()
            .a(ActivatorMode.SUB)
            .a(120)
            .d(gatewayId)
            .a(object : DefaultActiveListener() {
                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    resultSuccess(32, buildScanConfigFromDeviceBean(deviceBean, 8, null))
                }
                override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) {
                    resultSuccess(9, buildScanConfigFromLimit(limitBean, 8))
                }
                override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
                    if (TextUtils.equals(errorBean.errCode, ActivatorErrorCode.SUB_DEV_OVER_LIMIT.errorCode)) {
                        resultError(33, errorBean.errCode, errorBean.errMsg)
                    }
                }
            })
        subDevManager?.startActive(activatorBuilder)
    }

    fun stopSubDevice() { subDevManager?.stopActive() }
    // endregion

    // region LocalSearch
    fun startLocalSearch() {
        val mgr = ActivatorFacade.newLocalNetworkSearchManager()
        mgr.startSearch(object : IDataResponse<SearchDeviceInfoBean> {
            override fun onResponse(deviceInfoBean: SearchDeviceInfoBean) {
                if (deviceInfoBean.hgwBean == null) return
                // only notify when hub not in current home
                val devices = TuyaHomeSdk.getDataInstance()
                    .getHomeDeviceList(mHomeId)
                for (device in devices) {
                    // Returning here leaves onResponse without reporting, because the gateway
                    // already belongs to this home.
                    if (device.devId == deviceInfoBean.hgwBean.gwId) return
                }
                resultSuccess(80, deviceInfoBean)
            }
        })
        // Assigned after startSearch, so a stop called before this line has no manager to reach.
        localNetworkSearchManager = mgr
    }

    private fun stopLocalSearch() { localNetworkSearchManager?.stopSearch() }
    // endregion

    // region FreePass
    fun startFreePassDiscovery() {
        // The list is read before the token check, so it reflects the home at call time even if
        // the token fetch delays the start.
        val tokens = ActivatorFacade.getOnlineDeviceIdsFlag1(mHomeId)
        ensureTokenThen { startFreePass(tokens) }
    }

    private fun startFreePass(tokens: List<String>) {
        // Does nothing if the token was cleared between ensureTokenThen and this call.
        cachedToken?.let { token ->
            freePassManager = ActivatorFacade.newActiveManager()
            val activatorBuilder = ActivatorBuilder2()
                .a(ActivatorMode.FREE_PASS)
                .c(token)
                .b(tokens)
                .a(120)
                .a(mContext)
                .a(object : DefaultActiveListener() {
                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        // Every free-pass success is reported as 48 with device type 1 and the
                        // cached token.
                        resultSuccess(48, buildScanConfigFromDeviceBean(deviceBean, 1, cachedToken))
                    }
                })
            freePassManager?.startActive(activatorBuilder)
        }
    }

    private fun stopFreePass() { freePassManager?.stopActive() }
    // endregion

    // region GwRouter
    fun startGwRouterDiscovery() {
        // Same shape as the free-pass path, but the list comes from getOnlineDeviceIdsFlag8.
        val tokens = ActivatorFacade.getOnlineDeviceIdsFlag8(mHomeId)
        ensureTokenThen { startGwRouter(tokens) }
    }

    private fun startGwRouter(tokenList: List<String>) {
        cachedToken?.let { token ->
            gwRouterManager = ActivatorFacade.newActiveManager()
            val activatorBuilder = ActivatorBuilder2()
                .a(ActivatorMode.GW_ROUTER)
                .c(token)
                .b(tokenList)
                .a(120)
                .a(mContext)
                .a(object : DefaultActiveListener() {
                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        // Both branches report code 64. ZigBee sub-devices get device type 8 and
                        // all others type 1, so the receiver distinguishes them by deviceType, not
                        // by code.
                        if (deviceBean.isZigBeeSubDev) {
                            resultSuccess(64, buildScanConfigFromDeviceBean(deviceBean, 8, cachedToken))
                        } else {
                            resultSuccess(64, buildScanConfigFromDeviceBean(deviceBean, 1, cachedToken))
                        }
                    }
                })
            gwRouterManager?.startActive(activatorBuilder)
        }
    }

    private fun stopGwRouter() { gwRouterManager?.stopActive() }
    // endregion

    // region EzNoBind
    fun startEzNoBind(ssid: String, password: String?) {
        // The password may be null. autoActivate only calls this with a non-empty saved password.
        ensureTokenThen { startEzNoBindTask(ssid, password) }
    }

    private fun startEzNoBindTask(ssid: String, password: String?) {
        cachedToken?.let { token ->
            ezNoBindManager = ActivatorFacade.newActiveManager()
            val activatorBuilder = ActivatorBuilder2()
                .a(ActivatorMode.EZ_NO_BIND)
                .c(token)
                .a(ssid)
                .b(password)
                .a(120)
                .a(mContext)
                .a(object : DefaultActiveListener() {
                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        // A successful EZ no-bind activation is reported as 16 with device type 1.
                        resultSuccess(16, buildScanConfigFromDeviceBean(deviceBean, 1, cachedToken))
                    }
                })
            ezNoBindManager?.startActive(activatorBuilder)
        }
    }

    fun stopEzNoBind() { ezNoBindManager?.stopActive() }
    // endregion

    // region BLE & Lightning
    fun startBleScan() { BlueScanManager2.getInstance().startMeshScan(120, scanCallback) }
    fun stopBleScan() { BlueScanManager2.getInstance().stopScan(scanCallback) }

    /**
     * Results go to the caller's listener, not to resultSuccess. With no cached token, the
     * listener is attached directly. With a cached token, it is wrapped in TimeoutActiveListener
     * and a cloud poll runs alongside. That poll uses cachedToken, while the builder uses the
     * token parameter.
     */
    fun startBleWifiActivate(uuid: String, ssid: String, pass: String, token: String, listener: ITyDeviceActiveListener) {
        val tyActivatorBuilder = ActivatorBuilder2()
            .e(uuid)
            .b(mHomeId)
            .a(ssid)
            .b(pass)
            .c(token)
            .a(120)
            .a(ActivatorMode.BLE_WIFI)
        bleWifiManager = ActivatorFacade.newActiveManager()
        if (cachedToken.isNullOrEmpty()) {
            tyActivatorBuilder.a(listener)
            bleWifiManager?.startActive(tyActivatorBuilder)
        } else {
            // also poll the cloud for the activation result
            val timeOutListener = TimeoutActiveListener(listener)
            // The poll is set up before startActive. Its first run is posted to mHandler, not
            // executed inline.
            pollBleActive(uuid, cachedToken!!, timeOutListener)
            tyActivatorBuilder.a(timeOutListener)
            bleWifiManager?.startActive(tyActivatorBuilder)
        }
    }

    /**
     * On each poll response: if stopped, nothing happens. If more than 120000 ms have passed, the
     * timeout is reported. A device with this uuid and a devId goes to binding, or else a limit
     * entry with this uuid is forwarded. Otherwise the poll re-posts after 2000 ms. For example, a
     * poll answered at 119000 ms re-posts, and the next one, at about 121000 ms, times out.
     */
    private fun pollBleActive(uuid: String, token: String, timeoutListener: TimeoutActiveListener) {
        startTime = System.currentTimeMillis()
        pollStopped = false
        // Reassigned on every call so that re-posts and removals target this poll, not an earlier
        // one.
        retryTask = Runnable {
            ActivatorFacade.pollConfigResult(token, object : ILoopResultCallBack {
                override fun onSuccess(deviceList: MutableList<out DeviceBean>?, errorList: MutableList<out TyDeviceActiveLimitBean>?) {
                    if (pollStopped) return
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > timeoutMillis) {
                        timeoutListener.notifyTimeoutOrError()
                        return
                    }
                    // errorList is consulted only when deviceList is null or empty.
                    if (!deviceList.isNullOrEmpty()) {
                        for (d in deviceList) {
                            if (d.uuid == uuid && !TextUtils.isEmpty(d.devId)) {
                                timeoutListener.queryDeviceAndNotify(d.devId)
                                return
                            }
                        }
                    } else if (!errorList.isNullOrEmpty()) {
                        for (e in errorList) {
                            if (e.uuid == uuid) {
                                timeoutListener.forwardLimit(e)
                                return
                            }
                        }
                    }
                    // Reached when neither list held an entry for this uuid.
                    mHandler.postDelayed(retryTask, retryIntervalMillis)
                }
                // A failed request counts against the same window, so failures are retried until
                // the two minutes are over.
                override fun onError(errorCode: String, errorMsg: String) {
                    if (pollStopped) return
                    val elapsed = System.currentTimeMillis() - startTime
                    if (elapsed > timeoutMillis) {
                        timeoutListener.notifyTimeoutOrError()
                    } else {
                        mHandler.postDelayed(retryTask, retryIntervalMillis)
                    }
                }
            })
        }.also { mHandler.post(it) }
    }

    /**
     * Stops the SDK activation first. The flag covers a poll already in flight, and
     * removeCallbacks covers one already scheduled.
     */
    fun stopBleWifi() {
        bleWifiManager?.stopActive()
        pollStopped = true
        mHandler.removeCallbacks(retryTask)
    }

    /**
     * Resetting the flag lets stopLightningSearch work again for this run. Every result is
     * reported as 112 without filtering.
     */
    fun startLightningSearch(lightningServerIds: List<String>) {
        lightningSearchStopped = false
        val mgr = ActivatorFacade.newLightningSearchManager()
        mgr.startSearch(lightningServerIds, 120, 120, object : IDataResponse<SearchDeviceInfoBean> {
            override fun onResponse(result: SearchDeviceInfoBean) { resultSuccess(112, result) }
        })
        lightningSearchManager = mgr
    }

    /**
     * Made idempotent by lightningSearchStopped, so repeated stopSearches calls reach the manager
     * only once.
     */
    private fun stopLightningSearch() {
        if (lightningSearchStopped) return
        lightningSearchStopped = true
        lightningSearchManager?.stopSearch()
    }
    // endregion

    // region Stops
    fun stopSearches() {
        stopLocalSearch()
        stopBleScan()
        stopLightningSearch()
    }

    /**
     * BLE Wi-Fi activation and its polling are stopped only through stopBleWifi.
     */
    fun stopAllActivation() {
        stopEzNoBind()
        stopFreePass()
        stopGwRouter()
        stopSubDevice()
    }

    /**
     * Affects every instance, because the token is shared. The next token-dependent start fetches
     * a new one.
     */
    fun clearToken() { cachedToken = null }

    fun batchAddDevices(tokens: MutableList<String>, devIds: MutableList<String>) {
        ActivatorFacade.activateByTokens(tokens, devIds)
    }

    fun removeDevice(devId: String) {
        ActivatorFacade.removeDevice(devId)
    }
    // endregion

    // region User services
    fun fetchCommonConfig(key: Int) {
        // Keys 160, 161 and 162 select one URL from the config; any other key reports an empty
        // string. All of them use code 4353. A null config bean reports nothing.
        TuyaHomeSdk.getUserInstance().getCommonServices(object : ICommonConfigCallback {
            override fun onSuccess(commonConfigBean: CommonConfigBean?) {
                commonConfigBean?.let {
                    val result: String? = when (key) {
                        160 -> it.method_url
                        161 -> it.wifi_device_url
                        162 -> it.search_failure_url
                        else -> ""
                    }
                    resultSuccess(4353, result)
                }
            }

            override fun onError(code: String, error: String) {
                // Shares error code 4355 with queryDomain, so the code alone does not show which
                // request failed.
                resultError(4355, code, error)
            }
        })
    }

    fun queryDomain(bizCode: String, key: String) {
        TuyaHomeSdk.getUserInstance().queryDomainByBizCodeAndKey(
            bizCode,
            key,
            object : IQurryDomainCallback {
                override fun onSuccess(url: String) {
                    // The domain URL is reported as 4354.
                    resultSuccess(4354, url)
                }

                override fun onError(code: String, error: String) {
                    resultError(4355, code, error)
                }

            })
    }
    // endregion

    // region ZigBee
    fun getZigbeeDevices(): List<DeviceBean> {
        // Filters the home's local device list by hasConfigZigbee; the result is empty when none
        // match.
        val deviceList: MutableList<DeviceBean> = ArrayList()
        val localDevices = TuyaHomeSdk.getDataInstance().getHomeDeviceList(mHomeId)
        for (deviceBean in localDevices) {
            if (deviceBean.hasConfigZigbee()) deviceList.add(deviceBean)
        }
        return deviceList
    }

    fun addZigbeeSubDevice(id: String) {
        // Binds the single id to the current home, then reports the device bean read from the
        // local data instance as 4368. Bind failures are reported as 4369.
        ActivatorFacade.bindNewConfigDevices(mHomeId, mutableListOf(id), object : IResultCallBack {
            override fun onSuccess() {
                resultSuccess(4368, TuyaHomeSdk.getDataInstance().getDeviceBean(id))
            }
            override fun onError(errorCode: String, errorMessage: String) {
                resultError(4369, errorCode, errorMessage)
            }
        })
    }
    // endregion

    override fun onDestroy() {
        // Stops searches and the four token-based activation managers when the model is destroyed.
        stopSearches()
        stopAllActivation()
    }

    // Wraps the caller's listener: forwards only the first result and reports a timeout error
    inner class TimeoutActiveListener(
        private val originListener: ITyDeviceActiveListener
    ) : ITyDeviceActiveListener {

        // Ensure the first result is forwarded only once
        private var notified = false

        /**
         * Find and bind events are dropped, not forwarded to the wrapped listener.
         */
        override fun onFind(devId: String) { }
        override fun onBind(devId: String) { }

        /**
         * Reached from the SDK or from queryDeviceAndNotify; the notified flag lets whichever
         * comes first reach the caller.
         */
        override fun onActiveSuccess(deviceBean: DeviceBean) {
            // notify the original listener once, on the handler
            if (!notified) {
                notified = true
                mHandler.post {
                    originListener.onActiveSuccess(deviceBean)
                }
            }
            // Cancel polling/retry immediately
            mHandler.removeCallbacks(retryTask)
        }

        /**
         * SDK errors are only stored, never forwarded directly. The last one is reported when the
         * poll times out or binding fails.
         */
        private var lastError: TyDeviceActiveErrorBean? = null
        override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
            lastError = errorBean
        }

        /**
         * Shares the notified flag with success and timeout, so only one outcome of the three is
         * ever forwarded.
         */
        override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) {
            if (!notified) {
                notified = true
                mHandler.post {
                    originListener.onActiveLimited(limitBean)
                }
            }
            mHandler.removeCallbacks(retryTask)
        }

        /**
         * The stored error is preferred; if there is none, a TIMEOUT error is reported. It is
         * forwarded only if no result was forwarded before, and the call is made directly
         * rather than posted.
         */
        fun notifyTimeoutOrError() {
            // The fallback bean carries only the TIMEOUT code; errMsg is left unset.
            val bean = lastError ?: TyDeviceActiveErrorBean().apply { errCode = ActivatorErrorCode.TIMEOUT.errorCode }
            if (!notified) {
                notified = true
                originListener.onActiveError(bean)
            }
            mHandler.removeCallbacks(retryTask)
        }

        /**
         * Lets the poll loop deliver a limit through the same once-only check as the SDK callback.
         */
        fun forwardLimit(limitBean: TyDeviceActiveLimitBean) {
            onActiveLimited(limitBean)
        }

        /**
         * Polling is cancelled before binding, so a slow bind cannot overlap another poll. On
         * success, the bean read back after binding goes through onActiveSuccess. A bind error
         * reports the stored error or TIMEOUT through notifyTimeoutOrError.
         */
        fun queryDeviceAndNotify(id: String) {
            // stop polling
            mHandler.removeCallbacks(retryTask)
            ActivatorFacade.bindNewConfigDevices(mHomeId, mutableListOf(id), object : IResultCallBack {
                override fun onSuccess() {
                    val devBean = TuyaHomeSdk.getDataInstance().getDeviceBean(id)
                    if (devBean != null) {
                        this@TimeoutActiveListener.onActiveSuccess(devBean)
                    }
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    notifyTimeoutOrError()
                }
            })
        }
    }
}
